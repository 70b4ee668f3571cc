package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screen.GameScreen;
import screen.Gems;
import screen.Vect2;

/**
 * The digger of a digger level. It digs along GameScreen.DiggerRowsCols (hidden steel cells, in
 * path order): every cleared back stone lets it go further, and once the last back stone is
 * cleared its way to the last cell is free and the level can complete (the board settles before
 * it walks there). A dug cell is opened (98) once the board is still, and the gems above fall
 * into it.
 */
public class DiggerMove
{
	/**
	 * These flags are static and shared; the constructor clears them for each new level.
	 */
	public static boolean DoNow;
	public static boolean CanLevelComplete;
	private static final float SPEED = 60;
	/**
	 * -1 means not placed yet. The first render sets it on the path's first cell.
	 */
	private int index = -1;
	private float x, y;

	public DiggerMove()
	{
		DoNow = false;
		CanLevelComplete = false;
	}

	public void render(SpriteBatch batch)
	{
		ArrayList<Vector2> path = GameScreen.DiggerRowsCols;
		if (path.isEmpty())
			return;
		if (index < 0)
		{
			index = 0;
			x = pos(0).x;
			y = pos(0).y;
		}
		int last = path.size() - 1;
		// Example: levelBackStone 2, numberOfBackStones 4, and a 9-cell path (last 8) give want 4.
		// Integer division rounds down, and Math.min caps the result at the last cell.
		int want = GameScreen.numberOfBackStones == 0 ? last
				: Math.min(last, GameScreen.levelBackStone * last / GameScreen.numberOfBackStones);
		Vector2 to = pos(index);
		float step = SPEED * Gdx.graphics.getDeltaTime();
		// Each axis moves at most step, so the digger stops exactly on the target. That is why the
		// exact comparison below holds.
		x += Math.max(-step, Math.min(step, to.x - x));
		y += Math.max(-step, Math.min(step, to.y - y));
		boolean there = x == to.x && y == to.y;
		Vector2 cell = path.get(index);
		// A hidden cell (66) is opened only while the board is idle, so it never meets a running
		// cascade.
		if (there && GameScreen.virtualMatrix[(int) cell.x][(int) cell.y] == 66 && GameScreen.canDetectTouch
				&& GameScreen.gemsToBeDeleted.isEmpty() && !GameScreen.isTargetFound)
		{
			// the same refill as the saw's: the cell is emptied and a placeholder starts the fall
			GameScreen.virtualMatrix[(int) cell.x][(int) cell.y] = GameScreen.Blank;
			GameScreen.canDetectTouch = false;
			GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1, false, false));
		}
		boolean dug = GameScreen.virtualMatrix[(int) cell.x][(int) cell.y] != 66;
		if (there && dug && index < want)
			index++;
		// True while the digger walks, or while its cell is still unopened.
		DoNow = !there || !dug;
		CanLevelComplete = want == last;
		batch.draw(Assets.charector, x + GameScreen.leftGap1 + 14, y + 2, 30, 54);
	}

	private Vector2 pos(int i)
	{
		// kept apart from leftGap1, which moves while the board slides in and out
		Vector2 cell = GameScreen.DiggerRowsCols.get(i);
		return GameScreen.getPosOfRowCol((int) cell.x, (int) cell.y).sub(GameScreen.leftGap1, 0);
	}
}
