package screen;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.ChainBreak;
import controller.DiggerMove;
import controller.FallAnimation;
import controller.FourPoint;
import controller.GFX;
import controller.GemsCircleMove;
import controller.GenerateRandomTree;
import controller.Globals;
import controller.HandleChar;
import controller.IceCream;
import controller.JuicerFiller;
import controller.MyBonusLevel;
import controller.OutofMoveTime;
import controller.ProjectileMotionTex;
import controller.ScaleAnimation;
import java.util.ArrayList;

import spine.SpineAnimation;

/**
 * Main play screen. Almost all state is static so other classes can read and toggle it; render
 * drives the whole game loop each frame through these flags, so the order of the steps in render
 * matters.
 */
public class GameScreen implements Screen {

	public boolean moveshovelpower = false;
	public boolean isshovelRealeased = false;

	private boolean istruckRealeased = false;


	public boolean movepluspower = false;

	public static boolean isGoalScreen = false;
	private Vect2 diff = new Vect2(0, 0);
	private int speedyf = 10, speedxf = 10;
	static boolean ishomepage;
	public static boolean isTargetFound = false;
	public static boolean canShowTwoGems = false;
	public static boolean HorizontalShoot = false;
	public static boolean VerticalShoot = false;
	static boolean resetGameLevel;
	public static boolean canCheckForMatching = false;
	private ArrayList<FallAnimation> fallAnimations;
	public static boolean isMoveIndexMatrixSet = false;

	public static boolean DiggerMoveLevel;
	private static DiggerMove diggerMove;
	private static GenerateRandomTree generateRandomTree;

	public static boolean IceCreamLevel;
	public static ArrayList<IceCream> PutIceCream;

	public static boolean GemsCircleMoveLevel;
	public static ArrayList<GemsCircleMove> gemsCircleMoves;
	public static float matblockheight;
	public static float borderH;
	public static int topGap;
	public static int leftGap1;
	public static float screenW;
	public static float screenH;
	public static boolean isRearrangementDone;
	public static boolean isLevelCompleteScreen;

	public static boolean isEarthQuake;
	public static boolean isLevelFailedScreen;

	public static ArrayList<TreasureMove> listOfMovingTreasure;

	public static boolean canShowBorder = false;

	public static boolean SawLevel;

	private int powerind;

	private int alpha;

	public static boolean PotLevel;

	private LevelComplete lco;
	private LevelFailed lfo;
	private boolean canMovePowerImage;
	private boolean eggsound;

	private OutofMoveTime oMoveTime;
	private boolean shovelsound;
	private boolean trucksound;
	private boolean plussound;

	private boolean dogsound;

	public static boolean OutOfDialog;
	public static boolean BonusLevel;
	private ScaleAnimation[] powAnimation;

	private BackPress bpo;
	private boolean isBackButtonActive = false;
	private TweenManager manager;
	private TweenManager tweenManager;
	private boolean finalTry;
	private Texture backgroundSplit;

	public static ChainBreak chainBreak;
	private HandleChar handleChar;
	public static int myGameTime;
	public static int myGameType;
	public static int[] starImage;

	private boolean drawColorGems;
	private Particle particle1;
	private JuicerFiller juicerFiller;
	public static boolean isUpdate;
	public static boolean isTimeGap;
	public static int delay = 0;
	public static boolean goalScreenCanMove;
	public static int goalScreenX;
	public static int countStar = 0;
	public boolean movedogpower = false;
	private boolean movetruckpower = false;

	public static boolean showFinalTryText;

	public static SpineAnimation[] charectors;

	public static boolean showMovesBonusText;

	private Bullet timerBullet;

	public static boolean isTouchEnable = true;
	private int tempRow, tempCol;

	private boolean canGrow;
	public static boolean islevelCompleted;
	public static boolean isLevelFailed;
	public static boolean backbuttonpress = false;
	public static Gems clickedGem;
	public static Gems replaceGem;
	public static Gems showGem1;
	public static Gems showGem2;
	public static boolean isReplaced = false;
	public static boolean canShoot = false;
	public static int rows;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;

	public static boolean canTypeChange = false;
	public static int moves;
	public static int timercounter = 0;
	public static int timer;
	public static boolean noMoreMatch;
	public static boolean noMoreMatchText;

	public static boolean RandomTreeLevel;
	public static boolean canDetectTouch;
	public static boolean canFinalTry;
	public static boolean canGoFurther;
	public static int myGameMode = 0;
	public static boolean isGameSummaryPage;
	public static int moveX, moveY, moveYNew;

	public static int scaleBorder;

	public static int levelBackStone = 0;
	private Vector2 ColorGemPoint = new Vector2();

