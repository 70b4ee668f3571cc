package controller;

import com.badlogic.gdx.math.Vector2;

/**
 * The squash of a gem that has just landed in a cell (x = row, y = column). It plays one pulse.
 */
public class FallAnimation {
	private final int row, col;
	private final ScaleAnimation scale = new ScaleAnimation(0.02f, 0.04f, 0.9f, 0.8f);

	/**
	 * The cell is x = row, y = column; the fractions are dropped.
	 */
	public FallAnimation(Vector2 cell) {
		row = (int) cell.x;
		col = (int) cell.y;
	}

	public int Row() {
		return row;
	}

	public int Col() {
		return col;
	}

	public boolean FallAnim() {
		return !scale.isOneCycleCompleted();
	}

	public ScaleAnimation ScaleAnim() {
		return scale;
	}
}
