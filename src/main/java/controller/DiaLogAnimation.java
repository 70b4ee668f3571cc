package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * The entrance of a centre banner: it swings up from nothing to its full size. Reset starts it
 * again.
 */
public class DiaLogAnimation {
	private static final float DURATION = 0.4f;
	private float time;

	public void Reset() {
		time = 0;
	}

	public void render(SpriteBatch batch, Sprite banner, float x, float y) {
		time += Gdx.graphics.getDeltaTime();
		banner.setPosition(x, y);
		banner.setOriginCenter();
		// The scale goes from 0 to 1 over 0.4 s; swingOut overshoots above 1 before settling.
		// After that, time keeps growing but the scale stays 1.
		banner.setScale(Interpolation.swingOut.apply(Math.min(1, time / DURATION)));
		banner.draw(batch);
	}
}