	public static int numberOfBackStones;
	public static int index;

	public static boolean CurrentGameScreen;

	public static int[] quakeIndex;
	public static Star movingStar;
	public static ArrayList<Bullet> colorGemsPosition;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<ColorGem> colorGemSphere;

	private static ArrayList<ChamkShow> chamaktoshow;

	private static ArrayList<Boolean> showChamk;
	private static MyBonusLevel bonusLevel2;
	public static ArrayList<ParticleEffect> bombpaticleEffectList;

	public static boolean canShowTimer;
	private ScaleAnimation[] ScaleAnimation;
	public static float advHeight;

	static TextureRegion[] starBitmap;
	private static ArrayList<FourPoint> listOfDogMovement;

	public static ScaleAnimation coinAnimation;

	public static ArrayList<ProjectileMotionTex> prj;
	private float pos;
	private float lefts, tops;

	/**
	 * One frame: clear, update tweens and animations, then draw lower layers, gems and
	 * level-specific overlays, advance the swap, fall and refill state machine, then check for end
	 * of level and draw the dialogs on top. Everything is drawn inside a single batch.begin/end
	 * pair.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		tweenManager.update(Gdx.graphics.getDeltaTime());
		if (!isGoalScreen) {
			fade.Update(game.batch);
		}

		drawColorGems = false;
		for (int i = 0; i < ScaleAnimation.length; i++) {
			ScaleAnimation[i].update();
			
		}
		if(BonusLevel || PotLevel)
		{
			coinAnimation.update();
			if(coinAnimation.isOneCycleCompleted())
			{
				coinAnimation.setUpdate(false);
			}
		}

		game.batch.begin();
		game.batch.draw(Assets.background, 0, 0);
		game.batch.draw(Assets.header, 0, 800
				- Assets.header.getRegionHeight());

		if (resetGameLevel) {
			resetGameLevel = false;
			resetGameLevel();
		}
		// timer counts frames of idle play; the hint search (isMatchAvailable) only runs after 10
		// idle frames and only when no animation, dialog or dog movement is in progress, so it
		// never searches a board that is still changing.
		if (canDetectTouch && isUpdate && !canFinalTry) {
			if (timer < 10) {
				timer++;
			} else {
				if (!canShowTwoGems && !noMoreMatch && !ChainBreak.ArrayFilled
						&& !OutOfDialog && (!DiggerMove.DoNow || DiggerMoveLevel)
						&& !GemsCircleMove.RotateNow
						&& canDetectTouch && listOfDogMovement.size() == 0) {
					 isMatchAvailable();
				}
			}

		}

		updatehorandver();
		if (!isGoalScreen && !Loading) {

			if (goalScreenCanMove && !isLevelCompleteScreen
					&& !isLevelFailedScreen) {
				// The goal banner slides in 20 units per frame. When it arrives, leftGap1 is reset
				// to 0 and goalScreenX is parked just off-screen at -98% of the width, ready for
				// the next showing.
				if (leftGap1 < goalScreenX) {
					leftGap1 += 20;
				} else {
					leftGap1 = 0;
					goalScreenX = -(int) (screenW * .98);
					if (HandleChar.AllReached) {
						canDetectTouch = true;
					}
					goalScreenCanMove = false;
					Drawtext.activitypause = false;
				}
			}

			if (canShowTimer && !noMoreMatch && isUpdate && myGameType == 0) {
				if (myGameTime > 0) {
					// Remaining time is the target time minus the elapsed hour:minute:second
					// converted to seconds; e.g. a target of 120 with 0:01:30 elapsed leaves 30.
					myGameTime = Drawtext.targettime
							- (int) (Drawtext.hour * 60L * 60L + Drawtext.minut
									* 60L + Drawtext.second);
					if (myGameTime < 10) {
						// Under 10 seconds the warning sound replays every 60 frames, about once a
						// second at 60 fps.
						timercounter++;
						if (timercounter % 60 == 0 && !Menu_Screen.Sound) {
							Assets.lowerTime.stop();
							Assets.lowerTime.play();
						}
					}
				} else {
					isRearrangementDone = true;
					chamaktoshow.clear();
					showChamk.clear();
				}
			}

			game.batch.setProjectionMatrix(NewCamera.combined);

			drawLowerLayer();
			game.batch.setProjectionMatrix(camera.combined);
			drawIceCream(game.batch);
			if(GemsCircleMoveLevel)
			{
				for(int k = 0 ; k < gemsCircleMoves.size() ; k++)
				{
					game.batch.draw(Assets.candyCircle, gemsCircleMoves.get(k).getX(6), gemsCircleMoves.get(k).getY(6), Assets.candyCircle.getRegionWidth()/2,Assets.candyCircle.getRegionHeight()/2 ,Assets.candyCircle.getRegionWidth(), Assets.candyCircle.getRegionHeight(), 1,1,gemsCircleMoves.get(k).getAngle());
				}
			}

			// Queued gems are deleted only while isUpdate is true; the rest keep drawing and
			// animating. The swap state is cleared on every pass, and the fall offsets are
			// computed only once the queue is empty and no shot is in flight.
			if (gemsToBeDeleted.size() > 0) {

				for (int i = 0; i < gemsToBeDeleted.size(); i++) {
					if (gemsToBeDeleted.get(i).canDelete && isUpdate) {
						gemsToBeDeleted.get(i).Deletion();
					} else {
						if (gemsToBeDeleted.get(i).canAnimate || gemsToBeDeleted.get(i).canSpecial) {
							gemsToBeDeleted.get(i).Draw(game.batch);
							if (isUpdate) {
								gemsToBeDeleted.get(i).Animate();
							}
						}
					}
				}

				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				isReplaced = false;
				canCheckForMatching = true;
				if (gemsToBeDeleted.size() == 0 && isUpdate && !canShoot) {
					SetMoveIndexMatrix();
					SetMoveIndexMatrixForDiagonal();

					isMoveIndexMatrixSet = true;

				}
			}

			// draw effects which is applied on upperMatrix

			drawUpperEffects(game.batch, delta);
			game.batch.setProjectionMatrix(NewCamera.combined);

			gemsDraw();
			drawChainStoneIce();

			game.batch.draw(backgroundSplit, 0, 524,
					Assets.background.getRegionX(),
					Assets.background.getRegionY(), 480, 276);
			drawSplitBackground();

			/*
			 * draw different types of levels
			 */

