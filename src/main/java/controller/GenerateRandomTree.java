package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screen.GameScreen;

/**
 * The random tree level: while the board is still, a tree grows every few seconds on a random
 * plain gem, turning it into a stone (9) that matches beside it break like any stone. At most
 * MAX trees stand at once.
 */
public class GenerateRandomTree
{
	private static final float EVERY = 8;
	private static final int MAX = 5;
	private final ArrayList<Vector2> trees = new ArrayList<Vector2>();
	private float time;

	public void Reset()
	{
		trees.clear();
		time = 0;
	}

	public void render(SpriteBatch batch)
	{
		// Walk backwards so removing an entry does not skip the next. A tree whose cell is no
		// longer a stone has been broken, so it frees a slot under MAX and is not drawn.
		for (int i = trees.size() - 1; i >= 0; i--)
			if (GameScreen.virtualMatrix[(int) trees.get(i).x][(int) trees.get(i).y] != GameScreen.Stone)
				trees.remove(i);
		boolean still = GameScreen.canDetectTouch && GameScreen.gemsToBeDeleted.isEmpty() && !GameScreen.isTargetFound;
		// The clock only runs while the board is still. It restarts at every attempt, so a pick
		// that lands on an unsuitable cell waits another EVERY seconds.
		if (still && (time += Gdx.graphics.getDeltaTime()) > EVERY && trees.size() < MAX)
		{
			time = 0;
			int row = MathUtils.random(GameScreen.lowerRow, GameScreen.rows - 1), col = MathUtils.random(GameScreen.cols - 1);
			int v = GameScreen.virtualMatrix[row][col];
			if (v >= 1 && v <= 5 && GameScreen.gemsTypeMatrix[row][col] == GameScreen.SimpleGem)
			{
				GameScreen.virtualMatrix[row][col] = GameScreen.Stone;
				trees.add(new Vector2(row, col));
				// The board has just changed, so the two shown gems are cleared and
				// GameScreen.timer starts again.
				GameScreen.canShowTwoGems = false;
				GameScreen.showGem1 = null;
				GameScreen.showGem2 = null;
				GameScreen.timer = 0;
			}
		}
		for (Vector2 t : trees)
		{
			Vector2 p = GameScreen.getPosOfRowCol((int) t.x, (int) t.y);
			batch.draw(Assets.tree, p.x + 4, p.y, 50, 58);
		}
	}
}
