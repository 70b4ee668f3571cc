package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A broken piece of ice or stone thrown up from a cell; it falls under gravity and leaves
 * GameScreen.listOfProjectileStone once below the screen.
 */
public class ProjectileMotion {
	private static final float GRAVITY = 0.5f;
	private TextureRegion region;
	private float x, y, vx, vy, angle;

	public ProjectileMotion(TextureRegion region, float x, float y) {
		this.region = region;
		this.x = x;
		this.y = y;
		// vx in [-3, 3), vy in [4, 8) pixels per frame; at gravity 0.5 a piece thrown at 8 peaks
		// after 16 frames.
		vx = (float) (Math.random() * 6 - 3);
		vy = (float) (Math.random() * 4 + 4);
	}

	public void Update() {
		x += vx;
		y += vy;
		vy -= GRAVITY;
		angle += vx * 4;
		// Below -20 the 18-pixel piece is out of sight.
		if (y < -20) {
			GameScreen.listOfProjectileStone.remove(this);
		}
	}

	public void Draw(SpriteBatch batch, float delta) {
		batch.draw(region, x, y, 9, 9, 18, 18, 1, 1, angle);
	}
}