			if (checkAllBoolean()) {
				if (DiggerMoveLevel) {
					diggerMove.render(game.batch);
				}
				if (RandomTreeLevel) {
					generateRandomTree.render(game.batch);
				}

				// pos wraps back to 0 once it comes within 150 of 480, so it cycles through 0 to
				// about 330 at 50 units per second.
				pos += 50 * delta;
				if ((480.0f - pos) < 150) {
					pos = 0.0f;
				}
				game.batch.draw(Assets.header, 0, 800
						- Assets.header.getRegionHeight());
				if (!PotLevel) {
					drawpowerenable(game.batch);
				}

				spineAnimation.setPos(60, 590);
				spineAnimation.render(game.batch, camera);
				game.batch.draw(Assets.desk, -25, 570, 230, 90);
				if (charectors.length != 0) {
					juicerFiller.render(game.batch);
				}
				game.batch.draw(Assets.juicer, 122, 650, 57, 80);
				game.batch.draw(Assets.juicercap, 125, 718.5f, 50,
						20);
				if (charectors.length != 0) {
					juicerFiller.renderglassFill(game.batch);
				}
				game.batch.draw(Assets.glass, 110, 650, 30, 35);
				for (int z = 0; z < prj.size(); z++) {
					prj.get(z).Draw(game.batch);
				}

				handleChar.render(game.batch, camera);
				game.batch.setProjectionMatrix(camera.combined);
				game.batch.draw(Assets.powerBase, Globals.PowerBasePos.x,
						Globals.PowerBasePos.y);

				// smaller coin while the bonus level is disabled
				if (BonusLevel && MyBonusLevel.Disable) {
					game.batch.draw(Assets.coin,165-(Assets.coin.getRegionWidth()/2),555-(Assets.coin.getRegionHeight()/2),Assets.coin.getRegionWidth()/2,
							Assets.coin.getRegionHeight()/2,Assets.coin.getRegionWidth(),Assets.coin.getRegionHeight(),0.7f,0.7f,0);
				} else {
					game.batch.draw(
							Assets.coin,  145, 538, 15, 15,

							30, 30, powAnimation[0].getScaleX(),
							powAnimation[0].getScaleY(), 0);
				}

				if (!BonusLevel) {
					drawgemstocollected(game.batch, 0, true, false);
				}
				if (SawLevel) {
					chainBreak.Update(camera);
					chainBreak.render(game.batch);
				}
				if (BonusLevel) {
					bonusLevel2.render(game.batch, camera);
				}

				if (IceCreamLevel) {
					for (int i = 0; i < PutIceCream.size(); i++) {

						lefts = leftGap1 + PutIceCream.get(i).getCol()
								* matblockheight + borderH;
						tops = advHeight + (rows - 1 - PutIceCream.get(i).getRow())
								* matblockheight + topGap;

						if(PutIceCream.get(i).AllFree())
						PutIceCream.get(i).iceCreamScale.render(game.batch);
					}
				}

			}

