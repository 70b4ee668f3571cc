/*
 * Runs one match-three level as a libGDX Screen whose board lives in static int matrices:
 * virtualMatrix packs each cell's gem colour (units digit) and the layer under it (tens digit),
 * gemsTypeMatrix holds the gem kind in hundreds, and moveIndexMatrix holds the fall planned for
 * each cell. Rows 0 to lowerRow-1 form a spawn band hidden under a slice of background, and rows
 * lowerRow to rows-1 are the playable board. Each render call advances a chain of static flags: a
 * touched pair is swapped and matched into gemsToBeDeleted, special gems and bullets clear more
 * cells, SetMoveIndexMatrix plans falls that ReArrangeMatrix commits, and idle checks then show
 * hints, dialogs, power animations and the win or fail panels. The anonymous InputAdapter
 * installed by Touch maps touches into the 480x800 virtual space and sets the selection and power
 * flags that render reads. Most state is static and shared with other classes, so resetGameLevel
 * must run before a level is played.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;
import controller.ChainBreak;
import controller.CharectorProperties;
import controller.DiaLogAnimation;
import controller.DialogTutorial;
import controller.DiggerMove;
import controller.DrawTick;
import controller.Fade;
import controller.FallAnimation;
import controller.FourPoint;
import controller.GemsCircleMove;
import controller.GenerateRandomTree;
import controller.HandleChar;
import controller.IceCream;
import controller.JuicerFiller;
import controller.MyBonusLevel;
import controller.OutofMoveTime;
import controller.ProjectileMotionTex;
import controller.ScaleAnimation;
import controller.TextControl;
import controller.TweenAnimation;

import java.util.ArrayList;
import java.util.Random;

import spine.SpineAnimation;
import aurelienribon.tweenengine.equations.Back;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import controller.Assets;
import controller.GFX;
import controller.Globals;

public class GameScreen implements Screen {
    //The GAme Screen

    //Variable Decleration
    public static final String TITLE = "";
    /**
     * 0.6 is 480 / 800, the width-to-height ratio of the virtual screen; resize compares against
     * the same literal rather than this constant.
     */
    private static final float ASPECT_RATIO = 0.6f;
    /**
     * Taken from Assets.gameMusic in the constructor; show starts it looping at volume 0.2 when
     * Menu_Screen.Music is set, and dispose releases it.
     */
    public static Music gsbgm;

    /**
     * These counters make the one-time parts of the win, fail and goal-dismiss code run only on
     * the pass where the counter first reaches 1; resetGameLevel sets all three back to 0.
     */
    public static int failedscounter = 0;
    public static int comscounter = 0;
    public static int dialogmovecounter = 0;

    public static Rectangle rectangle;
    private static boolean start;
    /**
     * Frame counter for the hint search: render counts it up to 10 before calling
     * isMatchAvailable, and a swap or a settled cascade resets it to 0. The touch handlers also
     * accept timer > 0 as an alternative to moves > 0 when deciding whether powers may be used.
     */
    public static int timer;
    public static int targetScore;
    public static float screenH;
    public static float screenW;
    public static MyGame myGame;
    /**
     * goalScreenX below is the horizontal offset of the goal alert and the result banner: it is
     * parked at -(int)(screenW * 0.98) = -470 while hidden, slides to 0 to show a panel and past
     * screenW to leave. goalScreenCanMove marks that the panel has been dismissed and may slide
     * out.
     */
    public static boolean goalScreenCanMove = false;
    public static int goalScreenX;
    public static int leftmov = 0;//for saving leftmoves
    public static int timercounter = 0;//for saving time left
    /**
     * matblockheight is the side of one board cell in pixels, set to 58 in show; every
     * cell-to-pixel conversion in this file multiplies by it.
     */
    public static float sfy, matblockheight;
    /**
     * Horizontal offset added to every cell x; it slides the whole board in after the goal alert
     * and out after a result, and rests at 0 during play.
     */
    public static int leftGap1;
    public static float borderH;
    public static float topgap;
    /**
     * Normally stepped between -2 and 0 every fourth frame; during the no-more-match shuffle it
     * walks down to -28 and back up, and GemsTypeDraw uses it as a sideways squeeze on every gem.
     */
    public static int scaleBorder;
    public static float advHeight;
    public static float xspeed;
    public static float mat_height;
    /**
     * previousRow/previousCol hold the first touched cell and currentRow/currentCol the second;
     * FindTarget compares them to accept any of the eight neighbours.
     */
    public static int previousRow = 0, previousCol = 0;
    public static int currentRow = 0, currentCol = 0;
    public static int downX;
    public static int downY;
    /**
     * Recounted on the level-complete panel as the number of starImage entries equal to 0.
     */
    public static int countStar = 0;
    /**
     * Scratch counters for SetMoveIndexMatrix: countGap is the size of the gap below the gem being
     * planned, numberOfElementFalls how many gems still have to cross a Nothing hole.
     */
    public static int countGap = 0;
    public static int numberOfElementFalls = 0;
    public static int levelScore = 0;
    /**
     * Back stones cleared so far; CodeForSpecialGem raises it, and mode 0 levels are won once it
     * reaches numberOfBackStones.
     */
    public static int levelBackStone = 0;
    /**
     * Caps at five the plain gems checkCode targets while canTypeChange is set; Shooting resets it
     * after a type-change round.
     */
    public static int countForColorGem = 0;
    /**
     * Run lengths counted by GemsMatching on the two sides of a gem, each including the gem
     * itself; they must be 1 on entry, which resetGameLevel and the end of GemsMatching ensure.
     */
    public static int colorPattern;
    public static int colorPattern1;
    public static boolean DiggerMoveLevel = false;
    public static boolean GemsCircleMoveLevel;
    /**
     * Planned move per cell: 0 stays, -2 marks an empty cell already counted in a gap, 10 + n
     * falls n rows straight down, 21 slides one row down and one column left, 31 one row down and
     * one column right, and 20 is also handled by checkFurterArrange. isChangeInMoveIndexMatrix
     * treats any value other than 0 and -2 as a pending fall.
     */
    public static int[][] moveIndexMatrix = new int[16][8];
    /**
     * While isEarthQuake is set, render cycles quakeIndex[0] through 0..1 and quakeIndex[1]
     * through 0..3 once per updating frame; both are zeroed when the board settles.
     */
    public static int[] quakeIndex = new int[2];
    public static boolean IceCreamLevel = false;
    public static boolean IceBreakLevel;
    private static float goalScreenTimer;
    public static boolean isTimeStart = false;
    public static boolean canShowTimer = false;
    /**
     * canGoFurther is set when the final-try round runs and cleared again by each special that
     * round sets off; GameStatus and the moves-bonus step wait for it.
     */
    public static boolean canGoFurther = false;
    /**
     * canFinalTry is set by ShowScreen after the final-try text; while set, render runs
     * FinalTryAnimation and touchDown refuses power drags.
     */
    public static boolean canFinalTry = false;
    public static boolean canShootTimer = false;
    public static boolean isEarthQuake = false;
    /**
     * Bullets in flight, either from a colour gem to each gem of its colour or from the header to
     * each bonus cell; Shooting removes each on arrival, and render draws chain lightning through
     * their targets.
     */
    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
    /**
     * Queue of gems being removed or set off; render animates and deletes them, and
     * CheckGemInDeletionList uses it as the set of claimed cells so overlapping effects do not
     * queue a cell twice.
     */
    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
    public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
    /**
     * Holds the VerticalBullet objects fired along rows; VerticalBulletobject holds those fired
     * along columns.
     */
    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();
    public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
    public static ArrayList<Vect2> treasureBorder = new ArrayList<Vect2>();
    /**
     * One ColorGem marker per colour gem that has fired; its position stores the row in x and the
     * column in y, and its colorGemNumber ties it to its bullets.
     */
    public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
    /**
     * Flying sprites, each built from a start, two intermediate points, an end and a type code;
     * GameStatus waits until this list is empty before judging the level.
     */
    public static ArrayList<TreasureMove> listOfPointsMove = new ArrayList<TreasureMove>();
    /**
     * Treasures and goal fruits flying to the header; the end-of-level checks and circle rotation
     * wait until it is empty.
     */
    public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
    /**
     * Cells chosen by CreateList for bonus shots, with the row in x and the column in y.
     */
    public static ArrayList<Vect2> bonusGemsList = new ArrayList<Vect2>();
    public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();
    public static ArrayList<Vector2> corneraList;
    public static TextureRegion play;
    public static Star movingStar;
    /**
     * Indices into textTreasures for gem types 700 and 800 respectively.
     */
    public static int[] treasureIndex = new int[2];
    /**
     * Maps a colour digit c (1 to 5) through gemsIndex[c - 1] to the frame used in gemarray,
     * colorbomb and textTimer.
     */
    public static int[] gemsIndex = new int[5];
    public static ChainBreak chainBreak;
    public static SpineAnimation[] charectors;
    public static CharectorProperties[] charProperties;
    /**
     * Three star slots set to 1 by resetGameLevel; the level-complete branch of render counts
     * entries equal to 0.
     */
    public static int[] starImage = new int[3];
    public static int levelno = 1;
    /**
     * rows is 2 * lowerRow: rows 0 to 7 form the spawn band and rows 8 to 15 the visible 8x8
     * board, so loops that start at lowerRow touch only playable cells.
     */
    public static int rows = 16;
    public static int lowerRow = 8;
    public static int cols = 8;
    /**
     * Cell codes: the units digit is the gem colour 1 to 5 (9 for a stone, 0 for none) and the
     * tens digit the layer under it, as the constants below list; 98 and 99 are special values.
     * For example 43 is full ice holding colour 3.
     */
    public static int[][] virtualMatrix = new int[rows][cols];
    /**
     * Filled by gameMatrix.levelMatrix with the level layout; gameLevel copies it into
     * virtualMatrix.
     */
    public static int[][] mainGameMatrix = new int[rows][cols];
    /**
     * Gem kind per cell in steps of 100, from SimpleGem to TreasureType2 below; the code elsewhere
     * compares against the literals rather than these constants.
     */
    public static int[][] gemsTypeMatrix = new int[rows][cols];
    public static float GoalSetY = -20;
    public static ArrayList<Vector2> DiggerRowsCols;
    public static int blockReArranged;
    public static Gems showGem1, showGem2;
    public static Gems replaceGem;
    public static Gems tempGem;
    public static boolean isReplaced = false;
    /**
     * canShoot is true while colour-gem or bonus bullets are flying; Shooting clears it once every
     * bullet has landed.
     */
    public static boolean canShoot = false;
    /**
     * canTypeChange marks a round whose bullets turn their targets into random bomb or line gems
     * instead of clearing them.
     */
    public static boolean canTypeChange = false;
    public static boolean isTouchEnable = true;
    /**
     * Board touches act only while this and isTouchEnable are both set; render clears it whenever
     * a swap, cascade, dialog or power animation starts and sets it again when that ends.
     */
    public static boolean canDetectTouch = false;
    public static boolean isChangeMatrix = false;
    /**
     * isLevelCompleteScreen and isLevelFailedScreen record GameStatus's decision while the result
     * banner plays; islevelCompleted and isLevelFailed follow when the summary page opens.
     */
    public static boolean isLevelCompleteScreen = false;
    public static boolean isLevelFailedScreen = false;
    public static boolean backbuttonpress = false;
    private static MyBonusLevel bonusLevel2;
    public static boolean OutOfDialog = false;
    //for levels
    public static int levelcoin;//it holds the levelcoin which can be collected for levels
    public static int levelTreasure1;//it holds the number of treasures which can be collected for this level
    public static int levelTreasure2;//it holds the number of treasures which can be collected for this level
    public static int noOfTreasure1;//it holds the number of treasures which are collected or to be collected
    public static int noOfTreasure2;//it holds the number of treasures which are collected or to be collected

    public static int WantedIce;
    public static int index;
    public static int BreakedIce = 0;
    public static boolean SawLevel = false;
    public static boolean PotLevel = false;
    public static boolean RandomTreeLevel;
    public static int stepSize;
    public static ScaleAnimation coinAnimation;
    private static ScaleAnimation goalAnimation;
    public static boolean[] isPowerActive = new boolean[5];
    public static boolean Match3 = false;
    public static boolean Match4 = false;
    public static boolean Match5 = false;
    public static boolean Match4Level = false;
    private static ParticleEffect goalParticleEffect;
    static boolean drawnow = false;
    public static boolean BonusLevel;
    public static boolean CurrentGameScreen = false;
    public static boolean GemsCollectedOff = false;
    public static int delay;
    public static int myGameMode = 0;
    public static int PotValue = 0;
    public static int timerOffset = 0;
    public static boolean inbb;
    public static boolean PowersOff = false;
    public static boolean scoreInTime;
    /**
     * Set by ShowScreen after the no-more-match text; while set, render squeezes and regrows the
     * gems through scaleBorder and reshuffles colours at the low point.
     */
    public static boolean noMoreMatch;
    public static int myGameType = 0;
    public static int myGameTime = 0;
    public static int numberOfBackStones;
    public static Gems clickedGem;
    public static boolean isLevelFailed;
    public static boolean isTargetFound = false;
    public static boolean isGameSummaryPage = false;
    /**
     * canShowTwoGems is true while a hint pair is shown; it also stops further hint searches.
     */
    public static boolean canShowTwoGems = false;
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;
    /**
     * canCheckForMatching is armed by deletion-queue activity and after shots; the settled-board
     * branch of render acts on it once the queue is empty.
     */
    public static boolean canCheckForMatching = false;
    /**
     * True once falls are planned for the current board; render animates falls only while this is
     * set and moves are pending.
     */
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean canCreateNewGems = false;
    public static boolean canShowBorder = false;
    public static boolean isPreviousMouseClick = false;
    public static boolean isCurrentMouseClick = false;
    public static boolean treasureAvailable;
    public static int moveX = 0, moveY = 0;
    /**
     * Cell codes for virtualMatrix. Tens digit: 1 back stone, 2 blue stone, 3 half ice, 4 full
     * ice, 5 one chain, 6 both chains; 9 is a stone, 19 and 29 half and full stone. Adding a
     * colour digit 1 to 5 gives the gem variants, so BackStoneGem2Chain1 = 50 + 2 = 52.
     */
    public static final int Stone = 9;
    public static final int BackStone = 10;
    public static final int BackStoneChain1 = 50;
    public static final int BackStoneGem1 = 11;
    public static final int BackStoneGem2 = 12;
    public static final int BackStoneGem3 = 13;
    public static final int BackStoneGem4 = 14;
    public static final int BackStoneGem5 = 15;
    public static final int BackStoneGem1Chain1 = 51;
    public static final int BackStoneGem2Chain1 = 52;
    public static final int BackStoneGem3Chain1 = 53;
    public static final int BackStoneGem4Chain1 = 54;
    public static final int BackStoneGem5Chain1 = 55;
    public static final int BackStoneGem1BothChain = 61;
    public static final int BackStoneGem1FullIce = 41;
    public static final int BackStoneGem1HalfIce = 31;
    public static final int BackStoneGem2BothChain = 62;
    public static final int BackStoneGem2FullIce = 42;
    public static final int BackStoneGem2HalfIce = 32;
    public static final int BackStoneGem3BothChain = 63;
    public static final int BackStoneGem3FullIce = 43;
    public static final int BackStoneGem3HalfIce = 33;
    public static final int BackStoneGem4BothChain = 64;
    public static final int BackStoneGem4FullIce = 44;
    public static final int BackStoneGem4HalfIce = 34;
    public static final int BackStoneGem5BothChain = 65;
    public static final int BackStoneGem5FullIce = 45;
    public static final int BackStoneGem5HalfIce = 35;
    /**
     * Gem kinds for gemsTypeMatrix. GemsMatching turns a five-run into 500, an exact
     * three-by-three cross into 200, a horizontal four-run into 400 and a vertical four-run into
     * 300.
     */
    public static final int SimpleGem = 100;
    public static final int TimerGems = 600;
    public static final int BackStones = 0;
    public static final int BackStoneHalfIce = 30;
    public static final int BackStoneFullIce = 40;
    public static final int BackStoneBlueStone = 20;
    public static final int BackStoneHalfStone = 19;
    public static final int BackStoneFullStone = 29;
    public static final int BackStoneBlueStoneGem1 = 21;
    public static final int BackStoneBlueStoneGem2 = 22;
    public static final int BackStoneBlueStoneGem3 = 23;
    public static final int BackStoneBlueStoneGem4 = 24;
    public static final int BackStoneBlueStoneGem5 = 25;
    /**
     * Nothing (99) marks a cell outside the board, where the background shows and falls jump over;
     * Blank (98) marks an empty board cell waiting for a gem.
     */
    public static final int Nothing = 99;
    public static final int Blank = 98;
    public static final int Gems1 = 1;
    public static final int Gems2 = 2;
    public static final int Gems3 = 3;
    public static final int Gems4 = 4;
    public static final int Gems5 = 5;
    public static final int TreasureType1 = 700;
    public static final int TreasureType2 = 800;
    /**
     * MovingTreasure1 and MovingTreasure2 differ by 2, not 1.
     */
    public static final int MovingTreasure1 = 1110;
    public static final int MovingTreasure2 = 1112;
    /**
     * Treasures is the myGameMode value of treasure levels; mode 0 levels count back stones
     * instead.
     */
    public static final int Treasures = 1;
    /**
     * Values of myGameType: 0 counts down time, 1 counts moves.
     */
    public static final int Time = 0;
    public static final int Moves = 1;
    public static final int Matching = 2;
    public static final int ColorGem = 500;
    public static final int VerticalGem = 400;
    public static final int HorizontalGem = 300;
    public static final int BombGem = 200;
    public static int moves = 0;
    public static int moveXNew = 0, moveYNew = 0;
    /**
     * Parallel lists of spots for the ice particle effect and whether each spot still needs its
     * effect; every clearing site in this file empties both together.
     */
    private static ArrayList<ChamkShow> chamaktoshow;
    private static ArrayList<Boolean> showChamk;
    /**
     * Start and end of the goal alert's elastic tween; swapPosition exchanges the two Y values so
     * the exit tween runs the entry path backwards.
     */
    private static float DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY;

    //effects
    private static ParticleEffectPool IceEffectPool;
    /**
     * Pools for the ice and line-blast particles, assigned only in CreateParticles; effects
     * obtained from them go into bombpaticleEffectList or Iceeffects.
     */
    private static ParticleEffectPool NewHorzEffectPool;
    private static ParticleEffectPool NewVertEffectPool;
    private static ParticleEffectPool BothHorzEffectPool;
    private static ParticleEffectPool BothVertEffectPool;
    private static GenerateRandomTree generateRandomTree;
    private static GameMatrix gameMatrix;
    /**
     * Measures text so DrawGoal can pass the measured width as the wrap width.
     */
    private static GlyphLayout gLayout = new GlyphLayout();
    public static boolean showMovesBonusText = false;
    public static boolean showFinalTryText = false;
    public static boolean noMoreMatchText = false;
    public static ShapeRenderer shapeRenderer;
    static Random ran = new Random();
    public static boolean isGoalScreen = false;
    public static boolean isRearrangementDone = false;
    static boolean ishomepage = false;
    static boolean resetGameLevel = false;
    static boolean isPlayingMode = false;
    public static boolean islevelCompleted = false;
    static boolean isNextBtnPressed = false;
    static boolean isMenuBtnPressed = false;
    static boolean isRetryBtnPressed = false;
    public static boolean isTimeGap = true;
    /**
     * When false, render still draws but stops advancing animations, bullets and matching; render
     * clears it under the pause overlay, the out-of-moves dialog clears it, and the shuffle end
     * and resetGameLevel set it again.
     */
    public static boolean isUpdate = true;
    static TextureRegion[] textTreasures = new TextureRegion[4];
    public static TextureRegion[] gemarray = new TextureRegion[8];
    public static TextureRegion[] gemarraysleep = new TextureRegion[8];
    static TextureRegion[] mc = new TextureRegion[8];
    static TextureRegion[] starBitmap = new TextureRegion[2];
    static TextureRegion[] glowBitmap = new TextureRegion[2];
    public static TextureRegion[] pload = new TextureRegion[2];
    /**
     * Size of the per-slot fruit arrays below: levelFruite holds fruits collected per slot and
     * noOfFruite the number required, compared by isAllPetCollected.
     */
    private static int totalCharectors = 8;
    public static boolean[] tickSprite = new boolean[totalCharectors];
    public static int[] levelFruite = new int[totalCharectors];
    public static int[] noOfFruite = new int[totalCharectors];
    /**
     * Pooled ice effects currently playing; drawUpperEffects frees each when it completes, and
     * resetGameLevel frees the rest before clearing.
     */
    private static com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    public static int topGap = 0;
    public static ArrayList<IceCream> PutIceCream = new ArrayList<IceCream>();
    public static boolean timerAvailable = false;
    /**
     * render runs the hint search only while this list is empty.
     */
    private static ArrayList<FourPoint> listOfDogMovement = new ArrayList<FourPoint>();
    public static ArrayList<ProjectileMotionTex> prj = new ArrayList<ProjectileMotionTex>();
    private static DiggerMove diggerMove;

    public static boolean TouchDown;
    public static ArrayList<GemsCircleMove> gemsCircleMoves = new ArrayList<GemsCircleMove>();
    public static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();

    private Tween DialogBackTween;
    /**
     * Index found by checkExist and used immediately afterwards by drawPushedGems.
     */
    private int FallingIndx;
    private Sprite FinalTry;
    private Sprite[] Lc;
    private Sprite[] Lf;
    private Sprite MovesBonus;
    private Sprite NomoreMatch;
    private ScaleAnimation[] ScaleAnimation;
    private Sprite TimeBonus;
    /**
     * Countdown for the text dialogs: set to 200 when a dialog opens and lowered by 3 per frame in
     * ShowScreen, so the dialog's action fires after about 67 frames.
     */
    private int alpha;
    private Texture backgroundSplit;
    private Rectangle board_rect;
    private ParticleEffect bombSparkEffect;
    private BackPress backPress;
    private boolean canGrow;
    private boolean canMovePowerImage;
    /**
     * Seconds the result banner has stayed fully in; GameStatus holds it until
     * TextControl.DelayValue before sliding it out.
     */
    private float panelDelay;
    private Tween dialogElasticTween;
    private DialogTutorial dialogTutorial;
    private TweenAnimation dialogTween;
    public Rectangle dog_rect;
    private boolean dogsound;
    private boolean drawColorGems;
    private Rectangle egg_rect;
    private boolean eggsound;
    private ArrayList<FallAnimation> fallAnimations;
    private boolean finalTry;
    /**
     * Index of the rotating circle found by checkMovingRowColExist, used by drawMovedGems.
     */
    private int gemsMoveIndex;
    private HandleChar handleChar;
    public int indogmucol;
    public int indogmurow;
    public int inplusmucol;
    public int inplusmurow;
    public int inshovelmucol;
    public int inshovelmurow;
    private int intruckmucol;
    private int intruckmurow;
    private JuicerFiller juicerFiller;
    private LevelComplete levelCompletePanel;
    private float lefts;
    private LevelFailed levelFailedPanel;
    private TweenManager manager;
    /**
     * Time accumulated towards the next circle rotation, compared with
     * GemsCircleMove.RotatingSpeed in GemsTypeDraw.
     */
    private float circleRotateTimer;
    int newy;
    private OutofMoveTime oMoveTime;
    /**
     * Random 0 to 2 chosen in resetGameLevel; picks which Lc or Lf sprite GameStatus shows.
     */
    private int resultSpriteIndex;
    private Particle particle1;
    private Rectangle pauserect;
    public Rectangle plus_rect;
    private boolean plussound;
    private float pos;
    private ScaleAnimation[] powAnimation;
    private int powerAniFrame;
    private int powerAniFramecounter;
    private int powerind;
    /**
     * Shared spin angle in degrees for the timer tick and the magic circle, advanced in Shooting.
     */
    public float rotation;
    private int glowRotation;
    public Rectangle shovel_rect;
    private boolean shovelsound;
    private Bullet tempBullet;
    private int tempCol;
    private ColorGem tempColorGem;
    private int tempRow;
    private Bullet timerBullet;
    private float tops;
    private Rectangle truck_rect;
    private boolean trucksound;
    private TweenManager tweenManager;
    private int upX;
    private int upY;
    private Rectangle viewport;
    /**
     * Per-frame step of the swap animation: the direction from the clicked gem to its target,
     * normalised by FindTarget and scaled by speedxf and speedyf.
     */
    private Vect2 diff = new Vect2(0.0f, 0.0f);
    /**
     * Pixels per frame for swap motion; a remaining distance at or below this value is snapped to
     * the target.
     */
    private int speedyf = 10;
    private int speedxf = 10;
    private Drawtext drawtext = new Drawtext();
    int timeLeft = 0;
    int newx = 0;
    private Vector2 ColorGemPoint = new Vector2();
    public TextureRegion[] colorbomb = new TextureRegion[8];
    public TextureRegion[] textTimer = new TextureRegion[8];
    private boolean isBackButtonActive = false;
    /**
     * decrement oscillates between 0 and -10 one step per frame in updatehorandver, with Decrement
     * giving the direction; line-gem overlays use it to swell by up to 20 pixels.
     */
    private float decrement = 0.0f;
    private boolean Decrement = true;
    public boolean moveshovelpower = false;
    public boolean isshovelRealeased = false;
    /**
     * -100 keeps an undragged power icon off screen; reset1 restores these values after every
     * touchUp.
     */
    public int moveshovelx = -100;
    public int moveshovely = -100;
    private boolean movetruckpower = false;
    private boolean istruckRealeased = false;
    private int movetruckx = -100;
    private int movetrucky = -100;
    public boolean movepluspower = false;
    public boolean isplusRealeased = false;
    public int moveplusx = -100;
    public int moveplusy = -100;
    public boolean movedogpower = false;
    public boolean isdogRealeased = false;
    public int movedogx = -100;
    public int movedogy = -100;
    private boolean moveeggpower = false;
    private boolean iseggRealeased = false;
    private int moveeggx = -100;
    private int moveeggy = -100;
    TextureRegion[] symbol = new TextureRegion[5];
    /**
     * Slot position a released power icon tweens back to; render compares particle1's coordinates
     * with it to end the return.
     */
    private Vect2 powerFinal = new Vect2(0.0f, 0.0f);
    /**
     * Fall animation speed in pixels per second, multiplied by the frame delta in render.
     */
    private int FallingSpeed = 350;
    /**
     * Virtual resolution used by resize; both cameras use the same 480x800 space.
     */
    private float VIRTUAL_HEIGHT = 800.0f;
    private float VIRTUAL_WIDTH = 480.0f;
    private boolean ShowTutorial = false;
    private boolean Loading;
    private MyGame game;
    private Gems gems;
    private OrthographicCamera camera;
    private OrthographicCamera NewCamera;
    private LevelComplete levelComplete;
    private TextControl textControl;
    private ProgressBar progressBar;
    private ArrayList<ParticleEffect> treasureBorderEffect;
    private DiaLogAnimation diaLogAnimation;
    private Particle particle;
    private DrawTick drawTick;
    private Fade fade;
    private SpineAnimation spineAnimation;

    public GameScreen() {
    }




    /**
     * Builds what the first resetGameLevel needs, in dependency order: game matrix and panels,
     * text and dialog helpers, tween manager, particle pools, fade and spine chef, then the scale
     * animations. resetGameLevel comes last because it reads gameMatrix, textControl, dialogTween,
     * fade, the panels, particle, camera and game.batch. Layout sizes such as matblockheight are
     * only set later in show.
     */
    public GameScreen(MyGame stGame)
    {


        // The input processor is installed first; its handlers act only once canDetectTouch and
        // isTouchEnable are both set, and resetGameLevel leaves canDetectTouch cleared.
        Touch();

            // render skips the board branch while Loading is set.
            Loading = true;
            game = stGame;
            myGame = stGame;




            gsbgm = Assets.gameMusic;

            gems = new Gems();
            screenW = 480;
            screenH = 800;
            camera = new OrthographicCamera();
            camera.setToOrtho(false, 480, 800);
            NewCamera = new OrthographicCamera();
            NewCamera.setToOrtho(false, 480, 800);
            levelComplete = new LevelComplete();

            getTextureforRegion();
            initializeTreasures();
            createClassObjects();

            Globals.Initialize();

            textControl = new TextControl();
            progressBar = new ProgressBar();
            treasureBorderEffect = new ArrayList<>();
            new TreasureMove();
            goalAnimation = new ScaleAnimation(0.0006f, 0.0003f, 0.98f, 0.98f);
            goalParticleEffect = new ParticleEffect();

            diaLogAnimation = new DiaLogAnimation();
            particle = new Particle();

            createSprites();

            drawTick = new DrawTick();

            corneraList = new ArrayList<Vector2>();
            shapeRenderer = new ShapeRenderer();
            CurrentGameScreen = true;


            // The particle pools are static and assigned only here, so this must run before any
            // blast can occur.
            CreateParticles();

            chamaktoshow = new ArrayList<ChamkShow>();
            showChamk = new ArrayList<Boolean>();

            // Registers the Particle accessor used by the goal alert tween and the power-icon
            // return tween.
            CreateTween();

            fade = new Fade(70.0f, "fadein");
        play = new TextureRegion(Assets.play);

        stepSize = 1;

        // The chef skeleton is loaded at scale 0.3 and its looping "juice make" animation is drawn
        // every play frame at (60, 590).
        spineAnimation = new spine.SpineAnimation(Assets.chef, "data/Spine_Animation/skeleton.json", 0.3f);


            spineAnimation.setAnimation(0, "juice make", true);

            // Creates ScaleAnimation and powAnimation, which render reads from its first frame.
            movetopos();
            resetGameLevel();


            Loading = false;
    }

    /**
     * gameMatrix is static and must exist before gameLevel runs inside resetGameLevel.
     */
    private void createClassObjects()
    {
        gameMatrix = new GameMatrix();
        levelCompletePanel = new LevelComplete();
        levelFailedPanel = new LevelFailed();
        backPress = new BackPress();
    }

    /**
     * dialogTween and tweenManager are instance state; registering the accessor is global to the
     * tween engine and is repeated in show.
     */
    private void CreateTween()
    {
        dialogTween = new TweenAnimation();
        tweenManager = new TweenManager();
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
    }

    /**
     * Loads each effect file once and wraps it in a ParticleEffectPool with initial capacity 1 and
     * at most 50 free effects; obtain copies the template when the pool is empty and free returns
     * an effect for reuse. bombSparkEffect is a single effect started once and redrawn at each
     * bomb or landing gem. The ice effect is scaled to half size before pooling, so its copies
     * carry that scale.
     */
    private void CreateParticles()
    {
        bombSparkEffect = new ParticleEffect();
        bombSparkEffect.load(Gdx.files.internal("data/particles/bombspark"), Gdx.files.internal("data/particles"));
        bombSparkEffect.start();

        rectangle = new Rectangle(213, 70, 75, 75);

        ParticleEffect pe0 = new ParticleEffect();
        pe0.load(Gdx.files.internal("data/NewParticles/NewHorz"), Gdx.files.internal("data/NewParticles"));
        NewHorzEffectPool = new ParticleEffectPool(pe0, 1, 50);

        ParticleEffect pe1 = new ParticleEffect();
        pe1.load(Gdx.files.internal("data/particles/horzboth"), Gdx.files.internal("data/particles"));
        BothHorzEffectPool = new ParticleEffectPool(pe1, 1, 50);

        pe0 = new ParticleEffect();
        pe0.load(Gdx.files.internal("data/NewParticles/NewVert"), Gdx.files.internal("data/NewParticles"));
        NewVertEffectPool = new ParticleEffectPool(pe0, 1, 50);

        pe1 = new ParticleEffect();
        pe1.load(Gdx.files.internal("data/particles/verticalboth"), Gdx.files.internal("data/particles"));
        BothVertEffectPool = new ParticleEffectPool(pe1, 1, 50);



        pe1 = new ParticleEffect();
        pe1.load(Gdx.files.internal("data/prakhar/prakhar.p"), Gdx.files.internal("data/prakhar"));
        pe1.scaleEffect(.5f);
        IceEffectPool = new ParticleEffectPool(pe1, 1, 50);

    }

    private void createSprites()
    {


        Lc = new Sprite[3];
        Lc[0] = new Sprite(Assets.lc0);
        Lc[1] = new Sprite(Assets.lc1);
        Lc[2] = new Sprite(Assets.lc2);

        Lf = new Sprite[3];
        Lf[0] = new Sprite(Assets.lf0);
        Lf[1] = new Sprite(Assets.lf1);
        Lf[2] = new Sprite(Assets.lf2);

        FinalTry = new Sprite(Assets.finaltry);

        MovesBonus=new Sprite(Assets.movesbonus);

        TimeBonus =new Sprite(Assets.timebonus);
        NomoreMatch= new Sprite(Assets.nomore);
    }

    /**
     * Creates the helper for a special level type: 2 builds the digger and its cell list, 3 a
     * freshly reset random tree, 4 the bonus-level helper; any other value creates nothing. render
     * draws those helpers only when DiggerMoveLevel, RandomTreeLevel or BonusLevel is set.
     */
    public static void SpecialTypeLevel(int LevelType)
    {
        switch (LevelType)
        {
            case 2:
                DiggerRowsCols = new ArrayList<Vector2>();
                diggerMove = new DiggerMove();
                break;
            case 3:
                generateRandomTree = new GenerateRandomTree();
                generateRandomTree.Reset();
                break;
            case 4:
                bonusLevel2 = new MyBonusLevel();
                break;
        }
    }

    /**
     * Commits pending falls immediately, dropping landing animations first so no entry refers to a
     * cell that is about to change.
     */
    public void CheckArrangment()
    {
        fallAnimations.clear();
        ReArrangeMatrix();
    }

    /**
     * ScaleAnimation[0] pulses the selected or hinted gem and overlays, ScaleAnimation[1] the base
     * gem under a line or timer overlay; powAnimation[i] pulses power icon i, and powAnimation[0]
     * also scales the header coin. The array field shares its element type's name; in new
     * expressions the name still denotes the class.
     */
    private void movetopos()
    {

        coinAnimation = new ScaleAnimation(.03f, 0.03f, 0.8f, 0.8f);

        ScaleAnimation = new ScaleAnimation[2];

        for (int i = 0; i < ScaleAnimation.length; i++)
        {
            ScaleAnimation[i] = new ScaleAnimation(.004f, .004f, .9f, 0.9f);
        }

        powAnimation = new ScaleAnimation[4];
        for (int i = 0; i < powAnimation.length; i++)
        {
            powAnimation[i] = new ScaleAnimation(.003f, .003f, .8f, 0.8f);
        }
    }

    /**
     * backgroundSplit is the whole texture behind Assets.background, used to redraw pieces of that
     * background over the board; linear filtering smooths it when scaled.
     */
    private void getTextureforRegion()
    {
        backgroundSplit = Assets.background.getTexture();
        backgroundSplit.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Loads indexed atlas regions: four treasures, eight frames each for gems, bombs and timers,
     * five power symbols, two stars and two glows. TextureAtlas.findRegion returns null for a
     * missing name or index, so a missing frame fails at the setFilter call. Each setFilter acts
     * on the shared atlas texture, not only the region.
     */
    private void initializeTreasures()
    {
        for (int i = 0; i < 4; i++)
        {
            textTreasures[i] = Assets.gameatlas.findRegion("the", i);
            textTreasures[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        for (int i = 0; i < 8; i++)
        {
            gemarray[i] = Assets.gameatlas.findRegion("gems", i);
            gemarray[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            gemarraysleep[i] = Assets.gameatlas.findRegion("gems", i);
            gemarraysleep[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            colorbomb[i] = Assets.gameatlas.findRegion("bomb", i);
            colorbomb[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            mc[i] = Assets.gameatlas.findRegion("bomb", i);
            mc[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textTimer[i] = Assets.gameatlas.findRegion("time", i);
            textTimer[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        for (int i = 0; i < 5; i++)
        {
            symbol[i] = Assets.gameatlas.findRegion("pow", i);
            symbol[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        for (int i = 0; i < 2; i++)
        {
            starBitmap[i] = Assets.gameatlas.findRegion("star", i);
            starBitmap[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            glowBitmap[i] =Assets. gameatlas.findRegion("glow", i);
            glowBitmap[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        }
    }

    /**
     * Converts a cell to its bottom-left pixel; row numbers grow downward on screen, so y uses
     * rows - 1 - row. With leftGap1 0, borderH 8, cell 58, advHeight 60 and topGap 0, row 15
     * column 0 gives (8, 60) and row 8 column 7 gives (414, 466).
     */
    public static Vector2 getPosOfRowCol(int row, int col)
    {
        return new Vector2((leftGap1 + (col * matblockheight)) + borderH, (((rows - 1) - row) * matblockheight) + advHeight + topGap);
    }
    private void drawIceCream(SpriteBatch c)
    {
        // Stops at the first ice cream that is fully free
        for (int i = 0; i < PutIceCream.size(); i++)
            if (!PutIceCream.get(i).AllFree())
            {
                // Ice creams before the first fully free one are drawn at their anchor cell here;
                // render draws the fully free ones later through their iceCreamScale.
                lefts = (leftGap1 + (PutIceCream.get(i).getCol() * matblockheight)) + borderH;
                tops = (((rows - 1) - PutIceCream.get(i).getRow()) * matblockheight) + advHeight + topGap;
                PutIceCream.get(i).render(c, lefts, tops);
            } else
            {
                break;
            }

    }

    /**
     * Reports whether cell (i, j) is one of the blocks connected to any ice cream; connected
     * blocks store the row in x and the column in y.
     */
    private boolean checkIceCreamStone(int i, int j)
    {
        for (int k = 0; k < PutIceCream.size(); k++)
        {
            for (int l = 0; l < PutIceCream.get(k).getConnectedBlocks().size(); l++)
            {
                if (PutIceCream.get(k).getConnectedBlocks().get(l).x == i
                        && PutIceCream.get(k).getConnectedBlocks().get(l).y == j)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True during normal play: no result, no goal alert and no pause overlay. checkBoolean below
     * is the same test without the pause.
     */
    public static boolean checkAllBoolean()
    {
        return !islevelCompleted && !isLevelFailed && !isGoalScreen && !backbuttonpress;
    }

    public static boolean checkBoolean()
    {
        return !islevelCompleted && !isLevelFailed && !isGoalScreen;
    }

    /**
     * Draws each basket effect with the frame delta and removes it from the list once it is
     * complete.
     */
    private void drawTreasureBorderEffect()
    {
        for (int j = 0; j < treasureBorderEffect.size(); j++)
        {
            treasureBorderEffect.get(j).draw(game.batch, Gdx.graphics.getDeltaTime());
            if (treasureBorderEffect.get(j).isComplete())
            {
                treasureBorderEffect.remove(j);
            }
        }
    }

    /**
     * Draws the floor of the visible band: b1 and b2 tiles alternating by (i + j) parity, so (8,
     * 0) gets b1 and (8, 1) b2, then a back stone tile under back-stone, stone, ice and chain
     * codes (iceforstick on ice cream cells of ice cream levels) and a blue overlay for 20 to 25.
     * Nothing cells get no floor, leaving them for drawSplitBackground.
     */
    private void drawLowerLayer()
    {
        for (int i = lowerRow; i < rows; i++)
        {
            {
                for (int j = 0; j < cols; j++)
                {
                    {
                        lefts = (leftGap1 + (j * matblockheight)) + borderH;
                        tops = (((rows - 1) - i) * matblockheight) + advHeight + topGap;
                        if (virtualMatrix[i][j] == Nothing)
                            continue;
                        // Checkerboard background tiles
                        if ((i + j) % 2 == 0)
                        {
                            DrawImage(game.batch, Assets.b1, lefts, tops, matblockheight, matblockheight);
                        } else
                        {
                            DrawImage(game.batch, Assets.b2, lefts, tops, matblockheight, matblockheight);
                        }
                        switch (virtualMatrix[i][j])
                        {
                        default:
                            break;

                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 19:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 61:
                        case 62:
                        case 63:
                        case 64:
                        case 65:
                            if (!IceCreamLevel)
                                DrawImage(game.batch, Assets.backStone, lefts, tops, matblockheight, matblockheight);
                            else if (IceCreamLevel)
                                if (checkIceCreamStone(i, j))
                                    game.batch.draw(Assets.iceforstick, lefts, tops, matblockheight, matblockheight);
                                else
                                    DrawImage(game.batch, Assets.backStone, lefts, tops, matblockheight, matblockheight);
                            break;

                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                            DrawImage(game.batch, Assets.backStone, lefts, tops, matblockheight, matblockheight);
                            DrawImage(game.batch, Assets.blue, lefts, tops, matblockheight, matblockheight);
                            break;
                        }
                    }
                }
            }
        }
    }

	/**
	 * Runs one frame inside a single batch: background and header, the hint timer, then during
	 * play the board layers, the swap and fall state machine, end-of-level decisions, bullets,
	 * powers and panels; on the goal screen it draws the goal alert instead. Projection switches
	 * between camera and NewCamera mid-batch, and SpriteBatch flushes on each switch. After the
	 * batch ends the back key is polled.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		// The tween manager drives the goal alert's entry and exit tweens; it advances even while
		// isUpdate is false.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		if (!isGoalScreen) {
			fade.Update(game.batch);
		}

		// Cleared each frame; GemsTypeDraw sets it when it draws a colour gem, and the sphere
		// lightning after the board is drawn only then, at the last colour gem's point.
		drawColorGems = false;
		for (int i = 0; i < ScaleAnimation.length; i++) {
			ScaleAnimation[i].update();
			
		}
		// coinAnimation plays one cycle after GemsMatching enables it, then stops itself.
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

		// Other classes can request a reset through this flag; it is served here, before any board
		// state is read in this frame.
		if (resetGameLevel) {
			resetGameLevel = false;
			resetGameLevel();
		}
		// Hint search: after 10 idle frames with touch allowed, isMatchAvailable runs unless a
		// hint is already shown, the shuffle or out-of-moves dialog is active, a chain is
		// breaking, a circle rotation is due or a dog movement is pending. When it finds nothing
		// it clears canDetectTouch, which stops further calls.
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

			// Board slide-in after the goal alert: leftGap1 climbs 20 pixels per frame until it
			// reaches goalScreenX, which holds the board's earlier offset, then rests at 0 while
			// goalScreenX is parked at -470 for the result banner. Touch resumes only if every
			// character has arrived.
			if (goalScreenCanMove && !isLevelCompleteScreen
					&& !isLevelFailedScreen) {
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

			// Remaining time is recomputed from Drawtext's clock, e.g. targettime 90 with 1 minute
			// 5 seconds elapsed gives 25. Below 10 seconds a warning restarts every 60 frames.
			// Once it reaches 0 it is no longer recomputed, and marking the rearrangement done
			// lets the end-of-level checks run.
			if (canShowTimer && !noMoreMatch && isUpdate && myGameType == 0) {
				if (myGameTime > 0) {
					myGameTime = Drawtext.targettime
							- (int) (Drawtext.hour * 60L * 60L + Drawtext.minut
									* 60L + Drawtext.second);
					if (myGameTime < 10) {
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

			// The floor layer is drawn with NewCamera and the rest of the board with camera; both
			// are 480x800 orthographic views.
			game.batch.setProjectionMatrix(NewCamera.combined);

			drawLowerLayer();
			game.batch.setProjectionMatrix(camera.combined);
			drawIceCream(game.batch);
			// Circle levels draw each candy circle rotated about its own centre at the circle's
			// sixth point.
			if(GemsCircleMoveLevel)
			{
				for(int k = 0 ; k < gemsCircleMoves.size() ; k++)
				{
					game.batch.draw(Assets.candyCircle, gemsCircleMoves.get(k).getX(6), gemsCircleMoves.get(k).getY(6), Assets.candyCircle.getRegionWidth()/2,Assets.candyCircle.getRegionHeight()/2 ,Assets.candyCircle.getRegionWidth(), Assets.candyCircle.getRegionHeight(), 1,1,gemsCircleMoves.get(k).getAngle());
				}
			}

			// Deletion queue: gems marked canDelete are removed through Deletion while updating,
			// the others are drawn and animated in place. Any queue activity cancels the swap in
			// progress and arms canCheckForMatching, and if the loop leaves the queue empty with
			// no colour shot running, falls are planned for the cleared cells.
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

			// Gems are drawn for all sixteen rows, including the spawn band; the chain, stone and
			// ice overlays follow so they sit on top of their gems.
			gemsDraw();
			drawChainStoneIce();

			// Redraws the top 276 pixels of the background from y 524, the top edge of row 8,
			// hiding rows 0 to 7 so new gems appear to slide out from under it;
			// drawSplitBackground then patches background into Nothing cells.
			game.batch.draw(backgroundSplit, 0, 524,
					Assets.background.getRegionX(),
					Assets.background.getRegionY(), 480, 276);
			drawSplitBackground();

			/*
			 * draw different types of levels
			 */

			if (checkAllBoolean()) {
				// Level extras, the header and the juicer scene are drawn only in normal play, not
				// under a panel, the goal alert or the pause overlay.
				if (DiggerMoveLevel) {
					diggerMove.render(game.batch);
				}
				if (RandomTreeLevel) {
					generateRandomTree.render(game.batch);
				}

				// pos scrolls at 50 pixels per second and wraps to 0 once it passes 330.
				pos += 50 * delta;
				if ((480.0f - pos) < 150) {
					pos = 0.0f;
				}
				game.batch.draw(Assets.header, 0, 800
						- Assets.header.getRegionHeight());
				if (!PotLevel) {
					drawpowerenable(game.batch);
				}

				// The chef, desk, juicer, its fill, cap, glass and flying projectiles are layered
				// back to front; the juicer fills are drawn only when the level has characters.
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
				// The projection is set back to camera after the characters are drawn.
				game.batch.setProjectionMatrix(camera.combined);
				game.batch.draw(Assets.powerBase, Globals.PowerBasePos.x,
						Globals.PowerBasePos.y);

				// smaller coin while the bonus level is disabled
				if (BonusLevel && MyBonusLevel.Disable) {
					game.batch.draw(Assets.coin,165-(Assets.coin.getRegionWidth()/2),555-(Assets.coin.getRegionHeight()/2),Assets.coin.getRegionWidth()/2,
							Assets.coin.getRegionHeight()/2,Assets.coin.getRegionWidth(),Assets.coin.getRegionHeight(),0.7f,0.7f,0);
				} else {
					// The normal coin is 30x30, scaled about its centre by powAnimation[0] at
					// (145, 538).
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

				// Ice creams whose blocks are all free are drawn here through their own scale
				// animation; drawIceCream handled the others before the gems.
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
				// Swap state machine. Phase one (isReplaced false) moves the clicked gem by diff
				// and the other gem by -diff each frame, snapping when a gap is within 10 pixels;
				// a 58-pixel horizontal swap goes 58, 48, 38, 28, 18, 8 and then snaps, six frames
				// of motion. When the second gem has arrived, the matrices are swapped and
				// isReplaced is set; phase two decides what the swap sets off.
				if (isTargetFound && clickedGem != null && replaceGem != null) {
					if (!isReplaced) {
						canShowTwoGems = false;
						showGem1 = null;
						showGem2 = null;
						timer = 0;
						if (!Vect2.isTargetReached(clickedGem.currentPosition,
								clickedGem.finalPosition)) {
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
							// The two Gems exchange their row and column indices first, so each
							// now points at the cell it moved into.
							clickedGem.rowIndex = replaceGem.rowIndex;
							replaceGem.rowIndex = tempRow;
							tempCol = clickedGem.colIndex;
							clickedGem.colIndex = replaceGem.colIndex;
							replaceGem.colIndex = tempCol;

							// Each cell keeps its own tens digit and takes the arriving gem's
							// colour: a cell holding 43 that receives colour 2 becomes 40 + 2 =
							// 42. gemsTypeMatrix entries are exchanged whole.
							tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];

							virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = (clickedGem.Color + (tempRow - tempRow % 10));
							virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = (replaceGem.Color + (tempCol - tempCol % 10));

							tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
							gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;

							isReplaced = true;

						}
					} else {

						// Neither gem is a colour gem. If either is plain or either is a treasure,
						// only ordinary matching runs, skipping treasures. Two specials swapped
						// together each try to match, and one that forms no match is set off
						// anyway through SpecialGemsInMatchPattern.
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

							// The clicked gem is a colour gem. With a plain partner it matches the
							// partner and fires at its colour; with another colour gem both fire
							// at their own colours; with a bomb, line or timer partner it fires
							// with canTypeChange, so up to five plain gems of that colour become
							// random specials. A treasure partner sets off nothing, so the swap is
							// reverted below.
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

							// Mirror case with the colour gem as the partner; here only bomb and
							// line partners (200, 300, 400) take the type-change path.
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

						// Fewer than three queued deletions, with no colour gem set off, counts as a
						// failed swap. The gems then slide back by moving their finalPosition toward
						// the partner's currentPosition; once both arrive, the matrices are reverted.
						// Moves are only spent when the swap produced a match or a shot.
						if (gemsToBeDeleted.size() >= 3 || canShoot) {
							isTargetFound = false;
							clickedGem = null;
							replaceGem = null;
							isRearrangementDone = false;
							// Only moves-type levels spend a move here, and only while moves is
							// above 0.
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

								// Both gems are back at their own cells: the swap sound plays and
								// both matrices are restored; the Gems keep their exchanged
								// indices because both references are dropped right after.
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

				// Fall animation: moveY and moveX grow by FallingSpeed * delta per frame, and a
				// gem planned to fall n rows is drawn n * moveY lower, so all planned falls finish
				// together. They are ints, so at 60 fps each step of 5.83 truncates to 5: from 0
				// they reach 55 after 11 frames, and on the next frame 58 - 55 = 3 is not above
				// 5.83, so ReArrangeMatrix commits the moves.
				if (isMoveIndexMatrixSet && isChangeInMoveIndexMatrix()) {

					if ((matblockheight - moveX) > FallingSpeed * delta) {
						moveX += FallingSpeed * delta;
					}
					if ((matblockheight - moveY) > FallingSpeed * delta) {
						moveY += FallingSpeed * delta;
						// Hints are cancelled while gems fall, and the fall sound restarts on each
						// animation frame.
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
						// Landing animations of the previous step are dropped before
						// ReArrangeMatrix adds new ones; moveYNew is zeroed with the offsets.
						fallAnimations.clear();
						ReArrangeMatrix();
						moveY = moveX = moveYNew = 0;
					}
				} else if (canCheckForMatching) {
					// Board settled with nothing queued: touch returns unless an end condition
					// holds together with every fruit goal met, and only if no bullets or blasts
					// are still flying. Either way the quake stops and isRearrangementDone lets
					// the hint and end-of-level checks run.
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

			// While no shuffle is pending, scaleBorder steps once every fourth frame between -2
			// and 0.
			if (!backbuttonpress) {

				if (!noMoreMatch && !noMoreMatchText) {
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
					// Shuffle: delay counts up to 10 and is not reset in this branch, so
					// afterwards scaleBorder moves one step per frame, down to -28 where
					// CreateRandomMatrix recolours the board, then back to 0 where play and touch
					// resume.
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

				// Out of moves or time with the goal not met and the board idle (no colour
				// markers, deletions, pending falls, flying treasures or bomb particles): the
				// out-of-moves dialog opens once, updates freeze, and any power drag, hint and
				// timer bullet are dropped.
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

							// OutofMoveTime.OutofMove tells oMoveTime whether the level counts
							// moves or time before it is initialised.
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
					// The limit is reached with the goal met, or the goal is met with moves or
					// time left, and the board is idle: the final-try text is shown, and when its
					// countdown ends ShowScreen sets canFinalTry.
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
					// Final try: every special gem left on the board is set off. canGoFurther is
					// set first, and animateFinalTry clears it for each special found, so this
					// branch repeats after each settle until no special remains.
					canGoFurther = true;
					FinalTryAnimation(false);

					// Clearing isRearrangementDone makes the end checks wait until the final-try
					// blasts have settled.
					isRearrangementDone = false;
				}

				// Goal met with moves or time still left after the final try: the bonus text is
				// shown, and ShowScreen then turns the remaining moves or seconds into bonus shots
				// through MovesOrTimeBonusCode.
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

			// The swapping pair is drawn once more on top of its neighbours: at its moving current
			// positions before the swap commits, at its final positions afterwards.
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

			// index cycles 0 to 23, once per updating frame, as a shared animation frame counter.
			if (isUpdate) {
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

			// The flying star is drawn 2 * scaling + 15 pixels square, offset down and left by its
			// scaling.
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

			// At most one power animation plays per frame, checked in the order egg, shovel,
			// truck, plus, dog; each sound flag is cleared after its first play so the sound
			// starts once per use.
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

			// A power dropped off target flies back to its slot by a one-second tween on
			// particle1; manager advances only while the icon returns, and an exact position match
			// ends the return and re-enables touch.
			if (canMovePowerImage) {
				game.batch.draw(symbol[powerind], particle1.getX(),
						particle1.getY(), 50, 50);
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
			// Goal alert: goalScreenX slides from -470 to 0 by 30 per frame, snapping on the
			// sixteenth frame. After the player taps, it slides right by 8 per frame to screenW,
			// then hands its offset to the board: goalScreenX takes leftGap1 and leftGap1 is
			// parked at -470, so the play branch slides the board in.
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
		// Level complete takes priority over the out-of-moves dialog and the failed panel.
		if (islevelCompleted) {

			levelCompletePanel.onlevelcompleted(game.batch, camera);
			countStar = 0;
			for (int i = 0; i < starImage.length; i++) {
				if (starImage[i] == 0) {
					countStar++;
				}
			}

		} else if (OutOfDialog) {
			oMoveTime.render(game.batch, camera);
		} else if (isLevelFailed) {
			levelFailedPanel.onlevelFailed(game.batch);
		}

		DrawTextDialogue(game.batch);
		// Pause overlay: updates freeze, a translucent layer extending 57 pixels past each side
		// covers the screen, and the backPress buttons receive releases through touchUp.
		if ((backbuttonpress)) {
			isUpdate = false;

			game.batch.draw(Assets.transparent, -57, 0, screenW + 57 + 57, screenH
					+ 64);
			backPress.drawbutton(game.batch);
		}

		if (bombpaticleEffectList.size() > 0) {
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
	
	

	private void checkNoOfMatch() {
		if(BonusLevel) {
			if(Match3) {
				Match3=false;
				if(MyBonusLevel.BonusLevelsCoins) {
					levelcoin+=10;
				}
				else {
					levelcoin+=5;
				}
			}
			else if(Match4) {
				Match4=false;
				if(MyBonusLevel.BonusLevelsCoins) {
					levelcoin+=20;
				}
				else {
					levelcoin+=10;
				}
			}
			else if(Match5) {
				Match5=false;
				if(MyBonusLevel.BonusLevelsCoins) {
					levelcoin+=30;
				}
				else {
					levelcoin+=15;
				}
			}
		}
		else {
			if(Match4Level) {
				if(Match4) {
					Match4=false;
					levelcoin+=10;
				}
				else if(Match5) {
					Match5=false;
					levelcoin+=20;
					
				} 
			}
		}
	}
	
	private void DrawImage(SpriteBatch sb,TextureRegion textureRegion,float x,float y,float scaleX,float ScaleY) {
		sb.draw(textureRegion, x, y, scaleX, ScaleY);
	}
	
	private void gemsDraw() {
		for(int i=0;i<rows;i++) {
			drawFurtherGems(i);
		}
	}
	
	private void drawFurtherGems(int i) {
		for(int j=0;j<cols;j++) {
			if(virtualMatrix[i][j]!=Nothing) {		
			  drawgemsInSwitch(i,j);
			} 
		}
	}
	
	private void drawgemsInSwitch(int i,int j) {
		switch(virtualMatrix[i][j]) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:	
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:DrawGems(game.batch,i,j);
		break;		
		}
	}
	
	
	private void drawChainStoneIce() {
		for(int i=lowerRow;i<rows;i++) {
			drawChainandFurtherStuff(i);
		}
	}
	
	private void drawChainandFurtherStuff(int i) {
		for(int j=0;j<cols;j++) {
			lefts = leftGap1 + j * matblockheight + borderH;
			tops = (rows - 1 - i) * matblockheight + advHeight + topGap;
			if(virtualMatrix[i][j]!=Nothing) {
		    	drawStuffs(i,j);
		     	} 
         	}
	}

	private void drawStuffs(int i , int j) {
		switch (virtualMatrix[i][j]) {
		case 9:
		case 29:game.batch.draw(Assets.stone0, lefts, tops, matblockheight, matblockheight);
		break;
		case 19:game.batch.draw(Assets.stone1, lefts, tops, matblockheight, matblockheight);
		break;
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:game.batch.draw(Assets.ice0, lefts, tops-3, matblockheight, matblockheight);
		break;
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:game.batch.draw(Assets.ice1, lefts, tops-3, matblockheight, matblockheight);
		break;	
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:game.batch.draw(Assets.chain0, lefts, tops, matblockheight, matblockheight);
		break;
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:game.batch.draw(Assets.chain1, lefts, tops, matblockheight, matblockheight);
		break;
		case 66:
			if(!DiggerMoveLevel) {
			game.batch.draw(Assets.steel, lefts, tops, matblockheight, matblockheight);
			}
		break;
		}
	}
	
	private void drawSplitBackground() {
		for(int i=lowerRow;i<rows;i++) {
			drawSplitBg(i);
		}
	}
	
	private void drawSplitBg(int i) {
		for (int j = 0; j < cols; j++) {
			lefts = leftGap1 + j * matblockheight + borderH;
			tops = (rows - 1 - i) * matblockheight + advHeight + topGap;

			if (virtualMatrix[i][j] == Nothing) {
				game.batch.draw(backgroundSplit,
						lefts,
						tops,
						(int) (lefts + Assets.background.getRegionX()),
						(int) (800 - tops - matblockheight
								+ Assets.background.getRegionY()),
						(int) matblockheight, (int) matblockheight);
			}
		}
	}
	
	
	private void drawProjectile() {
		for (int i = 0; i < listOfPointsMove.size(); i++) {
			listOfPointsMove.get(i).Draw(game.batch);
		}
	}


	
	private void shoot() {
		if (VerticalShoot) {
			verticalShoot();
		}
		if (HorizontalShoot) {
			horizontalShoot();
		}
	}
	
	private void horizontalShoot() {
		for (int i = 0; i < HorizontalBullet.size(); i++) {
			if (HorizontalBullet.get(i) != null) {
				HorizontalBullet.get(i).Draw(game.batch);
				if (isUpdate) {
					HorizontalBullet.get(i).Update();
					HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, true);
				}
			}
		}
		if (HorizontalBullet.size() == 0) {
			HorizontalShoot = false;
		}
	}
	
	private void verticalShoot() {
		for (int i = 0; i < VerticalBulletobject.size(); i++) {
			if (VerticalBulletobject.get(i) != null) {
				VerticalBulletobject.get(i).Draw(game.batch);
				if (isUpdate) {
					VerticalBulletobject.get(i).Update();
					VerticalBulletobject.get(i).Shooting(VerticalShoot, HorizontalShoot, false);
				}
			}
		}
		if (VerticalBulletobject.size() == 0) {
			VerticalShoot = false;
		}
	}
	
	private void drawTreasureBorder() {
		for (int i = 0; i < treasureBorder.size(); i++) {
			game.batch.draw(Assets.gameatlas.findRegion("cap"),
					(int) (leftGap1 + borderH + (treasureBorder.get(i).y + 0.25f)
							* matblockheight) - 15,
					advHeight + 20 + topGap
							+ (rows - 2 - treasureBorder.get(i).x + 0.5f)
							* matblockheight);
			
		
			drawBorder(Assets.d,
					(int) (leftGap1 + borderH+ (treasureBorder.get(i).y + 0.25f)
							* matblockheight) - 15,
					advHeight - 15 + topGap
							+ (rows - 2 - treasureBorder.get(i).x + 0.5f)
							* matblockheight);
		}
		if (canShowBorder) {
			game.batch.draw(Assets.chamak0, leftGap1
					+ previousCol * matblockheight + borderH, advHeight
					+ (rows - 1 - previousRow) * matblockheight +topGap, matblockheight,
					matblockheight);
		}
	}
	
	private void drawBorder(TextureRegion textureRegion,float x,float y) {
		game.batch.draw(textureRegion, x, y);
	}
	
	private void listOfAnimation() {
		for (int i = 0; i < listOfAnimations.size(); i++) {
			drawAnimation(i);
		}
	}
	
	private void drawAnimation(int i ) {
		if(listOfAnimations.get(i)!=null) {
			drawAnimationlist(i);
			if (isUpdate) {
				listOfAnimations.get(i).Update();
				}
		}
	}
	private void drawAnimationlist(int i) {
		listOfAnimations.get(i).Draw(game.batch);
	}
	private void listOfStone(float delta) {
		for (int i = 0; i < listOfProjectileStone.size(); i++) {
			drawProjectilelist(i,delta);
			if (isUpdate) {
				listOfProjectileStone.get(i).Update();
			}
		}
	}
	


	private void drawProjectilelist(int i , float delta) {
		listOfProjectileStone.get(i).Draw(game.batch,delta);
	}
	

	private void drawPowers() {
		if (moveeggpower) {
			game.batch.draw(symbol[4], moveeggx, moveeggy,40,40);
		} else if (moveshovelpower) {
			game.batch.draw(symbol[0], moveshovelx - 15, moveshovely - 25,50,50);
		} else if (movetruckpower) {
			game.batch.draw(symbol[1], movetruckx - 20, movetrucky - 30,50,50);
		} else if (movepluspower) {
			game.batch.draw(symbol[2], moveplusx - 25, moveplusy - 25,50,50);
		} else if (movedogpower) {
			game.batch.draw(symbol[3], movedogx - 25, movedogy - 25,50,50);
		}
	}
	
	private void drawUpperEffects(SpriteBatch sb,float dt) {
//effects vfx
					if (chamaktoshow.size() > 0) {
						for (int i = 0; i < chamaktoshow.size(); i++) {
							if (showChamk.get(i)) {
								showChamk.set(i, false);
								final ParticleEffectPool.PooledEffect effect = IceEffectPool.obtain();
								effect.setPosition(chamaktoshow.get(i).x-matblockheight/2,chamaktoshow.get(i).y+matblockheight/2);
								Iceeffects.add(effect);
							}
						}
						if(Match4||Match5) {
							Match4=false;
							Match5=false;
						}
						
						for (int j = 0; j < Iceeffects.size; j++) {
					        ParticleEffectPool.PooledEffect effect = Iceeffects.get(j);
					        effect.draw(sb, Gdx.graphics.getDeltaTime());
					        if (effect.isComplete()) {
					            effect.free();
					            // Stepping j back keeps the effect that shifts into slot j in this frame.
					            Iceeffects.removeIndex(j--);
					        }
						}
					}
	}
	
	
	private void drawpowerenable(SpriteBatch batch) {
		glowRotation++;
		if(glowRotation==361) {
		glowRotation=0;
		}
		
		for(int i=0;i<4;i++) {
				 drawSequenceWisePower(game.batch,i);
			}
	}
	
	private void drawSequenceWisePower(SpriteBatch sb,int i) {
		if (isPowerActive[i]) {
			switch(i) {
			case 0:sb.draw(Assets.chamak1, Globals.powPos[i].x, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,glowRotation);
			break;
			case 1:sb.draw(Assets.chamak1, Globals.powPos[i].x-7, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,glowRotation);
			break;
			case 2:sb.draw(Assets.chamak1, Globals.powPos[i].x-5, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,glowRotation);
			break;
			case 3:sb.draw(Assets.chamak1, Globals.powPos[i].x-5, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,glowRotation);
			break;
			}
		}
		
		powAnimation[i].update();
		if (i == 0) {
			sb.draw(symbol[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2, Globals.PowerScaleH / 2,
					Globals.PowerScaleW, Globals.PowerScaleH, 0.5f+(powAnimation[i].getScaleX()),0.5f+
					(powAnimation[i].getScaleY()), 0);
		} else {
			sb.draw(symbol[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2, Globals.PowerScaleH / 2,
					Globals.PowerScaleW, Globals.PowerScaleH, 0.4f+(powAnimation[i].getScaleX()),0.4f+
					(powAnimation[i].getScaleY()), 0);
		}
		if (!isPowerActive[i] && PowersOff) {
			    if (i == 0) {
					sb.draw(Assets.transPow[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2,
							Globals.PowerScaleH / 2, Globals.PowerScaleW, Globals.PowerScaleH, 0.5f+(powAnimation[i].getScaleX()),
							0.5f+(powAnimation[i].getScaleY()), 0);
				} else {
					sb.draw(Assets.transPow[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2,
							Globals.PowerScaleH / 2, Globals.PowerScaleW, Globals.PowerScaleH, 0.4f+(powAnimation[i].getScaleX()),
							0.4f+(powAnimation[i].getScaleY()), 0);
				}
				}
			}
	
	
	private void updatehorandver() {
		if (Decrement) {
			decrement--;
		} else {
			decrement++;
		}

		if (decrement == -10) {
			Decrement = false;
		}
		if (decrement == 0) {
			Decrement = true;
		}
	}
	private void GameStatus(SpriteBatch batch , float delta) {

		
		if(!isLevelCompleteScreen && ! isLevelFailedScreen){
		
		//check if game levels complete and failed and set value on boolean
		// Timed score level event
		//first condition to win the level and second condition to failed the level
		if (myGameType == 0 && myGameTime == 0 && !BonusLevel && !DiggerMoveLevel && !IceCreamLevel && scoreInTime &&
				canGoFurther && listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0)
		{
			if(levelScore >= targetScore && !isLevelCompleteScreen && goalScreenX != screenW) {
				comscounter++;
				if(comscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelComplete.startx - 419);
					LevelComplete.starNumber = 1;
					LevelComplete.StarShowTime[0] = false;
					LevelComplete.StarShowTime[1] = false;
					LevelComplete.StarShowTime[2] = false;
					LevelComplete.StarCounter = 0;
					isTouchEnable = false;
					Assets.win.stop();
					Assets.win.play();
				}
				isLevelCompleteScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}else if(!isLevelFailedScreen) {
				failedscounter ++;
				if(failedscounter == 1 && !Menu_Screen.Sound)
				{
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelComplete.startx - 419);
					isTouchEnable = false;
					Assets.levelfailed.stop();
					Assets.levelfailed.play();
				}
			
				isLevelFailedScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}
		}
		
		//Bonus level on timer event
		//first condition to win the level and second condition to failed the level
	    if(myGameType == 0 && myGameTime == 0 && BonusLevel && !DiggerMoveLevel && !scoreInTime && !IceCreamLevel &&
			canGoFurther && listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0)
	     {
	           if(!isLevelCompleteScreen && goalScreenX != screenW){
	        	  comscounter ++;
	        	  if(comscounter == 1 && !Menu_Screen.Sound){
	        		  movingStar = null;
	        		  diaLogAnimation.Reset();
	     			 LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
	     			 LevelComplete.starNumber = 1;
	     			 LevelComplete.StarShowTime[0] = false;
	     			 LevelComplete.StarShowTime[1] = false;
	     			 LevelComplete.StarShowTime[2] = false;
	     			 LevelComplete.StarCounter = 0;
	     			 isTouchEnable = false;
	     			 Assets.win.stop();
	     			 Assets.win.play();
	        	  }
	        	    isLevelCompleteScreen = true;
		            canShowTwoGems = false;
		            showGem1 = null;
		            showGem2 = null;
		            canDetectTouch = false;
		        }else if(!isLevelFailedScreen){
		        	failedscounter++;
		        	if(failedscounter == 1 && !Menu_Screen.Sound){
		        		movingStar = null;
		        		diaLogAnimation.Reset();
		        		LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
		        		isTouchEnable = false;
		        		Assets.levelfailed.stop();
		        		Assets.levelfailed.play();
		        	}
		        	isLevelFailedScreen = true;
		        	canShowTwoGems = false;
		            showGem1 = null;
		            showGem2 = null;
		            canDetectTouch = false;
		        } 
	      }
		
		if(((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0))
				&& canGoFurther && !BonusLevel && !DiggerMoveLevel && !IceCreamLevel && !scoreInTime
				&& listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 &&
				listOfMovingTreasure.size() == 0) {
			System.out.println("MOVES COMPLTED FOR LEVEL COMPLETED");
			System.out.println("aal colleted "+(levelScore >= targetScore));
			if((myGameMode == 0 && levelBackStone >= numberOfBackStones ||
			   myGameMode == 1 && levelTreasure1 == noOfTreasure1 && levelTreasure2 == noOfTreasure2) &&
			   levelScore >= targetScore && isAllPetCollected() && !isLevelCompleteScreen && goalScreenX != screenW)
			{   
				System.out.println("MOVES COMPLTED FOR LEVEL COMPLETED===============");
				comscounter++;
				if(comscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
					LevelComplete.starNumber = 1;
					LevelComplete.StarShowTime[0] = false;
					LevelComplete.StarShowTime[1] = false;
					LevelComplete.StarShowTime[2] = false;
	    			LevelComplete.StarCounter = 0;
	    			isTouchEnable = false;
	    			Assets.win.stop();
	    			Assets.win.play();
	    		}
	        	    isLevelCompleteScreen = true;
	        	    canShowTwoGems = false;
	        	    showGem1 = null;
	        	    showGem2 = null;
	        	    canDetectTouch = false;
			}else if(!isLevelFailedScreen)
			{
				failedscounter++;
				if(failedscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
					isTouchEnable = false;
					Assets.levelfailed.stop();
					Assets.levelfailed.play();
				}
				
				isLevelFailedScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}
		}
		//Digger level event condition for levelcomplete and leve failed
		
		if(canGoFurther && !BonusLevel && DiggerMoveLevel && !scoreInTime && !IceCreamLevel
				&& listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0)
		{
			if(DiggerMove.CanLevelComplete && !isLevelCompleteScreen && goalScreenX != screenW) {
				comscounter++;
				if(comscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
					LevelComplete.starNumber = 1;
					LevelComplete.StarShowTime[0] = false;
					LevelComplete.StarShowTime[1] = false;
					LevelComplete.StarShowTime[2] = false;
					LevelComplete.StarCounter = 0;
					isTouchEnable = false;
					Assets.win.stop();
					Assets.win.play();
				}
				isLevelCompleteScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}else if(!isLevelFailedScreen){
				failedscounter++;
				if(failedscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
					isTouchEnable = false;
					Assets.levelfailed.stop();
					Assets.levelfailed.play();
				}
			
				isLevelFailedScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}
		}
		
		// Moves and Ice Cream Level Conditions for level Complete and level Failed
				if(((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0))
						&& canGoFurther && !BonusLevel && !DiggerMoveLevel && !scoreInTime && IceCreamLevel
						&& PutIceCream.size() == 0 && listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
					
					if((myGameMode == 0 && levelBackStone >= numberOfBackStones ||
							   myGameMode == 1 && levelTreasure1 == noOfTreasure1 && levelTreasure2 == noOfTreasure2)
							    && isAllPetCollected() && !isLevelCompleteScreen && goalScreenX != screenW)
					{   
						comscounter++;
						if(comscounter == 1 && !Menu_Screen.Sound){
							movingStar = null;
							diaLogAnimation.Reset();
							LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
							LevelComplete.starNumber = 1;
							LevelComplete.StarShowTime[0] = false;
							LevelComplete.StarShowTime[1] = false;
	        				LevelComplete.StarShowTime[2] = false;
	        				LevelComplete.StarCounter = 0;
	        				isTouchEnable = false;
	        			    Assets.win.stop();
	        			    Assets.win.play();
	        			}
	        	    	    isLevelCompleteScreen = true;
	        	    	    canShowTwoGems = false;
	        	    	    showGem1 = null;
	        	    	    showGem2 = null;
	        	    	    canDetectTouch = false;
					}else if(!isLevelFailedScreen)
					{
						failedscounter++;
						if(failedscounter == 1 && !Menu_Screen.Sound){
							movingStar = null;
							diaLogAnimation.Reset();
							LevelComplete.leftGap = (int) -(levelCompletePanel.startx - 419);
							isTouchEnable = false;
							Assets.levelfailed.stop();
							Assets.levelfailed.play();
						}
						
						isLevelFailedScreen = true;
						canShowTwoGems = false;
						showGem1 = null;
						showGem2 = null;
						canDetectTouch = false;
					}
				}
				
	}
		
  if(isLevelCompleteScreen || isLevelFailedScreen){
		
        if(isLevelCompleteScreen){
        // resultSpriteIndex picks which of the three sprites is shown. Any value other than 0 or 1
        // uses index 2.
        if(resultSpriteIndex == 0 && goalScreenX < screenW){
		  textControl.render(batch);
		  Lc[0].setPosition(textControl.Particle().getX() + Assets.lc0.getRegionWidth() / 3, 
				                    400 - Assets.lc0.getRegionHeight() / 2 - 50); 
		  Lc[0].draw(batch);
		}else if(resultSpriteIndex == 1 && goalScreenX < screenW){
	      textControl.render(batch);
		  Lc[1].setPosition(textControl.Particle().getX() + Assets.lc1.getRegionWidth() / 3 + 30, 
				                      400 - Assets.lc0.getRegionHeight() / 2 - 50);
		  Lc[1].draw(batch);
		}else if(goalScreenX < screenW){
		  textControl.render(batch);
		  Lc[2].setPosition(textControl.Particle().getX() + Assets.lc2.getRegionWidth() / 3, 
				                    400 - Assets.lc0.getRegionHeight() / 2 - 50);
		  Lc[2].draw(batch);
		}
      }else if(isLevelFailedScreen){
  		      if(resultSpriteIndex == 0 && goalScreenX < screenW){
  			     textControl.render(batch);
  			     Lf[0].setPosition(textControl.Particle().getX() + 60, 
  					  		400 - Assets.lc0.getRegionHeight() / 2 - 30); 
  			     Lf[0].draw(batch);
  		   }else if(resultSpriteIndex == 1 && goalScreenX < screenW){
  				  textControl.render(batch);
  				  Lf[1].setPosition(textControl.Particle().getX() + 60, 
  						     400 - Assets.lc0.getRegionHeight() / 2 - 30);
  				  Lf[1].draw(batch);
  		   }else if(goalScreenX < screenW){
             textControl.render(batch);
  			 Lf[2].setPosition(textControl.Particle().getX() + 60, 
  					           400 - Assets.lc0.getRegionHeight() / 2 - 50);
  			 Lf[2].draw(batch);
  		}
    }
   
      if(goalScreenX < 0){
        if((0 - goalScreenX) > 20){
	  	    goalScreenX += 20;
	    }else{
	    	goalScreenX = 0;
	    }
      }else if(panelDelay < TextControl.DelayValue){
    	  panelDelay += Gdx.graphics.getDeltaTime();
      }else if(!goalScreenCanMove){
        	if(goalScreenX < screenW){
        	   goalScreenX += 20;
            }else{
        		goalScreenX = (int) screenW;
        		goalScreenCanMove = true;
        		if(!Menu_Screen.Sound){
        			Assets.button_click.stop();
        			Assets.button_click.play();
        		}
        		delay = 0;
        	}
      }else if(leftGap1 < screenW + 10){
    	  leftGap1+=20;
    	}else{
    	  isGameSummaryPage = true;
    	  if(isLevelCompleteScreen){
    		 islevelCompleted = true;
    	  }else{
    		 isLevelFailed = true;   
    	  }
    	} 
     }
  }
	
	private boolean isAllPetCollected(){
		
		for(int i = 0; i < noOfFruite.length; i++){
			if(levelFruite[i] < noOfFruite[i]) return false;
		}
		return true;
	}
	private void ShootTimer(SpriteBatch batch){
	 if(canShootTimer && timerBullet != null){
		  
		 if(timerBullet.canDelete){
			timerBullet = null;
			canShootTimer = false;
			if(!Menu_Screen.Sound){
				Assets.star_award.stop();
				Assets.star_award.play();
			}
			myGameTime += 15;
			Drawtext.targettime += 15;
			Drawtext.second = Drawtext.second - 15;
		 }else{	
			 batch.draw(textTimer[gemsIndex[timerBullet.rowIndex - 1]], (int)timerBullet.current().x, (int)timerBullet.current().y, 
					 matblockheight, matblockheight);
			 batch.draw(Assets.tick,(int) timerBullet.current.x,(int) timerBullet.current.y, matblockheight /2, matblockheight /2, 
					    matblockheight, matblockheight, 1, 1, rotation);
			 
			 if(!showFinalTryText && isUpdate)
			    timerBullet.Movement();
			 else{
				 	timerBullet = null;
					canShootTimer = false;
				}
		   }
	      }
     }
	private void colorgemsSphere(int i, SpriteBatch batch){
		boolean canDeleteColorGem = true;
		
		for(int j=0; j < colorGemsPosition.size(); j++){
	        if(colorGemsPosition.get(j).colorGemNumber == colorGemSphere.get(i).colorGemNumber &&
	        		!colorGemsPosition.get(j).canDelete){
	        	canDeleteColorGem = false;
	          batch.draw(Assets.magiccircle,
         	       leftGap1 + (int) colorGemSphere.get(i).position.y * matblockheight + borderH,
		           advHeight + (rows - 1 - colorGemSphere.get(i).position.x) * matblockheight + topGap,
		           matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, rotation);
	       }
        }
		
		if(canDeleteColorGem){
	    	listOfPointsMove.add(new TreasureMove(
	    			new Vect2( leftGap1 + colorGemSphere.get(i).position.y * matblockheight + borderH ,
	        		advHeight + (rows - 1 - colorGemSphere.get(i).position.x) * matblockheight + topGap),
	        		getVector2(
	        		leftGap1 + (colorGemSphere.get(i).position.y - 1) * matblockheight + borderH ,
	        		advHeight + (rows - 1 - colorGemSphere.get(i).position.x - 1) * matblockheight + topGap)	,
	        		getVector2(
				    leftGap1 + (colorGemSphere.get(i).position.y - 2) * matblockheight + borderH,
				    advHeight + (rows - 1 - colorGemSphere.get(i).position.x - 2) * matblockheight + topGap),
				    new Vect2(20, 750), 59, 0,	(int) colorGemSphere.get(i).position.x,
				    (int) colorGemSphere.get(i).position.y)
				    );
		    colorGemSphere.remove(i);
	    
		}
	}

	private void Shooting(SpriteBatch batch) {

		if (isUpdate) {

			if (rotation < 360)
				rotation += 20;
			else
				rotation = 0;

		}
		if (canShoot) {

			for (int i = colorGemSphere.size() - 1; i >= 0; i--) {

				colorgemsSphere(i, batch);
			}

			rotation += 5;

			for (int i = 0; i < colorGemsPosition.size(); i++) {
				if (colorGemsPosition.get(i) != null) {

					if (colorGemsPosition.get(i).canDelete) {

						if (!CheckGemInDeletionList(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex)) {
							if (!canTypeChange) {
								if (!Menu_Screen.Sound) {
									Assets.match.stop();
									Assets.match.play();
								}

								SpecialGemsInMatchPattern(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex);

								gemsToBeDeleted.add(new Gems(getVector2(
										leftGap1 + colorGemsPosition.get(i).colIndex * matblockheight + borderH,
										advHeight + topGap
												+ (rows - 1 - colorGemsPosition.get(i).rowIndex) * matblockheight),
										colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex,
										virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
										gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
										true, false, false,0f,false,false));

							} else {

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
												virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex]
														% 10 + 50,
												0, colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex));

								if (!Menu_Screen.Sound) {
									Assets.special.stop();
									Assets.special.play();
								}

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
						// Stepping i back keeps the bullet that shifts into slot i in this frame.
						colorGemsPosition.remove(i--);
					} else {

						colorGemsPosition.get(i).Draw(batch);
						if (isUpdate)
							colorGemsPosition.get(i).Movement();
					}
				}
			}

			if (colorGemsPosition.size() == 0) {

				canShoot = false;
				canCheckForMatching = true;
				colorGemSphere.clear();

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

	private ParticleEffect getEffect(float x, float y) {
		ParticleEffect pe = new ParticleEffect();
		pe.load(Gdx.files.internal("data/particles/basket"), Gdx.files.internal("data/particles"));
		pe.setPosition(x, y);
		pe.start();
		return pe;

	}

	private void TreasureTouchBorder() {
		if (!isTargetFound) {
			for (int i = 0; i < treasureBorder.size(); i++) {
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
										new Vect2(145f, 695f), MovingTreasure1, 0, (int) treasureBorder.get(i).x,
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
										new Vect2(225f, 695f), MovingTreasure2, 0, (int) treasureBorder.get(i).x,
										(int) treasureBorder.get(i).y));
					}




					gemsToBeDeleted.add(new Gems(new Vect2(-600f, -600f), (int) (treasureBorder.get(i).x - 10),
							(int) treasureBorder.get(i).y, 98, 700, false, false, false,0f,true,false));
					virtualMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] = Blank;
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
		drawtext.drawlevelandmovetext(game.batch, Assets.backStone, Assets.pause);
		Assets.font1.getData().setScale(0.2f);

		if (checkAllBoolean() && MyBonusLevel.Disable && !ChainBreak.goalAlertTweenRunning)
			progressBar.drawprogressbar(game.batch);

		Assets.font1.getData().setScale(0.2f);

	}

	private void FinalTryAnimation(boolean gem) {
		boolean canDelay = false;

		for (int i = lowerRow; i < rows; i++) {

			for (int j = 0; j < cols; j++) {
				animateFinalTry(i, j, canDelay);
			}
		}
	}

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

	private int ReturnIndexOfGem(int i, int j) {
		for (int k = 0; k < gemsToBeDeleted.size(); k++) {
			if (i == gemsToBeDeleted.get(k).rowIndex && j == gemsToBeDeleted.get(k).colIndex) {
				return k;
			}
		}
		return -1;

	}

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
				if (!(i < lowerRow || i >= rows || j < 0 || j >= cols || virtualMatrix[i][j] == Nothing

						|| virtualMatrix[i][j] == Blank || virtualMatrix[i][j] == 66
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

						virtualMatrix[i][j] = Blank;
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

	private void VerticalGemColumnDeletion(int colIndex) {

		for (int i = lowerRow; i < rows; i++) {
			if (virtualMatrix[i][colIndex] != Nothing && virtualMatrix[i][colIndex] != Blank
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

    public void VerticalGemColumnBlast(int row, int col) { // blast verticaly...vertical gem...

        if (Menu_Screen.Sound == false) {
            Assets.match.stop();
            Assets.match.play();
        }

        if (NewVertEffectPool == null) {
            System.out.println("nulllllllllllllllll");
        }

        ParticleEffectPool.PooledEffect effect = NewVertEffectPool.obtain();
        effect.setPosition(leftGap1 + col * matblockheight + borderH + 20, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect.start();

        bombpaticleEffectList.add(effect);

        ParticleEffectPool.PooledEffect effect1 = BothVertEffectPool.obtain();
        effect1.setPosition(leftGap1 + col * matblockheight + borderH + 20, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect1.start();
        bombpaticleEffectList.add(effect1);

        listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH ,
                (rows - 1 - row - lowerRow + 8) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - lowerRow + 8 - 1) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - lowerRow + 8 - 2) * matblockheight + advHeight + topGap),
                new Vect2(20, 750), 59, 0, col, row));
        if (CheckGem(row, col) ) {
            System.out.println("firsttt iffffff");
            if (!CheckGemInDeletionList(row, col)) {
                gemsToBeDeleted.add
                        (new Gems(new Vect2(leftGap1 + col * matblockheight + borderH ,
                                (rows - 1 - row) * matblockheight + advHeight + topGap),
                                row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
            } else {
                System.out.println("elsseeeeeeeeeeee");
                gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true; // this can simple delete
            }
            VerticalBulletobject.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - 1 - row + lowerRow) * matblockheight + advHeight + topGap),
                    row, col, 15, 1, gemsIndex[virtualMatrix[row][col] % 10 - 1]));
            VerticalBulletobject.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - row) * matblockheight + advHeight + topGap),
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - row - lowerRow) * matblockheight + advHeight + topGap),
                    row, col, 15, 0, gemsIndex[virtualMatrix[row][col] % 10 - 1]));

            VerticalGemColumnDeletion(col);
            VerticalShoot = true;
        }
    }

    public void HorizontalGemRowBlast(int row, int col) {


        if (Menu_Screen.Sound == false) {
            Assets.match.stop();
            Assets.match.play();
            System.out.println("match");
        }

        ParticleEffectPool.PooledEffect effect = BothHorzEffectPool.obtain();
        effect.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect.start();
        bombpaticleEffectList.add(effect);


        ParticleEffectPool.PooledEffect effect1 = NewHorzEffectPool.obtain();
        effect1.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect1.start();

        bombpaticleEffectList.add(effect1);


        listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH,
                (rows - 1 - row) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - 1) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - 2) * matblockheight + advHeight + topGap),
                new Vect2(20, 750), 59, 0, row, col));


        if (CheckGem(row, col) ) {
            if (!CheckGemInDeletionList(row, col)) {
                gemsToBeDeleted.add
                        (new Gems(new Vect2(leftGap1 + col * matblockheight + borderH ,
                                (rows - 1 - row) * matblockheight + advHeight + topGap),
                                row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
            } else {
                gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true; // this can simple delete
            }

            HorizontalBullet.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2(-1 * matblockheight + leftGap1,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    row, col, 15, 3, gemsIndex[virtualMatrix[row][col] % 10 - 1]));
            HorizontalBullet.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2(leftGap1 + (cols + 1) * matblockheight + col * matblockheight + borderH,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    row, col, 15, 2, gemsIndex[virtualMatrix[row][col] % 10 - 1]));
            HorizontalGemRowDeletion(row);
            HorizontalShoot = true;
        }
    }


    private void HorizontalGemRowDeletion(int row) {
        for (int j = 0; j < cols; j++) {
            if (virtualMatrix[row][j] != Nothing && virtualMatrix[row][j] != Blank && virtualMatrix[row][j]!= 66 &&
                    NotTreasure(gemsTypeMatrix[row][j]) &&
                    !CheckGemInDeletionList(row, j)) {

                gemsToBeDeleted.add
                        (new Gems(new Vect2(leftGap1 + j * matblockheight + borderH ,
                                (rows - 1 - row) * matblockheight + advHeight + topGap),
                                row, j, virtualMatrix[row][j], gemsTypeMatrix[row][j], false, false, false, 0, false, false));

                // checking chamk gem

                chamaktoshow.add(new ChamkShow(leftGap1+matblockheight+ j * matblockheight + borderH , (rows - 1 - row) * matblockheight + advHeight + topGap,
                        (int) (j * matblockheight), rows - 1 - row));

                showChamk.add(true);
            }

        }



    }

    private void ReArrangeMatrix() {

        for (int i = rows - 1; i >= 0; i--) {
            for (int j = 0; j < cols; j++) {
                checkReaarange(i, j);
                moveIndexMatrix[i][j] = 0;
            }
        }
        NewGemsCreation();
        CheckMatchForAllGems();
        if (gemsToBeDeleted.size() >= 3) {
            isMoveIndexMatrixSet = false;
        } else {
            SetMoveIndexMatrix();
            SetMoveIndexMatrixForDiagonal();
            isMoveIndexMatrixSet = true;
            if(GemsCircleMoveLevel){
            }
        }
    }


    private void checkReaarange(int i, int j) {

        if (moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2 &&
                (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
                        || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5)) {
            checkFurterArrange(i, j);
        }
    }

    private void checkFurterArrange(int i, int j) {
        if (moveIndexMatrix[i][j] == 31) {
            if (virtualMatrix[i + 1][j + 1] == Blank) {
                virtualMatrix[i + 1][j + 1] = virtualMatrix[i][j] % 10;
                gemsTypeMatrix[i + 1][j + 1] = gemsTypeMatrix[i][j];
            }else{
                if(checkBackStone(i+1, j+1)) {
                    virtualMatrix[i + 1][j + 1] = virtualMatrix[i][j] % 10 + virtualMatrix[i + 1][j + 1];
                    gemsTypeMatrix[i + 1][j + 1] = gemsTypeMatrix[i][j];
                }
            }

        } else if (moveIndexMatrix[i][j] == 21) {
            if (virtualMatrix[i + 1][j - 1] == Blank) {
                virtualMatrix[i + 1][j - 1] = virtualMatrix[i][j] % 10 ;
                gemsTypeMatrix[i + 1][j - 1] = gemsTypeMatrix[i][j];
            }else{
                if(checkBackStone(i+1, j-1)) {
                    virtualMatrix[i + 1][j - 1] = virtualMatrix[i][j] % 10 + virtualMatrix[i + 1][j - 1];
                    gemsTypeMatrix[i + 1][j - 1] = gemsTypeMatrix[i][j];
                }
            }

        } else if (moveIndexMatrix[i][j] == 20) {
            if (virtualMatrix[i + 10][j] == Blank) {
                virtualMatrix[i + 10][j] = virtualMatrix[i][j] % 10;
                gemsTypeMatrix[i + 10][j] = gemsTypeMatrix[i][j];
            }else{
                if(checkBackStone(i+10, j)) {
                    virtualMatrix[i + 10][j] = virtualMatrix[i][j] % 10 + virtualMatrix[i+10][j];
                    gemsTypeMatrix[i + 10][j] = gemsTypeMatrix[i][j];
                }
            }
        } else {
            if (virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] == Blank) {
                virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] = virtualMatrix[i][j] % 10 ;
                gemsTypeMatrix[moveIndexMatrix[i][j] % 10 + i][j] = gemsTypeMatrix[i][j];
            }
            else if(virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 1 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 2 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 3 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 4 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 5 ){
                if(checkBackStone(moveIndexMatrix[i][j] % 10 + i,j)){
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] = virtualMatrix[i][j] % 10 +
                            virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j];
                    gemsTypeMatrix[moveIndexMatrix[i][j] % 10 + i][j] = gemsTypeMatrix[i][j];
                }
            }
            fallAnimations.add(new FallAnimation(new Vector2(moveIndexMatrix[i][j] % 10 + i, j)));
        }
        gemsTypeMatrix[i][j] = 100;
        if (virtualMatrix[i][j] < 10) {
            virtualMatrix[i][j] = Blank;
        } else {
            virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10; // remove-from gem;
        }
    }

    private boolean checkBackStone(int i, int j) {
        return (virtualMatrix[i][j]==10 || virtualMatrix[i][j]==20 ||
                virtualMatrix[i][j]==50 || virtualMatrix[i][j]==40 || virtualMatrix[i][j]==30);
    }

    private boolean isChangeInMoveIndexMatrix() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean AllTreasureFound() {
        return (noOfTreasure1 == levelTreasure1 && noOfTreasure2 == levelTreasure2);
    }

    public void ColorGemCode(int rowIndex, int colIndex, int color, boolean canTypeChange) {
        canDetectTouch = false;
        tempColorGem = new ColorGem(new Vect2(rowIndex, colIndex), color, rowIndex * 10 + colIndex);
        colorGemSphere.add(tempColorGem);
        if(!CheckGemInDeletionList(rowIndex, colIndex)) {
            gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + colIndex * matblockheight + borderH ,
                    (rows - 1 - rowIndex) * matblockheight + advHeight + topGap), rowIndex,
                    colIndex, virtualMatrix[rowIndex][colIndex], gemsTypeMatrix[rowIndex][colIndex], true, false, false, 0, false, false));
        }
        checkCode(rowIndex, colIndex, color, canTypeChange);
    }


    private void checkCode(int rowIndex, int colIndex, int color, boolean canTypeChange) {
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (i != rowIndex || j != colIndex) {
                    // While canTypeChange is set, only plain gems of type 100 qualify, and at most
                    // five are taken through countForColorGem. That counter is never reset here.
                    if (canTypeChange) {
                        if (virtualMatrix[i][j] % 10 == color &&
                                virtualMatrix[i][j] >= 1 && virtualMatrix[i][j] < 26 && gemsTypeMatrix[i][j] == 100 && !CheckGemInDeletionList(i, j) &&
                                (!AlreadyInColorGem(i, j))) {
                            if (countForColorGem >= 5) {
                                return;
                            }
                            tempBullet = createBullet(rowIndex, colIndex, color, i, j);
                            colorGemsPosition.add(tempBullet);
                            countForColorGem++;
                        }
                    } else {
                        if (virtualMatrix[i][j] % 10 == color &&
                                virtualMatrix[i][j] >= 1 && virtualMatrix[i][j] < 26 && NotTreasure(gemsTypeMatrix[i][j]) && gemsTypeMatrix[i][j] != 500 &&
                                !CheckGemInDeletionList(i, j) &&
                                (!AlreadyInColorGem(i, j))) {


                            tempBullet = createBullet(rowIndex, colIndex, color, i, j);
                            colorGemsPosition.add(tempBullet);

                        }
                    }
                }
            }
        }

    }

    private Bullet createBullet(int rowIndex, int colIndex, int color, int i, int j) {

        return new Bullet(
                new Vect2(leftGap1 + colIndex * matblockheight + borderH + matblockheight / 2,
                        (rows - 1 - rowIndex) * matblockheight + matblockheight / 2 + advHeight + topGap),
                new Vect2(leftGap1 + j * matblockheight + borderH + matblockheight / 2,
                        (rows - 1 - i) * matblockheight + matblockheight / 2 + advHeight + topGap), i, j, 15,
                gemsIndex[color - 1], tempColorGem.colorGemNumber, false);
    }

    private boolean AlreadyInColorGem(int row, int col) {

        for (int i = 0; i < colorGemsPosition.size(); i++) {
            if (row == colorGemsPosition.get(i).rowIndex && col == colorGemsPosition.get(i).colIndex) {
                return true;
            }

        }

        return false;
    }

    private boolean NotTreasure(int i) {
        return i != 700 && i!=800;
    }

    private void SpecialGemsInMatchPattern(int row, int col) {

        if(gemsTypeMatrix[row][col]== 400){
            VerticalGemColumnBlast(row, col);
        }
        else if(gemsTypeMatrix[row][col]== 300){
            HorizontalGemRowBlast(row, col);
        }
        else if(gemsTypeMatrix[row][col]==200) { //bomb gem
            BombGemDeletion(row, col);
        }else if(gemsTypeMatrix[row][col]==600 && canFinalTry==false) { //timer gem

            TimerGemCode(row, col);
        }
    }
	
	private int GemsMatching(Gems inGem) {

		int leftIndex = 0;
		int rightIndex = 0;

		int count = 0;

		// this for vertical match

		int upIndex = inGem.rowIndex;
		int downIndex = inGem.rowIndex;

		int row = inGem.rowIndex;
		int col = inGem.colIndex;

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

		colorPattern = 1;
		colorPattern1 = 1;
		// this for Horizontal match

		col = inGem.colIndex;
		row = inGem.rowIndex;

		leftIndex = inGem.colIndex;
		rightIndex = inGem.colIndex;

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

		if (rightIndex - leftIndex + 1 == 5 || upIndex - downIndex + 1 == 5) {

			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex] = 500;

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

				chamaktoshow.add(new ChamkShow(leftGap1 + matblockheight + j
						* matblockheight + borderH,

						(GameScreen.rows - 1 - row) * matblockheight
						+ advHeight + topGap, (int) (j * matblockheight), GameScreen.rows - 1 - row));
				showChamk.add(true);

				if (!CheckGemInDeletionList(row, j)) {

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
		// different sounds. The coin animation and the coin flags are set whenever count reaches
		// 3, even when sound is off. Sounds play only when Menu_Screen.Sound is false.
		if (count >= 3) {
			coinAnimation.setUpdate(true);
			Match3 |= count == 3;
			Match4 |= count == 4;
			Match5 |= count > 4;
			if(!Menu_Screen.Sound) {
				if (count==3) {
					Assets.connect_1.stop();
					Assets.connect_1.play();
				}
				else if (count==4) {
					Assets.connect_2.stop();
					Assets.connect_2.play();
				}
				else  {

					Assets.connect_9_6.stop();
					Assets.connect_9_6.play();		
				}
			}
		}

		return count;

	}

	private void CodeForSpecialGem(Gems inGem) {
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

			if (row == treasureBorder.get(i).x - 10
					&& col == treasureBorder.get(i).y ) {
				
				notInTreasureBorder = false;
				break;

			}
		}
		return notInTreasureBorder;

	}
	private void setBackButtonActive(boolean isBackButtonActive) {
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}

	private void DrawGems(SpriteBatch c, int i, int j) {

		if (!noMoreMatch) {
			if ((isTargetFound
					&& ((previousRow == i && previousCol == j) || (GameScreen.currentRow == i && GameScreen.currentCol == j)))

					|| ((canShowTwoGems && showGem1 != null && showGem2 != null) && ((showGem1.rowIndex == i && showGem1.colIndex == j) || (showGem2.rowIndex == i && showGem2.colIndex == j)))
					) {

				if (!canShowTwoGems) {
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

			GemsTypeDraw(c, i, j, 0, 0, 0, scaleBorder);

		}

	}
	
	



	private boolean checkExist(int row, int col) {

		for (int i = 0; i < fallAnimations.size(); i++) {
			if (fallAnimations.get(i).Row() == row
					&& fallAnimations.get(i).Col() == col) {
				FallingIndx = i;
				return true;
			}

		}
		return false;
	}

	private void drawMovedGems(SpriteBatch c, TextureRegion textureRegion) {
		gemsCircleMoves.get(gemsMoveIndex).render(c, textureRegion, gemsMoveIndex);
	}

	private void drawPushedGems(SpriteBatch c, TextureRegion t, int i, int j,
			int moveX, int moveY, int moveMent, int newScale) {
		if(fallAnimations.get(FallingIndx).FallAnim()){
		fallAnimations.get(FallingIndx).ScaleAnim().Update();
		
		c.draw(t, lefts + moveMent * moveX - newScale, tops + moveMent * moveY,
				matblockheight/2,
				matblockheight/2, matblockheight, matblockheight,
				fallAnimations.get(FallingIndx).ScaleAnim().getScaleX(),
				fallAnimations.get(FallingIndx).ScaleAnim().getScaleY(), 0);
		bombSparkEffect.setPosition( lefts + moveMent * moveX - newScale,tops + moveMent * moveY);
		bombSparkEffect.draw(c,Gdx.graphics.getDeltaTime());
		
		}else{
			c.draw(t, lefts + moveMent * moveX - newScale, tops + moveMent * moveY, matblockheight+newScale * 3, matblockheight);
			fallAnimations.remove(FallingIndx);
			bombSparkEffect.setPosition( lefts + moveMent * moveX - newScale,tops + moveMent * moveY);
			bombSparkEffect.draw(c,Gdx.graphics.getDeltaTime());
		
		}
	}
	private void TypeDisplay(SpriteBatch c, Gems inGem, Vect2 currentPosition) {

		if ((inGem.gemType == 100)) {
			c.draw(gettextureregion(gemarray[gemsIndex[inGem.Color - 1]], 0),

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling*2.0f);

		} else if (inGem.gemType == 200) {
			c.draw(colorbomb[gemsIndex[inGem.Color - 1]],

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling * 2.0f);

		} else if (inGem.gemType == 400) {
			c.draw(Assets.ver,

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling * 2.0f);

			c.draw(gettextureregion(gemarray[gemsIndex[inGem.Color - 1]], 0),

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[1].getScaleX(),

					ScaleAnimation[1].getScaleY(),
					inGem.scaling * 2.0f);

		} else if (inGem.gemType == 300) {

			c.draw(Assets.hor,

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling * 2.0f);

			c.draw(gettextureregion(gemarray[gemsIndex[inGem.Color - 1]], 0),

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[1].getScaleX(),

					ScaleAnimation[1].getScaleY(),
					inGem.scaling * 2.0f);

		} else if (inGem.gemType == 500) {
			c.draw(Assets.magiccircle,

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					2.0f * inGem.scaling);

		} else if (inGem.gemType == 600) {
			
			c.draw(
					textTimer[gemsIndex[inGem.Color-1]],currentPosition.x,currentPosition.y, matblockheight/ 2f,matblockheight/ 2f, matblockheight, 
					matblockheight, ScaleAnimation[1].getScaleX(),ScaleAnimation[1].getScaleY(), 2.0f * inGem.scaling);
			
			c.draw(
					Assets.tick,currentPosition.x,currentPosition.y, matblockheight/ 2f,matblockheight/ 2f, matblockheight, 
					matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(),rotation);

		} else if (inGem.gemType == 700) {

			c.draw(textTreasures[treasureIndex[0]],

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					30.0f * inGem.scaling);

		} else if (inGem.gemType == 800) {

			c.draw(
					textTreasures[treasureIndex[1]],

					currentPosition.x,

					currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(), 30.0f * inGem.scaling);

		}
	}

	public static void setAllRotaionFalse() {
		for (int i = 0; i < gemsCircleMoves.size(); i++) {
			GemsCircleMove cm = gemsCircleMoves.get(i);
			cm.RotateNow = false;
		}
	}

	// draws the gem of cell (i, j) according to its type code
	private void GemsTypeDraw(SpriteBatch c, int i, int j, int moveX,
			int moveY, int moveMent, int newScale) {

		lefts = leftGap1 + j * matblockheight + borderH;
		tops = (rows - 1 - i) * matblockheight + advHeight + topGap;

		if (checkCanMove()) {
			circleRotateTimer = circleRotateTimer + Gdx.graphics.getDeltaTime();
				if ( circleRotateTimer> GemsCircleMove.RotatingSpeed &&!TouchDown) {
	
				circleRotateTimer = 0;
				for (int k = 0; k < gemsCircleMoves.size(); k++) {
					GemsCircleMove cm = gemsCircleMoves.get(k);
					cm.Reset();
					cm.DoRotate=true;
				}
			

				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
				canShowBorder = false;
				GemsCircleMove.RotateNow = true;
			}

		}
		
		if (gemsTypeMatrix[i][j] == 100) {
		
			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,gemarraysleep[gemsIndex[(virtualMatrix[i][j] % 10)-1]]);
			} else

			{
				if (checkExist(i, j)) {
					drawPushedGems(c,gemarraysleep[gemsIndex[(virtualMatrix[i][j] % 10)-1]],i,j,moveX,moveY,moveMent,newScale);

				}

				else {
					c.draw(

					gemarraysleep[gemsIndex[(virtualMatrix[i][j] % 10)-1]],

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);

				}
			}

		}

		else if (gemsTypeMatrix[i][j] == 200) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,colorbomb[gemsIndex[(virtualMatrix[i][j] % 10)-1]]);
			} else

			{
				if (checkExist(i, j)) {
					drawPushedGems(c,colorbomb[gemsIndex[(virtualMatrix[i][j] % 10)-1]],i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(

					colorbomb[gemsIndex[(virtualMatrix[i][j] % 10)-1]],

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);
					bombSparkEffect.setPosition( lefts + moveMent * moveX - newScale+40,tops + moveMent * moveY+56);
					bombSparkEffect.draw(c,Gdx.graphics.getDeltaTime());

				}
			}
		}

		else if (gemsTypeMatrix[i][j] == 400) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0));
			} else

			{
				c.draw(Assets.ver, lefts + moveMent * moveX - newScale + decrement,
						tops + moveMent * moveY + decrement, newScale * 3
								+ matblockheight-2*decrement, matblockheight-2*decrement);
				if (checkExist(i, j)) {
					drawPushedGems(c,gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0),i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(
					gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0),
					lefts + moveMent * moveX - newScale,
					moveMent * moveY + tops, newScale * 3 + matblockheight,
							matblockheight);
				}
			}
		}

		else if (gemsTypeMatrix[i][j] == 300) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0));
			} else

			{
				c.draw(Assets.hor, lefts + moveMent * moveX - newScale + decrement,
						tops + moveMent * moveY + decrement, newScale * 3
								+ matblockheight-2*decrement, matblockheight-2*decrement);
				if (checkExist(i, j)) {
					drawPushedGems(c,gettextureregion(gemarray[gemsIndex[((virtualMatrix[i][j] % 10)- 1)]], 0),i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(

					gettextureregion(gemarray[gemsIndex[((virtualMatrix[i][j] % 10) - 1)]], 0

					),

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);
				}
			}

		}

		else if (gemsTypeMatrix[i][j] == 500) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

					drawMovedGems(c,Assets.magiccircle);
				
			} else
					if(noMoreMatch){
						if(checkExist(i, j)) {
						
							drawPushedGems(c,Assets.magiccircle,i,j,moveX,moveY,moveMent,newScale);
					  } 
					else{ 
						
						 c.draw(Assets.magiccircle,
								 lefts + moveMent * moveX - newScale,
								 moveMent * moveY+tops,
								 newScale * 3 + matblockheight, matblockheight);
				            
							
					}}
					else
					{
			{
				if (checkExist(i, j)) {
					
					drawPushedGems(c,Assets.ColorPower,i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(

					Assets.ColorPower,

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);
				}
				
				
				//add lightning effects on the color power gem
				GFX.setTexture(Assets.ray); // assign a new texture
				GFX.setThickness(5);
				Vector2 target;
				
				target = new Vector2(lefts + moveMent * moveX - newScale+ matblockheight / 2, moveMent * moveY + tops+ matblockheight / 2);
				
				ColorGemPoint.set(target);
				if(checkAllBoolean()&&!canFinalTry&&!finalTry)
				{
					
					drawColorGems=true;
					GFX.drawSphereLightning(game.batch, ColorGemPoint, 5, 1, 1, 0);
				}
			}

		} 		}
		else if(gemsTypeMatrix[i][j]==600){
			if(checkExist(i, j))
				drawPushedGems(c,textTimer[gemsIndex[(virtualMatrix[i][j] % 10)-1]],i,j,moveX,moveY,moveMent,newScale);
			
			else{
			c.draw(
					textTimer[gemsIndex[(virtualMatrix[i][j] % 10)-1]],
			 lefts + moveMent * moveX - newScale,
		 moveMent * moveY + tops,
		 newScale * 3 + matblockheight, matblockheight);
			}
			 if(noMoreMatch)
				 c.draw(
							Assets.tick,
					 lefts + moveMent * moveX - newScale,
				 moveMent * moveY + tops,
				 newScale * 3 + matblockheight, matblockheight);
			  else if(!noMoreMatch)
					c.draw(
							Assets.tick,lefts + moveMent * moveX - newScale,moveMent * moveY + tops, matblockheight/ 2f,matblockheight/ 2f,matblockheight, 
							matblockheight, 1.0f,1.0f,rotation);

			 
		}
		
		else if (gemsTypeMatrix[i][j] == 700) {

			if (checkExist(i, j)) {
				drawPushedGems(c,textTreasures[treasureIndex[0]],i,j,moveX,moveY,moveMent,newScale);
				
			}

			else {
				c.draw(

				textTreasures[treasureIndex[0]],

				lefts + moveMent * moveX - newScale, moveMent * moveY + tops,
						newScale * 3 + matblockheight, matblockheight);

			}
		}

		else if (gemsTypeMatrix[i][j] == 800) {

			if (checkExist(i, j)) {
				drawPushedGems(c,textTreasures[treasureIndex[1]],i,j,moveX,moveY,moveMent,newScale);
			}

			else {
				c.draw(

				textTreasures[treasureIndex[1]],

				lefts + moveMent * moveX - newScale, moveMent * moveY + tops,
						newScale * 3 + matblockheight, matblockheight);

			}
		}
	}

	private boolean checkCanMove() {
		return (GemsCircleMoveLevel && isRearrangementDone && !showFinalTryText && !canFinalTry &&!backbuttonpress && !islevelCompleted && !isLevelFailed && !noMoreMatch && listOfMovingTreasure.size() == 0);
	}
	private boolean checkMovingRowColExist(int row, int col) {
		for (int i = 0; i < gemsCircleMoves.size(); i++) {
			if (gemsCircleMoves.get(i).IfRowColExist(row, col)) {
				gemsMoveIndex = i;
				return true;
			}

		}

		return false;
	}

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
									|| virtualMatrix[i][j + 1] == Stone
									|| virtualMatrix[i][j + 1] == 29
									|| virtualMatrix[i][j + 1] == 19
									|| virtualMatrix[i][j + 1] == 10
									|| virtualMatrix[i][j + 1] == 20
									|| virtualMatrix[i][j + 1] == 50
									|| virtualMatrix[i][j + 1] == Blank || virtualMatrix[i][j + 1] == Nothing)

									// check for bottom right
									&& (virtualMatrix[i + 1][j + 1] == Blank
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
							moveIndexMatrix[i][j] = 31;
						}

					}

					// check for BL_TR diagonal animation 21
					else if (j - 1 >= 0
							&& i + 1 < rows

							// check for when there is need to animate left side
							// up slide
							&& ((virtualMatrix[i][j - 1] / 10 == 6
									|| virtualMatrix[i][j - 1] == Stone
									|| virtualMatrix[i][j - 1] == 29
									|| virtualMatrix[i][j - 1] == 19
									|| virtualMatrix[i][j - 1] == 10
									|| virtualMatrix[i][j - 1] == 20
									|| virtualMatrix[i][j - 1] == 50
									|| virtualMatrix[i][j - 1] == Blank || virtualMatrix[i][j - 1] == Nothing)

									&& (virtualMatrix[i + 1][j - 1] == Blank
											|| virtualMatrix[i + 1][j - 1] == 10
											|| virtualMatrix[i + 1][j - 1] == 20
											|| virtualMatrix[i + 1][j - 1] == 50 || virtualMatrix[i + 1][j - 1] == 30 || virtualMatrix[i + 1][j - 1] == 40))

					) {

						// check there is not more then one column available
						// for diagonal animation
						if (j - 2 >= 0) {

							if (moveIndexMatrix[i][j - 2] == 31) {
								// do nothing
							}
							// check for a stone in the left column
							else if (IsStoneInCOl(i + 1, j - 1)
									&& !IsDiagonalInCOl(i, j)
									&& !IsSetMoveInNextCOl(i, j - 1)

							) {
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

	private boolean IsSetMoveInNextCOl(int row, int col) {

		for (int i = row - 1; i >= lowerRow; i--) {
			if (moveIndexMatrix[i][col] != 0 && moveIndexMatrix[i][col] != -2) {
				return true;
			}
		}

		return false;

	}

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
		for (int i = row - 1; i >= 0; i--) {
			if (virtualMatrix[i][col] / 10 == 6
					|| virtualMatrix[i][col] == Stone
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
	 * the flags, and a cell that holds the timer takes no treasure.
	 */
	private void TimerAndTreasureAvailable(int row, int col) {

		if (row < lowerRow) {

			if (myGameType == 0 && !timerAvailable && myGameTime <= 15
					&& !canShootTimer && !canFinalTry) {
				drawTick.startParticle = true;
				gemsTypeMatrix[row][col] = 600;
				timerAvailable = true;

			}

			if (myGameMode == 1 && !treasureAvailable && gemsTypeMatrix[row][col] != 600)

			{

				// 0 for treasure1 and 1 for treasure2
				int random = ran.nextInt(2);
				switch (random) {
				case 0:// 50 % chances of treasure1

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

	private void SetMoveIndexMatrix() {
		for (int i = rows - 1; i >= 0; i--) {
			for (int j = 0; j < cols; j++) {
				if ((virtualMatrix[i][j] == Blank || virtualMatrix[i][j] == 10
						|| virtualMatrix[i][j] == 20 || virtualMatrix[i][j] == 30
						|| virtualMatrix[i][j] == 40 || virtualMatrix[i][j] == 50)
						&& moveIndexMatrix[i][j] != -2) {
					countGap = 1;
					for (int k = i - 1; k >= 0; k--) {

						// check for empty object
						if (virtualMatrix[k][j] != Nothing) {

							if (moveIndexMatrix[k][j] == 0) {

								// check for new gem completely
								if (virtualMatrix[k][j] == Blank
										|| virtualMatrix[k][j] == 10
										|| virtualMatrix[k][j] == 20 || virtualMatrix[k][j] == 30
										|| virtualMatrix[k][j] == 50 || virtualMatrix[k][j] == 40

								) {
									moveIndexMatrix[k][j] = -2;
									countGap++;
								}

								else if (virtualMatrix[k][j] % 10 == 9
										|| virtualMatrix[k][j] / 10 == 6) {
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
								numberOfElementFalls = countGap;
								countGap++;

								for (int l = k - 1; l >= 0; l--) {

									// check for empty object
									if (virtualMatrix[l][j] != Nothing) {
										// check for rock
										if (virtualMatrix[l][j] == Blank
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

	private void FindTarget() {

		if (clickedGem != null && replaceGem != null
				&& (((currentCol == previousCol + 1 || currentCol == previousCol - 1) && currentRow == previousRow) || (((currentRow == previousRow + 1) || currentRow == previousRow - 1) && currentCol == previousCol)
				
				|| (currentRow == previousRow + 1 && currentCol == previousCol + 1)
				|| (currentRow == previousRow - 1 && currentCol == previousCol - 1)
				
				|| (currentRow == previousRow + 1 && currentCol == previousCol - 1)
				|| (currentRow == previousRow - 1 && currentCol == previousCol + 1))) {
			if (!GemsCircleMove.RotateNow ) {// check for rotation
				// change position vector for both gems
				clickedGem.finalPosition.x = replaceGem.currentPosition.x;
				replaceGem.finalPosition.x = clickedGem.currentPosition.x;

				clickedGem.finalPosition.y = replaceGem.currentPosition.y;
				replaceGem.finalPosition.y = clickedGem.currentPosition.y;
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

	private boolean CheckIndex(int i, int j) {
		return (
		virtualMatrix[i][j] != Nothing && virtualMatrix[i][j] != 19
				&& virtualMatrix[i][j] != 29 && virtualMatrix[i][j] != Stone
				&& virtualMatrix[i][j] != Blank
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

	private Tween ElasticTween(float StartX, float StartY, float EndX,
			float EndY) {
		particle.setX(StartX);
		particle.setY(StartY);
		return Tween.to(particle, 3, 0.5f).target(EndX, EndY)
				.ease(Back.INOUT).repeatYoyo(0, 0.9f);
	}

	private static void swapPosition() {
		// swap startY & endY
		float Temp = DialogBoxStartY;
		DialogBoxStartY = DialogBoxEndY;
		DialogBoxEndY = Temp;
	}

	private void DrawGoalAlertScreen(SpriteBatch c) {

		goalScreenTimer += Gdx.graphics.getDeltaTime();

		c.draw(Assets.transparent, -57, 0, screenW + 57 + 57, screenH + 64);

		if (goalScreenTimer >= 1 &&  dialogElasticTween != null  &&  !dialogElasticTween.isStarted()) {
			 dialogElasticTween.start(tweenManager);
			// play the sound here.
			if (!Menu_Screen.Sound) {
				Assets.rocket.stop();
				Assets.rocket.play(1f, 2.9f, 0f);
			}
		}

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

		Assets.font.getData().setScale(0.3f);

		if (!goalScreenCanMove && goalScreenTimer >= 1.5f) {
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

	@SuppressWarnings("unused")
	private void DrawGoal(SpriteBatch c) {
		if (BonusLevel) {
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
		xGap = (480 - ReturnYellowBoxWidth(fruiteWidth)) / 2 + 70;
		Assets.font3.getData().setScale(0.25f);
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (gemsToBeCollected.get(i) >= 1 && gemsToBeCollected.get(i) <= 5) {
				c.draw(Assets.FruitCloud, 30 + (charectors[i].getX() + gap),
						height - 80, 60, 60);
				c.draw(gettextureregion(
						gemarray[gemsIndex[gemsToBeCollected.get(i) - 1]], 0),
						48 + (charectors[i].getX() + gap), height + upgap
								- 18, fruiteWidth / 2, fruiteWidth / 2);
				if (onhead) {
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

	private static int ReturnYellowBoxWidth(int fb) {
		int xGap = 0;
		for (int i = 0; i < gemsToBeCollected.size(); i++) {

			xGap += fb + 20;
		}
		return xGap;
	}

	public boolean FruitesToCollect(int index) {
		for (int i = 0; i < gemsToBeCollected.size(); i++)
			if (index == gemsToBeCollected.get(i) && index >= 1 && index <= 5) {
				return true;
			}
		return false;
	}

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

	public static int getindexofgemforlevelfruite(int index) {
		for (int i = 0; i < gemsToBeCollected.size(); i++)
			if (index == gemsToBeCollected.get(i)) {
				return i;
			}
		return 0;
	}

	public void isMatchAvailable() {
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
					if (canShowTwoGems) {
						return;
					}
				}
		}
		if (!canShowTwoGems) {
			if (!Menu_Screen.Sound) {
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

	private void ShowGemsMethod(int i, int j, int gem1X, int gem1Y) {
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
    // a cell holds a plain gem when its type is not 500, 700 or 800 and its colour digit is 1..5
    private boolean CheckGem(int i, int j) {
        return gemsTypeMatrix[i][j] != 500 && gemsTypeMatrix[i][j] != 700 && gemsTypeMatrix[i][j] != 800
                && (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
                || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5);
    }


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

        Tween.registerAccessor(Particle.class, new ParticleAccessor());
        manager = new TweenManager();


        getRequiredRectangle();
        setBackButtonActive(true);

    }

    private void resetGameLevel() {
        MyBonusLevel.Disable = true;
        start = false;
        ChainBreak.goalAlertTweenRunning = false;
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
        stepSize = targetScore / 100;
        isGameSummaryPage = false;
        goalScreenX = -(int) (screenW * 0.98);
        goalScreenCanMove = false;
        handleChar = new HandleChar(game.batch, camera);
        DialogBoxStartX = (480 - Assets.goalalert.getRegionWidth()) / 2;
        DialogBoxStartY = 800;
        DialogBoxEndX = (480 - Assets.goalalert.getRegionWidth()) / 2;
        DialogBoxEndY = 180;
        dialogElasticTween = ElasticTween(DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
        prj.clear();
        textControl.Reset();
        HandleChar.CurrentCharIndex = 0;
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
        levelFailedPanel.Reset();
        levelCompletePanel.Reset();
        goalScreenTimer = 0;
        finalTry = false;
        chamaktoshow.clear();
        showChamk.clear();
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
        panelDelay = 0;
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
        resultSpriteIndex = ran.nextInt(3);
        ControlPowerActiveness();
        if (charectors.length == 0) {
            isTimeStart = true;
            canShowTimer = true;
        }
    }


    public static void gameLevel() {
        if (levelno == (MyGame.TempLevel + 161)) {
            levelno = 1;
        }
        gameMatrix.levelMatrix((short) levelno);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                virtualMatrix[i][j] = mainGameMatrix[i][j];
            }
        }
    }

    private void getRequiredRectangle() {
        board_rect = new Rectangle(leftGap1 + borderH, advHeight + topGap, lowerRow * matblockheight - 16, lowerRow * matblockheight - 16);
        pauserect = new Rectangle(420, 745, 40, 40);

        shovel_rect = new Rectangle(Globals.powPos[0].x, Globals.powPos[0].y, Globals.PowerScaleW, Globals.PowerScaleH);
        truck_rect = new Rectangle(Globals.powPos[1].x, Globals.powPos[1].y, Globals.PowerScaleW, Globals.PowerScaleH);
        plus_rect = new Rectangle(Globals.powPos[2].x, Globals.powPos[2].y, Globals.PowerScaleW, Globals.PowerScaleH);
        dog_rect = new Rectangle(Globals.powPos[3].x, Globals.powPos[3].y, Globals.PowerScaleW, Globals.PowerScaleH);
        egg_rect = new Rectangle(Globals.powPos[4].x, Globals.powPos[4].y, Globals.PowerScaleW, Globals.PowerScaleH);


    }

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

        if (isChangeMatrix) {
            isChangeMatrix = false;
            ChangeMatrix();
        }
    }

    private void NewGemsCreation() {
        for (int i = 0; i < lowerRow; i++) {
            for (int j = 0; j < cols; j++) {
                if (virtualMatrix[i][j] == Blank) {
                    virtualMatrix[i][j] = ran.nextInt(5) + 1;

                }
            }
        }
    }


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

    private void MovesOrTimeBonusCode() {
        if (myGameType == 1) {
            CreateList(moves);
        } else {
            if (myGameTime > 100) {
                timerOffset = 8;
            } else if (myGameTime > 50) {
                timerOffset = 5;
            } else if (myGameTime > 30) {
                timerOffset = 3;
            } else if (myGameTime > 15) {
                timerOffset = 2;
            } else {
                timerOffset = 1;
            }

            CreateList(myGameTime / timerOffset);
        }
        for (int i = 0; i < bonusGemsList.size(); i++) {
            Vect2 start = new Vect2(screenW * 0.49f, screenH * 0.94f);
            Vect2 target = new Vect2(bonusGemsList.get(i).y * matblockheight + leftGap1 + borderH + (matblockheight / 2),
                    (rows - 1 - bonusGemsList.get(i).x) * matblockheight + advHeight + topGap
                            + (matblockheight / 2));
            tempBullet = new Bullet(start, target, (int) (bonusGemsList.get(i).x),
                    (int) (bonusGemsList.get(i).y),
                    15, gemsIndex[(virtualMatrix[(int) (bonusGemsList.get(i).x)][(int) (bonusGemsList.get(i).y)] % 10) - 1],
                    (int) (bonusGemsList.get(i).y) + ((int) (bonusGemsList.get(i).x)) * 10, false);

            colorGemsPosition.add(tempBullet);
        }
        bonusGemsList.clear();
    }

    /**
     * Picks distinct random cells until the requested count is reached or no cell of the band
     * that passes CheckGem is left. A rejected cell recurses without decrementing, so many
     * rejections deepen the call stack.
     */
    private void CreateList(int moves) {
        if (moves > 0) {
            int row = ran.nextInt(lowerRow) + (lowerRow);
            int col = ran.nextInt(8);
            if (CheckGem(row, col) && !AlreadyInBonusList(row, col)) {
                bonusGemsList.add(new Vect2(row, col));
                CreateList(moves - 1);
            } else if (BonusCellLeft()) {
                CreateList(moves);
            }
        }
    }

    private boolean BonusCellLeft() {
        for (int i = lowerRow; i < 2 * lowerRow; i++) {
            for (int j = 0; j < 8; j++) {
                if (CheckGem(i, j) && !AlreadyInBonusList(i, j)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean AlreadyInBonusList(int y, int x) {
        boolean flag = false;
        for (int i = 0; i < bonusGemsList.size(); i++) {
            if (y == bonusGemsList.get(i).x && x == bonusGemsList.get(i).y) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private void DrawTextDialogue(SpriteBatch spriteBatch) {

        if (showFinalTryText) {
            diaLogAnimation.render(spriteBatch, FinalTry, 240 - FinalTry.getWidth() / 2, 340);

            ShowScreen();
        } else if (showMovesBonusText) {
            if (myGameType == 1) {
                diaLogAnimation.render(spriteBatch, MovesBonus, 240 - MovesBonus.getWidth() / 2, 340);
            } else {
                diaLogAnimation.render(spriteBatch, TimeBonus, 240 - TimeBonus.getWidth() / 2, 340);

            }
            ShowScreen();
        } else if (noMoreMatchText) {
            diaLogAnimation.render(spriteBatch, NomoreMatch, 240 - NomoreMatch.getWidth() / 2, 340);
            ShowScreen();
        }
    }

    private void PowerUseTypeCheck(int row, int col) {
        if (gemsTypeMatrix[row][col] == 200) {
            BombGemDeletion(row, col);
        } else if (gemsTypeMatrix[row][col] == 300) {
            HorizontalGemRowBlast(row, col);
        } else if (gemsTypeMatrix[row][col] == 400) {
            VerticalGemColumnBlast(row, col);
        } else if (gemsTypeMatrix[row][col] == 500) {
            ColorGemCode(row, col, virtualMatrix[row][col] % 10, false);
            canShoot = true;

        } else if (gemsTypeMatrix[row][col] == 600) {
            /* call timer gem */
            TimerGemCode(row, col);
            virtualMatrix[row][col] = Blank;
            gemsToBeDeleted.add(new Gems(new Vect2(-100.0f, -100.0f), 0, 0, 98, 0, true,
                    false, false, 1, false, false));

        } else if (FruitesToCollect(virtualMatrix[row][col])) {

            if (!Menu_Screen.Sound) {
                Assets.effect.stop();
                Assets.effect.play();
            }

            listOfMovingTreasure.add(new TreasureMove(
                    new Vect2((leftGap1 + (col * matblockheight) + borderH),
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2((leftGap1 + ((col - 1) * matblockheight) + borderH),
                            (rows - 1 - row - 2) * matblockheight + advHeight + topGap),
                    new Vect2((leftGap1 + ((col + 1) * matblockheight) + borderH),
                            (rows - 1 - row - 4) * matblockheight + advHeight + topGap),
                    new Vect2(getLeftFinalPosition(virtualMatrix[row][col] % 10) + 15,
                            765.0f),

                    virtualMatrix[row][col], 1, row, col));

            virtualMatrix[row][col] = Blank;
            gemsToBeDeleted.add(new Gems(new Vect2(-100.0f, -100.0f), 0, 0, 98, 0, true,
                    false, false, 1, false, false));
        } else if ((virtualMatrix[row][col] % 10) == 9) {
            gems.BurstIceStone(row, col);
            gemsToBeDeleted.add(new Gems(new Vect2(-100.0f, -100.0f), 0, 0, 98, 0, true,
                    false, false, 1, false, false));
        } else if ((virtualMatrix[row][col] / 10) == 3) {
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            virtualMatrix[row][col] = virtualMatrix[row][col] - 20;
            for (int i = 0; i < 5; i++) {
            }
            canDetectTouch = true;
        } else {
            if (!Menu_Screen.Sound) {
                Assets.connect_1.stop();
                Assets.connect_1.play();
            }
            gemsToBeDeleted.add(
                    new Gems(
                            new Vect2((leftGap1 + (col * matblockheight) + borderH),
                                    (rows - 1 - row) * matblockheight + advHeight + topGap),
                            row, col, virtualMatrix[row][col], 1, true, false, false, 0, false, false));
        }
    }

    private void drawDog(SpriteBatch spriteBatch) {
        float left = leftGap1 + (indogmucol * matblockheight) + borderH
                - 29 + (matblockheight / 2);

        float top = (rows - 1 - indogmurow) * matblockheight
                + advHeight + topGap - 29 + matblockheight / 2;

        drawImageFromLinearSheetwh(spriteBatch, "vss", powerAniFrame,
                (int) left, (int) top - 317 + 29, 57,
                634);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 1 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 6) {
                isdogRealeased = false;
                isPowerActive[3] = false;
                VerticalGemColumnBlast(indogmurow, indogmucol);
                powerAniFrame = 0;
                levelcoin -= 400;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                indogmurow = -100;
                indogmucol = -100;
            }
        }
    }

    private void drawPlus(SpriteBatch spriteBatch) {
        float left = leftGap1 + (inplusmucol * matblockheight) + borderH
                - 32 + (matblockheight / 2);

        float top = (rows - 1 - inplusmurow) * matblockheight
                + advHeight + topGap - 32 + matblockheight / 2;

        drawImageFromLinearSheetwhr90(spriteBatch, "vss", powerAniFrame,
                (int) left + 317 + 29, (int) top, 57,
                634);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 1 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 7) {
                isplusRealeased = false;
                isPowerActive[2] = false;
                HorizontalGemRowBlast(inplusmurow, inplusmucol);
                powerAniFrame = 0;
                levelcoin -= 300;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                inplusmurow = -100;
                inplusmucol = -100;
            }
        }
    }

    private void drawTruck(SpriteBatch spriteBatch) {
        float left = leftGap1 + (intruckmucol * matblockheight) + borderH
                + matblockheight;

        float top = (rows - 1 - intruckmurow) * matblockheight
                + advHeight + topGap + matblockheight / 2;

        drawImageFromLinearSheetindex(spriteBatch, "blast", 1, powerAniFrame,
                (int) left - 104, (int) top - 104, 165);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 5 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 5) {
                istruckRealeased = false;
                isPowerActive[1] = false;
                BombGemDeletion(intruckmurow, intruckmucol);
                powerAniFrame = 0;
                levelcoin -= 200;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                intruckmurow = -100;
                intruckmucol = -100;
            }
        }
    }

    private void drawShovel(SpriteBatch spriteBatch) {
        float left = leftGap1 + (inshovelmucol * matblockheight) + borderH;

        float top = (rows - 1 - inshovelmurow) * matblockheight
                + advHeight + topGap;

        drawImageFromLinearSheetindex(spriteBatch, "chamak", 1, 0, (int) left,
                (int) top, 64);

        drawImageFromLinearSheetwh(spriteBatch, "hs", powerAniFrame, (int) left,
                (int) top, 69, 60);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 5 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 4) {
                isshovelRealeased = false;

                PowerUseTypeCheck(inshovelmurow, inshovelmucol);

                powerAniFrame = 0;
                isPowerActive[0] = false;
                levelcoin -= 100;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                inshovelmurow = -100;
                inshovelmucol = -100;

            }
        }
    }

    public static void ActivatePower() {
        for (int j = 0; j < 5; j++) {
            if (PowersOff || levelcoin < (100 + j * 100)) {
                isPowerActive[j] = false;
            } else {
                if (!isPowerActive[j]) {
                    isPowerActive[j] = true;
                }
                if (!Menu_Screen.Sound && start) {
                    Assets.special.stop();
                    Assets.special.play();
                }
            }
        }
    }

    private void drawEgg(SpriteBatch spriteBatch) {
        drawImageFromLinearSheet(spriteBatch, "icebreak", powerAniFrame, 380,
                660, 82);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 10 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 5) {
                iseggRealeased = false;
                moves += 10;
                powerAniFrame = 0;
                isPowerActive[0] = false;
                levelcoin -= 100;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                canDetectTouch = true;

            }
        }
    }

    /* Draw image from sprite sheet */
    private void drawImageFromLinearSheetwhr90(SpriteBatch sB, String imageName,
            int frameNum, int xAxis, int yAxis, int wt, int ht) {
        sB.draw(Assets.gameatlas.findRegion(imageName).getTexture(), xAxis, yAxis,
                0, 0,
                wt, ht,
                1, 1, 90,
                frameNum * wt + Assets.gameatlas.findRegion(imageName).getRegionX(), Assets.gameatlas.findRegion(imageName).getRegionY(),
                wt, ht, false, false);
    }

    private void drawImageFromLinearSheetwh(SpriteBatch sB, String imageName,
            int frameNum, int xAxis, int yAxis, int wt, int ht) {
        sB.draw(Assets.gameatlas.findRegion(imageName).getTexture(), xAxis, yAxis,
                frameNum * wt + Assets.gameatlas.findRegion(imageName).getRegionX(), Assets.gameatlas.findRegion(imageName).getRegionY(),
                wt, ht);
    }

    /* Draw image from sprite sheet */
    public void drawImageFromLinearSheet(SpriteBatch sB, String imageName,
            int frameNum, int xAxis, int yAxis, int wh) {
        sB.draw(Assets.gameatlas.findRegion(imageName).getTexture(), xAxis, yAxis,
                frameNum * wh + Assets.gameatlas.findRegion(imageName).getRegionX(), Assets.gameatlas.findRegion(imageName).getRegionY(),
                wh, wh);
    }

    /* Draw image from sprite sheet */
    private void drawImageFromLinearSheetindex(SpriteBatch sB, String imageName,
            int index, int frameNum, int xAxis, int yAxis, int wh) {
        sB.draw(Assets.gameatlas.findRegion(imageName, index).getTexture(), xAxis, yAxis,
                frameNum * wh + Assets.gameatlas.findRegion(imageName, index).getRegionX(),
                Assets.gameatlas.findRegion(imageName, index).getRegionY(), wh, wh);
    }

    public static TextureRegion gettextureregion(TextureRegion tr, int index) {
        TextureRegion region = new TextureRegion(tr, (int) (matblockheight * index), 0, (int) matblockheight,
                (int) matblockheight);

        return region;

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        if (!backbuttonpress && !islevelCompleted && !isLevelFailed &&
                !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen && !OutOfDialog) {
            if (HandleChar.AllReached) {
                inbb = true;

                backbuttonpress = true;
                Drawtext.apausetime = System.currentTimeMillis() / 1000;
            }
        }
        canDetectTouch = false;

    }

    @Override
    public void resume() {
        Drawtext.apauseendtime = System.currentTimeMillis() / 1000;
        Drawtext.activitygap = Drawtext.apauseendtime - Drawtext.apausetime;
        Drawtext.activitypause = false;

    }

    @Override
    public void dispose() {
        gsbgm.dispose();

    }

    public static void nextLevel() {
        levelno++;
        gameLevel();
    }
	
	private void Touch() 
	{
		Gdx.input.setInputProcessor(new InputAdapter()
		{
			
			
			public boolean CheckFruite(int index){
				 if(index == 1||index ==2||index == 3||index ==4||index == 5){ 
					return true;
				 }
				 else return false;
			}
			
				
				@Override
				public boolean touchDown(int screenX, int screenY, int pointer,
						int button) 
				{
					System.out.println("input++++++++++++");
					TouchDown=true;
					if(canDetectTouch && isTouchEnable)
					{
						// map to the 480x800 virtual screen, y axis pointing up
						screenX = screenX*480/Gdx.graphics.getWidth();
						screenY = 800-screenY*800/Gdx.graphics.getHeight();
						
						downX=screenX;
						downY=screenY;
					
					if(!islevelCompleted && !isLevelFailed && !canFinalTry && (moves>0 ||timer>0))
					{
						if(!isshovelRealeased &&!istruckRealeased && ! isplusRealeased && !isdogRealeased && !iseggRealeased&&!canMovePowerImage && !noMoreMatch && ! noMoreMatchText && !egg_rect.contains(downX,downY))
						{
							if(shovel_rect.contains(downX,downY))
							{
								if(GameScreen.isPowerActive[0])
								{	
									canShowTwoGems=false;
									showGem1=null;
									showGem2=null;
									  moveshovelpower=true;
								}
								
							}
							else if(truck_rect.contains(downX,downY))
							{
								System.out.println("truck rect");
								if(GameScreen.isPowerActive[1])
								{	
									System.out.println("truck rect enable");
									canShowTwoGems=false;
									showGem1=null;
									showGem2=null;
									  movetruckpower=true;
								}
							}
							else if(plus_rect.contains(downX,downY))
							{
								if(GameScreen.isPowerActive[2])
								{	
									canShowTwoGems=false;
									showGem1=null;
									showGem2=null;
									  movepluspower=true;
								}
							}
							else
							if(dog_rect.contains(downX,downY)){
								if(GameScreen.isPowerActive[3])
								{	
									canShowTwoGems=false;
										
									showGem1=null;
									showGem2=null;
									
									  movedogpower=true;
								}
							}
						
						}
					}
					
					if(!canShowBorder){
						
						if(board_rect.contains(downX,downY))
						{
							previousCol = (int) ((downX - borderH)/matblockheight);
							previousRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
							previousRow += lowerRow;
							if(CheckIndex(previousRow, previousCol))
							{
								if(virtualMatrix[previousRow][previousCol]/10==5||virtualMatrix[previousRow][previousCol]/10==6)
								{
									
								}
								else
								{
									clickedGem = new Gems(new Vect2(leftGap1+(previousCol*matblockheight)+borderH,(rows-1 - previousRow)*matblockheight+advHeight+topGap), previousRow, previousCol, virtualMatrix[previousRow][previousCol]%10, gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false,false);
									isPreviousMouseClick=true;
									canShowBorder=true;
								}
							}
						}
					}
					
				else
				if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick)
				{
					if(board_rect.contains(downX,downY))
					{
						currentCol = (int) ((downX - borderH)/matblockheight);
						currentRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
						currentRow += lowerRow;
						if(currentRow != previousRow|| currentCol != previousCol)
						{
							if(CheckIndex(currentRow, currentCol))
							{
								if(virtualMatrix[currentRow][currentCol]/10==5||virtualMatrix[currentRow][currentCol]/10==6)
								{
									
								}
								else
								{
									replaceGem = new Gems(new Vect2(leftGap1+(currentCol*matblockheight)+borderH,(rows-1 - currentRow)*matblockheight+advHeight+topGap), currentRow, currentCol, virtualMatrix[currentRow][currentCol]%10, gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false,false);
									isCurrentMouseClick=true;
								}
							}
						}
					}
				}
				else
				if(isCurrentMouseClick && !isTargetFound)
				{
					FindTarget();
					isPreviousMouseClick=false;
					canShowBorder=false;
					isCurrentMouseClick=false;
				}
					}
					
					
					reset();
					
					return false;
				
				}

			
			
			 
			@Override 
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				if(canDetectTouch && isTouchEnable)
				{
					screenX = screenX*480/Gdx.graphics.getWidth();
					screenY = 800-screenY*800/Gdx.graphics.getHeight();
					
					downX=screenX;
					downY=screenY;
					
				
				if(!islevelCompleted && !isLevelFailed)
					if( (moves>0 || timer>0))
					{
						if(moveeggpower){
							
							moveeggx = downX;
				    		moveeggy = downY;
						}
						else
						if(moveshovelpower)
						{
							moveshovelx = downX;
				    		moveshovely = downY;
							
						}
						
						else
						if(movetruckpower )
						{
				    		movetruckx = downX;
				    		movetrucky = downY;
				    		
						}
						
						else
						if( movepluspower)
						{
				    		moveplusx = downX;
				    		moveplusy = downY;
				    		
						}
						else
						
						if(movedogpower){
				    		movedogx = downX;
				    		movedogy = downY;
				    		
						}
						
					}
				if(!moveeggpower && !moveshovelpower && !movetruckpower && !movepluspower && !movedogpower
						&& !isshovelRealeased  && !istruckRealeased && !isplusRealeased && !isdogRealeased && !iseggRealeased && !canMovePowerImage)
				
				if(!canShowBorder){
					
					if(board_rect.contains(downX,downY))
					{
						previousCol = (int) ((downX - borderH)/matblockheight);
						previousRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
						previousRow += lowerRow;
						if(CheckIndex(previousRow, previousCol))
						{
								if(virtualMatrix[previousRow][previousCol]/10==5||virtualMatrix[previousRow][previousCol]/10==6)
								{
									
								}
								else
								{
									clickedGem = new Gems(new Vect2(leftGap1+(previousCol*matblockheight)+borderH,(rows-1 - previousRow)*matblockheight+advHeight+topGap), previousRow, previousCol, virtualMatrix[previousRow][previousCol]%10, gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false,false);
									isPreviousMouseClick=true;
									canShowBorder=true;
									
								}
						}
					}
				}
				
			else
			if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick)
			{
				if(board_rect.contains(downX,downY))
				{
					currentCol = (int) ((downX - borderH)/matblockheight);
					currentRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
					currentRow += lowerRow;
					if(currentRow != previousRow|| currentCol != previousCol)
					{
						if(CheckIndex(currentRow, currentCol))
						{
							if(virtualMatrix[currentRow][currentCol]/10==5||virtualMatrix[currentRow][currentCol]/10==6)
							{
								
							}
							else
							{
								replaceGem = new Gems(new Vect2(leftGap1+(currentCol*matblockheight)+borderH,(rows-1 - currentRow)*matblockheight+advHeight+topGap), currentRow, currentCol, virtualMatrix[currentRow][currentCol]%10, gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false,false);
								isCurrentMouseClick=true;
							}
						}
					}
				}
			}
			else
			if(isCurrentMouseClick && !isTargetFound)
			{
				if(!Menu_Screen.Sound){
					Assets.swap.stop();
					Assets.swap.play();
				}
				FindTarget();
				isPreviousMouseClick=false;
				canShowBorder=false;
				isCurrentMouseClick=false;
			}
				}
				
				reset();
				
				return false;
			}
				
			// a dragged power is released here
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				
				TouchDown=false;
				if((goalScreenX>=0) && !canFinalTry && dialogElasticTween==null&& !isLevelFailed && !islevelCompleted){
					goalScreenCanMove=true;
					dialogTween.Clear();
					levelFailedPanel.Reset();
					levelCompletePanel.Reset();
				
					     dialogTween.setInitialized(true);
					     ++dialogmovecounter;
					 	if(dialogmovecounter==1 && !Menu_Screen.Sound){
								Assets.button_click .stop();
								Assets.button_click.play();
							}
				}
				
				screenX = screenX*480/Gdx.graphics.getWidth();
				screenY = 800-screenY*800/Gdx.graphics.getHeight();
				
				System.out.println("upx "+screenX);
				System.out.println("upy "+screenY);
				upX = screenX;
				upY = screenY;
				
				if(canDetectTouch&&isTouchEnable)
					
				{
					
				//egg
					if(moveeggpower )
					{
						if(new Rectangle(340,670,124,64).contains(moveeggx,moveeggy))
						{
							if(new Rectangle(340,670,124,64).contains(moveeggx,moveeggy))
							{
								iseggRealeased =true;
								eggsound=true;
								canShowBorder=false;
								canDetectTouch=false;
								canShowTwoGems=false;
								showGem1=null;
								showGem2=null;
								}
							if(iseggRealeased){
								moveeggpower=false;
								
							}
							else
							{
								
								powerind=4;
								powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
								particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
								Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
								canMovePowerImage=true;
							
								moveeggpower =false;
								}
						}
						else
						{
							powerind=4;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							moveeggpower =false;
							}
						}
					//shovel
					else
					if(moveshovelpower ){
						if(board_rect.contains(moveshovelx,moveshovely)){
							inshovelmucol = (int) ((moveshovelx - borderH)/matblockheight );
							inshovelmurow = lowerRow -1 - (int) ((moveshovely-(advHeight+topGap))/matblockheight);
							inshovelmurow = inshovelmurow+lowerRow;
							
							 if(CheckFruite(virtualMatrix[inshovelmurow][inshovelmucol]%10 )||virtualMatrix[inshovelmurow][inshovelmucol]%10 == 9||virtualMatrix[inshovelmurow][inshovelmucol]/10 == 3 )
								{
		                      	  	if(gemsTypeMatrix[inshovelmurow][inshovelmucol] != 700 && gemsTypeMatrix[inshovelmurow][inshovelmucol] != 800 && virtualMatrix[inshovelmurow][inshovelmucol] != Nothing){
		                      	  		isshovelRealeased=true;
		                      	  		shovelsound=true;
									    canShowBorder=false;
									    canDetectTouch=false;
									    canShowTwoGems=false;
									    showGem1=null;
									    showGem2=null;
		                       	  		}
								}
						
						if(isshovelRealeased){
							moveshovelpower=false;
							
						}
						else{
						
							powerind=0;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							
							
							moveshovelpower =false;
							}
					}else{
						powerind=0;
						powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
						particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
						Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
						canMovePowerImage=true;
						moveshovelpower=false;
					}
					}
					else
					//truck
					if(movetruckpower){
						
						if(board_rect.contains(movetruckx,movetrucky)){
                    	    intruckmucol = (int)((movetruckx - borderH)/matblockheight );
							intruckmurow = (lowerRow -1) - (int)( ((movetrucky-(advHeight+topGap))/matblockheight));
							intruckmurow = intruckmurow+lowerRow;
							
							// Like the shovel, the truck takes a cell whose units digit is 1 to 5
							// or 9 (a stone, which its blast breaks), or whose tens digit is 3; it
							// refuses gem types 200 to 800 and cell code 99. The plus and dog
							// refuse a stone, as their blasts do nothing when started on one.
							if((CheckFruite(virtualMatrix[intruckmurow][intruckmucol]%10) || virtualMatrix[intruckmurow][intruckmucol]%10 == 9 || virtualMatrix[intruckmurow][intruckmucol]/10 == 3) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 700) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 800) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 300) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 400) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 200) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 500) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 600) && virtualMatrix[intruckmurow][intruckmucol] != Nothing){
		                      	  		istruckRealeased=true;
		                      	  		trucksound=true;
									    canShowBorder=false;
									    canDetectTouch=false;
									    canShowTwoGems=false;
									    showGem1=null;
									    showGem2=null;
		                       	  		}
							
						
						if(istruckRealeased){
							movetruckpower=false;
							
						}
						else{
							powerind=1;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2+50, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							movetruckpower =false;
							}
					}else{
						powerind=1;
						powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
						particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2+50, upY-symbol[powerind].getRegionHeight()/2);
						Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
						canMovePowerImage=true;
						movetruckpower=false;
					}
				}
					else 
					//plus
					if(movepluspower){
						if(board_rect.contains(moveplusx,moveplusy)){
                    		inplusmucol = (int) ((moveplusx - borderH)/matblockheight );
							inplusmurow = lowerRow -1 - (int) ((moveplusy-(advHeight+topGap))/matblockheight);
							inplusmurow = inplusmurow+lowerRow;
							
							
							if( (  (CheckFruite(virtualMatrix[inplusmurow][inplusmucol]%10) || virtualMatrix[inplusmurow][inplusmucol]/10 == 3) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 700) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 800) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 300) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 400) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 200) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 500)  && (gemsTypeMatrix[inplusmurow][inplusmucol] != 600) && (virtualMatrix[inplusmurow][inplusmucol] != Nothing))){
		                      	  		isplusRealeased=true;
		                      	  		plussound=true;
									    canShowBorder=false;
									    canDetectTouch=false;
									    canShowTwoGems=false;
									    showGem1=null;
									    showGem2=null;
		                       	  		}
							
						
						if(isplusRealeased){
							movepluspower=false;
							
						}
						else{
							
							powerind=2;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							movepluspower =false;
							}
					}else{
						
						powerind=2;
						powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
						particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
						Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
						canMovePowerImage=true;
						movepluspower=false;
					}
					}
					//dog
					else
						if(movedogpower ){
					
							if(board_rect.contains(movedogx,movedogy) ){
							indogmucol = (int) ((movedogx - borderH)/matblockheight);
							indogmurow = lowerRow -1 - (int) ((movedogy-(advHeight+topGap))/matblockheight);
							indogmurow = indogmurow+lowerRow;
									
									if( (((CheckFruite(virtualMatrix[indogmurow][indogmucol]%10 )|| virtualMatrix[indogmurow][indogmucol]/10 == 3) && (gemsTypeMatrix[indogmurow][indogmucol] != 700) && (gemsTypeMatrix[indogmurow][indogmucol] != 800) && (gemsTypeMatrix[indogmurow][indogmucol] != 300) && (gemsTypeMatrix[indogmurow][indogmucol] != 400) && (gemsTypeMatrix[indogmurow][indogmucol] != 200) && (gemsTypeMatrix[indogmurow][indogmucol] != 500)  && (gemsTypeMatrix[indogmurow][indogmucol] != 600) && (virtualMatrix[indogmurow][indogmucol] != Nothing)))){
			                      	  		isdogRealeased=true;
			                      	  		dogsound=true;
										    canShowBorder=false;
										    canDetectTouch=false;
										    canShowTwoGems=false;
										    showGem1=null;
										    showGem2=null;
			                       	  		}
									
							
							if(isdogRealeased){
								movedogpower=false;
								
							}
							else{
								powerind=3;
								powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
								particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
								Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
								canMovePowerImage=true;
								movedogpower =false;
								}
						}else{
							powerind=3;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							movedogpower=false;
						}
					}
						
				}
				
				
				if(backbuttonpress==false && !islevelCompleted && !isLevelFailed &&!OutOfDialog && pauserect.contains(upX, upY) && !isGoalScreen && HandleChar.AllReached ){
					backbuttonpress=true;
					canDetectTouch=false;
					if(!Menu_Screen.Sound){
						Assets.button_click.stop();
						Assets.button_click.play();
					}
					
				}
				
				if(islevelCompleted)
					levelCompletePanel.onTouchDown(upX,upY);
				else if(isLevelFailed)
					levelFailedPanel.onTouchDown(upX,upY);
				
				if(backbuttonpress)
					backPress.backtouch(upX, upY);
				reset1();
				return false;
			}
				
				@Override
				public boolean keyDown(int keycode) {
					if(keycode==Keys.BACKSPACE){
						if(!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen && !OutOfDialog){
							backbuttonpress=true;
							canDetectTouch=false;
						}
						
					}
					
					
					return super.keyDown(keycode);
				}
			
		});
}
}
