package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * Fades a screen in (and out) by tinting the batch's alpha, over the given number of steps of a
 * 60 Hz frame. Update runs before batch.begin.
 */
public class Fade {
	private float step, alpha;
	private boolean out;

	public Fade(float steps, String mode) {
		Reset(steps, mode);
	}

	public void Reset(float steps, String mode) {
		// step is alpha per second. For example, steps 30 gives 2 per second, a 0.5 s fade.
		step = 60 / steps;
		// Any mode other than "fadein", null included, gives a fade-out.
		out = !"fadein".equals(mode);
		alpha = out ? 1 : 0;
	}

	public void Update(SpriteBatch batch) {
		alpha = MathUtils.clamp(alpha + (out ? -step : step) * Gdx.graphics.getDeltaTime(), 0, 1);
		batch.setColor(1, 1, 1, alpha);
	}

	/** A fade-out starts only once the fade-in has ended. */
	public void FadeOut(boolean start) {
		// FadeOut(false) always applies at once.
		if (alpha == 1 || !start) {
			out = start;
		}
	}

	/** True until the fade has ended, so that the screen is not left with the batch half tinted. */
	public boolean FadeOutGoingOn() {
		return out ? alpha > 0 : alpha < 1;
	}
}
