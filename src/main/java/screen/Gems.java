package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.ProjectileMotionTex;

/**
 * A gem on its way off the board (or a gem being swapped or hinted). Deletion clears its cell
 * and applies what the cell's layers and the goals make of it; the entry then shrinks away and
 * removes itself from GameScreen.gemsToBeDeleted.
 */
public class Gems {
	/**
	 * Only the current goal is checked, so fruits of other goals are counted but ticked only
	 * through Collected.
	 */
	public static int GemsIndex;
	public static boolean NowCheck;
	static final int POINTS = 20;

	public Vect2 currentPosition, finalPosition;
	public int rowIndex, colIndex, Color, gemType;
	public boolean canDelete, canAnimate, canSpecial;
	public float scaling;
	private boolean treasure;
	private float life = 1, turn = 0.5f;

	public Gems() {
	}

	public Gems(Vect2 position, int rowIndex, int colIndex, int color, int gemType, boolean canDelete,
			boolean canAnimate, boolean isHint, float scaling, boolean treasure, boolean canSpecial) {
		currentPosition = position;
		finalPosition = new Vect2(position.x, position.y);
		this.rowIndex = rowIndex;
		this.colIndex = colIndex;
		Color = color;
		this.gemType = gemType;
		this.canDelete = canDelete;
		// the treasure placeholder holds the refill back until the treasure has flown off
		this.canAnimate = canAnimate || treasure;
		this.scaling = scaling;
		this.treasure = treasure;
		this.canSpecial = canSpecial;
	}

	/**
	 * Clears the cell: a gem leaves (20 points, its backstone with it), ice, stone and chain
	 * lose one layer and keep their gem.
	 */
	public void Deletion() {
		canDelete = false;
		canSpecial = false;
		// Runs once per entry: a second call, or an entry created animating, leaves the cell
		// alone.
		if (canAnimate) {
			return;
		}
		canAnimate = true;
		// Zero makes Animate drop the entry next frame; only a cleared gem sets it back to 1 to
		// shrink away.
		life = 0;
		int r = rowIndex, c = colIndex;
		// Blank cells and rows above lowerRow hold nothing to clear.
		if (Color == GameScreen.Blank || r < GameScreen.lowerRow) {
			return;
		}
		int[][] m = GameScreen.virtualMatrix;
		int v = m[r][c], colour = v % 10;
		if (v == 9 || v == 19 || v == 29 || v / 10 == 3 || v / 10 == 4) {
			BurstIceStone(r, c);
		} else if (v / 10 == 5 || v / 10 == 6) {
			// Two layers: 63 becomes 53, and 53 becomes 13, colour 3 on a backstone.
			m[r][c] = v - (v / 10 == 6 ? 10 : 40);
			sound();
		} else if (v == 10) {
			m[r][c] = GameScreen.Blank;
			GameScreen.levelBackStone++;
		} else if (v == 20) {
			m[r][c] = 10;
		} else if (colour >= 1 && colour <= 5) {
			// 21 to 25 leave one backstone layer, 10; 11 to 15 lose their backstone, which is
			// counted.
			if (v > 20) {
				fly(21);
				m[r][c] = 10;
			} else if (v > 10) {
				fly(27);
				GameScreen.levelBackStone++;
				m[r][c] = GameScreen.Blank;
			} else {
				m[r][c] = GameScreen.Blank;
			}
			GameScreen.gemsTypeMatrix[r][c] = GameScreen.SimpleGem;
			GameScreen.levelScore += POINTS;
			// Only while a goal remains; the fruit flies to the header and counts towards goal
			// GemsIndex.
			if (GemsIndex < GameScreen.gemsToBeCollected.size() && GameScreen.isInGemToBeCollected(colour)) {
				GameScreen.prj.add(new ProjectileMotionTex(GameScreen.gemarray[GameScreen.gemsIndex[colour - 1]],
						currentPosition.x, currentPosition.y));
				Collected(GemsIndex);
			}
			CheckForIceAndStone(r, c);
			// The plain colour and life 1 let Draw shrink the gem from full size.
			Color = colour;
			life = 1;
		}
	}

	/**
	 * Counts one fruit for goal i; the current goal is ticked once its count is reached.
	 */
	static void Collected(int i) {
		GameScreen.levelFruite[i]++;
		// A goal other than the current one is counted here but never ticked.
		if (i == GemsIndex && GameScreen.levelFruite[i] >= GameScreen.noOfFruite[i]) {
			GameScreen.tickSprite[i] = true;
			NowCheck = true;
		}
	}

