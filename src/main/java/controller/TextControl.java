package controller;

import screen.GameScreen;
import screen.Particle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The ribbon behind the level complete or failed text. It follows the result panel
 * (GameScreen.goalScreenX) in, holds DelayValue seconds, and out.
 */
public class TextControl {
	public static float DelayValue = 1.5f;
	private final Particle particle = new Particle();

	public void render(SpriteBatch batch) {
		// x is copied from goalScreenX every frame, so the -480 from Reset (one ribbon width left,
		// off screen) lasts only until the next render.
		particle.setX(GameScreen.goalScreenX);
		batch.draw(Assets.transparent, particle.getX(), 280, 480, 150);
	}

	public Particle Particle() {
		return particle;
	}

	public void Reset() {
		particle.setX(-480);
	}
}
