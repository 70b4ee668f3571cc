package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

/**
 * The sweep of a row or column blaster. Direction 1 goes up, 0 down, 3 left, 2 right. As it
 * passes a cell, the cell's queued Gems entry may go and a special gem there is set off; past
 * its end it leaves its list.
 */
public class VerticalBullet {
	private GameScreen gs;
	private Vect2 current, end;
	private float speed;
	private int row, col, image, next, step;
	private boolean vertical, done;

	public VerticalBullet(GameScreen gs, Vect2 start, Vect2 end, int row, int col, float speed, int direction,
			int image) {
		this.gs = gs;
		current = new Vect2(start.x, start.y);
		this.end = end;
		this.speed = speed;
		this.row = row;
		this.col = col;
		this.image = image;
		// Directions 0 and 1 move along a column, 2 and 3 along a row; rows count downwards, so
		// down and right step +1.
		vertical = direction < 2;
		step = direction == 0 || direction == 2 ? 1 : -1;
		// The blaster's own cell is skipped; the sweep starts at its neighbour.
		next = (vertical ? row : col) + step;
	}

	public void Draw(SpriteBatch batch) {
		float h = GameScreen.matblockheight;
		batch.draw(vertical ? Assets.ver : Assets.hor, current.x, current.y, h, h);
		batch.draw(GameScreen.gettextureregion(GameScreen.gemarray[image], 0), current.x + h / 4, current.y + h / 4,
				h / 2, h / 2);
	}

	public void Update() {
		Vect2 d = new Vect2(0, 0);
		d.ReturnDiff(current, end);
		// Done once |dx| + |dy| is within one step; the bullet then snaps to end.
		done = Math.abs(d.x) + Math.abs(d.y) <= speed;
		if (done) {
			current = new Vect2(end.x, end.y);
		} else {
			d.Normalize();
			current.x += d.x * speed;
			current.y += d.y * speed;
		}
	}

	public void Shooting(boolean verticalShoot, boolean horizontalShoot, boolean isHorizontalList) {
		// With h 50, advHeight + topGap 100 and 9 rows, current.y 275 gives row 9 - 1 - 4 = 4.
		float h = GameScreen.matblockheight;
		// the cell under the bullet's centre, or past the board's far edge once it has arrived
		int at = vertical ? GameScreen.rows - 1 - (int) Math.floor((current.y + h / 2 - GameScreen.advHeight - GameScreen.topGap) / h)
				: (int) Math.floor((current.x + h / 2 - GameScreen.leftGap1 - GameScreen.borderH) / h);
		// Past the end, 99 or -99 lets the loop reach every cell left up to the board edge.
		if (done) {
			at = step > 0 ? 99 : -99;
		}
		// next moves one way only and stays within first..last, so each cell is hit at most once
		// and never off the board.
		int first = vertical ? GameScreen.lowerRow : 0, last = vertical ? GameScreen.rows - 1 : GameScreen.cols - 1;
		while ((step > 0 ? next <= at : next >= at) && next >= first && next <= last) {
			hit(vertical ? next : row, vertical ? col : next);
			next += step;
		}
		if (done) {
			(isHorizontalList ? GameScreen.HorizontalBullet : GameScreen.VerticalBulletobject).remove(this);
		}
	}

	private void hit(int r, int c) {
		for (Gems g : GameScreen.gemsToBeDeleted) {
			// Only entries not yet hit and not already deleting; canDelete is set before the
			// special gem goes off, so this entry is not hit again.
			if (g.rowIndex == r && g.colIndex == c && !g.canDelete && !g.canAnimate) {
				g.canDelete = true;
				// The units digit is the colour passed to ColorGemCode.
				int colour = GameScreen.virtualMatrix[r][c] % 10;
				switch (GameScreen.gemsTypeMatrix[r][c]) {
				case GameScreen.BombGem:
					gs.BombGemDeletion(r, c);
					break;
				case GameScreen.HorizontalGem:
					gs.HorizontalGemRowBlast(r, c);
					break;
				case GameScreen.VerticalGem:
					gs.VerticalGemColumnBlast(r, c);
					break;
				case GameScreen.ColorGem:
					gs.ColorGemCode(r, c, colour, false);
					GameScreen.canShoot = true;
					break;
				case GameScreen.TimerGems:
					gs.TimerGemCode(r, c);
					break;
				}
				// Only the first matching entry is handled.
				return;
			}
		}
	}
}
