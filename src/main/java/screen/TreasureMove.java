package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

/**
 * An item flying from a cell to the header along the cubic curve p0..p3. Type MovingTreasure1 or
 * MovingTreasure2 is a treasure (counted on arrival), mode 1 a goal fruit taken by the shovel
 * (counted on arrival); the other types only show what was cleared. It leaves its list on arrival.
 */
public class TreasureMove {
	private Vect2[] p;
	private int type, mode;
	private float t;

	public TreasureMove() {
	}

	public TreasureMove(Vect2 p0, Vect2 p1, Vect2 p2, Vect2 p3, int type, int mode, int row, int col) {
		p = new Vect2[] { p0, p1, p2, p3 };
		this.type = type;
		this.mode = mode;
	}

	public void Draw(SpriteBatch batch) {
		if (GameScreen.isUpdate) {
			// Advances only while the game updates; at 0.03 per frame it reaches 1 after 34
			// frames.
			t = Math.min(1, t + 0.03f);
		}
		// Cubic Bezier weights summing to 1; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
		float u = 1 - t, a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
		// Shrinks to half a cell on arrival.
		float size = GameScreen.matblockheight * (1 - t / 2);
		batch.draw(image(), a * p[0].x + b * p[1].x + c * p[2].x + d * p[3].x,
				a * p[0].y + b * p[1].y + c * p[2].y + d * p[3].y, size, size);
		if (t < 1) {
			return;
		}
		// Counting happens only at t = 1, and the entry then leaves both lists, so each arrival
		// counts once.
		if (type == GameScreen.MovingTreasure1 || type == GameScreen.MovingTreasure2) {
			if (type == GameScreen.MovingTreasure1) {
				GameScreen.levelTreasure1++;
			} else {
				GameScreen.levelTreasure2++;
			}
			GameScreen.treasureAvailable = false;
		} else if (mode == 1) {
			Gems.Collected(GameScreen.getindexofgemforlevelfruite(type));
		}
		GameScreen.listOfPointsMove.remove(this);
		GameScreen.listOfMovingTreasure.remove(this);
	}

	private TextureRegion image() {
		int colour = type % 10;
		if (type == GameScreen.MovingTreasure1 || type == GameScreen.MovingTreasure2) {
			return GameScreen.textTreasures[GameScreen.treasureIndex[type == GameScreen.MovingTreasure1 ? 0 : 1]];
		} else if (type == 21 || type == 27) {
			return type == 21 ? Assets.blue : Assets.backStone;
		} else if (colour >= 1 && colour <= 5) {
			return GameScreen.gettextureregion(GameScreen.gemarray[GameScreen.gemsIndex[colour - 1]], 0);
		}
		// Anything else shows the glow.
		return GameScreen.glowBitmap[0];
	}
}
