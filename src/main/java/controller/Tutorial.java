/*
 * Draws a hand at a set point and shrinks it to as little as 0.85 about a pivot 25,50 inside it.
 * The shrink follows abs(sin(5t)), which repeats about every 0.63 s.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * A hand that taps at a point again and again.
 */
public class Tutorial {
	private final TextureRegion hand;
	private float x, y, time;

	public Tutorial(TextureRegion hand) {
		this.hand = hand;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void render(SpriteBatch batch) {
		time += Gdx.graphics.getDeltaTime();
		float scale = 1 - 0.15f * Math.abs(MathUtils.sin(time * 5));
		batch.draw(hand, x, y, 25, 50, 50, 50, scale, scale, 0);
	}
}
