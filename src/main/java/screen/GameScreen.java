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

/**
 * Nearly all state is static, so it lives as long as the class is loaded and outlives any one
 * GameScreen. The empty constructor resets nothing, so values left by one level carry into the
 * next unless code elsewhere sets them again.
 */
public class GameScreen implements Screen {
    //The GAme Screen

    //Variable Decleration
    public static final String TITLE = "";
    /**
     * Equals VIRTUAL_WIDTH / VIRTUAL_HEIGHT (480 / 800 = 0.6). Keep the three values in step if
     * the virtual size changes.
     */
    private static final float ASPECT_RATIO = 0.6f;
    public static Music gsbgm;

    public static int failedscounter = 0;
    public static int comscounter = 0;
    public static int dialogmovecounter = 0;

    public static Rectangle rectangle;
    private static boolean start;
    public static int timer;
    public static int targetScore;
    public static float screenH;
    public static float screenW;
    public static MyGame gameScreen;
    public static boolean goalScreenCanMove = false;
    public static int goalScreenX;
    public static int leftmov = 0;//for saving leftmoves
    public static int timercounter = 0;//for saving time left
    public static float sfy, matblockheight;
    public static int leftGap1;
    public static float borderH;
    public static float topgap;
    public static int scaleBorder;
    public static float advHeight;
    public static float xspeed;
    public static float mat_height;
    public static int previousRow = 0, previousCol = 0;
    public static int currentRow = 0, currentCol = 0;
    public static int downX;
    public static int downY;
    public static int countStar = 0;
    public static int countGap = 0;
    public static int numberOfElementFalls = 0;
    public static int levelScore = 0;
    public static int levelBackStone = 0;
    public static int countForColorGem = 0;
    public static int colorPattern;
    public static int colorPattern1;
    public static boolean DiggerMoveLevel = false;
    public static boolean GemsCircleMoveLevel;
    /**
     * Sized with literals, not rows and cols, so it only matches the board while rows stays 16 and
     * cols stays 8.
     */
    public static int[][] moveIndexMatrix = new int[16][8];
    /**
     * Holds two ints, a row and column pair in the same shape as treasureIndex.
     */
    public static int[] quakeIndex = new int[2];
    public static boolean IceCreamLevel = false;
    public static boolean IceBreakLevel;
    private static float timer1;
    public static boolean isTimeStart = false;
    public static boolean canShowTimer = false;
    public static boolean canGoFurther = false;
    public static boolean canFinalTry = false;
    public static boolean canShootTimer = false;
    public static boolean isEarthQuake = false;
    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
    public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();
    public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
    public static ArrayList<Vect2> treasureBorder = new ArrayList<Vect2>();
    public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
    public static ArrayList<TreasureMove> listOfPointsMove = new ArrayList<TreasureMove>();
    public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
    public static ArrayList<Vect2> bonusGemsList = new ArrayList<Vect2>();
    public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();
    public static ArrayList<Vector2> corneraList;
    public static TextureRegion play;
    public static Star movingStar;
    public static int[] treasureIndex = new int[2];
    public static int[] gemsIndex = new int[5];
    public static ChainBreak chainBreak;
    public static SpineAnimation[] charectors;
    public static CharectorProperties[] charProperties;
    public static int[] starImage = new int[3];
    public static int levelno = 1;
    /**
     * rows and cols are read once, when the board matrices below are created. Assigning new values
     * later leaves those arrays at 16 x 8.
     */
    public static int rows = 16;
    /**
     * Half of rows (8 of 16). It does not follow changes to rows.
     */
    public static int lowerRow = 8;
    public static int cols = 8;
    /**
     * All three matrices use the same rows x cols shape, so one row and column index works for
     * each of them.
     */
    public static int[][] virtualMatrix = new int[rows][cols];
    public static int[][] mainGameMatrix = new int[rows][cols];
    public static int[][] gemsTypeMatrix = new int[rows][cols];
    public static float GoalSetY = -20;
    public static ArrayList<Vector2> DiggerRowsCols;
    public static int blockReArranged;
    public static Gems showGem1, showGem2;
    public static Gems replaceGem;
    public static Gems tempGem;
    public static boolean isReplaced = false;
    public static boolean canShoot = false;
    public static boolean canTypeChange = false;
    public static boolean isTouchEnable = true;
    public static boolean canDetectTouch = false;
    public static boolean isChangeMatrix = false;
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
    public static boolean noMoreMatch;
    public static int myGameType = 0;
    public static int myGameTime = 0;
    public static int numberOfBackStones;
    public static Gems clickedGem;
    public static boolean isLevelFailed;
    public static boolean isTargetFound = false;
    public static boolean isGameSummaryPage = false;
    public static boolean canShowTwoGems = false;
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;
    public static boolean canCheckForMatching = false;
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean canCreateNewGems = false;
    public static boolean canShowBorder = false;
    public static boolean isPreviousMouseClick = false;
    public static boolean isCurrentMouseClick = false;
    public static boolean treasureAvailable;
    public static int moveX = 0, moveY = 0;
    /**
     * Cell codes for the board. Most codes are a base plus the gem number 1 to 5. Example:
     * BackStoneGem3 is 10 + 3 = 13, BackStoneGem3Chain1 is 50 + 3 = 53, and BackStoneGem3FullIce
     * is 40 + 3 = 43.
     */
    public static final int Stone = 9;
    /**
     * BackStone (10) is the base for BackStoneGem1 to BackStoneGem5 (11 to 15).
     */
    public static final int BackStone = 10;
    /**
     * The base for single-chain cells. BackStoneGemNChain1 is 50 + N, and BackStoneGemNBothChain
     * is 60 + N.
     */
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
    /**
     * The ice bases are BackStoneHalfIce (30) and BackStoneFullIce (40). Gem N under half ice is
     * 30 + N, and under full ice it is 40 + N.
     */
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
     * Special gem codes go up in steps of 100: BombGem 200, HorizontalGem 300, VerticalGem 400,
     * ColorGem 500, TimerGems 600. SimpleGem is 100.
     */
    public static final int SimpleGem = 100;
    public static final int TimerGems = 600;
    /**
     * Has the value 0, the same as Time. These constants are separate code sets, and equal numbers
     * do not mean the same thing.
     */
    public static final int BackStones = 0;
    public static final int BackStoneHalfIce = 30;
    public static final int BackStoneFullIce = 40;
    /**
     * BackStoneBlueStoneGemN is 20 + N, so BackStoneBlueStoneGem4 is 24.
     */
    public static final int BackStoneBlueStone = 20;
    /**
     * 19 and 29 sit just below the 20 and 30 ranges but are not part of the base-plus-gem pattern.
     */
    public static final int BackStoneHalfStone = 19;
    public static final int BackStoneFullStone = 29;
    public static final int BackStoneBlueStoneGem1 = 21;
    public static final int BackStoneBlueStoneGem2 = 22;
    public static final int BackStoneBlueStoneGem3 = 23;
    public static final int BackStoneBlueStoneGem4 = 24;
    public static final int BackStoneBlueStoneGem5 = 25;
    /**
     * Nothing (99) and Blank (98) are above the highest gem-based code (65) and below SimpleGem
     * (100).
     */
    public static final int Nothing = 99;
    public static final int Blank = 98;
    /**
     * Gems1 to Gems5 are the gem numbers 1 to 5 that are added to the base codes above.
     */
    public static final int Gems1 = 1;
    public static final int Gems2 = 2;
    public static final int Gems3 = 3;
    public static final int Gems4 = 4;
    public static final int Gems5 = 5;
    public static final int TreasureType1 = 700;
    public static final int TreasureType2 = 800;
    /**
     * tt1 and tt2 differ by 2, not 1.
     */
    public static final int tt1 = 1110;
    public static final int tt2 = 1112;
    /**
     * Shares the value 1 with Moves and Gems1. Compare it only against values from the same code
     * set.
     */
    public static final int Treasures = 1;
    /**
     * Game modes: Time 0, Moves 1, Matching 2. myGameMode and myGameType both start at 0, which
     * equals Time.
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
    private static ArrayList<ChamkShow> chamaktoshow;
    private static ArrayList<Boolean> showChamk;
    private static float DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY;

    //effects
    private static ParticleEffectPool IceEffectPool;
    private static ParticleEffectPool NewHorzEffectPool;
    private static ParticleEffectPool NewVertEffectPool;
    private static ParticleEffectPool BothHorzEffectPool;
    private static ParticleEffectPool BothVertEffectPool;
    private static GenerateRandomTree generateRandomTree;
    private static GameMatrix gm;
    private static GlyphLayout gLayout = new GlyphLayout();
    public static boolean showMovesBonusText = false;
    public static boolean showFinalTryText = false;
    public static boolean noMoreMatchText = false;
    public static ShapeRenderer sr;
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
    public static boolean isUpdate = true;
    static TextureRegion[] textTreasures = new TextureRegion[4];
    public static TextureRegion[] gemarray = new TextureRegion[8];
    public static TextureRegion[] gemarraysleep = new TextureRegion[8];
    static TextureRegion[] mc = new TextureRegion[8];
    static TextureRegion[] starBitmap = new TextureRegion[2];
    static TextureRegion[] glowBitmap = new TextureRegion[2];
    public static TextureRegion[] pload = new TextureRegion[2];
    /**
     * Must stay declared above the three arrays that use it. Static fields are set in source
     * order, and this field is not final, so moving it below them would read 0 and create empty
     * arrays.
     */
    private static int totalCharectors = 8;
    /**
     * tickSprite, levelFruite and noOfFruite are all sized by totalCharectors (8). Index them with
     * the same character number.
     */
    public static boolean[] tickSprite = new boolean[totalCharectors];
    public static int[] levelFruite = new int[totalCharectors];
    public static int[] noOfFruite = new int[totalCharectors];
    /**
     * Uses libGDX's Array so pooled effects can be handed back to their ParticleEffectPool.
     */
    private static com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    public static int topGap = 0;
    public static ArrayList<IceCream> PutIceCream = new ArrayList<IceCream>();
    public static boolean timerAvailable = false;
    private static ArrayList<FourPoint> listOfDogMovement = new ArrayList<FourPoint>();
    public static ArrayList<ProjectileMotionTex> prj = new ArrayList<ProjectileMotionTex>();
    private static DiggerMove diggerMove;

