package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.DrawTick;
import controller.GemsCircleMove;
import controller.ScaleAnimation;
import java.util.Random;

import spine.SpineAnimation;

public class GameScreen implements Screen {

	public static boolean BonusLevel;
	private static float DialogBoxEndX;
	private static float DialogBoxEndY;
	private static float DialogBoxStartX;
	private static float DialogBoxStartY;
	public static boolean DiggerMoveLevel;
	public static boolean Match4Level;
	public static boolean RandomTreeLevel;
	public static float advHeight;
	public static float borderH;
	public static boolean canDetectTouch;
	public static boolean canFinalTry;
	public static boolean canShootTimer;
	public static SpineAnimation[] charectors;
	public static Gems clickedGem;

	public static int downX;// touch starting X position
	public static int downY;// touch starting Y position

	private static ScaleAnimation goalAnimation;
	private static ParticleEffect goalParticleEffect;
	public static boolean goalScreenCanMove;
	public static int goalScreenX;
	public static int leftGap1;
	public static int levelTreasure1;
	public static int levelTreasure2;
	public static float matblockheight;
	public static int myGameTime;
	public static int myGameType;// 0=timer,1=moveCounter
	public static int noOfTreasure1;
	public static int noOfTreasure2;
	public static int numberOfBackStones;
	public static Gems replaceGem;
	public static float screenH;
	public static float screenW;
	private static boolean start;
	public static Gems tempGem;
	private static float timer1;
	public static boolean timerAvailable;// check any timer is available
	public static boolean treasureAvailable;// check any treasure is
											// available
	public static boolean isTargetFound = false;
	public static int previousRow = 0;
	public static int previousCol = 0;
	public static int currentRow = 0;
	public static int currentCol = 0;
	public static int countGap = 0;
	public static int numberOfElementFalls = 0;
	public static int myGameMode = 0;// 1=treasure,0=normal

	// for diagonal type
	public static int[][] moveIndexMatrix;
	public static int[] treasureIndex;
	static Random ran;
	public static int rows;
	public static int lowerRow;
	public static int cols;
	public static float GoalSetY;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	static TextureRegion[] textTreasures;
	public static int topGap;

	private Tween DialogBackTween, dialogElasticTween;

	private TweenManager tweenManager;

	private int upX;// touch ending X position
	private int upY;// touch ending Y position

	private Vect2 diff = new Vect2(0.0f, 0.0f);
	private int speedyf = 10;
	private int speedxf = 10;
	public int moveshovelx = -100;
	public int moveshovely = -100;
	private int movetruckx = -100;
	private int movetrucky = -100;
	public int moveplusx = -100;
	public int moveplusy = -100;
	public int movedogx = -100;
	public int movedogy = -100;
	private int moveeggx = -100;
	private int moveeggy = -100;

	private boolean ShowTutorial = false;

	private Particle particle;
	private DrawTick drawTick;

