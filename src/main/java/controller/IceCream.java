package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screen.GameScreen;

/**
 * An ice cream frozen into the board under its cell's gem. Its stick is the group of back stone
 * cells joined to that cell (drawn as iceforstick); when none of them holds a back stone any more
 * it is free: it pops out of the board (iceCreamScale) and leaves GameScreen.PutIceCream.
 */
public class IceCream
{
	public ScaleSprite iceCreamScale = new ScaleSprite();
	private final int row, col;
	private final ArrayList<Vector2> connectedBlocks = new ArrayList<Vector2>();

	public IceCream(int row, int col)
	{
		this.row = row;
		this.col = col;
		// If the ice cream's own cell is not a stick code, connectedBlocks stays empty and AllFree
		// is true at once.
		join(row, col);
	}

	private void join(int r, int c)
	{
		Vector2 cell = new Vector2(r, c);
		// This is limited to the rows from lowerRow to rows - 1. contains compares Vector2 by
		// value, so each cell is joined once and the recursion ends.
		if (r < GameScreen.lowerRow || r >= GameScreen.rows || c < 0 || c >= GameScreen.cols
				|| !isStick(GameScreen.mainGameMatrix[r][c]) || connectedBlocks.contains(cell))
			return;
		connectedBlocks.add(cell);
		join(r + 1, c);
		join(r - 1, c);
		join(r, c + 1);
		join(r, c - 1);
	}

	/** The back stone codes that GameScreen draws as iceforstick on ice cream levels. */
	private static boolean isStick(int v)
	{
		// Codes 10 to 65, except 20 to 28, 40 and 60.
		return v >= 10 && v <= 65 && (v < 20 || v > 28) && v != 40 && v != 60;
	}

	public int getRow()
	{
		return row;
	}

	public int getCol()
	{
		return col;
	}

	public boolean AllFree()
	{
		for (Vector2 b : connectedBlocks)
			if (isStick(GameScreen.virtualMatrix[(int) b.x][(int) b.y]))
				return false;
		return true;
	}

	public ArrayList<Vector2> getConnectedBlocks()
	{
		return connectedBlocks;
	}

	public void render(SpriteBatch batch, float x, float y)
	{
		draw(batch, x, y, 1.3f);
	}

	private void draw(SpriteBatch batch, float x, float y, float scale)
	{
		float s = GameScreen.matblockheight;
		// Tint keeps the current alpha. The reset to white stops the tint from reaching later
		// draws.
		batch.setColor(1, 0.55f, 0.8f, batch.getColor().a);
		// The origin is the cell centre, so scaling grows about it.
		batch.draw(Assets.iceforstick, x, y, s / 2, s / 2, s, s, scale, scale, 0);
		batch.setColor(1, 1, 1, 1);
	}

	/** The free ice cream rising and growing for a second, then gone. */
	public class ScaleSprite
	{
		private float time;

		public void render(SpriteBatch batch)
		{
			time += Gdx.graphics.getDeltaTime();
			// Over its second, it rises 200 px and its scale goes from 1.3 to 2.3.
			if (time >= 1)
			{
				GameScreen.PutIceCream.remove(IceCream.this);
				return;
			}
			Vector2 p = GameScreen.getPosOfRowCol(row, col);
			draw(batch, p.x, p.y + 200 * time, 1.3f + time);
		}
	}
}
