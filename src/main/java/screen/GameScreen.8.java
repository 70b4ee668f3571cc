package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;
import controller.ScaleAnimation;
import java.util.ArrayList;

public class GameScreen implements Screen {

	public static boolean isTargetFound = false;

	public static boolean canShowTwoGems = false;

	public static boolean isReplaced = false;

	public static Gems clickedGem;

	public static Gems replaceGem;

	public static Gems showGem1;

	public static Gems showGem2;

	public static int previousRow = 0;

	public static int previousCol = 0;

	public static int currentRow = 0;

	public static int currentCol = 0;

	public static int levelBackStone = 0;

	public static int moveX;

	public static int moveY;
	
	public static int moveYNew;

	public static int[][] moveIndexMatrix;

	public static ArrayList<Gems> gemsToBeDeleted; // matched gems queued for removal

	public static ArrayList<Vect2> treasureBorder;

	public static ArrayList<TreasureMove> listOfPointsMove;

	public static float advHeight;

	public static int lowerRow;

	public static int[][] virtualMatrix;

	public static int[][] gemsTypeMatrix;

	public static int colorPattern; // matching gems counted below / left of the gem

	public static int colorPattern1; // matching gems counted above / right of the gem

	public static float matblockheight;

	public static int leftGap1;

	public static int topGap;

	private static ArrayList<ChamkShow> chamaktoshow;

	private static ArrayList<Boolean> showChamk;

	public static float borderH;

	public static boolean noMoreMatch;

	public static int scaleBorder;

	public static ScaleAnimation coinAnimation;

	private boolean isBackButtonActive = false;

	public static boolean Match3;

	public static boolean Match4;

	public static boolean Match5;

	private Gems gems;

	public static int rows;

	public static int cols;
	
