package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.DiaLogAnimation;
import controller.DialogTutorial;
import controller.JuicerFiller;
import java.util.ArrayList;

import spine.SpineAnimation;

public class GameScreen implements Screen {
	public static boolean scoreInTime;
	public static boolean canDetectTouch;
	public static float matblockheight;
	public static float advHeight, borderH;
	public static int leftGap1;
	public static int scaleBorder;
	public static boolean canShowBorder = false;
	public static Gems showGem1, showGem2;
	public static boolean canShowTwoGems = false;
	private static GlyphLayout gLayout;
	public static boolean[] tickSprite;
	public static int[] levelFruite;// how many fruite collected so far
	public static int[] noOfFruite;// how many fruite to collect
	private int alpha;

	private DialogTutorial dialogTutorial ;
	private boolean ShowTutorial=false;
	public static SpineAnimation charectors[];

	private DiaLogAnimation diaLogAnimation;
	public static int[] gemsIndex;
	public static int topGap;
	private Particle particle;
	public static boolean noMoreMatchText;
	public static float GoalSetY;
	public static boolean PotLevel;

	public static boolean Match4Level;
	public static int WantedIce;
	public static boolean IceBreakLevel;
	public static boolean BonusLevel;

	public static int myGameType;
	public static int targetScore;
	public static int rows;
	public static int lowerRow;
	public static int cols;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	public static TextureRegion[] gemarray;

	public static ArrayList<Integer> gemsToBeCollected;

	@SuppressWarnings("unused")
	private void DrawGoal(SpriteBatch c) {
		if (BonusLevel) {
			// Each branch sets the shared font scale before drawing, and that scale carries over
			// to later draws that use Assets.font.
			Assets.font.getData().setScale(0.3f);
			gLayout.setText(Assets.font,
					"Get Bonus Coins for every match before time Run out");
			Assets.font.draw(c, "Get Bonus", 90, GoalSetY + 500, 300, 1, true);
			Assets.font.draw(c, "Coins for every", 90, GoalSetY + 450, 300, 1,true);
			Assets.font.draw(c, "match before time Run out", 90,
					GoalSetY + 400, 300, 1, true);
		} else if (PotLevel) {
			Assets.font.getData().setScale(0.25f);
			Assets.font.draw(c, "1.  Target: " + targetScore + "Points", 55,
					530f + GoalSetY);
			// gLayout is measured with the same font scale, and its width is used as the wrap
			// width of the draw that follows.
			gLayout.setText(Assets.font,
					"2. Get Coins on Match gems of having same color as the Pot");
			Assets.font.draw(c,
					"2. Get Coins on Match gems of having same color as the Pot",
					55, 500 + GoalSetY, gLayout.width, 8, true);
		} else if (IceBreakLevel) {
			Assets.font.getData().setScale(0.25f);
			Assets.font.draw(c, "1.  Target: " + targetScore + "Points", 55,
					530f + GoalSetY);
			gLayout.setText(Assets.font, "2. Break " + WantedIce
					+ " Grass in " + Drawtext.WantedTime + " min to get Bonus Coins ");
			Assets.font.draw(c, "2. Break " + WantedIce + " Grass in "
					+ Drawtext.WantedTime + " min to get Bonus Coins ", 55,
					500 + GoalSetY, gLayout.width, 8, true);

		} else if (Match4Level) {
			Assets.font.getData().setScale(0.3f);
			Assets.font.draw(c, "Target : " + targetScore + " Points", 150,
					530f + GoalSetY);
			gLayout.setText(Assets.font, "Break min 4 gems to get Bonus Coins");
			Assets.font.draw(c, "Break min 4 gems", 155, GoalSetY + 380,
					gLayout.width, 8, true);
			Assets.font.draw(c, "to get", 205, GoalSetY + 340, gLayout.width,
					8, true);
			Assets.font.draw(c, "Bonus Coins", 180, GoalSetY + 300,
					gLayout.width, 8, true);
		} else if (scoreInTime) {
			Assets.font.getData().setScale(0.25f);
			Assets.font.draw(c, "1.  Target: " + targetScore + "Points", 55,
					530f + GoalSetY);
			gLayout.setText(Assets.font, "2. Get Target Score in Given Time");
			Assets.font.draw(c, "2. Get Target Score in Given Time", 55,
					500 + GoalSetY, gLayout.width, 8, true);
		} else {
			// With no special flag set, the text is placed relative to the particle, and the play
			// dialog is added only when myGameType is not 0.
			Assets.font.getData().setScale(0.3f);
			Assets.font.draw(c, "Target : " + targetScore + " Points",
					particle.getX() + 110, particle.getY() + 350 + GoalSetY);
			if (myGameType != 0)
				c.draw(Assets.playdialog, 185, 275 + GoalSetY);
		}
		if (ShowTutorial) {
			dialogTutorial.render(c);
		}
	}