	/**
	 * Marks gems in rows lowerRow..rows-1 that should slide diagonally into a gap below a
	 * neighbour. 31 means slide toward the bottom-right column and 21 toward the bottom-left. Only
	 * cells with no move set yet, a gem kind of 1 to 5 in the units digit and no tens digit of 6
	 * qualify.
	 */
	private void SetMoveIndexMatrixForDiagonal() {

		for (int i = lowerRow; i < rows; i++) {

			for (int j = 0; j < cols; j++) {

				if (moveIndexMatrix[i][j] == 0
						&& (virtualMatrix[i][j] % 10 == 2
								|| virtualMatrix[i][j] % 10 == 3
								|| virtualMatrix[i][j] % 10 == 4
								|| virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 5)
						&& virtualMatrix[i][j] / 10 != 6) {

					// check for BR_TL diagonal animation 31
					// check this gem ,slide down,when there is an obstacle or
					// stone bottom of right

					if (j + 1 < cols
							&& i + 1 < rows

							// check for when there is need to animate right
							// side up slide
							&& ((virtualMatrix[i][j + 1] / 10 == 6
									|| virtualMatrix[i][j + 1] == 9
									|| virtualMatrix[i][j + 1] == 29
									|| virtualMatrix[i][j + 1] == 19
									|| virtualMatrix[i][j + 1] == 10
									|| virtualMatrix[i][j + 1] == 20
									|| virtualMatrix[i][j + 1] == 50
									|| virtualMatrix[i][j + 1] == 98 || virtualMatrix[i][j + 1] == 99)

									// check for bottom right
									&& (virtualMatrix[i + 1][j + 1] == 98
											|| virtualMatrix[i + 1][j + 1] == 10
											|| virtualMatrix[i + 1][j + 1] == 20
											|| virtualMatrix[i + 1][j + 1] == 50 || virtualMatrix[i + 1][j + 1] == 40 || virtualMatrix[i + 1][j + 1] == 30))

					) {

						// check for a stone in the right column and that
						// neither column already has a move or diagonal set

						if (IsStoneInCOl(i + 1, j + 1)
								&& !IsSetMoveInNextCOl(i, j + 1)
								&& !IsDiagonalInCOl(i, j)

						) {
							// The right branch is tried first, so a gem that could slide either
							// way always takes 31 and never 21.
							moveIndexMatrix[i][j] = 31;
						}

					}

					// check for BL_TR diagonal animation 21
					else if (j - 1 >= 0
							&& i + 1 < rows

							// check for when there is need to animate left side
							// up slide
							&& ((virtualMatrix[i][j - 1] / 10 == 6
									|| virtualMatrix[i][j - 1] == 9
									|| virtualMatrix[i][j - 1] == 29
									|| virtualMatrix[i][j - 1] == 19
									|| virtualMatrix[i][j - 1] == 10
									|| virtualMatrix[i][j - 1] == 20
									|| virtualMatrix[i][j - 1] == 50
									|| virtualMatrix[i][j - 1] == 98 || virtualMatrix[i][j - 1] == 99)

									&& (virtualMatrix[i + 1][j - 1] == 98
											|| virtualMatrix[i + 1][j - 1] == 10
											|| virtualMatrix[i + 1][j - 1] == 20
											|| virtualMatrix[i + 1][j - 1] == 50 || virtualMatrix[i + 1][j - 1] == 30 || virtualMatrix[i + 1][j - 1] == 40))

					) {

						// check there is not more then one column available
						// for diagonal animation
						if (j - 2 >= 0) {

							// Skips the left slide when the gem two columns left already slides
							// right into the same column j-1. Two gems must not fill one gap.
							if (moveIndexMatrix[i][j - 2] == 31) {
								// do nothing
							}
							// check for a stone in the left column
							else if (IsStoneInCOl(i + 1, j - 1)
									&& !IsDiagonalInCOl(i, j)
									&& !IsSetMoveInNextCOl(i, j - 1)

							) {
								// The j-2 check only applies where such a column exists. For j = 1
								// the else branch below sets 21 on the same stone and move tests.
								moveIndexMatrix[i][j] = 21;

							}

						}

						// check for a stone in the left column
						else if (IsStoneInCOl(i + 1, j - 1)
								&& !IsDiagonalInCOl(i, j)
								&& !IsSetMoveInNextCOl(i, j - 1)

						) {

							moveIndexMatrix[i][j] = 21;

						}

					}// end of else if

				} // end if

			}// end of for:col
		}// end of for:row
	}

