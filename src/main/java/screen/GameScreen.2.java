package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.DiaLogAnimation;
import controller.DiggerMove;
import controller.DrawTick;
import controller.Fade;
import controller.FallAnimation;
import controller.GenerateRandomTree;
import controller.Globals;
import controller.IceCream;
import controller.MyBonusLevel;
import controller.ScaleAnimation;
import controller.TextControl;
import controller.TweenAnimation;
import java.util.ArrayList;

import spine.SpineAnimation;

public class GameScreen implements Screen {


    private static ParticleEffectPool BothHorzEffectPool;
    private static ParticleEffectPool BothVertEffectPool;

    public static boolean CurrentGameScreen;

    public static ArrayList<Vector2> DiggerRowsCols;
    public static boolean IceCreamLevel;
    private static ParticleEffectPool IceEffectPool;
    private static ParticleEffectPool NewHorzEffectPool;
    private static ParticleEffectPool NewVertEffectPool;


    public static float advHeight;
    private static MyBonusLevel bonusLevel2;
    public static float borderH;
    private static ArrayList<ChamkShow> chamaktoshow;


    public static ScaleAnimation coinAnimation;

    public static ArrayList<Vector2> corneraList;
    private static DiggerMove diggerMove;
    public static MyGame gameScreen;
    private static GenerateRandomTree generateRandomTree;
    private static GameMatrix gm;
    private static ScaleAnimation goalAnimation;
    private static ParticleEffect goalParticleEffect;
    public static Music gsbgm;
    public static int leftGap1;
    public static float matblockheight;
    public static TextureRegion play;
    public static Rectangle rectangle;
    public static float screenH;
    public static float screenW;
    private static ArrayList<Boolean> showChamk;
    public static ShapeRenderer sr;
    public static int stepSize;
    public static boolean isGoalScreen = false;
    public static int rows;
    public static int lowerRow;
    public static int cols;
    public static boolean backbuttonpress;
    static boolean resetGameLevel;
    public static boolean islevelCompleted;
    public static boolean isLevelFailed;
    public static int[][] virtualMatrix;
    static TextureRegion[] textTreasures;
    public static TextureRegion[] gemarray;
    public static TextureRegion[] gemarraysleep;
    static TextureRegion[] mc;
    static TextureRegion[] starBitmap, glowBitmap;
    public static int topGap;
    public static ArrayList<IceCream> PutIceCream;
    private Sprite FinalTry;
    private Sprite[] Lc;
    private Sprite[] Lf;
    private Sprite MovesBonus;
    private Sprite NomoreMatch;
    private ScaleAnimation[] ScaleAnimation;
    private Sprite TimeBonus;
    private Texture backgroundSplit;
    private ParticleEffect bombSparkEffect;
    private TweenAnimation dialogTween;
    private ArrayList<FallAnimation> fallAnimations;
    private ScaleAnimation[] powAnimation;
    private TweenManager tweenManager;
    public TextureRegion[] colorbomb = new TextureRegion[8];
    public TextureRegion[] textTimer = new TextureRegion[8];
    TextureRegion[] symbol = new TextureRegion[5];
    private boolean Loading;
    private MyGame game;
    private Gems gems;
    private OrthographicCamera camera;
    private OrthographicCamera NewCamera;
    private LevelComplete levelComplete;
    private TextControl textControl;
    private ProgressBar pbo;
    private ArrayList<ParticleEffect> treasureBorderEffect;
    private Particle particle;
    private DrawTick drawTick;
    private Fade fade;
    private SpineAnimation spineAnimation;



    public GameScreen(MyGame stGame)
    {


        // Touch runs before Loading is set and before any field below is created.
        Touch();

            // Loading stays true for the whole constructor and is cleared only at the end.
            Loading = true;
            game = stGame;
            gameScreen = stGame;




            gsbgm = Assets.gameMusic;

            gems = new Gems();
            screenW = 480;
            screenH = 800;
            camera = new OrthographicCamera();
            // Both cameras use a fixed 480x800 virtual screen with y pointing up, matching screenW
            // and screenH.
            camera.setToOrtho(false, 480, 800);
            NewCamera = new OrthographicCamera();
            NewCamera.setToOrtho(false, 480, 800);
            levelComplete = new LevelComplete();

            getTextureforRegion();
            initializeTreasures();
            createClassObjects();

            // Globals.Initialize runs after the matrix and dialog objects have been created.
            Globals.Initialize();

            textControl = new TextControl();
            pbo = new ProgressBar();
            treasureBorderEffect = new ArrayList<>();
            new TreasureMove();
            goalAnimation = new ScaleAnimation(0.0006f, 0.0003f, 0.98f, 0.98f);
            goalParticleEffect = new ParticleEffect();

            diaLogAnimation = new DiaLogAnimation();
            particle = new Particle();

            createSprites();

            drawTick = new DrawTick();

            corneraList = new ArrayList<Vector2>();
            sr = new ShapeRenderer();
            CurrentGameScreen = true;


            CreateParticles();

            chamaktoshow = new ArrayList<ChamkShow>();
            showChamk = new ArrayList<Boolean>();

            CreateTween();

            fade = new Fade(70.0f, "fadein");
        play = new TextureRegion(Assets.play);

        stepSize = 1;

        // The chef skeleton is loaded at a scale of 0.3. Track 0 loops the "juice make" animation.
        spineAnimation = new spine.SpineAnimation(Assets.chef, "data/Spine_Animation/skeleton.json", 0.3f);


            spineAnimation.setAnimation(0, "juice make", true);

            // The coin, scale and pow animations are created before resetGameLevel runs.
            movetopos();
            resetGameLevel();


            Loading = false;
    }

