package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import screen.GameScreen;
import screen.Gems;
import screen.Menu_Screen;
import spine.SpineAnimation;

/**
 * The customers (GameScreen.charectors): they walk in from the right to their places at the
 * counter, then are served one by one. Gems.Deletion counts the current customer's fruit and sets
 * Gems.NowCheck when the order is complete; the served customer then walks off and the next one's
 * order counts.
 */
public class HandleChar
{
	public static boolean AllReached;
	public static int CurrentCharIndex;
	private static final float SPEED = 120;

	public HandleChar(SpriteBatch batch, OrthographicCamera camera)
	{
		for (int i = 0; i < GameScreen.charectors.length; i++)
		{
			// Customers start off screen to the right, 60 apart (500, 560, ...), and walk left to
			// their targetX.
			GameScreen.charectors[i].setPos(500 + i * 60, GameScreen.charProperties[i].y);
			GameScreen.charectors[i].setAnimation(0, "walk", true);
		}
	}

	public void setAllReached(boolean allReached)
	{
		AllReached = allReached;
	}

	public void render(SpriteBatch batch, OrthographicCamera camera)
	{
		SpineAnimation[] c = GameScreen.charectors;
		float step = SPEED * Gdx.graphics.getDeltaTime();
		boolean all = true;
		for (int i = 0; i < c.length; i++)
		{
			CharectorProperties p = GameScreen.charProperties[i];
			if (p.served)
			{
				// A served customer walks right and stops at 520, where it is no longer drawn.
				c[i].setPos(Math.min(520, c[i].getX() + step), p.y);
			} else if (!p.reached)
			{
				// Clamp at targetX so the step never overshoots; the exact equality below then
				// holds on arrival.
				c[i].setPos(Math.max(p.targetX, c[i].getX() - step), p.y);
				if (c[i].getX() == p.targetX)
				{
					p.reached = true;
					c[i].setAnimation(0, "idel", true);
				}
			}
			all &= p.reached;
			if (c[i].getX() < 520)
				c[i].render(batch, camera);
		}
		// This runs once, latched by AllReached. With no customers, all stays true, so it fires on
		// the first frame.
		if (all && !AllReached)
		{
			// as GameScreen does at the level start when there are no customers
			AllReached = true;
			GameScreen.isTimeStart = true;
			GameScreen.canShowTimer = true;
			if (!GameScreen.goalScreenCanMove)
				GameScreen.canDetectTouch = true;
		}
		if (Gems.NowCheck && c.length > 0)
		{
			Gems.NowCheck = false;
			CurrentCharIndex = Gems.GemsIndex;
			GameScreen.charProperties[CurrentCharIndex].served = true;
			c[CurrentCharIndex].setAnimation(0, "walk", true);
			if (!Menu_Screen.Sound)
			{
				Assets.special.stop();
				Assets.special.play();
			}
			// GemsIndex stays on the last customer, so it never runs past the arrays.
			if (Gems.GemsIndex < c.length - 1)
				Gems.GemsIndex++;
		}
	}
}