	/**
	 * Rises two cell heights above the cell, then curves to (20, 750) in the header.
	 */
	private void fly(int type) {
		float x = currentPosition.x, y = currentPosition.y, h = GameScreen.matblockheight;
		GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2(x, y), new Vect2(x, y + h), new Vect2(x, y + 2 * h),
				new Vect2(20, 750), type, 0, rowIndex, colIndex));
	}

	public void Draw(SpriteBatch batch) {
		float h = GameScreen.matblockheight;
		if (canSpecial) {
			// The glow grows from half to full size as life falls, turning from 90 degrees back to
			// 0.
			batch.draw(GameScreen.glowBitmap[0], currentPosition.x - h / 4, currentPosition.y - h / 4, h * 3 / 4, h * 3 / 4,
					h * 1.5f, h * 1.5f, 1 - life / 2, 1 - life / 2, life * 90);
		} else if (!treasure && life > 0 && Color >= 1 && Color <= 5) {
			batch.draw(GameScreen.gettextureregion(GameScreen.gemarray[GameScreen.gemsIndex[Color - 1]], 0),
					currentPosition.x, currentPosition.y, h / 2, h / 2, h, h, life, life, 0);
		}
	}

	public void Animate() {
		if (treasure) {
			// A treasure placeholder stays while any treasure is in flight.
			life = GameScreen.listOfMovingTreasure.isEmpty() ? 0 : 1;
		} else {
			// A plain gem is gone after 7 frames, a special glow after about 20.
			life -= canSpecial ? 0.05f : 0.15f;
		}
		if (life <= 0) {
			GameScreen.gemsToBeDeleted.remove(this);
		}
	}

	/**
	 * Sways the hint gems (TypeDisplay turns them by scaling * 2 degrees).
	 */
	public void GrowShrink() {
		scaling += turn;
		// From 0 it reaches 6 after 12 frames and swings back, staying within about -6 to 6.
		if (Math.abs(scaling) >= 6) {
			turn = -turn;
		}
	}

	/**
	 * Cracks the ice and stones next to a cleared cell.
	 */
	public void CheckForIceAndStone(int row, int col) {
		int[][] d = { { -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 } };
		for (int[] n : d) {
			int r = row + n[0], c = col + n[1];
			// Only the four side neighbours inside the board; chained cells are not touched.
			if (r >= GameScreen.lowerRow && r < GameScreen.rows && c >= 0 && c < GameScreen.cols) {
				int v = GameScreen.virtualMatrix[r][c];
				if (v == 9 || v == 19 || v == 29 || v / 10 == 3 || v / 10 == 4) {
					BurstIceStone(r, c);
				}
			}
		}
	}

	/**
	 * Takes one layer off the ice or stone at the cell: full ice turns half, half ice frees its
	 * gem onto the backstone, a full stone turns half, a half stone leaves its backstone bare and
	 * a stone without backstone goes.
	 */
	public void BurstIceStone(int row, int col) {
		int v = GameScreen.virtualMatrix[row][col];
		boolean ice = v / 10 == 3 || v / 10 == 4;
		// Stone goes 29 to 19 to 10, and 9 to Blank; ice goes 43 to 33 to 13.
		GameScreen.virtualMatrix[row][col] = v == 9 ? GameScreen.Blank : v == 19 ? 10 : v / 10 == 3 ? v - 20 : v - 10;
		sound();
		// Row 0 is the top row on screen, hence rows - 1 - row.
		Vect2 p = new Vect2(GameScreen.leftGap1 + col * GameScreen.matblockheight + GameScreen.borderH,
				(GameScreen.rows - 1 - row) * GameScreen.matblockheight + GameScreen.advHeight + GameScreen.topGap);
		GameScreen.listOfAnimations.add(new Animation(p.x, p.y));
		TextureRegion piece = ice ? Assets.ice0 : Assets.stone1;
		for (int i = 0; i < 3; i++) {
			GameScreen.listOfProjectileStone.add(new ProjectileMotion(piece, p.x + 20, p.y + 20));
		}
	}

	private static void sound() {
		// Plays while Sound is false; stopping first keeps one break sound playing at a time.
		if (!Menu_Screen.Sound) {
			Assets.breaka.stop();
			Assets.breaka.play();
		}
	}
}
