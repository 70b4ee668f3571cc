package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * Fades a screen in (and out) by tinting the batch's alpha a step per frame. Update runs before
 * batch.begin.
 */
public class Fade {
	private float step, alpha;
	private boolean out;

	public Fade(float steps, String mode) {
		Reset(steps, mode);
	}

	public void Reset(float steps, String mode) {
		step = 1 / steps;
		out = !"fadein".equals(mode);
		alpha = out ? 1 : 0;
	}

	public void Update(SpriteBatch batch) {
		alpha = MathUtils.clamp(alpha + (out ? -step : step), 0, 1);
		batch.setColor(1, 1, 1, alpha);
	}

	public void FadeOut(boolean start) {
		out = start;
	}

	public boolean FadeOutGoingOn() {
		return out && alpha > 0;
	}
}
