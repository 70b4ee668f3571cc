package controller;

import screen.CameraCaptureScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Keeps the last touch-down in the 480x800 screen (y up) and reports the back key to
 * CameraCaptureScreen. Touches go on to the gesture detector.
 */
public class CameraTouchInput extends InputAdapter {
	public static float Down_X, Down_Y;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// On a 1080x1920 screen, a touch at (540, 480) gives (240, 600).
		Down_X = screenX * 480f / Gdx.graphics.getWidth();
		Down_Y = 800 - screenY * 800f / Gdx.graphics.getHeight();
		// Returning false lets the gesture detector also get the event.
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			CameraCaptureScreen.BackPress = true;
		}
		return false;
	}
}