	/**
	 * Draws one cloud, gem icon, count and optional tick per goal entry. Entries outside 1..5 are
	 * skipped, but they still advance xGap. Index i is shared across charectors, noOfFruite and
	 * levelFruite, so each of those arrays needs at least gemsToBeCollected.size() entries.
	 */
	private void drawgemstocollected(SpriteBatch c, int ga, boolean onhead,
			boolean lf) {
		int gap = 30;
		int fruiteWidth;
		int height;
		int upgap;
		int xGap;
		if (onhead) {
			fruiteWidth = 50;
			if (lf) {
				height = 360;
				upgap = -30;
			} else {
				height = 750;
				upgap = -30;
			}
		} else {
			fruiteWidth = 35;
			height = 338;
			upgap = 0;
		}
		// xGap is computed here and advanced in the loop, but every draw call positions itself
		// from charectors[i].getX().
		xGap = (480 - ReturnYellowBoxWidth(fruiteWidth)) / 2 + 70;
		Assets.font3.getData().setScale(0.25f);
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (gemsToBeCollected.get(i) >= 1 && gemsToBeCollected.get(i) <= 5) {
				c.draw(Assets.FruitCloud, 30 + (charectors[i].getX() + gap),
						height - 80, 60, 60);
				// The goal value is 1-based, so gemsIndex is read at value - 1. A value of 3 reads
				// gemsIndex[2].
				c.draw(gettextureregion(
						gemarray[gemsIndex[gemsToBeCollected.get(i) - 1]], 0),
						48 + (charectors[i].getX() + gap), height + upgap
								- 18, fruiteWidth / 2, fruiteWidth / 2);
				if (onhead) {
					// On the head, the count shown is the number still needed. It goes negative if
					// levelFruite passes noOfFruite, while the tick below is drawn once
					// levelFruite >= noOfFruite.
					Assets.font3.draw(c,
							(noOfFruite[i] - levelFruite[i]) + "",
							charectors[i].getX() + gap + 53, height
									+ upgap - 17);
				} else {
					Assets.font3.draw(c, noOfFruite[i] + "",
							charectors[i].getX() + gap, height + upgap
									- 10);
				}
				if (levelFruite[i] >= noOfFruite[i]) {
					c.draw(Assets.yes, 50 + (charectors[i].getX() + gap),
							height + upgap - 7, 30, 30);
				}

			}
			xGap += fruiteWidth;
		}
	}

	/**
	 * Each goal entry takes the given width plus 20. With 3 entries and fb 50, the result is 210.
	 */
	private static int ReturnYellowBoxWidth(int fb) {
		int xGap = 0;
		for (int i = 0; i < gemsToBeCollected.size(); i++) {

			xGap += fb + 20;
		}
		return xGap;
	}

	/**
	 * True only when index is one of the goal values and lies in 1..5.
	 */
	public boolean FruitesToCollect(int index) {
		for (int i = 0; i < gemsToBeCollected.size(); i++)
			if (index == gemsToBeCollected.get(i) && index >= 1 && index <= 5) {
				return true;
			}
		return false;
	}

	/**
	 * This looks up the list at Gems.GemsIndex on each pass rather than at i. When it matches, it
	 * stores gemsIndex[index - 1] in JuicerFiller.IndexNo, so index must be at least 1.
	 */
	public static boolean isInGemToBeCollected(int index) {
		for (int i = 0; i < gemsToBeCollected.size(); i++)
			if (index == gemsToBeCollected.get(Gems.GemsIndex)
					&& !tickSprite[Gems.GemsIndex]) {
				JuicerFiller.IndexNo = gemsIndex[index - 1];
				return true;
			}
		return false;
	}

	public static float getLeftFinalPosition(int index) {
		float leftposition = 0;
		int ga = 50;
		int xGap;
		// Centers a strip of 70-wide slots in 480. With 3 entries the start is (480 - 210) / 2 + 5
		// = 140, so the second entry sits at 210.
		xGap = (480 - ReturnYellowBoxWidth(ga)) / 2 + 5;
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (gemsToBeCollected.get(i) == index) {
				leftposition = xGap;
				break;
			}
			xGap += 70;
		}

		return leftposition;
	}

	/**
	 * Returns the list position of the goal value. A value not in the list also returns 0, which
	 * cannot be told apart from a match at position 0.
	 */
	public static int getindexofgemforlevelfruite(int index) {
		for (int i = 0; i < gemsToBeCollected.size(); i++)
			if (index == gemsToBeCollected.get(i)) {
				return i;
			}
		return 0;
	}

	public void isMatchAvailable() {
		// Runs only while no hint is shown. It scans rows lowerRow..rows-1 and stops at the first
		// pair found, so each call yields at most one hint.
		if (!canShowTwoGems) {
			for (int i = lowerRow; i < rows; i++)
				for (int j = 0; j < cols; j++) {
					if (CheckGem(i, j))
						if (virtualMatrix[i][j] / 10 != 3
								&& virtualMatrix[i][j] / 10 != 4
								&& virtualMatrix[i][j] / 10 != 5
								&& virtualMatrix[i][j] / 10 != 6) {
							// this check right side top for match
							if (i - 1 >= lowerRow && j + 2 < cols
									&& CheckIndexNew(i - 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& CheckIndexNew(i - 1, j + 2)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 2] % 10) {

								ShowGemsMethod(i - 1, j, i, j);

							} else

							// this check for left side top for match
							if (i - 1 >= lowerRow && j - 2 >= 0
									&& CheckIndexNew(i - 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& CheckIndexNew(i - 1, j - 2)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 2] % 10) {

								ShowGemsMethod(i - 1, j, i, j);
							} else

							// this check for left side bottom for match
							if (i + 1 < rows && j - 2 >= 0
									&& CheckIndexNew(i + 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& CheckIndexNew(i + 1, j - 2)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 2] % 10) {

								ShowGemsMethod(i + 1, j, i, j);
							} else

							// this check for right side bottom for match
							if (i + 1 < rows && j + 2 < cols
									&& CheckIndexNew(i + 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& CheckIndexNew(i + 1, j + 2)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 2] % 10) {

								ShowGemsMethod(i + 1, j, i, j);

							} else

							// This check left vertical for match
							if (j - 1 >= 0 && i + 2 < rows
									&& CheckIndexNew(i + 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& CheckIndexNew(i + 2, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j - 1] % 10) {

								ShowGemsMethod(i, j - 1, i, j);
							}

							else

							// This check right vertical for match
							if (i - 2 >= lowerRow && j + 1 < cols
									&& CheckIndexNew(i - 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& CheckIndexNew(i - 2, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j + 1] % 10) {

								ShowGemsMethod(i, j + 1, i, j);
							} else

							// This check Right Side vertical for match
							if (i + 2 < rows && j + 1 < cols
									&& CheckIndexNew(i + 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& CheckIndexNew(i + 2, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j + 1] % 10) {

								ShowGemsMethod(i, j + 1, i, j);
							} else

							// This check Left Side vertical for match
							if (i - 2 >= lowerRow && j - 1 >= 0
									&& CheckIndexNew(i - 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& CheckIndexNew(i - 2, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j - 1] % 10) {

								ShowGemsMethod(i, j - 1, i, j);
							} else

							// This check for top horizontal for match
							if (i - 1 >= lowerRow && j - 1 >= 0 && j + 1 < cols
									&& CheckIndexNew(i - 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& CheckIndexNew(i - 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10) {

								ShowGemsMethod(i - 1, j, i, j);
							} else

							// This check for bottom horizontal for match
							if (i + 1 < rows && j - 1 >= 0 && j + 1 < cols
									&& CheckIndexNew(i + 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10
									&& CheckIndexNew(i + 1, j + 1)) {

								ShowGemsMethod(i + 1, j, i, j);
							} else

							// This check for left side horizontal check for
							// match
							if (i - 1 >= lowerRow && j - 1 >= 0 && i + 1 < rows
									&& CheckIndexNew(i - 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10
									&& CheckIndexNew(i + 1, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10) {

								ShowGemsMethod(i, j - 1, i, j);
							} else

							// This check for Right side horizontal check for
							// match
							if (i - 1 >= lowerRow && j + 1 < cols && i + 1 < rows
									&& CheckIndexNew(i - 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10
									&& CheckIndexNew(i + 1, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10) {

								ShowGemsMethod(i, j + 1, i, j);
							}

							else

							// This check vertical match
							if (i + 3 < rows
									&& CheckIndexNew(i + 2, j)
									&& CheckIndexNew(i + 3, j)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 3][j] % 10) {

								ShowGemsMethod(i + 1, j, i, j);
							} else

							// This check vertical match
							if (i - 3 >= lowerRow
									&& CheckIndexNew(i - 2, j)
									&& CheckIndexNew(i - 3, j)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 3][j] % 10) {

								ShowGemsMethod(i - 1, j, i, j);
							} else

							// This check horizontal match
							if (j + 3 < cols
									&& CheckIndexNew(i, j + 2)
									&& CheckIndexNew(i, j + 3)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 2] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 3] % 10) {

								ShowGemsMethod(i, j + 1, i, j);
							} else

							// This check horizontal match
							if (j - 3 >= 0
									&& CheckIndexNew(i, j - 2)
									&& CheckIndexNew(i, j - 3)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 2] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 3] % 10) {

								ShowGemsMethod(i, j - 1, i, j);
							} else

							// Check for horizontal swing match
							if (i - 1 >= lowerRow && j + 1 < cols && j - 1 >= 0
									&& CheckIndexNew(i, j - 1)
									&& CheckIndexNew(i - 1, j)
									&& CheckIndexNew(i, j + 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 1] % 10) {

								ShowGemsMethod(i - 1, j, i, j - 1);
							} else

							// Check for horizontal down swing match
							if (i + 1 < rows && j + 1 < cols && j - 1 >= 0
									&& CheckIndexNew(i, j - 1)
									&& CheckIndexNew(i, j + 1)
									&& CheckIndexNew(i + 1, j)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 1] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10) {

								ShowGemsMethod(i + 1, j, i, j - 1);
							} else

							// Check for horizontal swing match
							if (i - 1 >= lowerRow && j - 1 >= 0 && j + 1 < cols
									&& CheckIndexNew(i, j + 1)
									&& CheckIndexNew(i - 1, j)
									&& CheckIndexNew(i, j - 1)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 1] % 10) {

								ShowGemsMethod(i - 1, j, i, j + 1);
							} else

							// Check for horizontal down swing match
							if (i + 1 < rows && j - 1 >= 0 && j + 1 < cols
									&& CheckIndexNew(i, j + 1)
									&& CheckIndexNew(i, j - 1)
									&& CheckIndexNew(i + 1, j)
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 1] % 10
									&& virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10) {

								ShowGemsMethod(i + 1, j, i, j + 1);
							}

						}
					// ShowGemsMethod may reject its cell and leave canShowTwoGems false. In that
					// case the scan goes on to the next cell instead of stopping.
					if (canShowTwoGems) {
						return;
					}
				}
		}
		// No pattern matched on any cell. Play the cue sound when Menu_Screen.Sound is false,
		// reset the dialog, show the no-more-match text with alpha 200, and block touch and the
		// hint border.
		if (!canShowTwoGems) {
			if (!Menu_Screen.Sound) {
				// stop() comes before play() so the cue restarts from its start rather than
				// overlapping a copy that is still playing.
				Assets.daoshu.stop();
				Assets.daoshu.play();
			}
			diaLogAnimation.Reset();
			noMoreMatchText = true;
			alpha = 200;
			canDetectTouch = false;
			canShowBorder = false;
			scaleBorder = 0;
		}
	}

	

	// a cell counts only if it holds a plain gem of color 1..5 and is not of a blocked type
	private boolean CheckIndexNew(int i, int j) {
		if ((virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2
				|| virtualMatrix[i][j] % 10 == 3
				|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5)
				&& virtualMatrix[i][j] / 10 != 3
				&& virtualMatrix[i][j] / 10 != 4
				&& virtualMatrix[i][j] / 10 != 5
				&& virtualMatrix[i][j] / 10 != 6
				&& gemsTypeMatrix[i][j] != 500
				&& gemsTypeMatrix[i][j] != 700
				&& gemsTypeMatrix[i][j] != 800)
			return true;
		else
			return false;

	}

	/**
	 * (i, j) is the cell to be swapped and (gem1X, gem1Y) is the anchor. Both are rebuilt as Gems
	 * at screen positions, with row 0 drawn at the top.
	 */
	private void ShowGemsMethod(int i, int j, int gem1X, int gem1Y) {
		// This checks only CheckGem and the tens digit, not the color or the gemsTypeMatrix rules
		// that CheckIndexNew applies.
		if (

				CheckGem(i, j)
						&& virtualMatrix[i][j] / 10 != 3
						&& virtualMatrix[i][j] / 10 != 4
						&& virtualMatrix[i][j] / 10 != 5
						&& virtualMatrix[i][j] / 10 != 6

		) {

			showGem1 = new Gems(
					new Vect2(
							leftGap1 + gem1Y * matblockheight + borderH,
							(rows - 1 - gem1X) * matblockheight
									+ advHeight + topGap), gem1X, gem1Y,
					virtualMatrix[gem1X][gem1Y] % 10,
					gemsTypeMatrix[gem1X][gem1Y], false, false, true, 0f, false,
					false);
			showGem2 = new Gems(new Vect2(leftGap1 + j * matblockheight
					+ borderH, (rows - 1 - i) * matblockheight
					+ advHeight + topGap), i, j, virtualMatrix[i][j] % 10,
					gemsTypeMatrix[i][j], false, false, true, 0f, false, false);
			canShowTwoGems = true;
		}

	}

}
