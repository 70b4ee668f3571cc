package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;

/**
 * A collected fruit thrown on an arc from its cell (bottom-left corner fromX, fromY) into the top
 * of the juicer; it leaves GameScreen.prj when it lands.
 */
public class ProjectileMotionTex
{
	private static final float TIME = 0.8f, SIZE = 58, END = 24;
	/**
	 * Target of the bottom-left corner, so the END-sized fruit is centred on (150, 722).
	 */
	private static final float TX = 150 - END / 2, TY = 722 - END / 2;
	private final TextureRegion region;
	private final float fromX, fromY;
	private float t;

	public ProjectileMotionTex(TextureRegion region, float fromX, float fromY)
	{
		this.region = region;
		this.fromX = fromX;
		this.fromY = fromY;
	}

	public void Draw(SpriteBatch batch)
	{
		// t runs from 0 to 1 over TIME seconds.
		t += Gdx.graphics.getDeltaTime() / TIME;
		if (t >= 1)
		{
			GameScreen.prj.remove(this);
			return;
		}
		float size = SIZE + (END - SIZE) * t;
		// Straight line plus an arc of 600 t (1 - t), which peaks 150 px higher at t = 0.5. Size
		// shrinks from 58 to 24.
		batch.draw(region, fromX + (TX - fromX) * t, fromY + (TY - fromY) * t + 600 * t * (1 - t), size, size);
	}
}