    private void createClassObjects()
    {
        gm = new GameMatrix();
        lco = new LevelComplete();
        lfo = new LevelFailed();
        bpo = new BackPress();
    }

    private void CreateTween()
    {
        dialogTween = new TweenAnimation();
        tweenManager = new TweenManager();
        // The accessor is registered statically, so every tween on a Particle uses it. Creating
        // another GameScreen registers it again.
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
    }

    private void CreateParticles()
    {
        bombSparkEffect = new ParticleEffect();
        bombSparkEffect.load(Gdx.files.internal("data/particles/bombspark"), Gdx.files.internal("data/particles"));
        // The bomb spark is started once here and is not taken from a pool.
        bombSparkEffect.start();

        rectangle = new Rectangle(213, 70, 75, 75);

        ParticleEffect pe0 = new ParticleEffect();
        pe0.load(Gdx.files.internal("data/NewParticles/NewHorz"), Gdx.files.internal("data/NewParticles"));
        // Each pool starts with 1 effect and keeps at most 50 free effects for reuse.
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
        // The effect is scaled to half size before it goes into the pool, so effects obtained from
        // IceEffectPool share that scale.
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
     * Only level types 2, 3 and 4 create their helpers; any other value leaves them unchanged.
     * Each call replaces the previous helper with a new instance.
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

    public void CheckArrangment()
    {
        // Pending fall animations are dropped before the matrix is rearranged.
        fallAnimations.clear();
        ReArrangeMatrix();
    }

    private void movetopos()
    {

        // The coin animation uses larger values than the other scale animations created here.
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

    private void getTextureforRegion()
    {
        backgroundSplit = Assets.background.getTexture();
        // Linear filtering smooths the background when it is scaled to the virtual screen.
        backgroundSplit.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    private void initializeTreasures()
    {
        // The loop bounds fix the sizes used: 4 treasure regions; 8 regions each for gems, bombs
        // and timers; 5 pow regions; and 2 each for star and glow.
        for (int i = 0; i < 4; i++)
        {
            textTreasures[i] = Assets.gameatlas.findRegion("the", i);
            textTreasures[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        for (int i = 0; i < 8; i++)
        {
            gemarray[i] = Assets.gameatlas.findRegion("gems", i);
            gemarray[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // gemarraysleep is filled from the same "gems" regions as gemarray.
            gemarraysleep[i] = Assets.gameatlas.findRegion("gems", i);
            gemarraysleep[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            colorbomb[i] = Assets.gameatlas.findRegion("bomb", i);
            colorbomb[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // mc is filled from the same "bomb" regions as colorbomb.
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

    public static Vector2 getPosOfRowCol(int row, int col)
    {
        // Converts a grid cell to its bottom-left screen position. Row 0 is the top row because
        // the y axis points up, so rows are counted down from rows - 1. For example, with rows = 9
        // and row = 0, y is 8 * matblockheight + advHeight + topGap.
        return new Vector2((leftGap1 + (col * matblockheight)) + borderH, (((rows - 1) - row) * matblockheight) + advHeight + topGap);
    }
























    private float lefts;
    private float tops;
    private LevelFailed lfo;
    private BackPress bpo;
    private DiaLogAnimation diaLogAnimation;
    private LevelComplete lco;
    /**
     * Positions use the same cell-to-screen formula as getPosOfRowCol. Drawing follows list order,
     * so any ice cream after the first free one is not drawn this frame.
     */
    private void drawIceCream(SpriteBatch c)
    {
        // Stops at the first ice cream that is fully free
        for (int i = 0; i < PutIceCream.size(); i++)
            if (!PutIceCream.get(i).AllFree())
            {
                lefts = (leftGap1 + (PutIceCream.get(i).getCol() * matblockheight)) + borderH;
                tops = (((rows - 1) - PutIceCream.get(i).getRow()) * matblockheight) + advHeight + topGap;
                PutIceCream.get(i).render(c, lefts, tops);
            } else
            {
                break;
            }

    }

    /**
     * Reports whether cell (i, j) belongs to any ice cream's connected blocks. Each block's x is
     * compared with the row and its y with the column. An empty PutIceCream list gives false.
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
     * Same as checkBoolean, but a pressed back button also counts as blocking.
     */
    public static boolean checkAllBoolean()
    {
        return !islevelCompleted && !isLevelFailed && !isGoalScreen && !backbuttonpress;
    }

    /**
     * True only while no level-complete, level-failed or goal overlay is active.
     */
    public static boolean checkBoolean()
    {
        return !islevelCompleted && !isLevelFailed && !isGoalScreen;
    }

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
     * Draws the board background for rows lowerRow through rows - 1. Rows above lowerRow are not
     * drawn at all.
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
                        // Cells marked 99 get no background tile, so they show as holes in the
                        // board.
                        if (virtualMatrix[i][j] == 99)
                            continue;
                        // Checkerboard background tiles
                        if ((i + j) % 2 == 0)
                        {
                            DrawImage(game.batch, Assets.b1, lefts, tops, matblockheight, matblockheight);
                        } else
                        {
                            DrawImage(game.batch, Assets.b2, lefts, tops, matblockheight, matblockheight);
                        }
                        // Only the codes listed below add a stone layer on top of the tile. Every
                        // other code keeps just the plain tile.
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
                            // On ice cream levels, stone cells covered by an ice cream's connected
                            // blocks show iceforstick instead of the stone.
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
                            // The stone is drawn first so that the blue overlay sits on top of it.
                            DrawImage(game.batch, Assets.backStone, lefts, tops, matblockheight, matblockheight);
                            DrawImage(game.batch, Assets.blue, lefts, tops, matblockheight, matblockheight);
                            break;
                        }
                    }
                }
            }
        }
    }



}
