/*
 * Plays a five-frame strip once over a cell. Each Update adds one tick and each frame lasts four
 * ticks, so after twenty ticks the object removes itself.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

/**
 * The ice break strip played once over a cell; it leaves GameScreen.listOfAnimations at its end.
 */
public class Animation {
	private static final int SIZE = 82, FRAMES = 5, TICKS = 4;
	private float x, y;
	private int tick;

	public Animation(float x, float y) {
		// Shifting by half the size difference centres the 82-pixel frame on a cell of
		// matblockheight.
		this.x = x - (SIZE - GameScreen.matblockheight) / 2;
		this.y = y - (SIZE - GameScreen.matblockheight) / 2;
	}

	public void Update() {
		if (++tick >= FRAMES * TICKS) {
			GameScreen.listOfAnimations.remove(this);
		}
	}

	public void Draw(SpriteBatch batch) {
		TextureRegion strip = Assets.gameatlas.findRegion("icebreak");
		batch.draw(new TextureRegion(strip, Math.min(tick / TICKS, FRAMES - 1) * SIZE, 0, SIZE, SIZE), x, y);
	}
}