	/**
	 * Builds a temporary Gems object for every matchable cell and runs GemsMatching on it. Cells
	 * with tens digit 5 or 6, treasures, type 500 and cells already queued for deletion are
	 * skipped.
	 */
	private void CheckMatchForAllGems() {

		// search for a match from top left side to bottom right side

		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (CheckIndex(i, j)) {

					if (virtualMatrix[i][j] / 10 != 5
							&& virtualMatrix[i][j] / 10 != 6
							&& NotTreasure(gemsTypeMatrix[i][j])
							&& gemsTypeMatrix[i][j] != 500
							&& !CheckGemInDeletionList(i, j)) {
						// The screen y is flipped from the row index. With rows = 9, row 0 maps to
						// 8 * matblockheight + advHeight + topGap, the top of the board.
						tempGem = new Gems(
								new Vect2(leftGap1 + j
										* matblockheight
										+ borderH, (rows - 1 - i)
										* matblockheight + advHeight
										+ topGap), i, j,
								virtualMatrix[i][j] % 10,
								gemsTypeMatrix[i][j], false, false, false, 0,
								false, false);
						GemsMatching(tempGem);
					}
				}
			}
		}

	}

	/**
	 * Scans the column upward from row-1 to lowerRow. It reports true for any pending move, but -2
	 * does not count.
	 */
	private boolean IsSetMoveInNextCOl(int row, int col) {

		for (int i = row - 1; i >= lowerRow; i--) {
			if (moveIndexMatrix[i][col] != 0 && moveIndexMatrix[i][col] != -2) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Like IsSetMoveInNextCOl, but only diagonal markers 31 or 21 count.
	 */
	private boolean IsDiagonalInCOl(int row, int col) {

		for (int i = row - 1; i >= lowerRow; i--) {
			if (moveIndexMatrix[i][col] == 31 || moveIndexMatrix[i][col] == 21) {
				return true;
			}
		}

		return false;

	}

	// check for a stone above the given row in the column
	private boolean IsStoneInCOl(int row, int col) {
		// Scans from row-1 up to row 0 and ignores lowerRow, so hidden rows above the board also
		// count.
		for (int i = row - 1; i >= 0; i--) {
			if (virtualMatrix[i][col] / 10 == 6
					|| virtualMatrix[i][col] == 9
					|| virtualMatrix[i][col] == 19
					|| virtualMatrix[i][col] == 29) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only cells above lowerRow get a spawned timer (600) or treasure (700/800), so new items
	 * appear off-board and fall in. At most one timer and one treasure exist at a time because of
	 * the flags.
	 */
	private void TimerAndTreasureAvailable(int row, int col) {

		if (row < lowerRow) {

			// A timer appears only in timer mode once 15 or fewer time units remain, and not while
			// a shot or final try is pending.
			if (myGameType == 0 && !timerAvailable && myGameTime <= 15
					&& !canShootTimer && !canFinalTry) {
				drawTick.startParticle = true;
				gemsTypeMatrix[row][col] = 600;
				timerAvailable = true;

			}

			if (myGameMode == 1 && !treasureAvailable)

			{

				// 0 for treasure1 and 1 for treasure2
				int random = ran.nextInt(2);
				switch (random) {
				case 0:// 50 % chances of treasure1

					// If the chosen treasure has reached its quota, the other one is tried. When
					// both quotas are met, nothing spawns and treasureAvailable stays false.
					if (levelTreasure1 < noOfTreasure1) {
						gemsTypeMatrix[row][col] = 700;
						treasureAvailable = true;

					} else if (levelTreasure2 < noOfTreasure2) {
						gemsTypeMatrix[row][col] = 800;

						treasureAvailable = true;

					}

					break;

				case 1:// 50% chances of treasure2

					if (levelTreasure2 < noOfTreasure2) {
						gemsTypeMatrix[row][col] = 800;

						treasureAvailable = true;

					} else if (levelTreasure1 < noOfTreasure1) {
						gemsTypeMatrix[row][col] = 700;

						treasureAvailable = true;

					}
					break;
				default:
					break;

				}

			}

		}

	}

	/**
	 * Walks rows bottom-up. For each gap it sets, on the cells above it, how far each gem must
	 * fall, as countGap + 10. Cells that are themselves gaps get -2 so they are not counted twice.
	 */
	private void SetMoveIndexMatrix() {
		for (int i = rows - 1; i >= 0; i--) {
			for (int j = 0; j < cols; j++) {
				if ((virtualMatrix[i][j] == 98 || virtualMatrix[i][j] == 10
						|| virtualMatrix[i][j] == 20 || virtualMatrix[i][j] == 30
						|| virtualMatrix[i][j] == 40 || virtualMatrix[i][j] == 50)
						&& moveIndexMatrix[i][j] != -2) {
					// countGap starts at 1 for the gap itself. Each further gap above adds one, so
					// a gem above two gaps gets 12.
					countGap = 1;
					for (int k = i - 1; k >= 0; k--) {

						// check for empty object
						if (virtualMatrix[k][j] != 99) {

							if (moveIndexMatrix[k][j] == 0) {

								// check for new gem completely
								if (virtualMatrix[k][j] == 98
										|| virtualMatrix[k][j] == 10
										|| virtualMatrix[k][j] == 20 || virtualMatrix[k][j] == 30
										|| virtualMatrix[k][j] == 50 || virtualMatrix[k][j] == 40

								) {
									moveIndexMatrix[k][j] = -2;
									countGap++;
								}

								else if (virtualMatrix[k][j] % 10 == 9
										|| virtualMatrix[k][j] / 10 == 6) {
									// A blocker (units digit 9 or tens digit 6) stops the fall for
									// the rest of the column.
									break;
								}
								// asked for set move for gem
								else {
									moveIndexMatrix[k][j] = countGap + 10;
									TimerAndTreasureAvailable(k, j);
								}

							}
						} else {// for empty position

							if (moveIndexMatrix[k][j] != -2) {
								// Tracks how many gems still need to drop past an empty (99) cell.
								// When it reaches 0, countGap resets and the inner scan stops.
								numberOfElementFalls = countGap;
								countGap++;

								for (int l = k - 1; l >= 0; l--) {

									// check for empty object
									if (virtualMatrix[l][j] != 99) {
										// check for rock
										if (virtualMatrix[l][j] == 98
												|| virtualMatrix[l][j] == 10
												|| virtualMatrix[l][j] == 20
												|| virtualMatrix[l][j] == 30
												|| virtualMatrix[l][j] == 50
												|| virtualMatrix[l][j] == 40

										) {
											moveIndexMatrix[l][j] = -2;
											countGap++;

										}

										else if (virtualMatrix[l][j] % 10 == 9
												|| virtualMatrix[l][j] / 10 == 6) {
											break;
										}
										// asked for set move for gem
										else {
											moveIndexMatrix[l][j] = countGap + 10;
											TimerAndTreasureAvailable(l, j);
											numberOfElementFalls--;

											if (numberOfElementFalls == 0) {
												countGap = 1;

												break;
											}

										}
									}

									// faceing some bad rows

									else {
										// Empty cells met inside the inner scan are treated as
										// gaps and widen the fall distance.
										moveIndexMatrix[l][j] = -2;

										countGap++;
									}

								}
							}

						}

					}

				}
			}
		}
	}

	/**
	 * Starts a swap only when the current cell is one of the 8 neighbours of the previous cell,
	 * diagonals included. Otherwise touch detection is turned back on.
	 */
	private void FindTarget() {

		if (clickedGem != null && replaceGem != null
				&& (((currentCol == previousCol + 1 || currentCol == previousCol - 1) && currentRow == previousRow) || (((currentRow == previousRow + 1) || currentRow == previousRow - 1) && currentCol == previousCol)
				
				|| (currentRow == previousRow + 1 && currentCol == previousCol + 1)
				|| (currentRow == previousRow - 1 && currentCol == previousCol - 1)
				
				|| (currentRow == previousRow + 1 && currentCol == previousCol - 1)
				|| (currentRow == previousRow - 1 && currentCol == previousCol + 1))) {
			// No swap starts while a circle rotation is running. canDetectTouch is not reset in
			// that case.
			if (!GemsCircleMove.RotateNow ) {// check for rotation
				// change position vector for both gems
				clickedGem.finalPosition.x = replaceGem.currentPosition.x;
				replaceGem.finalPosition.x = clickedGem.currentPosition.x;

				clickedGem.finalPosition.y = replaceGem.currentPosition.y;
				replaceGem.finalPosition.y = clickedGem.currentPosition.y;
				// Direction from current to final position, normalised and scaled by
				// speedxf/speedyf, so the gem moves about 10 units per axis each step.
				diff.ReturnDiff(clickedGem.currentPosition,
						clickedGem.finalPosition);
				diff.Normalize();

				diff.x = diff.x * speedxf;
				diff.y = diff.y * speedyf;

				isTargetFound = true;
				canDetectTouch = false;
			}
		} else {
			canDetectTouch = true;
		}

	
	}

	/**
	 * True for cells holding a gem that can be matched. Gaps, blockers, empties and tens digits 3
	 * and 4 are excluded.
	 */
	private boolean CheckIndex(int i, int j) {
		return (
		virtualMatrix[i][j] != 99 && virtualMatrix[i][j] != 19
				&& virtualMatrix[i][j] != 29 && virtualMatrix[i][j] != 9
				&& virtualMatrix[i][j] != 98
				&& virtualMatrix[i][j] / 10 != 3
				&& virtualMatrix[i][j] / 10 != 4
				&& virtualMatrix[i][j] != 10 && virtualMatrix[i][j] != 20

		);
	}

	private void reset() {
		downX = 0;
		downY = 0;

	}

	private void reset1() {
		upX = 0;
		upY = 0;
		moveeggx = -100;
		moveeggy = -100;
		moveshovelx = -100;
		moveshovely = -100;
		movetruckx = -100;
		movetrucky = -100;
		moveplusx = -100;
		moveplusy = -100;
		movedogx = -100;
		movedogy = -100;

	}

	/**
	 * Tween type 3 moves the particle to (EndX, EndY) over 0.5s with a Back ease, then plays no
	 * yoyo repeats after a 0.9s delay.
	 */
	private Tween ElasticTween(float StartX, float StartY, float EndX,
			float EndY) {
		particle.setX(StartX);
		particle.setY(StartY);
		return Tween.to(particle, 3, 0.5f).target(EndX, EndY)
				.ease(Back.INOUT).repeatYoyo(0, 0.9f);
	}

	/**
	 * Exchanging the Y ends lets the same ElasticTween call play the dialog in reverse, sliding
	 * out the way it came in.
	 */
	private static void swapPosition() {
		// swap startY & endY
		float Temp = DialogBoxStartY;
		DialogBoxStartY = DialogBoxEndY;
		DialogBoxEndY = Temp;
	}

	private void DrawGoalAlertScreen(SpriteBatch c) {

		timer1 += Gdx.graphics.getDeltaTime();

		// Overdraws by 57 px on each side and 64 px vertically so the dim layer covers the whole
		// viewport.
		c.draw(Assets.transparent, -57, 0, screenW + 57 + 57, screenH + 64);

		// The dialog tween starts one second after the goal screen opens, and only once, because
		// isStarted guards it.
		if (timer1 >= 1 &&  dialogElasticTween != null  &&  !dialogElasticTween.isStarted()) {
			 dialogElasticTween.start(tweenManager);
			// play the sound here.
			if (!Menu_Screen.Sound) {
				Assets.rocket.stop();
				Assets.rocket.play(1f, 2.9f, 0f);
			}
		}

		// When the slide-in finishes, both tween fields are nulled. That null DialogBackTween is
		// what lets the exit tween below start.
		if ( dialogElasticTween != null  &&  dialogElasticTween.isFinished()) {
			goalParticleEffect.load(
					Gdx.files
							.internal("data/NewParticles/squre"), Gdx.files
							.internal("data/NewParticles"));
			goalParticleEffect
					.setPosition(
							particle.getX() + Assets.goalalert.getRegionWidth()
									/ 2,
							particle.getY() + Assets.goalalert
									.getRegionHeight() / 2);
			goalParticleEffect.start();
			 DialogBackTween = null;
			 dialogElasticTween = null;
			ShowTutorial = true;
		}

		goalParticleEffect.update(Gdx.graphics.getDeltaTime());
		goalParticleEffect.draw(c);
		// The exit runs once. Afterwards DialogBackTween is non-null and blocks a second start.
		if (goalScreenX > 0 && goalScreenCanMove &&  DialogBackTween == null) {
			goalParticleEffect.dispose();

			swapPosition();
			 DialogBackTween = ElasticTween(DialogBoxStartX,
					DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
			 DialogBackTween.start(tweenManager);
			ShowTutorial = false;
			start = true;
		}

		goalAnimation.update();

		c.draw(Assets.goalalert, particle.getX(), particle.getY(),
				Assets.goalalert.getRegionWidth() / 2,
				Assets.goalalert.getRegionHeight() / 2,
				Assets.goalalert.getRegionWidth(),
				Assets.goalalert.getRegionHeight(), goalAnimation.getScaleX(),
				goalAnimation.getScaleY(), 0);

		// The font scale is shared state. It is reduced here for the goal counts and must be
		// restored to 1 at the end of this method.
		Assets.font.getData().setScale(0.3f);

		if (!goalScreenCanMove && timer1 >= 1.5f) {
			DrawGoal(c);

		}

		if (myGameMode == 0 && !BonusLevel) {

			c.draw(Assets.backStone, particle.getX() + 130, particle.getY()
					+ 270 + GoalSetY, 30, 30);
			c.draw(Assets.cross, particle.getX() + 190, particle.getY() + 275
					+ GoalSetY, 20, 20);

			Assets.font.draw(c, "" + numberOfBackStones, particle.getX() + 230,
					particle.getY() + 295 + GoalSetY);
			if (!DiggerMoveLevel) {
				c.draw(Assets.charector, particle.getX() + 127, particle.getY()
						+ 200 + GoalSetY, 30, 55);
				c.draw(Assets.cross, particle.getX() + 190, particle.getY()
						+ 220 + GoalSetY, 20, 20);

				Assets.font.draw(c, "" + charectors.length, particle.getX() + 230,
						particle.getY() + 240 + GoalSetY);
			}

		} else if (myGameMode == 1) {

			// textures for the treasures
			c.draw(textTreasures[treasureIndex[0]], particle.getX() + 130,
					particle.getY() + 270 + GoalSetY, 40, 40);
			c.draw(Assets.cross, particle.getX() + 180, particle.getY() + 278
					+ GoalSetY, 20, 20);

			Assets.font.draw(c, "" + noOfTreasure1, particle.getX() + 230,
					particle.getY() + 295 + GoalSetY);

			c.draw(textTreasures[treasureIndex[1]], particle.getX() + 130,
					particle.getY() + 210 + GoalSetY, 40, 40);
			c.draw(Assets.cross, particle.getX() + 185, particle.getY() + 220
					+ GoalSetY, 20, 20);

			Assets.font.draw(c, "" + noOfTreasure2, particle.getX() + 230,
					particle.getY() + 240 + GoalSetY);

			if (!DiggerMoveLevel) {

				c.draw(Assets.charector, particle.getX() + 130, particle.getY()
						+ 140 + GoalSetY, 35, 65);
				c.draw(Assets.cross, particle.getX() + 185, particle.getY() + 160
						+ GoalSetY, 20, 20);

				Assets.font.draw(c, "" + charectors.length, particle.getX() + 230,
						particle.getY() + 180 + GoalSetY);

			}

		}

		// the clock is only shown for timed levels
		if (myGameType != 1 && !Match4Level) {
			if (RandomTreeLevel) {
				c.draw(Assets.clock, particle.getX() + 170,
						particle.getY() + 40 + GoalSetY, 50, 50);
			} else {
				c.draw(Assets.clock, particle.getX() + 165,
						particle.getY() + 70 + GoalSetY, 70, 70);
			}
		}

		Assets.font.getData().setScale(1f);

	}

}
