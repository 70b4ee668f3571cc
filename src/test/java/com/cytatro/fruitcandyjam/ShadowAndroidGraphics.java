package com.cytatro.fruitcandyjam;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side stand-in for the device's OpenGL ES check: Robolectric has no EGL, so libGDX's
 * AndroidGraphics is told that OpenGL ES 2.0 is there and the activity can be created.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Robolectric runs this in place of the real check for every AndroidGraphics the tests build,
     * so a missing GL 2.0 is never reported.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
