package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.ChainBreak;
import controller.DialogTutorial;
import controller.DiggerMove;
import controller.FallAnimation;
import controller.FourPoint;
import controller.Globals;
import controller.HandleChar;
import controller.JuicerFiller;
import controller.MyBonusLevel;
import controller.OutofMoveTime;
import controller.ProjectileMotionTex;
import controller.TweenAnimation;

import java.util.ArrayList;
import java.util.Random;

import spine.SpineAnimation;

//////////////////////////////////////////////////////////////////////////////////////
// This is main Game screen where all operations are done
// simple handling of game elements
//////////////////////////////////////////////////////////////////////////////////////

public class GameScreen implements Screen {
    // a cell holds a plain gem when its type is not 500, 700 or 800 and its colour digit is 1..5
    private boolean CheckGem(int i, int j) {
        return gemsTypeMatrix[i][j] != 500 && gemsTypeMatrix[i][j] != 700 && gemsTypeMatrix[i][j] != 800
                && (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
                || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5);
    }


    private TweenManager manager;


    public static int levelScore = 0; // general Score at level
    public static int levelBackStone = 0; // number of backstone in level
    public static int countForColorGem = 0; // counter for color gem
    public static int[][] moveIndexMatrix; // Matrix to hold how may moves can be done
    public static boolean isMoveIndexMatrixSet = false; // check for move match matrix
    public static boolean canCreateNewGems = false; // check for creating new gems
    public static ArrayList<Bullet> colorGemsPosition;
    public static ArrayList<Gems> gemsToBeDeleted; // list of gems to be deleted
    public static ArrayList<ProjectileMotion> listOfProjectileStone;
    public static ArrayList<Animation> listOfAnimations;
    public static ArrayList<ColorGem> colorGemSphere;
    public static boolean backbuttonpress;
    static boolean resetGameLevel;

    public static SpineAnimation[] charectors;

    private float VIRTUAL_HEIGHT = 800;
    private float VIRTUAL_WIDTH = 480;

    private boolean finalTry;


    // game element in small form for UI
    public static float matblockheight;

    private Rectangle viewport;

    private MyGame game; // game obj


    private static ArrayList<Boolean> showChamk;

    private LevelFailed lfo;
    private LevelComplete lco;

    private OutofMoveTime oMoveTime;


    public static boolean islevelCompleted, isLevelFailed;


    // constant counter
    public static int failedscounter = 0, comscounter = 0, dialogmovecounter = 0, leftmov = 0, timercounter = 0;

    public static int previousRow = 0, previousCol = 0, currentRow = 0, currentCol = 0;
    public static int countStar = 0, countGap = 0, numberOfElementFalls = 0;
    public static int[] starImage;

    public static boolean canShowTimer, isRearrangementDone, isUpdate;
    private float delay1;

    private ArrayList<FallAnimation> fallAnimations;

    public static Gems clickedGem, replaceGem, showGem1, showGem2;

    // array list for bullet objects
    public static ArrayList<VerticalBullet> HorizontalBullet;
    public static ArrayList<VerticalBullet> VerticalBulletobject;

    public static boolean isEarthQuake;

    //tweening
    private TweenAnimation dialogTween;
    private JuicerFiller juicerFiller;

    //Temp gem to hold interim gem while shifting the elements
    public static Gems tempGem;

    // different tweening elements objects
    private Tween dialogElasticTween;

    private HandleChar handleChar;
    public static boolean isGoalScreen = false, isTargetFound = false, canShowTwoGems = false, HorizontalShoot = false,
            VerticalShoot = false, canCheckForMatching = false, noMoreMatch, goalScreenCanMove, noMoreMatchText,
            canShowBorder = false, isReplaced = false, canShoot = false, canTypeChange = false, canShootTimer,
            canFinalTry, isPreviousMouseClick = false, isCurrentMouseClick = false, isChangeMatrix,
            isLevelCompleteScreen, isLevelFailedScreen, canGoFurther, isGameSummaryPage, showFinalTryText,
            showMovesBonusText, isTimeStart, isTouchEnable = true, canDetectTouch;

