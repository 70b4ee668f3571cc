package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.ChainBreak;
import controller.MyBonusLevel;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {
	private Drawtext dt = new Drawtext();


	public static float borderH, advHeight, matblockheight;

	public static TextureRegion play;

	private static ArrayList<ChamkShow> chamaktoshow;
	private static ArrayList<Boolean> showChamk;
	public static ArrayList<Bullet> colorGemsPosition;
	public static ArrayList<ColorGem> colorGemSphere;
	public static ArrayList<Gems> gemsToBeDeleted;

	public static ArrayList<Vect2> treasureBorder;
	public static ArrayList<TreasureMove> listOfPointsMove;
	public static ArrayList<TreasureMove> listOfMovingTreasure;
	public static ArrayList<ParticleEffect> bombpaticleEffectList;


	public static boolean canShootTimer = false;
	public static boolean timerAvailable;

	public static int rows;
	public static int lowerRow;
	public static int cols;

	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;

	public static int leftGap1;
	public static boolean isUpdate, isRearrangementDone;
	public static int topGap;


	public static boolean canCheckForMatching = false;

	public static boolean canShoot = false;

	public static boolean isTargetFound = false;
	public static boolean canTypeChange = false;

	// logic for the color gem
	public static int countForColorGem = 0;
	public static int[] gemsIndex;
	static Random ran;
	public static boolean canGoFurther;
	public static boolean canFinalTry;
	public float rotation;
	private MyGame game;
	private Bullet timerBullet;

	public static boolean isEarthQuake;
	private ProgressBar pbo;

	private ArrayList<ParticleEffect> treasureBorderEffect;

	private void Shooting(SpriteBatch batch) {

		if (isUpdate) {

			// Rotation wraps back to 0 once it reaches 360, but the extra += 5 below can push it
			// past 360 between wraps.
			if (rotation < 360)
				rotation += 20;
			else
				rotation = 0;

		}
		if (canShoot) {

			for (int i = 0; i < colorGemSphere.size(); i++) {

				colorgemsSphere(i, batch);
			}

			rotation += 5;

			for (int i = 0; i < colorGemsPosition.size(); i++) {
				if (colorGemsPosition.get(i) != null) {

					if (colorGemsPosition.get(i).canDelete) {

						// A cell already queued for deletion is not queued twice, but its bullet
						// is still dropped from the list below.
						if (!CheckGemInDeletionList(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex)) {
							if (!canTypeChange) {
								if (!Menu_Screen.Sound) {
									Assets.match.stop();
									Assets.match.play();
								}

								SpecialGemsInMatchPattern(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex);

								// Screen position of a cell: x = leftGap1 + col * matblockheight +
								// borderH, y = advHeight + topGap + (rows - 1 - row) *
								// matblockheight, so row 0 is drawn at the top; with rows = 9 and
								// row 0, y is advHeight + topGap + 8 * matblockheight.
								gemsToBeDeleted.add(new Gems(getVector2(
										leftGap1 + colorGemsPosition.get(i).colIndex * matblockheight + borderH,
										advHeight + topGap
												+ (rows - 1 - colorGemsPosition.get(i).rowIndex) * matblockheight),
										colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex,
										virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
										gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
										true, false, false,0f,false,false));

							} else {

								// In type-change mode the hit cell flies off as a TreasureMove and
								// is rerolled into a special type instead of being cleared as a
								// plain match.
								listOfPointsMove.add(
										new TreasureMove(
												getVector2(
														leftGap1 + colorGemsPosition.get(i).colIndex * matblockheight
																+ borderH,
														advHeight + topGap
																+ (rows - 1 - colorGemsPosition.get(i).rowIndex)
																		* matblockheight),
												getVector2(
														leftGap1 + (colorGemsPosition.get(i).colIndex - 1)
																* matblockheight + borderH,
														advHeight + topGap
																+ (rows - 1 - colorGemsPosition.get(i).rowIndex - 1)
																		* matblockheight),
												getVector2(
														leftGap1 + (colorGemsPosition.get(i).colIndex - 2)
																* matblockheight + borderH,
														advHeight + topGap
																+ (rows - 1 - colorGemsPosition.get(i).rowIndex - 2)
																		* matblockheight),
												new Vect2(20f, 750f),
												gemsIndex[virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex]
														% 10 - 1] + 50,
												0, colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex));

								if (!Menu_Screen.Sound) {
									Assets.special.stop();
									Assets.special.play();
								}

								// The value nextInt(3) + 2 lies in 2..4, so the new type is 200,
								// 300 or 400 (bomb, horizontal or vertical).
								gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex] = (ran
										.nextInt(3) + 2) * 100;

								gemsToBeDeleted.add(new Gems(getVector2(
										leftGap1 + colorGemsPosition.get(i).colIndex * matblockheight + borderH,
										advHeight + topGap
												+ (rows - 1 - colorGemsPosition.get(i).rowIndex) * matblockheight),
										colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex,
										virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
										gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
										false, false, false,0f,false,true));

							}
						}
						// Removing index i while the loop goes on means the next entry shifts into
						// slot i and is not visited until the next frame.
						colorGemsPosition.remove(i);
					} else {

						colorGemsPosition.get(i).Draw(batch);
						if (isUpdate)
							colorGemsPosition.get(i).Movement();
					}
				}
			}

			// The shot is finished only once every bullet has reached its cell and been removed;
			// matching resumes only after that.
			if (colorGemsPosition.size() == 0) {

				canShoot = false;
				canCheckForMatching = true;
				colorGemSphere.clear();

				// First pass after a type change: fire every special gem on the board. A second
				// pass (canFinalTry) ends the rearrangement and clears the glints.
				if (canTypeChange && !canFinalTry) {
					FinalTryAnimation(true);
					countForColorGem = 0;
				} else if (canFinalTry) {

					FinalTryAnimation(false);
					isRearrangementDone = true;
					chamaktoshow.clear();
					showChamk.clear();

				}
				canTypeChange = false;

			}

		}
	}

	/**
	 * Each call loads the effect files again, so this runs once for each treasure that touches the
	 * border, not once per frame.
	 */
	private ParticleEffect getEffect(float x, float y) {
		ParticleEffect pe = new ParticleEffect();
		pe.load(Gdx.files.internal("data/particles/basket"), Gdx.files.internal("data/particles"));
		pe.setPosition(x, y);
		pe.start();
		return pe;

	}

	/**
	 * Treasures (types 700 and 800) on a border cell fly to their header slot, and the cell is
	 * reset to an empty marker 98 with plain type 100.
	 */
	private void TreasureTouchBorder() {
		if (!isTargetFound) {
			for (int i = 0; i < treasureBorder.size(); i++) {
				// treasureBorder stores row in x and column in y, so both are cast back to int
				// indices.
				if (!NotTreasure(gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y])) {

					treasureBorderEffect.add(getEffect(
							getPosOfRowCol((int) treasureBorder.get(i).x, (int) treasureBorder.get(i).y).x
									+ matblockheight / 2,
							getPosOfRowCol((int) treasureBorder.get(i).x, (int) treasureBorder.get(i).y).y));

					if (gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] == 700) {

						listOfMovingTreasure
								.add(new TreasureMove(
										getVector2(
												leftGap1 + treasureBorder.get(i).y * matblockheight
														+ borderH,
												advHeight + topGap
														+ (rows - 1 - treasureBorder.get(i).x) * matblockheight),
										getVector2(
												leftGap1 + (treasureBorder.get(i).y - 1) * matblockheight
														+ borderH,
												advHeight + topGap + (rows - 1 - treasureBorder.get(i).x - 2)
														* matblockheight),
										getVector2(
												leftGap1 + (treasureBorder.get(i).y + 1) * matblockheight
														+ borderH,
												advHeight + topGap + (rows - 1 - treasureBorder.get(i).x - 4)
														* matblockheight),
										new Vect2(145f, 695f), 1110, 0, (int) treasureBorder.get(i).x,
										(int) treasureBorder.get(i).y));
					}
					else if (gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] == 800) {

						listOfMovingTreasure
								.add(new TreasureMove(
										getVector2(
												leftGap1 + treasureBorder.get(i).y * matblockheight
														+ borderH,
												advHeight + topGap
														+ (rows - 1 - treasureBorder.get(i).x) * matblockheight),
										getVector2(
												leftGap1 + (treasureBorder.get(i).y - 1) * matblockheight
														+ borderH,
												advHeight + topGap + (rows - 1 - treasureBorder.get(i).x - 2)
														* matblockheight),
										getVector2(
												leftGap1 + (treasureBorder.get(i).y + 1) * matblockheight
														+ borderH,
												advHeight + topGap + (rows - 1 - treasureBorder.get(i).x - 4)
														* matblockheight),
										new Vect2(225f, 695f), 1112, 0, (int) treasureBorder.get(i).x,
										(int) treasureBorder.get(i).y));
					}




					// The row is offset by -10 and the position is off screen, so this entry
					// cannot match a real cell in CheckGemInDeletionList or ReturnIndexOfGem.
					gemsToBeDeleted.add(new Gems(new Vect2(-600f, -600f), (int) (treasureBorder.get(i).x - 10),
							(int) treasureBorder.get(i).y, 98, 700, false, false, false,0f,true,false));
					virtualMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] = 98;
					gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] = 100;
				}
			}

		}
	}

	private Vect2 getVector2(float x, float y) {
		return new Vect2(x, y);
	}

	private void TreasureMoveDraw(SpriteBatch batch) {
		for (int i = 0; i < listOfMovingTreasure.size(); i++) {
			listOfMovingTreasure.get(i).Draw(batch);

		}
	}

	private void drawgemsonheader(float delta) {
		dt.drawlevelandmovetext(game.batch, Assets.backStone, Assets.pause);
		Assets.font1.getData().setScale(0.2f);

		if (checkAllBoolean() && MyBonusLevel.Disable && !ChainBreak.tweenfinished)
			pbo.drawprogressbar(game.batch);

		Assets.font1.getData().setScale(0.2f);

	}

	private void FinalTryAnimation(boolean gem) {
		boolean canDelay = false;

		// Only rows lowerRow..rows-1 are the active board, and this range is used in every scan.
		for (int i = lowerRow; i < rows; i++) {

			for (int j = 0; j < cols; j++) {
				animateFinalTry(i, j, canDelay);
			}
		}
	}

	/**
	 * Dispatches on the special type: 500 color, 300 row, 400 column, 200 bomb. Any hit clears
	 * canGoFurther so the caller waits for the effect.
	 */
	private void animateFinalTry(int i, int j, boolean canDelay) {
		if (gemsTypeMatrix[i][j] == 500) {
			canGoFurther = false;
			ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
			canShoot = true;
			canTypeChange = false;
		} else if (gemsTypeMatrix[i][j] == 300) {
			canGoFurther = false;
			HorizontalGemRowBlast(i, j);

		} else if (gemsTypeMatrix[i][j] == 400) {
			canGoFurther = false;
			VerticalGemColumnBlast(i, j);

		} else if (gemsTypeMatrix[i][j] == 200) {
			canGoFurther = false;
			BombGemDeletion(i, j);
		}
	}

	/**
	 * Returns the first queued entry for the cell, or -1 if it is not queued.
	 */
	private int ReturnIndexOfGem(int i, int j) {
		for (int k = 0; k < gemsToBeDeleted.size(); k++) {
			if (i == gemsToBeDeleted.get(k).rowIndex && j == gemsToBeDeleted.get(k).colIndex) {
				return k;
			}
		}
		return -1;

	}

	/**
	 * Clears the 3x3 block around (inx, jnx) and sets off any special gems inside it in a chain.
	 * Nested bombs recurse, and CheckGemInDeletionList stops the same cell from being handled
	 * twice, which keeps the recursion finite.
	 */
	public void BombGemDeletion(final int inx, final int jnx) {

		if (!Menu_Screen.Sound) {
			Assets.expodetype.stop();
			Assets.expodetype.play();
		}
		ParticleEffect pe = new ParticleEffect();
		pe.load(Gdx.files.internal("data/par/salut12.p"), Gdx.files.internal("data/par/images"));
		pe.setPosition(leftGap1 + jnx * matblockheight + borderH + 20f,
				advHeight + topGap + 20f + (rows - 1 - inx) * matblockheight);
		pe.start();
		bombpaticleEffectList.add(pe);
		listOfPointsMove.add(new TreasureMove(
				new Vect2(leftGap1 + jnx * matblockheight + borderH,
						advHeight + topGap + (rows - 1 - inx) * matblockheight),
				new Vect2(leftGap1 + (jnx - 1) * matblockheight + borderH,
						advHeight + topGap + (rows - 1 - inx - 1) * matblockheight),
				new Vect2(leftGap1 + (jnx - 2) * matblockheight + borderH,
						advHeight + topGap + (rows - 1 - inx - 2) * matblockheight),
				new Vect2(20f, 750f), 59, 0, inx, jnx));


		// If the cell is already queued by another effect, its entry is flagged for deletion
		// instead of being added a second time.
		if (!CheckGemInDeletionList(inx, jnx))
		{
			gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + jnx * matblockheight + borderH,
					advHeight + topGap + (rows - 1 - inx) * matblockheight), inx, jnx, virtualMatrix[inx][jnx],
					gemsTypeMatrix[inx][jnx], true, false, false,0f,false,false));
		}
		else
			gemsToBeDeleted.get(ReturnIndexOfGem(inx,jnx)).canDelete=true;


		for (int i = inx - 1; i <= inx + 1; i++) {
			for (int j = jnx - 1; j <= jnx + 1; j++) {
				// Skips cells off the board, cells marked 99, 98 or 66, treasures, and cells
				// already queued.
				if (!(i < lowerRow || i >= rows || j < 0 || j >= cols || virtualMatrix[i][j] == 99

						|| virtualMatrix[i][j] == 98 || virtualMatrix[i][j] == 66
						|| !NotTreasure(gemsTypeMatrix[i][j]) || CheckGemInDeletionList(i, j))) {
					if (gemsTypeMatrix[i][j] == 300) {
						HorizontalGemRowBlast(i, j);
					} else if (gemsTypeMatrix[i][j] == 400) {

						VerticalGemColumnBlast(i, j);

					} else if (gemsTypeMatrix[i][j] == 500) {

						ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
						canShoot = true;
						canTypeChange = false;
					} else if (gemsTypeMatrix[i][j] == 600 && !canFinalTry) {

						TimerGemCode(i, j);

						virtualMatrix[i][j] = 98;
						gemsToBeDeleted.add(new Gems(new Vect2(-100f, -100f), 0, 0, 98,
								0, true, false, false,1f,false,false));
					} else if (gemsTypeMatrix[i][j] == 200) {

						BombGemDeletion(i, j);

					} else if (gemsTypeMatrix[i][j] == 100) {

						gemsToBeDeleted.add(new Gems(
								new Vect2(leftGap1 + j * matblockheight + borderH,
										advHeight + topGap + (rows - 1 - i) * matblockheight),
								i, j, virtualMatrix[i][j], gemsTypeMatrix[i][j], true, false, false,0f,false,false));
					}

				}
			}
		}
		isEarthQuake = true;
	}

	/**
	 * Only one timer bullet can be in flight at a time, and later timer gems are ignored until
	 * canShootTimer is reset.
	 */
	public void TimerGemCode(int in, int jn) {

		if (!canShootTimer) {
			timerBullet = new Bullet(
					new Vect2(leftGap1 + jn * matblockheight + borderH,
							advHeight + topGap + (rows - 1 - in) * matblockheight),
					new Vect2(400, 720), virtualMatrix[in][jn] % 10, jn, 15f, virtualMatrix[in][jn] % 10, 10, true);
			canShootTimer = true;
			timerAvailable = false;
		}
	}

	/**
	 * Queues every valid cell in the column and adds a glint even for cells that are already
	 * queued. The glint x is one block further right than the cell x.
	 */
	private void VerticalGemColumnDeletion(int colIndex) {

		for (int i = lowerRow; i < rows; i++) {
			if (virtualMatrix[i][colIndex] != 99 && virtualMatrix[i][colIndex] != 98
					&& virtualMatrix[i][colIndex] != 66 && NotTreasure(gemsTypeMatrix[i][colIndex])) {
				if (!CheckGemInDeletionList(i, colIndex)) {
					gemsToBeDeleted.add(new Gems(
							new Vect2(leftGap1 + colIndex * matblockheight + borderH,
									advHeight + topGap + (rows - 1 - i) * matblockheight),
							i, colIndex, virtualMatrix[i][colIndex], gemsTypeMatrix[i][colIndex], false, false, false,0f,false,false));
				}
				chamaktoshow
						.add(new ChamkShow(leftGap1 + matblockheight + colIndex * matblockheight + borderH,
								advHeight + topGap + (rows - 1 - i) * matblockheight, colIndex, rows - 1 - i));
				showChamk.add(true);
			}

		}
	}



}
