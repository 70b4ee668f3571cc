package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A sprite that plays a frame animation. Subclasses set the frames and the drawn size.
 */
public class MySprite {

	protected int width, height;
	private final FrameAnimation animation = new FrameAnimation();

	public FrameAnimation getAnimation() {
		return animation;
	}

	public void update(float delta) {
		animation.update(delta);
	}

	/** Draws the current frame at (x, y), width by height, rotated about the origin. */
	public void render(SpriteBatch batch, float x, float y, float originX, float originY, float rotation) {
		// setFrames must have been called before the first render.
		batch.draw(animation.frames[animation.frame], x, y, originX, originY, width, height, 1, 1, rotation);
	}

	/** Frames shown one after another, each for the same time, looping. */
	public static class FrameAnimation {

		private TextureRegion[] frames;
		private float frameDuration, time;
		private int frame;

		/** Sets the frames and starts again at the first one. */
		public void setFrames(TextureRegion[] frames, float frameDuration) {
			this.frames = frames;
			this.frameDuration = frameDuration;
			time = 0;
			frame = 0;
		}

		public void update(float delta) {
			time += delta;
			// The loop catches up several frames after a long delta. frameDuration must be above
			// 0, or it never ends.
			while (time >= frameDuration) {
				time -= frameDuration;
				// The modulo wraps back to the first frame, so the animation loops.
				frame = (frame + 1) % frames.length;
			}
		}

		public int currentFrame() {
			return frame;
		}
	}
}