    public static Music gsbgm;

    public static boolean isTimeGap;

    // matrix used to hold target for level
    // matrix used to hold color gem combination
    public static int[][] virtualMatrix, gemsTypeMatrix;
    // Random object
    static Random ran;

    public static ArrayList<Vect2> bonusGemsList;

    public static int[] quakeIndex;
    public static int timerOffset, colorPattern, colorPattern1;

    public static float advHeight, borderH, screenW, xspeed;
    public static int scaleBorder, blockReArranged, levelTreasure1, levelTreasure2, leftGap1;

    public static int rows, cols;

    private static float DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY, timer1;

    public static int index;

    public static boolean timerAvailable;

    public static int moveX, moveY, moveXNew, moveYNew, timer, delay;
    public static int goalScreenX;

    private static boolean start;
    private DialogTutorial dialogTutorial;

    private static ArrayList<ChamkShow> chamaktoshow;


    public static int targetScore;

    public static int stepSize;

    private int p;

    private static ArrayList<FourPoint> listOfDogMovement;
    public static ArrayList<ProjectileMotionTex> prj;

    public static ArrayList<TreasureMove> listOfPointsMove;
    public static ArrayList<TreasureMove> listOfMovingTreasure;


    private static com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects;


    /**
     * Power j (0..4) is active only while powers are not switched off and levelcoin is at least
     * 100 * (j + 1). For example 250 coins turn on powers 0 and 1. The sound is restarted, not
     * layered, for every power that qualifies when sound is not off and start is true.
     */
    public static void ControlPowerActiveness() {
        int j;
        for (j = 0; j < 5; j++) {
            if (!PowersOff && levelcoin >= (100 + (j * 100))) {
                if (!isPowerActive[j]) {
                    isPowerActive[j] = true;
                }
                if (!Menu_Screen.Sound && start) {
                    Assets.special.stop();
                    Assets.special.play();
                }

            } else {
                isPowerActive[j] = false;
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        float ratio = (float) width / (float) height;
        Vector2 crop = new Vector2(0f, 0f);
        float scaleF2;
        if (ratio > 0.6f) {
            scaleF2 = (float) height / VIRTUAL_HEIGHT;
            crop.x = (width - VIRTUAL_WIDTH * scaleF2) / 2f;
        } else if (ratio < 0.6f) {
            scaleF2 = (float) width / VIRTUAL_WIDTH;
            crop.y = (height - VIRTUAL_HEIGHT * scaleF2) / 2f;
        } else {
            scaleF2 = (float) width / VIRTUAL_WIDTH;
        }
        float scaledWidth = VIRTUAL_WIDTH * scaleF2;
        float scaledHeight = VIRTUAL_HEIGHT * scaleF2;
        viewport = new Rectangle(crop.x, crop.y, scaledWidth, scaledHeight);
    }

    @Override
    public void show() {

        advHeight = 60;
        borderH = 8;
        xspeed = 30;

        matblockheight = 58;
        if (Menu_Screen.Music) {
            gsbgm.setLooping(true);
            gsbgm.setVolume(0.2f);
            gsbgm.play();
        }

        // The Particle accessor must be registered before any Tween targets a Particle.
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
        manager = new TweenManager();


        getRequiredRectangle();
        setBackButtonActive(true);

    }

    /**
     * Puts every static and instance field back to its starting state for a fresh play of the
     * current level. The order matters: gemsTypeMatrix is filled with 100 before gameLevel loads
     * the layout. CreateRandomMatrix runs after gameLevel, because it rewrites the virtualMatrix
     * that gameLevel filled.
     */
    private void resetGameLevel() {
        MyBonusLevel.Disable = true;
        start = false;
        ChainBreak.tweenfinished = false;
        int i;
        for (i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                gemsTypeMatrix[i][j] = 100;
            }
        }
        OutofMoveTime.OutofMove = false;
        oMoveTime = new OutofMoveTime();
        ChainBreak.IsEnable = false;
        MyBonusLevel.BonusLevelsCoins = false;
        gameLevel();
        CreateRandomMatrix();
        islevelCompleted = false;
        isLevelFailed = false;
        for (i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                moveIndexMatrix[i][j] = 0;
            }
        }
        for (i = 0; i < 3; i++) {
            starImage[i] = 1;
        }
        DiggerMove.DoNow = false;
        canGoFurther = false;
        failedscounter = 0;
        timercounter = 0;
        dialogmovecounter = 0;
        comscounter = 0;
        juicerFiller = new JuicerFiller();
        leftmov = 0;
        previousRow = 0;
        previousCol = 0;
        currentRow = 0;
        currentCol = 0;
        countStar = 0;
        countGap = 0;
        countForColorGem = 0;
        numberOfElementFalls = 0;
        levelScore = 0;
        levelBackStone = 0;
        isGoalScreen = true;
        isTargetFound = false;
        canShowTwoGems = false;
        HorizontalShoot = false;
        VerticalShoot = false;
        canCheckForMatching = false;
        isMoveIndexMatrixSet = false;
        canCreateNewGems = false;
        canShowBorder = false;
        isPreviousMouseClick = false;
        isCurrentMouseClick = false;
        dialogTutorial = new DialogTutorial();
        isReplaced = false;
        canShoot = false;
        canTypeChange = false;
        NewGemsCreation();
        replaceGem = null;
        clickedGem = null;
        showGem1 = null;
        showGem2 = null;
        tempGem = null;
        gemsToBeDeleted.clear();
        listOfProjectileStone.clear();
        HorizontalBullet.clear();
        VerticalBulletobject.clear();
        listOfAnimations.clear();
        colorGemsPosition.clear();
        timerBullet = null;
        listOfMovingTreasure.clear();
        listOfPointsMove.clear();
        colorGemSphere.clear();
        bonusGemsList.clear();
        starImage[0] = 1;
        starImage[1] = 1;
        starImage[2] = 1;
        colorPattern = 1;
        colorPattern1 = 1;
        blockReArranged = 0;
        timerOffset = 1;
        levelTreasure1 = 0;
        levelTreasure2 = 0;
        timerAvailable = false;
        canShootTimer = false;
        canFinalTry = false;
        // Integer division, so any targetScore below 100 gives a stepSize of 0. For example 2550
        // gives 25.
        stepSize = targetScore / 100;
        isGameSummaryPage = false;
        // Places the goal screen just off the left edge, 98% of the screen width to the left.
        goalScreenX = -(int) (screenW * 0.98);
        goalScreenCanMove = false;
        handleChar = new HandleChar(game.batch, camera);
        // The dialog is centred horizontally on the 480-wide virtual screen. It moves from y 800,
        // the top edge, down to y 180.
        DialogBoxStartX = (480 - Assets.goalalert.getRegionWidth()) / 2;
        DialogBoxStartY = 800;
        DialogBoxEndX = (480 - Assets.goalalert.getRegionWidth()) / 2;
        DialogBoxEndY = 180;
        dialogElasticTween = ElasticTween(DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
        prj.clear();
        textControl.Reset();
        HandleChar.CurrentCharIndex = 0;
        // With no characters to show, the character sequence counts as already finished, and
        // further down the timer starts at once.
        if (charectors.length == 0) {
            handleChar.setAllReached(true);
        } else {
            handleChar.setAllReached(false);
        }
        listOfDogMovement.clear();
        Gems.GemsIndex = 0;
        Gems.NowCheck = false;
        dialogTween.Clear();
        dialogTween.setInitialized(true);
        fade.Reset(5f, "fadein");
        lfo.Reset();
        lco.Reset();
        timer1 = 0;
        finalTry = false;
        chamaktoshow.clear();
        showChamk.clear();
        // Pooled effects are freed back to their pool before the array is cleared, walking from
        // the end.
        for (i = Iceeffects.size - 1; i >= 0; i--) {
            Iceeffects.get(i).free();
        }
        Iceeffects.clear();
        diaLogAnimation.Reset();
        fallAnimations = new ArrayList<>();
        leftGap1 = (int) borderH;
        isChangeMatrix = false;
        showMovesBonusText = false;
        showFinalTryText = false;
        noMoreMatchText = false;
        scaleBorder = -2;
        noMoreMatch = false;
        canShowTimer = false;
        isRearrangementDone = false;
        timer = 0;
        index = 0;
        moveX = 0;
        moveY = 0;
        moveXNew = 0;
        moveYNew = 1;
        delay = 0;
        delay1 = 0;
        isLevelCompleteScreen = false;
        isLevelFailedScreen = false;
        isEarthQuake = false;
        quakeIndex[0] = 0;
        quakeIndex[1] = 0;
        isUpdate = true;
        isTimeStart = false;
        Drawtext.hour = 0L;
        Drawtext.second = 0L;
        Drawtext.minut = 0L;
        Drawtext.start_paused_time = 0L;
        Drawtext.total_gap = 0L;
        Drawtext.start_main = 0L;
        Drawtext.ispaused = false;
        isTimeGap = true;
        canDetectTouch = false;
        isTouchEnable = true;
        backbuttonpress = false;
        // Draws 0, 1 or 2.
        p = ran.nextInt(3);
        // Runs last, after levelcoin and the other state for the new level are in place.
        ControlPowerActiveness();
        if (charectors.length == 0) {
            isTimeStart = true;
            canShowTimer = true;
        }
    }


    /**
     * Wraps back to level 1 once levelno reaches MyGame.TempLevel + 161. The loaded mainGameMatrix
     * is then copied cell by cell, so later edits to virtualMatrix leave mainGameMatrix unchanged.
     */
    public static void gameLevel() {
        if (levelno == (MyGame.TempLevel + 161)) {
            levelno = 1;
        }
        gm.levelMatrix((short) levelno);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                virtualMatrix[i][j] = mainGameMatrix[i][j];
            }
        }
    }

    private void getRequiredRectangle() {
        // The board is square, lowerRow cells on each side, less 16 pixels.
        board_rect = new Rectangle(leftGap1 + borderH, advHeight + topGap, lowerRow * matblockheight - 16, lowerRow * matblockheight - 16);
        pauserect = new Rectangle(420, 745, 40, 40);

        shovel_rect = new Rectangle(Globals.powPos[0].x, Globals.powPos[0].y, Globals.PowerScaleW, Globals.PowerScaleH);
        truck_rect = new Rectangle(Globals.powPos[1].x, Globals.powPos[1].y, Globals.PowerScaleW, Globals.PowerScaleH);
        plus_rect = new Rectangle(Globals.powPos[2].x, Globals.powPos[2].y, Globals.PowerScaleW, Globals.PowerScaleH);
        dog_rect = new Rectangle(Globals.powPos[3].x, Globals.powPos[3].y, Globals.PowerScaleW, Globals.PowerScaleH);
        egg_rect = new Rectangle(Globals.powPos[4].x, Globals.powPos[4].y, Globals.PowerScaleW, Globals.PowerScaleH);


    }

    /**
     * Any index outside 0..4 gives 0.
     */
    private float getleftposition(int powerind) {

        switch (powerind) {
            case 0:
                return Globals.powPos[0].x;
            case 1:
                return Globals.powPos[1].x;

            case 2:
                return Globals.powPos[2].x;

            case 3:
                return Globals.powPos[3].x;

            case 4:
                return Globals.powPos[4].x;

            default:
                return 0;

        }
    }

    /**
     * Any index outside 0..4 gives 0.
     */
    private float getbottomposition(int powerind) {
        switch (powerind) {
            case 0:
                return Globals.powPos[0].y;
            case 1:
                return Globals.powPos[1].y;

            case 2:
                return Globals.powPos[2].y;

            case 3:
                return Globals.powPos[3].y;

            case 4:
                return Globals.powPos[4].y;

            default:
                return 0;

        }

    }


    /**
     * Re-rolls only the colour digit (last decimal digit 1..5) of each cell from lowerRow down,
     * keeping the higher digits. For example 23 becomes 20 plus a random 1..5, so 21..25. Cells
     * whose last digit is outside 1..5 are left as they are. ChangeMatrix then removes any runs of
     * three that the random pass made.
     */
    private void CreateRandomMatrix() {
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2
                        || virtualMatrix[i][j] % 10 == 3 || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
                    virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10 + (ran.nextInt(5) + 1);
                }
            }
        }

        ChangeMatrix();

    }

    // shifts gem colours until no three equal gems stand in a row or column
    private void ChangeMatrix() {
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2
                        || virtualMatrix[i][j] % 10 == 3 || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
                    // A horizontal run needs two cells to the right, so the last two columns only
                    // check downward. A vertical run needs two rows below, so the last two rows
                    // only check sideways.
                    if (j + 2 < cols) {
                        if (virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 1] % 10 && virtualMatrix[i][j + 1] % 10 == virtualMatrix[i][j + 2] % 10) {
                            virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10 + ((virtualMatrix[i][j] % 10) % 5) + 1;
                            isChangeMatrix = true;
                        } else if (i + 2 < rows) {
                            if (virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10 && virtualMatrix[i + 1][j] % 10 == virtualMatrix[i + 2][j] % 10) {
                                isChangeMatrix = true;
                                virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10 + ((virtualMatrix[i][j] % 10) % 5) + 1;
                            }
                        }
                    } else if (i + 2 < rows) {
                        if (virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10 && virtualMatrix[i + 1][j] % 10 == virtualMatrix[i + 2][j] % 10) {
                            virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10 + (virtualMatrix[i][j] % 10 % 5) + 1;
                            isChangeMatrix = true;
                        }
                    }
                }
            }
        }

        // Changing one cell can create a new run elsewhere, so the whole pass repeats until a pass
        // changes nothing. The flag is cleared before recursing so the next pass can tell whether
        // it changed anything itself. Each extra pass adds a stack frame.
        if (isChangeMatrix) {
            isChangeMatrix = false;
            ChangeMatrix();
        }
    }

    /**
     * Only the rows above lowerRow are touched. Cells holding 98 get a plain colour 1..5 with no
     * higher digits, and every other value is kept.
     */
    private void NewGemsCreation() {
        for (int i = 0; i < lowerRow; i++) {
            for (int j = 0; j < cols; j++) {
                if (virtualMatrix[i][j] == 98) {
                    virtualMatrix[i][j] = ran.nextInt(5) + 1;

                }
            }
        }
    }


    /**
     * Fades the banner by 3 alpha steps per call. When alpha reaches zero or below, it resets
     * alpha to 201 and handles only the first pending text, in this order: final try, no more
     * matches, moves bonus.
     */
    private void ShowScreen() {
        if (alpha > 0) {
            alpha = alpha - 3;
        } else {
            alpha = 201;
            if (showFinalTryText) {
                showFinalTryText = false;
                canFinalTry = true;
            } else if (noMoreMatchText) {
                noMoreMatchText = false;
                noMoreMatch = true;
                canGrow = false;
            } else if (showMovesBonusText) {
                showMovesBonusText = false;
                MovesOrTimeBonusCode();
                canShoot = true;
                canTypeChange = true;
            }

        }
    }

}
