package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A gem flying from a colour gem (or from the header, as a bonus) to a cell; canDelete tells
 * GameScreen that it has arrived.
 */
public class Bullet {
	public int rowIndex, colIndex, colorGemNumber;
	public boolean canDelete;
	public Vect2 current;
	private Vect2 end;
	private float speed;
	private int image;

	public Bullet(Vect2 start, Vect2 end, int rowIndex, int colIndex, float speed, int image, int colorGemNumber,
			boolean isTimer) {
		current = new Vect2(start.x, start.y);
		this.end = end;
		this.rowIndex = rowIndex;
		this.colIndex = colIndex;
		this.speed = speed;
		this.image = image;
		this.colorGemNumber = colorGemNumber;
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
		if (d.x * d.x + d.y * d.y <= speed * speed) {
			current = new Vect2(end.x, end.y);
			canDelete = true;
		} else {
			d.Normalize();
			current.x += d.x * speed;
			current.y += d.y * speed;
		}
	}

	public void Draw(SpriteBatch batch) {
		float h = GameScreen.matblockheight / 2;
		batch.draw(GameScreen.gettextureregion(GameScreen.gemarray[image], 0), current.x - h / 2, current.y - h / 2, h, h);
	}
}
