package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;
import screen.Gems;

/**
 * The juice in the juicer (57x80 at 122,650) and in the glass (30x35 at 110,650): its level follows
 * the current customer's order (levelFruite / noOfFruite), its colour is the middle of the fruit
 * image IndexNo.
 */
public class JuicerFiller
{
	public static int IndexNo;
	private float level;
	private int juiceIndex = -1;
	private TextureRegion juice;

	public JuicerFiller()
	{
		// With an empty order list, the static IndexNo keeps its earlier value.
		if (GameScreen.gemsToBeCollected.size() > 0)
			IndexNo = GameScreen.gemsIndex[GameScreen.gemsToBeCollected.get(0) - 1];
	}

	public void render(SpriteBatch batch)
	{
		int g = Gems.GemsIndex;
		// A zero order shows empty, and overfilling is capped at full. For example, 3 of 4 gives
		// 0.75.
		float target = GameScreen.noOfFruite[g] == 0 ? 0 : Math.min(1f, GameScreen.levelFruite[g] / (float) GameScreen.noOfFruite[g]);
		// Each frame closes 3 * delta of the remaining gap. The min stops overshoot: a frame of
		// 1/3 s or more jumps straight to the target.
		level += (target - level) * Math.min(1f, 3 * Gdx.graphics.getDeltaTime());
		if (juiceIndex != IndexNo)
		{
			juiceIndex = IndexNo;
			TextureRegion r = GameScreen.gemarray[IndexNo];
			// The 2x2 texels at the image's middle, stretched, give a flat colour. This is rebuilt
			// only when IndexNo changes.
			juice = new TextureRegion(r, r.getRegionWidth() / 2 - 1, r.getRegionHeight() / 2 - 1, 2, 2);
		}
		batch.draw(juice, 126, 654, 49, 62 * level);
	}

	public void renderglassFill(SpriteBatch batch)
	{
		if (juice != null)
			batch.draw(juice, 113, 652, 24, 28 * level);
	}
}
