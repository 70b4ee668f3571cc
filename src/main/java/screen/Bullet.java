package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A gem flying from a colour gem to a cell, or from the moves counter to a cell as the moves or
 * time bonus (its number is then its own cell's); canDelete tells GameScreen that it has
 * arrived. A bonus gem spends one move, or timerOffset seconds, as it lands.
 */
public class Bullet {
	public int rowIndex, colIndex, colorGemNumber;
	public boolean canDelete;
	public Vect2 current;
	private Vect2 end;
	private float speed;
	private int image;
	private boolean bonus;

	public Bullet(Vect2 start, Vect2 end, int rowIndex, int colIndex, float speed, int image, int colorGemNumber,
			boolean isTimer) {
		current = new Vect2(start.x, start.y);
		this.end = end;
		this.rowIndex = rowIndex;
		this.colIndex = colIndex;
		this.speed = speed;
		this.image = image;
		this.colorGemNumber = colorGemNumber;
		// Bonus when colorGemNumber equals its own cell's code, row * 10 + col; for example, row 9
		// column 3 gives 93.
		bonus = !isTimer && colorGemNumber == rowIndex * 10 + colIndex;
	}

	public Vect2 current() {
		return current;
	}

	public Vect2 getFinal() {
		return end;
	}

	public void Movement() {
		Vect2 d = new Vect2(0, 0);
		d.ReturnDiff(current, end);
		// Squared distances avoid a square root. Within one step, it snaps to end and never
		// overshoots.
		if (d.x * d.x + d.y * d.y <= speed * speed) {
			current = new Vect2(end.x, end.y);
			canDelete = true;
			if (bonus && GameScreen.myGameType == GameScreen.Moves) {
				// Clamped at 0.
				GameScreen.moves = Math.max(0, GameScreen.moves - 1);
			} else if (bonus) {
				GameScreen.myGameTime = Math.max(0, GameScreen.myGameTime - GameScreen.timerOffset);
			}
		} else {
			d.Normalize();
			// speed is in pixels per call.
			current.x += d.x * speed;
			current.y += d.y * speed;
		}
	}

	public void Draw(SpriteBatch batch) {
		// Drawn at half a cell's size, centred on current.
		float h = GameScreen.matblockheight / 2;
		batch.draw(GameScreen.gettextureregion(GameScreen.gemarray[image], 0), current.x - h / 2, current.y - h / 2, h, h);
	}
}
