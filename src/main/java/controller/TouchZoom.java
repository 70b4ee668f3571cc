/*
 * Pinch zoom: the scale is the one at the start of the pinch times the ratio of current to initial
 * finger distance, clamped to 0.5-3.
 */
package controller;

import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.MathUtils;

/**
 * Pinch zoom of the captured picture.
 */
public class TouchZoom extends GestureAdapter {
	public static float scale = 1;
	private float startScale;

	@Override
	public boolean zoom(float initialDistance, float distance) {
		if (startScale == 0) {
			startScale = scale;
		}
		scale = MathUtils.clamp(startScale * distance / initialDistance, 0.5f, 3);
		return true;
	}

	@Override
	public void pinchStop() {
		// Zero means no pinch is under way, so the next zoom call captures the scale again.
		startScale = 0;
	}
}