	private int GemsMatching(Gems inGem) {

		int leftIndex = 0;
		int rightIndex = 0;

		int count = 0;

		// this for vertical match

		int upIndex = (int) inGem.rowIndex;
		int downIndex = (int) inGem.rowIndex;

		int row = inGem.rowIndex;
		int col = inGem.colIndex;

		// Walks downward from the gem while the neighbour has the same colour (virtualMatrix value
		// mod 10), is not a type-500 gem and passes NotTreasure. Cells below lowerRow are never
		// counted. colorPattern is not reset here, so it must enter the method at 1 (the gem
		// itself); it is reset to 1 after each axis.
		while (row - 1 >= lowerRow) {
			if (CheckIndex(row - 1, col)
					&& inGem.Color == virtualMatrix[row - 1][col] % 10
					&& gemsTypeMatrix[row - 1][col] != 500 &&  NotTreasure(gemsTypeMatrix[row - 1][col])) {
				colorPattern++;
				row--;
			} else {

				break;

			}
		}

		row = inGem.rowIndex;
		col = inGem.colIndex;

		if (colorPattern >= 3) {
			// Only when the walk found 3 or more does downIndex move. Example: gem at row 6 with
			// two matching below gives colorPattern 3, so downIndex = 6 - 3 + 1 = 4.
			downIndex = inGem.rowIndex - colorPattern + 1;
		}
		while (row + 1 < rows) {
			if (CheckIndex(row + 1, col)
					&& inGem.Color == virtualMatrix[row + 1][col] % 10
					&& gemsTypeMatrix[row + 1][col] != 500 &&  NotTreasure(gemsTypeMatrix[row + 1][col])) {
				colorPattern1++;
				row++;
			} else {

				break;

			}
		}

		row = inGem.rowIndex;
		col = inGem.colIndex;

		if (colorPattern1 >= 3) {

			upIndex = row + colorPattern1 - 1;
		}

		// A count of exactly 2 on one side means one matching neighbour, which the >= 3 checks
		// above ignore. With 2 on both sides (the gem sits in the middle of a run of three) both
		// ends are widened by one so the run spans three cells.
		if (colorPattern == 2 && colorPattern1 == 2) {
			if (upIndex == row) {
				upIndex = row + 1;
			}
			if (downIndex == row) {
				downIndex = row - 1;
			}

		} else if (colorPattern >= 3 && colorPattern1 == 2) {
			if (upIndex == row) {
				upIndex = row + (colorPattern1) - 1;
			}

		} else if (colorPattern == 2 && colorPattern1 >= 3) {
			if (downIndex == row) {
				downIndex = row - colorPattern + 1;
			}

		}

		// Must return to 1 before the horizontal pass, because both counters are reused there and
		// the loops only increment.
		colorPattern = 1;
		colorPattern1 = 1;
		// this for Horizontal match

		col = inGem.colIndex;
		row = inGem.rowIndex;

		leftIndex = (int) inGem.colIndex;
		rightIndex = (int) inGem.colIndex;

		// Same rule as the vertical walk, but the left walk stops at column 0 rather than at
		// lowerRow.
		while (col - 1 >= 0) {
			if (CheckIndex(row, col - 1)
					&& inGem.Color == virtualMatrix[row][col - 1] % 10
					&& gemsTypeMatrix[row][col - 1] != 500 && NotTreasure(gemsTypeMatrix[row][col - 1])) {
				colorPattern++;
				col--;

			} else {
				break;

			}
		}

		col = inGem.colIndex;
		row = inGem.rowIndex;

		if (colorPattern >= 3) {
			leftIndex = col - colorPattern + 1;

		}

		while (col + 1 < cols) {

			if (CheckIndex(row, col + 1)
					&& inGem.Color == virtualMatrix[row][col + 1] % 10
					&& gemsTypeMatrix[row][col + 1] != 500 && NotTreasure(gemsTypeMatrix[row][col + 1])) {
				colorPattern1++;
				col++;
			} else {

				break;

			}
		}

		col = inGem.colIndex;
		row = inGem.rowIndex;

		if (colorPattern1 >= 3) {

			rightIndex = col + colorPattern1 - 1;

		}

		// Same widening for a single neighbour as on the vertical axis. Example: gem at column 3
		// with one match on each side gives leftIndex 2 and rightIndex 4, a run of three.
		if (colorPattern == 2 && colorPattern1 == 2) {

			if (leftIndex == col) {
				leftIndex = col - 1;
			}
			if (rightIndex == col) {
				rightIndex = col + 1;
			}

		} else if (colorPattern >= 3 && colorPattern1 == 2) {
			if (rightIndex == col) {
				rightIndex = col + (colorPattern1) - 1;
			}

		} else if (colorPattern == 2 && colorPattern1 >= 3) {
			if (leftIndex == col) {
				leftIndex = col - colorPattern + 1;
			}
		}

		// different match pattern

		if (rightIndex - leftIndex + 1 >= 3) {

			for (int j = leftIndex; j <= rightIndex; j++) {
				SpecialGemsInMatchPattern(row, j); // horizontal

			}

		}

		if (upIndex - downIndex + 1 >= 3) {

			for (int i = downIndex; i <= upIndex; i++) {
				SpecialGemsInMatchPattern(i, col); // vertical

			}

		} 

		// A run of 5 on either axis takes priority and marks the gem as type 500. The 3x3 cross
		// check below is an else, so a five-run never also becomes type 200.
		if (rightIndex - leftIndex + 1 == 5 || upIndex - downIndex + 1 == 5) {

			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] = 500;

			if (isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10)) {

				// The three points sit at the gem's screen position and one and two blocks higher
				// on screen (row index minus 1 and 2), ending at the fixed point (20, 750). The
				// type argument is the colour plus 70 for a five-run, plus 50 for a cross, and
				// plus 20 for a four-run.
				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1
						+ (inGem.colIndex) * matblockheight + borderH,
						(GameScreen.rows - 1 - inGem.rowIndex)
						* matblockheight
						+ advHeight + topGap), new Vect2(
								leftGap1 + (inGem.colIndex) * matblockheight + borderH,
								(GameScreen.rows - 1 - inGem.rowIndex - 1)
								* matblockheight
								+ advHeight + topGap), new Vect2(leftGap1
										+ (inGem.colIndex) * matblockheight + borderH,
										(GameScreen.rows - 1 - inGem.rowIndex - 2)
										* matblockheight
										+ advHeight + topGap), new Vect2(
												20, 750), virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10 + 70, 0, inGem.rowIndex, inGem.colIndex));
			}

			CodeForSpecialGem(inGem);

			if(!Menu_Screen.Sound) {
				Assets.special.stop();
				Assets.special.play();
			}

		} else if (rightIndex - leftIndex + 1 == 3 && upIndex - downIndex + 1 == 3) {

			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] = 200;
			if (isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10)) {

				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1
						+ (inGem.colIndex) * matblockheight + borderH,
						(GameScreen.rows - 1 - inGem.rowIndex)
						* matblockheight
						+ advHeight + topGap), new Vect2(
								leftGap1 + (inGem.colIndex) * matblockheight + borderH,
								(GameScreen.rows - 1 - inGem.rowIndex - 1)
								* matblockheight
								+ advHeight + topGap), new Vect2(leftGap1
										+ (inGem.colIndex) * matblockheight + borderH,
										(GameScreen.rows - 1 - inGem.rowIndex - 2)
										* matblockheight
										+ advHeight + topGap), new Vect2(
												20, 750), virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10 + 50, 0, inGem.rowIndex, inGem.colIndex));
			}

			if(!Menu_Screen.Sound) {
				Assets.special.stop();
				Assets.special.play();
			}

			CodeForSpecialGem(inGem);

		}

		// Not chained to the checks above, so a gem in both a cross and a horizontal four ends up
		// as 400. A horizontal four gives 400; a vertical four gives 300.
		if (rightIndex - leftIndex + 1 == 4) {

			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] = 400;
			if (isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10)) {

				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1
						+ (inGem.colIndex) * matblockheight + borderH,
						(GameScreen.rows - 1 - inGem.rowIndex)
						* matblockheight
						+ advHeight + topGap), new Vect2(
								leftGap1 + (inGem.colIndex) * matblockheight + borderH,
								(GameScreen.rows - 1 - inGem.rowIndex - 1)
								* matblockheight
								+ advHeight + topGap), new Vect2(leftGap1
										+ (inGem.colIndex) * matblockheight + borderH,
										(GameScreen.rows - 1 - inGem.rowIndex - 2)
										* matblockheight
										+ advHeight + topGap), new Vect2(
												20, 750), virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10 + 20, 0, inGem.rowIndex, inGem.colIndex));
			}

			if(!Menu_Screen.Sound) {
				Assets.special.stop();
				Assets.special.play();
			}
			CodeForSpecialGem(inGem);

		} else if (upIndex - downIndex + 1 == 4) {

			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] = 300;
			if (isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10)) {

				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1
						+ (inGem.colIndex) * matblockheight + borderH,
						(GameScreen.rows - 1 - inGem.rowIndex)
						* matblockheight
						+ advHeight + topGap), new Vect2(
								leftGap1 + (inGem.colIndex) * matblockheight + borderH,
								(GameScreen.rows - 1 - inGem.rowIndex - 1)
								* matblockheight
								+ advHeight + topGap), new Vect2(leftGap1
										+ (inGem.colIndex) * matblockheight + borderH,
										(GameScreen.rows - 1 - inGem.rowIndex - 2)
										* matblockheight
										+ advHeight + topGap), new Vect2(
												20, 750), virtualMatrix[inGem.rowIndex][inGem.colIndex] % 10 + 20, 0, inGem.rowIndex, inGem.colIndex));
			}

			if(!Menu_Screen.Sound) {
				Assets.special.stop();
				Assets.special.play();
			}
			CodeForSpecialGem(inGem);


		}

		if (rightIndex - leftIndex + 1 >= 3) {
			for (int j = leftIndex; j <= rightIndex; j++) {

				// The x coordinate includes one extra matblockheight, unlike the gem positions.
				// The third argument is a pixel offset here but a column index in the vertical
				// loop below.
				chamaktoshow.add(new ChamkShow(leftGap1 + matblockheight + j
						* matblockheight + borderH,

						(GameScreen.rows - 1 - row) * matblockheight
						+ advHeight + topGap, (int) (j * matblockheight), GameScreen.rows - 1 - row));
				showChamk.add(true);

				// Skips cells already queued, so a cell shared by both axes of a cross is deleted
				// once. count is still incremented for it, so a 3x3 cross counts 6.
				if (!CheckGemInDeletionList(row, j)) {

					// Special types (200 to 500) are queued with different flags than ordinary
					// gems. This includes the gem just promoted above, because its type was
					// written before this loop.
					if (gemsTypeMatrix[row][j] != 300
							&& gemsTypeMatrix[row][j] != 400
							&& gemsTypeMatrix[row][j] != 200
							&& gemsTypeMatrix[row][j] != 500) {

						gemsToBeDeleted.add(new Gems(
								new Vect2(
										leftGap1 + j * matblockheight
										+ borderH,
										(GameScreen.rows - 1 - row)
										* matblockheight
										+ advHeight + topGap),
										row, j,
										virtualMatrix[row][j],
										gemsTypeMatrix[row][j], true, false,
										false,0, false, false));

					} else {

						gemsToBeDeleted.add(new Gems(
								new Vect2(
										leftGap1 + j * matblockheight
										+ borderH,
										(GameScreen.rows - 1 - row)
										* matblockheight
										+ advHeight + topGap),
										row, j,
										virtualMatrix[row][j],
										gemsTypeMatrix[row][j], false, false,
										false, 0, false, true));
					}

				}

				count = count + 1;
			}

		}

		if (upIndex - downIndex + 1 >= 3) {
			for (int i = downIndex; i <= upIndex; i++) {

				chamaktoshow.add(new ChamkShow(leftGap1 + matblockheight + col
						* matblockheight + borderH,

						(GameScreen.rows - 1 - i) * matblockheight
						+ advHeight + topGap, col,
						GameScreen.rows - 1 - i));
				showChamk.add(true);

				if (!CheckGemInDeletionList(i, col)) {

					if (gemsTypeMatrix[i][col] != 400
							&& gemsTypeMatrix[i][col] != 300
							&& gemsTypeMatrix[i][col] != 200
							&& gemsTypeMatrix[i][col] != 500) {

						gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col
								* matblockheight + borderH, (GameScreen.rows
										- 1 - i)
										* matblockheight
										+ advHeight + topGap), i, col,
										virtualMatrix[i][col], gemsTypeMatrix[i][col],
										true, false, false, 0, false, false));
					} else {
						gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col
								* matblockheight + borderH, (GameScreen.rows
										- 1 - i)
										* matblockheight
										+ advHeight + topGap), i, col,
										virtualMatrix[i][col], gemsTypeMatrix[i][col],
										false, false, false, 0, false, true));
					}

				}
				count = count + 1;
			}
		}
		colorPattern = 1;
		colorPattern1 = 1;

		// count is the number of cells summed over both axes, so 3, 4, and 5 or more select
		// different sounds. The coin animation starts whenever count reaches 3, even when sound is
		// off. Sounds play only when Menu_Screen.Sound is false.
		if (count >= 3) {
			coinAnimation.setUpdate(true);
			if(!Menu_Screen.Sound) {
				if (count==3) {
					Match3 = true;
					Assets.connect_1.stop();
					Assets.connect_1.play();
				}
				else if (count==4) {
					Match4 = true;
					Assets.connect_2.stop();
					Assets.connect_2.play();
				}
				else  {

					Match5 = true;
					Assets.connect_9_6.stop();
					Assets.connect_9_6.play();		
				}
			}
		}

		return count;

	}

	private void CodeForSpecialGem(Gems inGem) {
		// Cell values 21 to 25 and 11 to 15 carry a tens layer over the colour in the ones digit.
		// Each hit removes one layer by subtracting 10, so 2x becomes 1x and 1x becomes the plain
		// colour. Only the 1x case adds to levelBackStone.
		if (virtualMatrix[inGem.rowIndex][inGem.colIndex] >= 21
				&& virtualMatrix[inGem.rowIndex][inGem.colIndex] <= 25) {

			listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1
					+ (inGem.colIndex) * matblockheight + borderH,
					(GameScreen.rows - 1 - inGem.rowIndex - GameScreen.lowerRow + 8)
					* matblockheight
					+ advHeight + topGap), new Vect2(
							leftGap1 + (inGem.colIndex) * matblockheight + borderH,
							(GameScreen.rows - 1 - inGem.rowIndex - GameScreen.lowerRow + 8 - 1)
							* matblockheight + advHeight + topGap),
							new Vect2(leftGap1 + (inGem.colIndex) * matblockheight
									+ borderH, (GameScreen.rows - 1 - inGem.rowIndex
											- GameScreen.lowerRow + 8 - 2)
											* matblockheight + advHeight + topGap),
											new Vect2(20, 750),
											21, 0, inGem.rowIndex, inGem.colIndex));
			virtualMatrix[inGem.rowIndex][inGem.colIndex] = virtualMatrix[inGem.rowIndex][inGem.colIndex] - 10;

		} else if (virtualMatrix[inGem.rowIndex][inGem.colIndex] >= 11
				&& virtualMatrix[inGem.rowIndex][inGem.colIndex] <= 15) {

			listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1
					+ (inGem.colIndex) * matblockheight + borderH,
					(GameScreen.rows - 1 - inGem.rowIndex - GameScreen.lowerRow + 8)
					* matblockheight
					+ advHeight + topGap), new Vect2(
							leftGap1 + (inGem.colIndex) * matblockheight + borderH,
							(GameScreen.rows - 1 - inGem.rowIndex - GameScreen.lowerRow + 8 - 1)
							* matblockheight + advHeight + topGap),
							new Vect2(leftGap1 + (inGem.colIndex) * matblockheight
									+ borderH, (GameScreen.rows - 1 - inGem.rowIndex
											- GameScreen.lowerRow + 8 - 2)
											* matblockheight + advHeight + topGap),
											new Vect2(20, 750),
											27, 0, inGem.rowIndex, inGem.colIndex));

			levelBackStone++;
			virtualMatrix[inGem.rowIndex][inGem.colIndex] = virtualMatrix[inGem.rowIndex][inGem.colIndex] - 10;
		}


		gems.CheckForIceAndStone(inGem.rowIndex, inGem.colIndex);
	}

	/**
	 * Linear scan that matches on row and column only; the colour is not compared. Returns false
	 * for an empty list.
	 */
	private boolean CheckGemInDeletionList(int row, int col) {


		boolean value = false;

		for (int k = 0; k < GameScreen.gemsToBeDeleted.size(); k++) {

			if (col == GameScreen.gemsToBeDeleted.get(k).colIndex
					&& row == GameScreen.gemsToBeDeleted.get(k).rowIndex) {

				value = true;
				break;

			} else {

				value = false;

			}
		}
		return value;

	}

	private boolean NotInTreasureBorder(int row, int col) {


		boolean notInTreasureBorder = true;

		for (int i = 0; i < treasureBorder.size(); i++) {

			// Stored x values are offset by 10 relative to row indices.
			if (row == treasureBorder.get(i).x - 10
					&& col == treasureBorder.get(i).y ) {
				
				notInTreasureBorder = false;
				break;

			}
		}
		return notInTreasureBorder;

	}
	private void setBackButtonActive(boolean isBackButtonActive) {
		// The back key is caught whatever value is passed.
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}

	private void DrawGems(SpriteBatch c, int i, int j) {

		if (!noMoreMatch) {
			// While a swap is being shown, the two swapped cells are drawn from the swap gems' own
			// positions instead of the grid, so they are not drawn twice.
			if ((isTargetFound
					&& ((previousRow == i && previousCol == j) || (GameScreen.currentRow == i && GameScreen.currentCol == j)))

					|| ((canShowTwoGems && showGem1 != null && showGem2 != null) && ((showGem1.rowIndex == i && showGem1.colIndex == j) || (showGem2.rowIndex == i && showGem2.colIndex == j)))
					) {

				if (!canShowTwoGems) {
					// Before the swap completes, each gem is drawn at its currentPosition. Once
					// replaced, they are drawn at finalPosition.
					if (!isReplaced) {
						TypeDisplay(c, GameScreen.clickedGem, clickedGem.currentPosition);
						TypeDisplay(c, GameScreen.replaceGem, replaceGem.currentPosition);
					} else {
						TypeDisplay(c, GameScreen.replaceGem, replaceGem.finalPosition);
						TypeDisplay(c, GameScreen.clickedGem, clickedGem.finalPosition);
					}
				}else{
					TypeDisplay(c, GameScreen.showGem1, showGem1.currentPosition);
					TypeDisplay(c, GameScreen.showGem2, showGem2.currentPosition);
				}

			} else {

				// moveIndexMatrix codes: the tens digit picks the motion and the ones digit is
				// passed as the offset. 1x or 0 means vertical fall, 2x means moveX left with
				// moveY up, and 3x means moveX right with moveY up. Exactly 20 also gets an extra
				// draw before the 2x branch.
				if (moveIndexMatrix[i][j] == 20) {
					GemsTypeDraw(c, i, j, 0, moveY, -10, 0);

				}

				if (moveIndexMatrix[i][j] / 10 == 1 || moveIndexMatrix[i][j] == 0) {

					GemsTypeDraw(c, i, j, 0, moveY + moveYNew,
							-moveIndexMatrix[i][j] % 10, 0);

				}
				else if (moveIndexMatrix[i][j] / 10 == 2) {

					GemsTypeDraw(c, i, j, -moveX, -moveY,
							moveIndexMatrix[i][j] % 10, 0);
				} else if (moveIndexMatrix[i][j] / 10 == 3) {

					GemsTypeDraw(c, i, j, moveX, -moveY,
							moveIndexMatrix[i][j] % 10, 0);
				}

			}

		} else {

			// When no match is left, every gem is drawn still and scaled by scaleBorder.
			GemsTypeDraw(c, i, j, 0, 0, 0, scaleBorder);

		}

	}
}
