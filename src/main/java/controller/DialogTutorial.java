package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * A "tap to continue" hint at the foot of the goal dialog, with a tapping hand.
 */
public class DialogTutorial {
	private float time;

	public void render(SpriteBatch batch) {
		time += Gdx.graphics.getDeltaTime();
		// Every user shares the font's scale, so it is put back after drawing.
		float scale = Assets.font.getData().scaleX;
		Assets.font.getData().setScale(0.3f);
		Assets.font.draw(batch, "Tap to continue", 0, 235, 480, 1, false);
		Assets.font.getData().setScale(scale);
		// The hand bobs up to 10 px; |sin(5t)| repeats about every 0.63 s.
		batch.draw(Assets.hand, 330, 185 + 10 * Math.abs(MathUtils.sin(time * 5)), 40, 40);
	}
}