			drawgemsonheader(delta);

			// condition to swap the selected gems
			if (isUpdate) {
				if (isTargetFound && clickedGem != null && replaceGem != null) {
					if (!isReplaced) {
						canShowTwoGems = false;
						showGem1 = null;
						showGem2 = null;
						timer = 0;
						if (!Vect2.isTargetReached(clickedGem.currentPosition,
								clickedGem.finalPosition)) {
							// Each axis steps by diff while more than one step (speedxf/speedyf)
							// remains, then snaps to the target so it cannot overshoot. The two
							// gems move in opposite directions by the same diff.
							if (Math.abs(clickedGem.finalPosition.x
									- clickedGem.currentPosition.x) > speedxf) {
								clickedGem.currentPosition.x += diff.x;
							} else if (false == Math.abs(clickedGem.finalPosition.x
									- clickedGem.currentPosition.x) > speedxf) {
								clickedGem.currentPosition.x = clickedGem.finalPosition.x;
							}
							if (Math.abs(clickedGem.finalPosition.y
									- clickedGem.currentPosition.y) > speedyf) {
								clickedGem.currentPosition.y += diff.y;
							} else if (false == Math.abs(clickedGem.finalPosition.y
									- clickedGem.currentPosition.y) > speedyf) {
								clickedGem.currentPosition.y = clickedGem.finalPosition.y;
							}
						}
						if (!Vect2.isTargetReached(replaceGem.currentPosition,
								replaceGem.finalPosition)) {
							if (Math.abs(replaceGem.finalPosition.x
									- replaceGem.currentPosition.x) > speedxf) {
								replaceGem.currentPosition.x -= diff.x;
							} else if (false == Math.abs(replaceGem.finalPosition.x
									- replaceGem.currentPosition.x) > speedxf) {
								replaceGem.currentPosition.x = replaceGem.finalPosition.x;
							}

							if (Math.abs(replaceGem.finalPosition.y
									- replaceGem.currentPosition.y) > speedyf) {
								replaceGem.currentPosition.y -= diff.y;
							} else if (false == Math.abs(replaceGem.finalPosition.y
									- replaceGem.currentPosition.y) > speedyf) {
								replaceGem.currentPosition.y = replaceGem.finalPosition.y;
							}
						} else { 
							// Swap gems in virtual matrix
							tempRow = clickedGem.rowIndex;
							clickedGem.rowIndex = replaceGem.rowIndex;
							replaceGem.rowIndex = tempRow;
							tempCol = clickedGem.colIndex;
							clickedGem.colIndex = replaceGem.colIndex;
							replaceGem.colIndex = tempCol;

							tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];

							// The row/col indices were swapped just above, so these writes use
							// each gem's new cell. tempRow - tempRow % 10 keeps the tens-and-up
							// part of the cell code and replaces only the last digit with the
							// gem's Color; e.g. a cell holding 37 receiving Color 4 becomes 34.
							virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = (clickedGem.Color + (tempRow - tempRow % 10));
							virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = (replaceGem.Color + (tempCol - tempCol % 10));

							tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
							gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;

							isReplaced = true;

						}
					} else {

						// gemType 500 is the colour gem and is handled separately below. When
						// either gem is a 100 type or a treasure, only non-treasure gems are
						// matched. Otherwise a gem with no plain match is tested for a special-gem
						// pattern at its cell.
						if (clickedGem.gemType != 500 && replaceGem.gemType != 500) {
							if (clickedGem.gemType == 100 || replaceGem.gemType == 100
									|| !NotTreasure(clickedGem.gemType) || !NotTreasure(replaceGem.gemType)) {
								if (clickedGem != null && NotTreasure(clickedGem.gemType)) {
									GemsMatching(clickedGem);
								}
								if (replaceGem != null && NotTreasure(replaceGem.gemType)) {
									GemsMatching(replaceGem);
								}
							} else {

								int count = GemsMatching(clickedGem);
								if (count == 0) {
									SpecialGemsInMatchPattern(clickedGem.rowIndex, clickedGem.colIndex);
								}
								int count2 = GemsMatching(replaceGem);
								if (count2 == 0) {
									SpecialGemsInMatchPattern(replaceGem.rowIndex, replaceGem.colIndex);
								}
							}
						} else if (clickedGem.gemType == 500) {

							if (replaceGem.gemType == 100) {
								GemsMatching(replaceGem);
								ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color, false);
								canShoot = true;
							} else if (replaceGem.gemType == 500) {
								ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, clickedGem.Color, false);
								ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, replaceGem.Color, false);
								canShoot = true;
							} else if ((replaceGem.gemType == 400 || replaceGem.gemType == 300
									|| replaceGem.gemType == 200 || replaceGem.gemType == 600)) {
								GemsMatching(replaceGem);
								ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex,
										(replaceGem.Color % 10), true);
								canShoot = true;
								canTypeChange = true;
							} else if (!NotTreasure(replaceGem.gemType)) {
							}
						} else if (replaceGem.gemType == 500) {

							if (clickedGem.gemType == 100) {

								GemsMatching(clickedGem);
								ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex,
										clickedGem.Color % 10, false);
								canShoot = true;

							} else if ((clickedGem.gemType == 400 || clickedGem.gemType == 300 || clickedGem.gemType == 200)) {
								ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex,
										clickedGem.Color % 10, true);
								canShoot = true;
								canTypeChange = true;
							} else if (!NotTreasure(clickedGem.gemType)) {
							}
						}

						// Fewer than three queued deletions counts as a failed swap. The gems then
						// slide back by moving their finalPosition toward the partner's
						// currentPosition; once both arrive, the matrices are reverted. Moves are
						// only spent when the swap produced a match.
						if (gemsToBeDeleted.size() >= 3) {
							isTargetFound = false;
							clickedGem = null;
							replaceGem = null;
							isRearrangementDone = false;
							if (myGameType == 1 && moves > 0)
								moves--;
						} else {

							if (!Vect2.isTargetReached(clickedGem.finalPosition,
									replaceGem.currentPosition)) {
								if (Math.abs(replaceGem.currentPosition.x
										- clickedGem.finalPosition.x) > speedxf) {
									clickedGem.finalPosition.x -= diff.x;
								} else if (false == Math.abs(replaceGem.currentPosition.x
										- clickedGem.finalPosition.x) > speedxf) {
									clickedGem.finalPosition.x = replaceGem.currentPosition.x;
								}
								if (Math.abs(replaceGem.currentPosition.y
										- clickedGem.finalPosition.y) > speedyf) {
									clickedGem.finalPosition.y -= diff.y;
								} else if (false == Math.abs(replaceGem.currentPosition.y
										- clickedGem.finalPosition.y) > speedyf) {
									clickedGem.finalPosition.y = replaceGem.currentPosition.y;
								}

							}
							if (!Vect2.isTargetReached(replaceGem.finalPosition,
									clickedGem.currentPosition)) {
								if (Math.abs(clickedGem.currentPosition.x
										- replaceGem.finalPosition.x) > speedxf) {
									replaceGem.finalPosition.x += diff.x;
								} else if (false == Math.abs(clickedGem.currentPosition.x
										- replaceGem.finalPosition.x) > speedxf) {
									replaceGem.finalPosition.x = clickedGem.currentPosition.x;
								}

								if (Math.abs(clickedGem.currentPosition.y
										- replaceGem.finalPosition.y) > speedyf) {
									replaceGem.finalPosition.y += diff.y;
								} else if (false == Math.abs(clickedGem.currentPosition.y
										- replaceGem.finalPosition.y) > speedyf) {
									replaceGem.finalPosition.y = clickedGem.currentPosition.y;
								}
							} else {

								if (!Menu_Screen.Sound) {
									Assets.swap.stop();
									Assets.swap.play();
								}

								isTargetFound = false;
								canDetectTouch = true;
								isReplaced = false;

								// Swap gems back in virtual matrix

								tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
								tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];

								// Undo of the earlier swap: the indices were never swapped back,
								// so each cell gets the other gem's Color while keeping its own
								// tens-and-up part, restoring the values written before the
								// attempt.
								virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = (replaceGem.Color + (tempRow - tempRow % 10));
								virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = (clickedGem.Color + (tempCol - tempCol % 10));

								tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];

								gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
								gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;

								clickedGem = null;
								replaceGem = null;
							}
						}
					}

				}

				if (isMoveIndexMatrixSet && isChangeInMoveIndexMatrix()) {

					// Falling gems advance by FallingSpeed*delta until one block height is
					// covered; then the matrix is rearranged and the offsets are reset to 0 for
					// the next step.
					if ((matblockheight - moveX) > FallingSpeed * delta) {
						moveX += FallingSpeed * delta;
					}
					if ((matblockheight - moveY) > FallingSpeed * delta) {
						moveY += FallingSpeed * delta;
						if(showGem1 != null){
							showGem1 = null;
						}
						if(showGem2 != null){
							showGem2 = null;
						}
						if(canShowTwoGems){
							canShowTwoGems = false;
						}
						if(!Menu_Screen.Sound){
							Assets.falldown.stop();
							Assets.falldown.play();
						}

					}else {
						fallAnimations.clear();
						ReArrangeMatrix();
						moveY = moveX = moveYNew = 0;
					}
				} else if (canCheckForMatching) {
					// Once the board is settled, touch is re-enabled only if no end condition
					// holds (moves or time exhausted, goal reached with all pets collected) and no
					// shot is active.
					if (gemsToBeDeleted.size() == 0) {
						isMoveIndexMatrixSet = false;
						timer = 0;
						if (!(((myGameType == 1 && moves == 0)
								|| (myGameType == 0 && myGameTime == 0 && timerBullet == null)
								|| (DiggerMoveLevel && DiggerMove.CanLevelComplete && levelBackStone >= numberOfBackStones)
								|| (myGameMode == 0 && levelBackStone >= numberOfBackStones && !DiggerMoveLevel)
								|| (myGameMode == 1 && AllTreasureFound())) && isAllPetCollected())) {
							if (!canShoot && !VerticalShoot && !HorizontalShoot && !islevelCompleted) {
								canDetectTouch = true;
								canCheckForMatching = false;
							}
						} else {
							canDetectTouch = false;
						}

						isEarthQuake = false;
						quakeIndex[0] = 0;
						quakeIndex[1] = 0;
						isRearrangementDone = true;
						chamaktoshow.clear();
						showChamk.clear();
					}
				}

				// pulse the two hinted gems
				if (canShowTwoGems && isRearrangementDone) {
					showGem1.GrowShrink();
					showGem2.GrowShrink();
				}

				TreasureTouchBorder();

			}

			TreasureMoveDraw(game.batch);

			if (!backbuttonpress) {

				if (!noMoreMatch && !noMoreMatchText) {
					// The border pulses between 0 and -2 every 4 frames. In the no-match state it
					// shrinks to -28, the board is regenerated at that point, and it grows back
					// before input is re-enabled.
					if (delay < 3) {
						delay++;
					} else {
						delay = 0;

						if (canGrow) {
							if (scaleBorder < 0) {
								scaleBorder++;
							} else {
								canGrow = false;
							}
						} else {
							if (scaleBorder > -2) {
								scaleBorder--;
							} else {
								canGrow = true;
							}
						}

					}
				} else if (noMoreMatch) {
					if (delay < 10) {
						delay++;
					} else {
						if (canGrow) {
							if (scaleBorder < 0) {
								scaleBorder++;
							} else {
								canGrow = false;
								noMoreMatch = false;
								isUpdate = true;
								isTimeGap = true;
								canDetectTouch = true;
							}
						} else {
							if (scaleBorder > -28) {
								scaleBorder--;
							} else {
								CreateRandomMatrix();
								canGrow = true;

							}
						}
					}

				}
			}

			if (isRearrangementDone
					&& isUpdate) {

				// Out of moves or time without meeting the goal: show the out-of-moves/time dialog
				// once (guarded by OutOfDialog), cancel any pending power moves, and keep touch
				// disabled.
				if (!(showFinalTryText) && !(canFinalTry)
						&& colorGemSphere.size() == 0
						&& gemsToBeDeleted.size() == 0
						&& !isChangeInMoveIndexMatrix()
						&& listOfMovingTreasure.size() == 0
						&& bombpaticleEffectList.size() == 0
						&& (((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0))
								&& ((myGameMode == 0 && !(levelBackStone >= numberOfBackStones && isAllPetCollected()) && !DiggerMoveLevel)
										|| (myGameMode == 1 && (!AllTreasureFound() || !isAllPetCollected()))
										|| (DiggerMoveLevel && !(DiggerMove.CanLevelComplete && levelBackStone >= numberOfBackStones))))) {
					if (!OutOfDialog) {
						alpha = 200;
						diaLogAnimation.Reset();
						OutOfDialog = true;
						isUpdate = false;
						System.out.println("out of dialog true11111111");
						if (myGameType == 1) {

							OutofMoveTime.OutofMove = true;
							oMoveTime.Initialize();
						} else {
							OutofMoveTime.OutofMove = false;
							oMoveTime.Initialize();
						}
						movedogpower = false;
						moveeggpower = false;
						moveshovelpower = false;
						movepluspower = false;
						movetruckpower = false;
						if (!Menu_Screen.Sound) {
							Assets.daoshu.stop();
							Assets.daoshu.play();
						}

						canShowTwoGems = false;
						showGem1 = null;
						showGem2 = null;
						canDetectTouch = false;
						canShowTimer = false;
						canShowBorder = false;
						timerBullet = null;
					}
					canDetectTouch = false;

				}
				else if (!(showFinalTryText) && !(canFinalTry)
						&& colorGemSphere.size() == 0
						&& gemsToBeDeleted.size() == 0
						&& !isChangeInMoveIndexMatrix()
						&& listOfMovingTreasure.size() == 0
						&& bombpaticleEffectList.size() == 0
						&& ((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0)
								|| (myGameMode == 0 && levelBackStone >= numberOfBackStones && isAllPetCollected() && !DiggerMoveLevel)
								|| (myGameMode == 1 && AllTreasureFound() && isAllPetCollected()) || (DiggerMoveLevel && DiggerMove.CanLevelComplete && levelBackStone >= numberOfBackStones))) {
					alpha = 200;
					diaLogAnimation.Reset();
					MyGame.LoadFullScreenAds();
					showFinalTryText = true;
					movedogpower = false;
					moveeggpower = false;
					moveshovelpower = false;
					movepluspower = false;
					movetruckpower = false;
					if (!Menu_Screen.Sound) {
						Assets.daoshu.stop();
						Assets.daoshu.play();
					}

					canShowTwoGems = false;
					showGem1 = null;
					showGem2 = null;
					canDetectTouch = false;
					canShowTimer = false;
					canShowBorder = false;
					timerBullet = null;
				} else if (canFinalTry && !canGoFurther) {
					canGoFurther = true;
					FinalTryAnimation(false);

					isRearrangementDone = false;
				}

				// Goal met with moves or time left and the final try passed: show the moves-bonus
				// text once and stop further matching.
				if (((myGameMode == 0 && levelBackStone >= numberOfBackStones && !DiggerMoveLevel)
						|| (myGameMode == 1 && AllTreasureFound() && !DiggerMoveLevel))
						&& ((myGameType == 1 && moves > 0 && !DiggerMoveLevel)
								|| (myGameType == 0 && myGameTime > 0 && !DiggerMoveLevel)
								|| (DiggerMoveLevel && DiggerMove.CanLevelComplete && levelBackStone >= numberOfBackStones))
						&& canGoFurther && isAllPetCollected()
						&& !showMovesBonusText
						&& colorGemSphere.size() == 0
						&& !canTypeChange) {

					if (!Menu_Screen.Sound) {
						Assets.daoshu.stop();
						Assets.daoshu.play();
					}
					alpha = 200;
					diaLogAnimation.Reset();
					showMovesBonusText = true;

					canCheckForMatching = false;

					isRearrangementDone = false;

				}

			}

			drawProjectile();
			shoot();

			if (isTargetFound && clickedGem != null && replaceGem != null) {
				if (!isReplaced) {
					TypeDisplay(game.batch, clickedGem, clickedGem.currentPosition);
					TypeDisplay(game.batch, replaceGem, replaceGem.currentPosition);
				} else {
					TypeDisplay(game.batch, replaceGem, replaceGem.finalPosition);
					TypeDisplay(game.batch, clickedGem, clickedGem.finalPosition);
				}
			}


			GameStatus(game.batch, delta);

			if (isUpdate) {
				// index cycles through 0 to 23 while updating, acting as a frame counter for
				// animations.
				if (index < 23)
					index++;
				else {
					index = 0;
				}
			}

			drawTreasureBorder();

			drawTreasureBorderEffect();
			listOfAnimation();

			listOfStone(delta);

			if (movingStar != null && !isGameSummaryPage) {
				game.batch.draw(starBitmap[0], (int) movingStar.current.x
						- (int) movingStar.scaling, (int) (movingStar.current.y - movingStar.scaling), (int) (2 * movingStar.scaling + 15), (int) (2 * movingStar.scaling + 15));
				if (isUpdate) {
					movingStar.Movement();
				}
			}

			Shooting(game.batch);

			ShootTimer(game.batch);

			if (isEarthQuake && isUpdate) {
				// The quake offsets cycle with periods of 2 and 4 frames.
				if (quakeIndex[0] < 1) {
					quakeIndex[0]++;
				} else {
					quakeIndex[0] = 0;
				}
				if (quakeIndex[1] < 3) {
					quakeIndex[1]++;

				} else {
					quakeIndex[1] = 0;
				}
			}

			drawPowers();

			if (iseggRealeased) {

				drawEgg(game.batch);
				if (!Menu_Screen.Sound && eggsound) {
					Assets.crosssound.stop();
					Assets.crosssound.play();
					eggsound = false;
				}
			}

			else if (isshovelRealeased) {
				drawShovel(game.batch);
				if (!Menu_Screen.Sound && shovelsound) {
					Assets.connect_1.stop();
					Assets.connect_1.play();
					shovelsound = false;
				}
			}

			else if (istruckRealeased) {
				drawTruck(game.batch);
				if (!Menu_Screen.Sound && trucksound) {
					Assets.thunder.stop();
					Assets.thunder.play();
					trucksound = false;
				}

			} else if (isplusRealeased) {
				drawPlus(game.batch);
				if (!Menu_Screen.Sound && plussound) {
					Assets.daoshu.stop();
					Assets.daoshu.play();
					plussound = false;
				}

			}else if (isdogRealeased) {
				drawDog(game.batch);
				if (!Menu_Screen.Sound && dogsound) {
					Assets.count.stop();
					Assets.count.play();
					dogsound = false;
				}

			}

			if (canMovePowerImage) {
				game.batch.draw(symbol[powerind], particle1.getX(),
						particle1.getY(), 50, 50);
				// The flying power icon stops only on an exact match with powerFinal, which is
				// when touch is restored.
				if (particle1.getX() == powerFinal.x
						&& particle1.getY() == powerFinal.y) {
					canMovePowerImage = false;
					canDetectTouch = true;
					powerind = 0;
				} else {
					manager.update(Gdx.graphics.getDeltaTime());
				}
			}

		} else {
			DrawGoalAlertScreen(game.batch);
			if (goalScreenX < 0) {
				if (0 - goalScreenX > 30)
					goalScreenX += 30;
				else {
					diaLogAnimation.Reset();
					goalScreenX = 0;
				}
			} else {
				if (goalScreenCanMove) {
					if (goalScreenX < screenW) {
						goalScreenX += 8;
					} else {
						goalScreenX = leftGap1;
						leftGap1 = -(int) (screenW * .98);
						isGoalScreen = false;
					}
				}
			}
		}
		// chain lightning through the color gems' target points
		if (colorGemsPosition.size() > 0 && checkAllBoolean()
				&& !canFinalTry && !finalTry) {
			GFX.setTexture(Assets.CircularSaw);
			GFX.setThickness(10);
			GFX.setNumberOfBolts(colorGemsPosition.size());
			Vector2[] v = new Vector2[colorGemsPosition.size()];
			for (int i = 0; i < v.length; i++) {
				v[i] = new Vector2(colorGemsPosition.get(i).getFinal().x,
						colorGemsPosition.get(i).getFinal().y);
			}
			GFX.drawChainLightning(game.batch, v);

		}
		if (drawColorGems) {
			GFX.drawSphereLightning(game.batch, ColorGemPoint, 5, 5, 1, 5);

		}
		if (islevelCompleted) {

			lco.onlevelcompleted(game.batch, camera);
			countStar = 0;
			for (int i = 0; i < starImage.length; i++) {
				if (starImage[i] == 0) {
					countStar++;
				}
			}

		} else if (OutOfDialog) {
			oMoveTime.render(game.batch, camera);
		} else if (isLevelFailed) {
			lfo.onlevelFailed(game.batch);
		}

		DrawTextDialogue(game.batch);
		if ((backbuttonpress)) {
			isUpdate = false;

			game.batch.draw(Assets.transparent, -57, 0, screenW + 57 + 57, screenH
					+ 64);
			bpo.drawbutton(game.batch);
		}

		if (bombpaticleEffectList.size() > 0) {
			// Removing an item by index inside this forward loop skips the next effect for one
			// frame; it is drawn again on the following frame.
			for (int i = 0; i < bombpaticleEffectList.size(); i++) {
				if (bombpaticleEffectList.get(i).isComplete()) {
					bombpaticleEffectList.remove(i);
				} else {
					if (!bombpaticleEffectList.get(i).isComplete()) {
						bombpaticleEffectList.get(i).update(delta);
						bombpaticleEffectList.get(i).draw(game.batch);
					}
				}
			}
		}

		if (ishomepage) {
			ishomepage = false;
			CurrentGameScreen = false;
			game.setScreen(new Menu_Screen(game));
		}

		checkNoOfMatch();
		
		if(!HandleChar.AllReached && !isGoalScreen){
			game.batch.draw(Assets.trans,0,0,480,532);
		}
		game.batch.end();
		// Back is honoured only after the characters have arrived and while no out-of-moves dialog
		// is up; the pause overlay opens only while no other end or goal screen is showing.
		if (isBackButtonActive && HandleChar.AllReached && !OutOfDialog && (Gdx.input.isKeyPressed(Keys.BACK) || MyGame.BackButtonPressed)) {
			MyGame.BackButtonPressed = false;
			LevelScreen.start_up = false;
			LevelScreen.start_down = false;
			LevelScreen.i_vel = false;
			LevelScreen.d_vel = false;
			if (!backbuttonpress && !islevelCompleted 
					&& !isLevelFailed && !isGoalScreen
					&& !isLevelCompleteScreen
					&& !isLevelFailedScreen) {
				backbuttonpress = true;
				canDetectTouch = false;

			}
		}

		if (isTouchEnable) {
		}

	}
}
