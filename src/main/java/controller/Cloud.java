package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A cloud drifting right at speed pixels a second, coming back in from the left.
 */
public class Cloud {
	private final Texture img;
	private float x;
	private final float speed, y;

	public Cloud(Texture img, float x, float speed, float y) {
		this.img = img;
		this.x = x;
		this.speed = speed;
		this.y = y;
	}

	public void drawcloud(SpriteBatch batch) {
		// The speed is per second, so the drift does not depend on the frame rate.
		x += speed * Gdx.graphics.getDeltaTime();
		if (x > 480) {
			// It restarts one image width left of 0, just out of view.
			x = -img.getWidth();
		}
		batch.draw(img, x, y);
	}
}
