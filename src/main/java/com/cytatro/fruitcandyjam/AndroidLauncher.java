/*
 * Starts the game inside a RelativeLayout with a banner ad laid over it, records one analytics
 * screen view, and answers the native calls the game makes for ads, sharing, the camera and the
 * back key. Game code runs on the GL thread, so ad view changes are moved to the Android UI thread
 * with runOnUiThread, and camera outcomes are moved back with Gdx.app.postRunnable. The camera
 * flow goes openCamera, then the permission result, then openCamera again, then onActivityResult,
 * which saves a PNG for the chosen face slot and reloads its texture. A refusal or a cancelled
 * capture returns the game to the level screen.
 */
package com.cytatro.fruitcandyjam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import screen.CameraCaptureScreen;
import screen.SetPlayerFace;

/**
 * AndroidLauncher starts the game on Android and does its platform work: the banner and the
 * interstitial, sharing, the camera and the back key.
 */
public class AndroidLauncher extends AndroidApplication implements ExecuteNativesMethods {

    /**
     * Request code shared by the permission request and the capture activity; both result
     * callbacks act only when it matches.
     */
    private static final int CAMERA_REQUEST = 1;

    private MyGame game;
    AdView adView;
    InterstitialAd interstitial;
    /**
     * The last visibility asked for, set at once on the calling thread, so confirm compares
     * against the requested state and not the applied one.
     */
    private boolean bannerShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplication must return an AnalyticsTrackers, or this cast throws ClassCastException.
        Tracker tracker = ((AnalyticsTrackers) getApplication()).getDefaultTracker();
        tracker.setScreenName("Game");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        game = new MyGame(this);
        RelativeLayout layout = new RelativeLayout(this);
        // The game view is added first, so the banner added later is drawn over it.
        layout.addView(initializeForView(game));

        // The banner sits at the bottom over the game, hidden until the game shows it.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // GONE takes no layout space; the ad still loads below, ready for showAds(true).
        adView.setVisibility(View.GONE);
        adView.loadAd(new AdRequest.Builder().build());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adView, params);
        setContentView(layout);

        // No ad is loaded here; LoadInterstital must run before showInterstital finds one ready.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
    }

    @Override
    public void showAds(final boolean visibility) {
        bannerShown = visibility;
        // View changes must run on the UI thread, while this method is reached from the game
        // thread through confirm.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Applies MyGame.visible to the banner; called every frame, so it acts only on a change.
     */
    @Override
    public void confirm() {
        if (MyGame.visible != bannerShown) {
            showAds(MyGame.visible);
        }
    }

    @Override
    public void LoadInterstital() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void showInterstital() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the ad has not finished loading, the call does nothing and is not retried.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    @Override
    public void shareContent(boolean isFacebook, int levelNumber, int Score) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "I scored " + Score + " points on level " + levelNumber + "!");
        startActivity(Intent.createChooser(send, isFacebook ? "Share on Facebook" : "Share"));
    }

    /**
     * The camera app may be used only once the declared CAMERA permission is granted.
     */
    @Override
    public void openCamera() {
        // Without the permission it only asks; onRequestPermissionsResult calls this method again
        // once the permission is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as a refusal.
        if (requestCode == CAMERA_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (requestCode == CAMERA_REQUEST) {
            goToLevelScreen();
        }
    }

    /**
     * Saves the picture as the chosen face slot's file, then loads its texture on the GL thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            // A capture intent with no output URI returns a small bitmap under the "data" extra.
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            // The slot index picks the name, so index 2 gives face2.png in the app's files
            // directory, and a new picture replaces that slot's old one.
            File file = new File(getFilesDir(), "face" + SetPlayerFace.index + ".png");
            try {
                FileOutputStream out = new FileOutputStream(file);
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure, no path is stored, nothing is reloaded, and the level screen
                // is not shown.
                return;
            }
            // The path is stored before the runnable is posted, so getImageIfExist sees it.
            MyGame.ImagePath[SetPlayerFace.index] = file.getAbsolutePath();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    game.getImageIfExist();
                }
            });
        } else if (requestCode == CAMERA_REQUEST) {
            goToLevelScreen();
        }
    }

    private void goToLevelScreen() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                CameraCaptureScreen.goToLevelScreen();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Only the first down event counts, so holding the key sets the flag once; the game
            // reads the flag on its own thread.
            MyGame.BackButtonPressed = true;
        }
        // The event still goes through normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