    public static boolean TouchDown;
    public static ArrayList<GemsCircleMove> gemsCircleMoves = new ArrayList<GemsCircleMove>();
    public static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();

    private Tween DialogBackTween;
    private int FallingIndx;
    private Sprite FinalTry;
    private Sprite[] Lc;
    private Sprite[] Lf;
    private Sprite MovesBonus;
    private Sprite NomoreMatch;
    private ScaleAnimation[] ScaleAnimation;
    private Sprite TimeBonus;
    private int alpha;
    private Texture backgroundSplit;
    private Rectangle board_rect;
    private ParticleEffect bombSparkEffect;
    private BackPress bpo;
    private boolean canGrow;
    private boolean canMovePowerImage;
    private float delay1;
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
    private LevelComplete lco;
    private float lefts;
    private LevelFailed lfo;
    private TweenManager manager;
    private float move;
    int newy;
    private OutofMoveTime oMoveTime;
    private int p;
    private Particle particle1;
    private Rectangle pauserect;
    public Rectangle plus_rect;
    private boolean plussound;
    private float pos;
    private ScaleAnimation[] powAnimation;
    private int powerAniFrame;
    private int powerAniFramecounter;
    private int powerind;
    public float rotation;
    private int rotationss;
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
    private Vect2 diff = new Vect2(0.0f, 0.0f);
    private int speedyf = 10;
    private int speedxf = 10;
    private Drawtext dt = new Drawtext();
    int timeLeft = 0;
    int newx = 0;
    private Vector2 ColorGemPoint = new Vector2();
    public TextureRegion[] colorbomb = new TextureRegion[8];
    public TextureRegion[] textTimer = new TextureRegion[8];
    private boolean isBackButtonActive = false;
    private float decrement = 0.0f;
    private boolean Decrement = true;
    public boolean moveshovelpower = false;
    public boolean isshovelRealeased = false;
    /**
     * Every power image position (shovel, truck, plus, dog, egg) starts at -100 on both axes and
     * is paired with a move flag and a released flag that start false.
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
    private Vect2 powerFinal = new Vect2(0.0f, 0.0f);
    /**
     * FallingSpeed is an instance field, unlike most state here, so each GameScreen starts again
     * at 350.
     */
    private int FallingSpeed = 350;
    /**
     * VIRTUAL_HEIGHT and VIRTUAL_WIDTH are per-instance copies of the 800 x 480 size behind
     * ASPECT_RATIO.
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
    private ProgressBar pbo;
    private ArrayList<ParticleEffect> treasureBorderEffect;
    private DiaLogAnimation diaLogAnimation;
    private Particle particle;
    private DrawTick drawTick;
    private Fade fade;
    private SpineAnimation spineAnimation;

    /**
     * Does no setup. Every instance field keeps the value written in its declaration, and fields
     * without one start as null, 0 or false.
     */
    public GameScreen() {
    }

}
