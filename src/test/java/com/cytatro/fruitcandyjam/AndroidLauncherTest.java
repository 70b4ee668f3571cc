/*
 * Runs the Android launcher activity under Robolectric and checks where it meets the game: the
 * analytics screen view at start, banner and interstitial ads, sharing a score, taking a face
 * picture with the camera, and the back key. Each test gets a new activity from setUp. Several
 * tests set MyGame statics themselves, because that static state carries over between tests.
 */
package com.cytatro.fruitcandyjam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import screen.SetPlayerFace;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the start-up hits have
        // already been sent when a test begins.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    @Test
    public void startsUnderTheManifestsApplicationAndSendsOneScreenView() {
        Tracker tracker = ((AnalyticsTrackers) launcher.getApplication()).getDefaultTracker();
        // Exactly one hit after start-up; "&t" is the hit-type field of the analytics hit.
        assertEquals(1, tracker.getSentHits().size());
        assertEquals("screenview", tracker.getSentHits().get(0).get("&t"));
        assertSame(launcher, MyGame.requestHandler);
    }

    @Test
    public void bannerFollowsShowAdsAndMyGameVisible() {
        MyGame.visible = true;
        // confirm follows MyGame.visible: true shows the banner, false hides it with GONE.
        launcher.confirm();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        MyGame.visible = false;
        launcher.confirm();
        assertEquals(View.GONE, launcher.adView.getVisibility());
        // showAds(true) shows the banner even though MyGame.visible is still false.
        launcher.showAds(true);
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() {
        launcher.showInterstital();
        // Before LoadInterstital no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        launcher.LoadInterstital();
        launcher.showInterstital();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareStartsAChooserNamingLevelAndScore() {
        // Level 7 and score 1234 must both appear in the text of the ACTION_SEND intent wrapped in
        // the chooser.
        launcher.shareContent(true, 7, 1234);
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("level 7") && text.contains("1234"));
    }

    @Test
    public void cameraPictureLandsInTheFaceSlotAndIsLoadedOnTheGlThread() {
        // With the permission already granted, openCamera starts the capture intent at once rather
        // than asking.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        launcher.openCamera();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // Three face slots, with slot 2 selected. The result carries a 4x4 bitmap in the "data"
        // extra, which must be written to a file and followed by one runnable queued for the GL
        // thread.
        MyGame.ImagePath = new String[3];
        SetPlayerFace.index = 2;
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(new File(MyGame.ImagePath[2]).isFile());
        assertEquals(1, launcher.getRunnables().size);
    }

    @Test
    public void noPictureFromTheCameraGoesOnToTheMapOnTheGlThread() {
        // Without the permission, openCamera asks for it. The test denies, then grants and opens
        // again, and cancels the capture. After this, two runnables are counted on the GL queue.
        launcher.openCamera();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        launcher.openCamera();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, launcher.getRunnables().size);
    }

    @Test
    public void backKeySetsBackButtonPressed() {
        MyGame.BackButtonPressed = false;
        // A back key-down alone is enough to set the flag.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(MyGame.BackButtonPressed);
    }
}
