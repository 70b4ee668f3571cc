package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;

/**
 * A rotating ring: the six cells of a 2x3 block (points 0-5, clockwise from its top-left cell;
 * point 6 is where the candyCircle image goes, centred on the block). GameScreen starts a turn
 * (Reset, DoRotate, RotateNow, touch off); the gems then glide one place on clockwise, the
 * matrices are permuted, and touch comes back after a check for new matches.
 */
public class GemsCircleMove
{
	/**
	 * This is static: it stays set while any ring turns, and the last ring to finish clears it.
	 */
	public static boolean RotateNow;
	// GameScreen adds the frame time once for every gem it draws (about 120 a frame), so this is
	// about eight seconds
	public static float RotatingSpeed = 1000;
	private static final float TIME = 0.6f;
	private static final int[][] RING = { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 2 }, { 1, 1 }, { 1, 0 } };
	public boolean DoRotate;
	private final int[][] cells = new int[6][2];
	private float progress, angle;
	private int current;
	private boolean idle, ringOk;
	/**
	 * This is static so that a turn by any ring leads to a single match check once all rings have
	 * stopped.
	 */
	private static boolean turned;

	public GemsCircleMove(int row, int col)
	{
		for (int k = 0; k < 6; k++)
		{
			cells[k][0] = row + RING[k][0];
			cells[k][1] = col + RING[k][1];
		}
	}

	public void Reset()
	{
		progress = 0;
		// idle and ringOk are read only here. Changes to the board during the turn are not seen.
		idle = GameScreen.canDetectTouch && GameScreen.gemsToBeDeleted.isEmpty() && !GameScreen.isTargetFound;
		ringOk = true;
		for (int[] c : cells)
		{
			int v = GameScreen.virtualMatrix[c[0]][c[1]];
			// Every cell must be below 66, with a units digit (its colour) of 1 to 5.
			ringOk &= v < 66 && v % 10 >= 1 && v % 10 <= 5;
		}
	}

	public boolean IfRowColExist(int row, int col)
	{
		for (int k = 0; k < 6; k++)
			if (cells[k][0] == row && cells[k][1] == col)
			{
				// render uses the cell found here, so this must run for the same cell first.
				current = k;
				return true;
			}
		return false;
	}

	public float getX(int i)
	{
		// Point 6 gives the lower-left corner that centres the candyCircle image on the block.
		return i < 6 ? GameScreen.getPosOfRowCol(cells[i][0], cells[i][1]).x : centreX() - Assets.candyCircle.getRegionWidth() / 2f;
	}

	public float getY(int i)
	{
		return i < 6 ? GameScreen.getPosOfRowCol(cells[i][0], cells[i][1]).y : centreY() - Assets.candyCircle.getRegionHeight() / 2f;
	}

	/** Drawn once a frame for each ring, so the turn advances here. */
	public float getAngle()
	{
		if (DoRotate)
			update();
		return angle;
	}

	/** Draws the gem of the cell last found by IfRowColExist on its way to the next cell. */
	public void render(SpriteBatch batch, TextureRegion gemImage, int index)
	{
		float half = GameScreen.matblockheight / 2;
		// Positions are lower-left corners. Adding half gives each gem's centre relative to the
		// ring centre.
		float ax = getX(current) + half - centreX(), ay = getY(current) + half - centreY();
		int next = (current + 1) % 6;
		float bx = getX(next) + half - centreX(), by = getY(next) + half - centreY();
		float a = MathUtils.atan2(ay, ax), turn = MathUtils.atan2(by, bx) - a;
		// The turn is kept at or below zero, so gems always move clockwise.
		while (turn > 0)
			turn -= MathUtils.PI2;
		// Corner cells lie farther from the centre than the middle ones, so the radius is blended
		// as well.
		float r = Vector2.len(ax, ay) + (Vector2.len(bx, by) - Vector2.len(ax, ay)) * progress;
		a += turn * progress;
		batch.draw(gemImage, centreX() + r * MathUtils.cos(a) - half, centreY() + r * MathUtils.sin(a) - half,
				GameScreen.matblockheight, GameScreen.matblockheight);
	}

	private void update()
	{
		if (idle && ringOk)
		{
			progress = Math.min(1, progress + Gdx.graphics.getDeltaTime() / TIME);
			// This turns 60 degrees per 0.6 s, one place of six. The angle keeps adding up across
			// turns.
			angle -= 60 * Gdx.graphics.getDeltaTime() / TIME;
			if (progress < 1)
				return;
			int[][] v = GameScreen.virtualMatrix, t = GameScreen.gemsTypeMatrix;
			// The last cell's colour is saved before the shift overwrites it.
			int lastColour = v[cells[5][0]][cells[5][1]] % 10, lastType = t[cells[5][0]][cells[5][1]];
			// Going from 5 down reads each source cell before it is overwritten.
			for (int k = 5; k > 0; k--)
			{
				int[] to = cells[k], from = cells[k - 1];
				// Only the units digit moves; the tens part stays with the cell. For example, 23
				// receiving colour 4 becomes 24.
				v[to[0]][to[1]] += v[from[0]][from[1]] % 10 - v[to[0]][to[1]] % 10;
				t[to[0]][to[1]] = t[from[0]][from[1]];
			}
			v[cells[0][0]][cells[0][1]] += lastColour - v[cells[0][0]][cells[0][1]] % 10;
			t[cells[0][0]][cells[0][1]] = lastType;
			turned = true;
		}
		// a ring that is not all gems, or a busy board, skips the turn
		DoRotate = false;
		progress = 0;
		// While another ring is still turning, this one stops here; only the last to finish goes
		// on.
		for (GemsCircleMove m : GameScreen.gemsCircleMoves)
			if (m.DoRotate)
				return;
		RotateNow = false;
		if (idle)
		{
			// the last ring to stop looks for the matches the turn made, then gives touch back
			if (turned)
				((GameScreen) GameScreen.myGame.getScreen()).CheckArrangment();
			// Touch comes back only when the check queued no gems to delete.
			GameScreen.canDetectTouch = GameScreen.gemsToBeDeleted.isEmpty();
		}
		// This is cleared even on a busy board, so a skipped turn never triggers a later check.
		turned = false;
	}

	private float centreX()
	{
		return GameScreen.getPosOfRowCol(cells[1][0], cells[1][1]).x + GameScreen.matblockheight / 2;
	}

	private float centreY()
	{
		return GameScreen.getPosOfRowCol(cells[1][0], cells[1][1]).y;
	}
}
