/*
 * Shows the scrolling level-select map: a vertical strip of stacked background images with a lock
 * or an unlocked badge, star rating and number for each level, plus swaying and drifting
 * decorations. The touch handlers only record raw down, drag and release positions. Each render
 * frame decays any fling, clamps the scroll and draws everything with one shared offset
 * (pos_change_Y + drag + scroll_value + y), then runs touchedSprite and update, which turn a short
 * tap on an unlocked level into GameScreen or, on levels 15, 40 and 80, may first slide in a
 * rating dialog. All tweens run on one TweenManager that update advances, and a profile picture is
 * fetched on a worker thread and handed back to the render thread.
 */
package screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.StreamUtils;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Defaultdata;
import controller.RandomMoveObject;
import controller.SpriteAccessor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class LevelPage implements Screen {

	public static final int totalNoOfLevels = 110;

	/**
	 * Virtual resolution of the camera; the touch handlers scale raw screen pixels into this
	 * 480x800 space, and each background image is exactly one SCREEN_HEIGHT tall.
	 */
	public static final int SCREEN_HEIGHT = 800;
	public static final int SCREEN_WIDTH = 480;
	/**
	 * Static, so a downloaded picture survives screen changes, and the constructor starts
	 * loadimage only while it is still null; it is assigned on the render thread through
	 * postRunnable.
	 */
	public static TextureRegion profilePic;
	/**
	 * Number of background images stacked by render; with 9 the strip is 7200 units tall and
	 * getlimit returns 6400.
	 */
	public int noOfImage = 9;

	public float DialogBoxStartX, DialogBoxStartY, DialogBoxEndY, DialogBoxEndX;

	/**
	 * Static but reset by the constructor; set when the rate button is pressed so that the end of
	 * the slide-out opens the rating page instead of starting the level.
	 */
	private static boolean RateClick;
	private ParticleEffect leafEffect;
	boolean click = false;
	private float timer;
	/**
	 * While true the rating dialog is up: the touch handlers stop changing scroll state, update
	 * skips level taps, and render draws the dimmed overlay.
	 */
	private boolean DesiredRateLevel;
	/**
	 * When true, taps print position lines instead of opening levels.
	 */
	private boolean iseditor = false;
	/**
	 * Set by touchUp and consumed once by handleInput1 on the next update call.
	 */
	private boolean Myclick;
	private MyGame stGame;
	public static int gameLevel,level;
	
	private OrthographicCamera cam;
	public TextureRegion lock, levelBird;
	private Sprite rate;
	public TextureRegion ns;
	public ArrayList<Vector2> position;

	public float[] move_x;
	private float pos_Y;
	public static float y;
	public static boolean start_down, start_up;

	/**
	 * Accumulated fling distance. Like the other static scroll fields it is not reset by the
	 * constructor, so the map position carries over to the next LevelPage instance.
	 */
	public static float scroll_value;
	private float Down_x;
	private int Down_y;
	private float Up_X;
	private int Up_y;
	public static boolean i_vel, d_vel;
	public static long current_time_down, current_time_up;
	/**
	 * Fling velocity in units per frame, set from the release speed in handleInput1 and decayed
	 * toward zero in render.
	 */
	public static int scroll_speedValue;
	/**
	 * Live drag of the current touch, Down_y minus the current y; handleInput1 folds it into
	 * pos_change_Y on release and zeroes it.
	 */
	public static int drag;
	private float speed;
	/**
	 * Sum of all completed drags; render pins it to 0 at the bottom limit and to
	 * -(Assets.map.length - 1) * SCREEN_HEIGHT at the top.
	 */
	public static float pos_change_Y;
	/**
	 * True while a fling is decaying; handleInput1 ignores taps then, so a touch that stops a
	 * moving map does not also open a level.
	 */
	private boolean isScrolled;
	public static int scrolCount;
	public static boolean scrollingFuction_bool;
	public static boolean touchDown_checkCount_onUp;

	/**
	 * Lower-left corners, in screen space, of the rate and remind-later hit boxes; each box is
	 * 117x64 and is tested in touchedSprite.
	 */
	private Vector2 ratebutton = new Vector2(110, 273), Remindlaterbutton = new Vector2(284, 272);
	/**
	 * Start and end of the dialog slide: rateVector1 puts the sprite just past the left edge (x is
	 * minus its width) and rateVector2 centres it; both are vertically centred. Assets.rate must
	 * be loaded before this screen is built.
	 */
	private Vector2 rateVector1 = new Vector2(-Assets.rate.getRegionWidth(), SCREEN_HEIGHT / 2 - Assets.rate.getRegionHeight() / 2), rateVector2 = new Vector2(
			(SCREEN_WIDTH / 2) - Assets.rate.getRegionWidth() / 2, SCREEN_HEIGHT / 2 - Assets.rate.getRegionHeight() / 2);

	/**
	 * Where the bottom edges of the first and last Assets.map images land after scrolling; render
	 * clamps the scroll when either crosses 0.
	 */
	public static float limit_bottom, limit_top;

	private RandomMoveObject randomMoveObject, leafMoveObject, leaf1MoveObject, orange2MoveObject, orange3MoveObject, orange4MoveObject;
	public TextureRegion unlockReg, unlock;
	private Tween rateTweenBack, rateTween;
	private Music bgm;
	private boolean isBackButtonActive;
	private SpriteAccessor spriteAccessor;
	private TweenManager tweenManager;


	/**
	 * Sway loop: each run starts a one-second Sine.INOUT type 7 tween toward a target scaled from
	 * the sprite height and back again (repeatYoyo once), with this same callback attached, so
	 * every completion starts the next cycle. For a sprite 100 units tall the target is (-30,
	 * -30).
	 */
	private final TweenCallback windCallback = new TweenCallback() {
		@Override
		public void onEvent(int type, BaseTween<?> source) {
			float duration = 1f;
			float positionx = -0.3f * pinapleSprite.getHeight();
			float positiony = -0.3f * pinapleSprite.getHeight();
			Tween.to(pinapleSprite, 7, duration).target(positionx, positiony).ease(Sine.INOUT).repeatYoyo(1, 0.0f).setCallback(windCallback)
					.start(tweenManager);
		}
	};

	/**
	 * Same loop as windCallback for the tree, toward a positive 0.2 of the tree height.
	 */
	private final TweenCallback treeCallback = new TweenCallback() {
		@Override
		public void onEvent(int type, BaseTween<?> source) {
			float duration = 1f;
			float positionx = 0.2f * tree.getHeight();
			float positiony = 0.2f * tree.getHeight();
			Tween.to(tree, 7, duration).target(positionx, positiony).ease(Sine.INOUT).repeatYoyo(1, 0.0f).setCallback(treeCallback).start(tweenManager);

		}
	};

	/**
	 * Same loop for grapesleaf, with its target scaled by 0.1 of the tree height.
	 */
	private final TweenCallback grapsCallback = new TweenCallback() {
		@Override
		public void onEvent(int type, BaseTween<?> source) {
			float duration = 1f;
			float positionx = 0.1f * tree.getHeight();
			float positiony = 0.1f * tree.getHeight();
			Tween.to(grapesleaf, 7, duration).target(positionx, positiony).ease(Sine.INOUT).repeatYoyo(1, 0.0f).setCallback(grapsCallback)
					.start(tweenManager);
		}
	};

	/**
	 * Same loop for grapeseaf, the sprite render places at map height 1640, toward -0.3 of its own
	 * height.
	 */
	private final TweenCallback graCallback = new TweenCallback() {
		@Override
		public void onEvent(int type, BaseTween<?> source) {
			float duration = 1f;
			float positionx = -0.3f * grapeseaf.getHeight();
			float positiony = -0.3f * grapeseaf.getHeight();
			Tween.to(grapeseaf, 7, duration).target(positionx, positiony).ease(Sine.INOUT).repeatYoyo(1, 0.0f).setCallback(graCallback)
					.start(tweenManager);
		}
	};

	/**
	 * Same loop for waterleaf1, toward -0.1 of its height.
	 */
	private final TweenCallback waterleaf1Callback = new TweenCallback() {
		@Override
		public void onEvent(int type, BaseTween<?> source) {
			float duration = 1f;
			float positionx = -0.1f * waterleaf1.getHeight();
			float positiony = -0.1f * waterleaf1.getHeight();
			Tween.to(waterleaf1, 7, duration).target(positionx, positiony).ease(Sine.INOUT).repeatYoyo(1, 0.0f).setCallback(waterleaf1Callback)
					.start(tweenManager);
		}
	};

	private Sprite waterleaf1, grapeseaf, whitecircle, pole, grapesleaf, cicrcle, pinapleSprite, tree, leftarrow;

	/**
	 * Order matters here: position must be filled before any tap is hit-tested, and
	 * InitializeTween must create tweenManager and spriteAccessor before the sway loops are
	 * started and the rate sprite is placed.
	 */
	public LevelPage(MyGame stGame) {
		MyGame.visible = false;
		MyGame.showConfirmDialog();
		timer = 0;
		DesiredRateLevel = false;
		RateClick = false;
		Myclick = false;
		this.stGame = stGame;
		cam = new OrthographicCamera();
		cam.setToOrtho(false, SCREEN_WIDTH, SCREEN_HEIGHT);
		lock = Assets.lock;
		rate = new Sprite(Assets.rate);
		this.position = new ArrayList<Vector2>();
		addPosition();

		move_x = new float[6];

		randomMoveObject = new RandomMoveObject(Assets.orange1, 0.7f, 0, 5, 1800 + 660, 1805 + 660);
		leafMoveObject = new RandomMoveObject(Assets.waterleaf3, 0.7f, 0, 5, 60 + 660, 65 + 660);
		leaf1MoveObject = new RandomMoveObject(Assets.waterleaf3, 0.7f, 80, 85, 490 + 60, 495 + 60);
		orange2MoveObject = new RandomMoveObject(Assets.orange2, 0.7f, 0, 5, 2510, 2515);
		orange3MoveObject = new RandomMoveObject(Assets.orange3, 0.7f, 0, 5, 3450, 3455);
		orange4MoveObject = new RandomMoveObject(Assets.orange4, 0.7f, 0, 5, 3450, 3455);

		unlockReg = Assets.unlock;
		unlock = Assets.unlock;

		leafEffect = new ParticleEffect();
		// The particle definition and its image folder are internal assets; the effect is started
		// once and drawn every frame at a fixed screen point.
		leafEffect.load(Gdx.files.internal("data/particles/leafanim"), Gdx.files.internal("data/NewParticles"));
		leafEffect.start();
		MyGame.getState();

		waterleaf1 = new Sprite(Assets.waterleaf1);
		grapeseaf= new Sprite(Assets.grapesleaf); 
		whitecircle = new Sprite(Assets.whitecircle);
		pole = new Sprite(Assets.pole);
		grapesleaf = new Sprite(Assets.grapesleaf);
		cicrcle = new Sprite(Assets.transcircle);
		pinapleSprite = new Sprite(Assets.pineappleleaf);
		tree = new Sprite(Assets.tree);
		leftarrow = new Sprite(Assets.leftarrow);

		
		
		InitializeTween();

		// Tween.call fires each callback on the first tweenManager update, which starts its
		// self-repeating sway tween.
		Tween.call(windCallback).start(tweenManager);
		Tween.call(treeCallback).start(tweenManager);
		Tween.call(grapsCallback).start(tweenManager);
		Tween.call(graCallback).start(tweenManager);
		Tween.call(waterleaf1Callback).start(tweenManager);
		// The rate sprite begins off screen; rateTween is only built here and is started by
		// handleInput1 when a rating level is tapped.
		spriteAccessor.setValues(rate, 1, rateVector1.x, rateVector1.y);
		rateTween = ElasticTween(rate, rateVector2.x, rateVector2.y);

		bgm = Assets.bird;
		bgm.stop();
		bgm.setLooping(true);

		// Music plays only when the menu's music setting is on.
		if (Menu_Screen.Music)
			bgm.play();
		// Replaces whatever input processor the previous screen installed.
		Touch();
		// If the download fails, profilePic stays null, render shows Assets.defaultImage, and the
		// next LevelPage instance tries again.
		if(profilePic==null)
			loadimage("https://graph.facebook.com/" + MyGame.facebookUserId + "/picture"); 
	}

	/**
	 * Returns true only for levels 15, 40 and 80: for example 40 hits its case and keeps result
	 * true, while 41 falls to default.
	 */
	private boolean CheckRatingAskLevel(int levelNo) {
		boolean result = true;
		switch (levelNo) {
		case 15:
			break;
		case 40:
			break;
		case 80:
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Builds, without starting, a 0.9-second slide: a 0.4 s delay, then 0.5 s of a type 1 tween to
	 * (x, y) with Back.INOUT overshoot; repeatYoyo(0, ...) adds no repeat. Callers start it, and
	 * render watches rateTweenBack.isFinished().
	 */
	private Tween ElasticTween(Sprite sprites, float x, float y) {
		return Tween.to(sprites, 1, 0.5f).target(x, y).ease(Back.INOUT).repeatYoyo(0, 0.5f).delay(0.4f);
	}

	/**
	 * Centres stargot 20x20 stars on upperXX, 19 units apart, lifting the middle one of three by
	 * 5. With upperXX 350 and 3 stars, 57 / 2 is integer 28, so t = 322 and stars land at x 343,
	 * 362 (raised) and 381. Zero stars draws nothing.
	 */
	private void drawStarRating(SpriteBatch batch, float upperXX, float upperYY, int stargot) {
		int t = (int) (upperXX - (stargot * 19) / 2);
		for (int i = 1; i <= stargot; i++) {
			if (stargot == 3 && i == 2) {
				batch.draw(Assets.star, t + 21, upperYY + 45, 20, 20);
			} else
				batch.draw(Assets.star, t + 21, upperYY + 40, 20, 20);
			t += 19;

		}
	}

	/**
	 * The accessor registered for every Sprite tween is a new instance; the spriteAccessor field
	 * is a separate one that render reads for the dialog position.
	 */
	private void InitializeTween() {
		tweenManager = new TweenManager();
		spriteAccessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

	}

	/**
	 * The handlers only record touch data in virtual coordinates, with y still counted from the
	 * top of the screen; scrolling and level hits are worked out later in handleInput1 and render.
	 * The scaling is integer: x 540 on a 1080-pixel-wide screen gives 540 * 480 / 1080 = 240.
	 */
	private void Touch() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				int gameX = (screenX * SCREEN_WIDTH / Gdx.graphics.getWidth());
				int gameY = (screenY * SCREEN_HEIGHT / Gdx.graphics.getHeight());

				Down_x = gameX;
				Down_y = gameY;

				// Outside the dialog, a new touch halts any fling by zeroing scroll_speedValue and
				// starts the clock for the release speed.
				if (!DesiredRateLevel) {
					scrolCount = 0;
					scroll_speedValue = 0;
					touchDown_checkCount_onUp = true;
					current_time_down = System.currentTimeMillis();
				}
				return false;

			};

			;

			public boolean touchDragged(int screenX, int screenY, int pointer) {

				int gameX = (screenX * SCREEN_WIDTH / Gdx.graphics.getWidth());
				int gameY = (screenY * SCREEN_HEIGHT / Gdx.graphics.getHeight());

				if (!DesiredRateLevel) {
					// Reduces to Down_y - gameY: dragging from y 500 up to 300 gives +200, which
					// moves the map up by 200.
					drag = (SCREEN_HEIGHT - gameY - (SCREEN_HEIGHT - Down_y));
				}

				return false;

			}

			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				int gameX = (screenX * SCREEN_WIDTH / Gdx.graphics.getWidth());
				int gameY = (screenY * SCREEN_HEIGHT / Gdx.graphics.getHeight());

				if (!DesiredRateLevel) {
					Up_X = gameX;
					Up_y = gameY;
					touchDown_checkCount_onUp = false;
					current_time_up = System.currentTimeMillis();
					// Hands the release to handleInput1, which runs on the next update.
					Myclick = true;

					// Editor aid: prints a position.add line for the tap, centred on the unlock
					// image and flipped to bottom-up y plus 6400, the getlimit value for nine
					// images.
					if (iseditor)
						System.out.println("position.add(new Vector2(" + (Up_X - unlock.getRegionWidth() / 2) + "f" + "," + (SCREEN_HEIGHT - Up_y - unlock.getRegionHeight() / 2 + 6400)
								+ "f));");
				}
				return false;
			}

			@Override
			public boolean keyDown(int keycode) {
				// The DEL key returns to the menu, stopping this screen's music first.
				if (keycode == Keys.DEL) {
					bgm.stop();
					stGame.setScreen(new Menu_Screen(stGame));
					if (Menu_Screen.Music) {

					}
				}
				return super.keyDown(keycode);
			}

		});
	}

	/**
	 * Level anchor points in map units, with y counted up from the bottom of the first background
	 * image; each is the lower-left corner of a 49x36 badge. Index i is level i + 1 and also
	 * selects MyGame.starArray[i], so the order must follow the level order.
	 */
	private void addPosition() {

		position.add(new Vector2(350, 145));
		position.add(new Vector2(267, 137));
		position.add(new Vector2(170, 140));
		position.add(new Vector2(65, 145));

		position.add(new Vector2(38, 218));
		position.add(new Vector2(110, 242));
		position.add(new Vector2(214, 254));
		position.add(new Vector2(304, 281));
		position.add(new Vector2(369, 332));

		position.add(new Vector2(371, 400));

		position.add(new Vector2(286, 421));
		position.add(new Vector2(189, 428));
		position.add(new Vector2(110, 480));

		position.add(new Vector2(181, 536));
		position.add(new Vector2(263, 576));

		position.add(new Vector2(423, 669));
		position.add(new Vector2(340, 709));
		position.add(new Vector2(268, 755.5f));
		position.add(new Vector2(199, 773.5f));
		position.add(new Vector2(120, 792.5f));

		position.add(new Vector2(62, 837));

		position.add(new Vector2(117, 900));
		position.add(new Vector2(209, 907));
		position.add(new Vector2(292, 908.5f));
		position.add(new Vector2(391, 929));

		position.add(new Vector2(382, 998.5f));

		position.add(new Vector2(333, 1056.5f));
		position.add(new Vector2(357, 1142.5f));
		position.add(new Vector2(270, 1173));

		position.add(new Vector2(179, 1159.5f));
		position.add(new Vector2(75, 1197.5f));

		position.add(new Vector2(101, 1277.5f));
		position.add(new Vector2(188, 1289));
		position.add(new Vector2(304, 1305));
		position.add(new Vector2(389, 1384));

		position.add(new Vector2(381, 1484));

		position.add(new Vector2(302, 1496));
		position.add(new Vector2(183, 1512.5f));
		position.add(new Vector2(123, 1569.5f));
		position.add(new Vector2(210, 1614));
		position.add(new Vector2(286, 1673));

		position.add(new Vector2(285, 1742.5f));

		position.add(new Vector2(198, 1813.5f));
		position.add(new Vector2(217, 1887.5f));
		position.add(new Vector2(136, 1932.5f));
		position.add(new Vector2(96, 1979.5f));

		position.add(new Vector2(111, 2067));

		position.add(new Vector2(55, 2105));
		position.add(new Vector2(50, 2171));

		position.add(new Vector2(137, 2206.5f));
		position.add(new Vector2(194, 2262.5f));

		position.add(new Vector2(138, 2308.5f));
		position.add(new Vector2(66, 2339.5f));
		position.add(new Vector2(49, 2409.5f));
		position.add(new Vector2(112, 2455));
		position.add(new Vector2(172, 2490));
		position.add(new Vector2(248, 2528.5f));
		position.add(new Vector2(308, 2546.5f));
		position.add(new Vector2(375, 2567));
		position.add(new Vector2(386, 2625));
		position.add(new Vector2(336, 2671));

		position.add(new Vector2(257, 2677));
		position.add(new Vector2(179, 2678));
		position.add(new Vector2(110, 2677.5f));
		position.add(new Vector2(77, 2729.5f));
		position.add(new Vector2(104, 2783.5f));

		position.add(new Vector2(126, 2845.5f));

		position.add(new Vector2(132, 2940));
		position.add(new Vector2(196, 2947));
		position.add(new Vector2(268, 2939));

		position.add(new Vector2(330, 2941));
		position.add(new Vector2(369, 2971));
		position.add(new Vector2(361, 3046.5f));
		position.add(new Vector2(295, 3066.5f));
		position.add(new Vector2(217, 3082.5f));

		position.add(new Vector2(154, 3092.5f));
		position.add(new Vector2(114, 3141.5f));

		position.add(new Vector2(64, 3199.5f));
		position.add(new Vector2(87, 3276.5f));
		position.add(new Vector2(171, 3290.5f));

		position.add(new Vector2(253, 3303.5f));
		position.add(new Vector2(306, 3335.5f));

		position.add(new Vector2(330, 3391.5f));
		position.add(new Vector2(258, 3408.5f));
		position.add(new Vector2(179, 3423.5f));

		position.add(new Vector2(179, 3486.5f));
		position.add(new Vector2(154, 3541.5f));

		position.add(new Vector2(111, 3586));
		position.add(new Vector2(59, 3624));
		position.add(new Vector2(45, 3684));
		position.add(new Vector2(107, 3717));

		position.add(new Vector2(175, 3719));
		position.add(new Vector2(255, 3707));

		position.add(new Vector2(313, 3740));
		position.add(new Vector2(294, 3796));
		position.add(new Vector2(222, 3816));
		position.add(new Vector2(146, 3830));

		position.add(new Vector2(79, 3844));
		position.add(new Vector2(41, 3890));

		position.add(new Vector2(4, 3949));
		position.add(new Vector2(27, 4090.5f));
		position.add(new Vector2(116, 4115));
		position.add(new Vector2(240, 4123));
		position.add(new Vector2(335, 4153));

		position.add(new Vector2(383, 4266));
		position.add(new Vector2(300, 4295));
		position.add(new Vector2(150, 4321));

		position.add(new Vector2(210, 4405));
		position.add(new Vector2(285, 4450));

		position.add(new Vector2(382, 4460));
		position.add(new Vector2(418, 4535));
		position.add(new Vector2(348, 4566));
		position.add(new Vector2(287, 4603));

		position.add(new Vector2(157, 4661));

		position.add(new Vector2(60, 4715));
		position.add(new Vector2(182, 4780));
		position.add(new Vector2(286, 4786));

		position.add(new Vector2(393, 4818));
		position.add(new Vector2(355, 4901));
		position.add(new Vector2(373, 5013));
		position.add(new Vector2(259, 5045));
		position.add(new Vector2(125, 5042));

		position.add(new Vector2(133, 5162));
		position.add(new Vector2(265, 5178));
		position.add(new Vector2(341, 5221));

		position.add(new Vector2(415, 5344));
		position.add(new Vector2(260, 5376));
		position.add(new Vector2(170, 5415));
		position.add(new Vector2(130, 5462));
		position.add(new Vector2(246, 5485));

		position.add(new Vector2(284, 5639));
		position.add(new Vector2(326, 5701));
		position.add(new Vector2(336, 5812));
		position.add(new Vector2(248, 5823));
		position.add(new Vector2(151, 5826));

		position.add(new Vector2(80, 5907));
		position.add(new Vector2(136, 5991));
		position.add(new Vector2(139, 6113));
		position.add(new Vector2(233, 6120));
		position.add(new Vector2(339, 6115));

		position.add(new Vector2(369, 6220));
		position.add(new Vector2(232, 6257));
		position.add(new Vector2(126, 6310));
		position.add(new Vector2(64, 6367));
		position.add(new Vector2(119, 6475));
		position.add(new Vector2(220, 6478));
		position.add(new Vector2(326, 6541));
		position.add(new Vector2(257, 6602));
		position.add(new Vector2(178, 6660));
		position.add(new Vector2(150, 6741));
		position.add(new Vector2(83, 6805));
		position.add(new Vector2(52, 6884));
		position.add(new Vector2(154, 6913));
		position.add(new Vector2(232, 6897));

		position.add(new Vector2(318, 6940));
		position.add(new Vector2(260, 7009));

		position.add(new Vector2(174, 7025));
		position.add(new Vector2(100, 7046));
		position.add(new Vector2(52, 7080));
		position.add(new Vector2(5, 7146));

	}

	/**
	 * Height of all backgrounds but the last: with 9 images, 8 * 800 = 6400.
	 */
	public float getlimit() {
		return (noOfImage - 1) * SCREEN_HEIGHT;
	}

	public void dispose() {
		bgm.dispose();
	}

	/**
	 * Runs at the end of render, after touchedSprite; tweens always advance, but pending releases
	 * are handled only while no dialog is up.
	 */
	public void update(float dt) {
		tweenManager.update(dt);
		if (!DesiredRateLevel)
			handleInput1();

	}

	/**
	 * Turns one release into a fling and possibly a level tap. y is Down_y - Up_y, positive for an
	 * upward swipe, and speed is units per millisecond times 45: 300 units in 200 ms gives 1.5 *
	 * 45 = 67 per frame. Values of ±1 become 0 because the decay in render skips speeds whose half
	 * is 0 and could never stop them.
	 */
	private void handleInput1() {
		if (Myclick) {

			Myclick = false;

			float y = SCREEN_HEIGHT - Up_y - (SCREEN_HEIGHT - Down_y);
			float time_diff = current_time_up - current_time_down;
			speed = y / time_diff;
			scroll_speedValue = (int) (speed * 45);

			if (scroll_speedValue == 1 || scroll_speedValue == -1)
				scroll_speedValue = 0;

			scrolCount = 0;
			pos_change_Y += drag;
			drag = 0;
			scrollingFuction_bool = true;

			// A tap counts only when no fling was running and the finger moved under 6 units. The
			// down point, flipped to bottom-up, is tested against a 51x39 box at each anchor plus
			// the current scroll offset.
			if (!isScrolled) {

				if (y < 6f && y > -6f) {
					for (int i = 0; i < position.size(); i++) {
						if (new Rectangle(position.get(i).x, position.get(i).y + (pos_change_Y + drag + scroll_value), 51, 39).contains(Down_x, SCREEN_HEIGHT - Down_y)) {
							if (!iseditor) {
								// Levels at or beyond MyGame.gameLevel are locked and ignore taps.
								if (i < MyGame.gameLevel) {
									GameScreen.levelno = i + 1;
									MyGame.saveState();
									// The dialog appears only for a rating level while rateTween
									// still exists and rate has not been chosen; otherwise the
									// chosen level starts at once.
									if (CheckRatingAskLevel(GameScreen.levelno) && rateTween != null && !RateClick) {
										DesiredRateLevel = true;
										rateTween.start(tweenManager);
									} else {
										DesiredRateLevel = false;
										RateClick = false;
										bgm.stop();
										stGame.setScreen(new GameScreen(stGame));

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
	 * Each frame decays the fling, clamps the scroll and draws the map, levels, marker,
	 * decorations and dialog, then handles the back key, screen taps, update and the end of the
	 * dialog slide. Because input is handled after drawing, a tap's effect shows from the next
	 * frame.
	 */
	public void render(float dt) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// A flag raised elsewhere; render asks MyGame to show its confirm dialog once and lowers
		// it.
		if (MyGame.visible) {
			MyGame.visible = false;
			MyGame.showConfirmDialog();
		}

		cam.update();

		stGame.batch.setProjectionMatrix(cam.combined);
		stGame.batch.begin();

		// With integer division s / (s / 2) is 2 when |s| is 4 or more, and equals |s| when it is
		// 2 or 3, so speed drops by 2 each frame and then snaps to 0 without landing on ±1. From
		// 67 it runs 65, 63, ... 5, 3, 0, taking 33 frames.
		if (scrollingFuction_bool) {
			if (scroll_speedValue < 0) {
				if ((scroll_speedValue / 2) < 0) {
					scroll_speedValue += scroll_speedValue / (scroll_speedValue / 2);
					isScrolled = true;
				}
			}
			if (scroll_speedValue > 0) {
				if ((scroll_speedValue / 2) > 0) {
					scroll_speedValue -= scroll_speedValue / (scroll_speedValue / 2);
					isScrolled = true;
				}
			}

			// Once the speed reaches zero the fling is over and taps are accepted again.
			if (scroll_speedValue == 0) {
				scrollingFuction_bool = false;
				scroll_speedValue = 0;
				isScrolled = false;
			}
		}

		scroll_value += scroll_speedValue;

		// When the first image's bottom edge rises to 0 or above, the map has gone past its start
		// and every offset resets to 0. When the last image's bottom edge reaches 0 or below,
		// pos_change_Y is pinned to -(length - 1) * 800, which is -6400 for nine images, and the
		// other offsets are cleared.
		limit_bottom = y + 0 + pos_change_Y + drag + scroll_value;
		limit_top = y + ((Assets.map.length - 1) * SCREEN_HEIGHT) + pos_change_Y + drag + scroll_value;

		if (limit_bottom >= 0) {
			drag = 0;
			pos_change_Y = 0;
			scroll_speedValue = 0;
			scroll_value = 0;
		}
		if (limit_top <= 0) {
			pos_change_Y = -(Assets.map.length - 1) * SCREEN_HEIGHT;
			scroll_value = 0;
			drag = 0;
			scroll_speedValue = 0;
		}

		// Stacks noOfImage backgrounds 800 units apart, reading Assets.map[0] through
		// Assets.map[noOfImage - 1].
		for (int i = 0; i < noOfImage; i++) {
			pos_Y = y + i * SCREEN_HEIGHT;
			stGame.batch.draw(Assets.map[i], 0, pos_Y + pos_change_Y + drag + scroll_value + y, SCREEN_WIDTH, SCREEN_HEIGHT);

		}

		Assets.levelfont.getData().setScale(0.55f);

		for (int i = 0; i < position.size(); i++) {

			// Unlocked levels get the unlock badge plus their stars, drawn from 10 units above the
			// badge; the rest show the lock.
			if (i < MyGame.gameLevel) {

				stGame.batch.draw(unlock, position.get(i).x, position.get(i).y + pos_change_Y + drag + scroll_value + y, 49, 36);
				drawStarRating(stGame.batch, position.get(i).x, position.get(i).y + pos_change_Y + drag + scroll_value + y + 10, MyGame.starArray[i]);
			} else {

				stGame.batch.draw(lock, position.get(i).x, position.get(i).y + pos_change_Y + drag + scroll_value + y, 49, 36);

			}

			// The x nudge shrinks as the digit count grows so the number stays centred: 20 for 1
			// to 9, 12 for 10 to 99, 5 for 100 to 999; higher numbers get no label.
			if (i < 9) {
				Assets.levelfont.draw(stGame.batch, "" + (i + 1), 20 + position.get(i).x, position.get(i).y + pos_change_Y + drag + scroll_value + y + 42);
			} else if ((i >= 9) && (i < 99)) {
				Assets.levelfont.draw(stGame.batch, "" + (i + 1), 12 + position.get(i).x, position.get(i).y + pos_change_Y + drag + scroll_value + y + 42);
			} else if ((i >= 99) && (i < 999)) {
				Assets.levelfont.draw(stGame.batch, "" + (i + 1), 5 + position.get(i).x, position.get(i).y + pos_change_Y + drag + scroll_value + y + 42.0f);
			}

			// ==========MARKER ON MAP=======================================
						if (profilePic != null) {
						 // The marker sits 40 left of and 40 above the current level's anchor,
						 // index MyGame.gameLevel - 1, so gameLevel must lie between 1 and
						 // position.size().
						 stGame.batch.draw(profilePic, position.get(MyGame.gameLevel - 1).x - 40, position.get(MyGame.gameLevel - 1).y + y + pos_change_Y + drag + scroll_value + 40.0f, 40, 40);
						}
						 else{
							
						// Without a downloaded picture the default image is drawn at its natural
						// size.
						stGame.batch.draw(Assets.defaultImage, position.get(MyGame.gameLevel - 1).x - 40, position.get(MyGame.gameLevel - 1).y + y + pos_change_Y + drag + scroll_value
										+ 40.0f);
					
						}
					
						// The border is drawn over either picture.
						stGame.batch.draw(Assets.dpborder, position.get(MyGame.gameLevel - 1).x - 40, position.get(MyGame.gameLevel - 1).y + y + pos_change_Y + drag + scroll_value
								+ 40.0f);

		}

		// Decorations sit at fixed map coordinates plus the shared offset, so they scroll with the
		// levels.
		pinapleSprite.setPosition(75, 1083 + pos_change_Y + drag + scroll_value + y);
		pinapleSprite.draw(stGame.batch);
		
		tree.setPosition(10, 1510 + pos_change_Y + drag + scroll_value + y);
		tree.draw(stGame.batch);
		
		grapeseaf.setPosition(350, 1640 + pos_change_Y + drag + scroll_value + y);
		grapeseaf.draw(stGame.batch);

		
		cicrcle.setPosition(90, 1980 + pos_change_Y + drag + scroll_value + y);
		cicrcle.setScale(2);
		cicrcle.setAlpha(0.2f);
		
		whitecircle.setPosition(90, 1980 + pos_change_Y + drag + scroll_value + y);
		whitecircle.setScale(2);
		whitecircle.setAlpha(0.5f);

		// A 3-second blink: for the first 1.5 s the pole and the faint circle show, then the white
		// circle; on the frame where timer wraps, neither is drawn.
		timer += Gdx.graphics.getDeltaTime();
		if (timer >= 3f)
			timer = 0;
		else if (timer >= 1.5f)
			whitecircle.draw(stGame.batch);
		else {
			pole.setPosition(229, 1968 + pos_change_Y + drag + scroll_value + y);
			pole.draw(stGame.batch);
			cicrcle.draw(stGame.batch);
		}

		
		
		// The particles are pinned to a screen point and do not scroll.
		leafEffect.setPosition(480, 400);
		leafEffect.draw(stGame.batch, dt);

		// Each mover advances once per frame; orange2MoveObject drives two of the oranges drawn
		// below.
		randomMoveObject.Update();
		leafMoveObject.Update();
		leaf1MoveObject.Update();
		orange2MoveObject.Update();
		orange3MoveObject.Update();
		orange4MoveObject.Update();

		stGame.batch.draw(Assets.orange3, 80 + randomMoveObject.getX(), 100 + pos_change_Y + drag + scroll_value + y + randomMoveObject.getY());
		stGame.batch.draw(Assets.orange2, orange2MoveObject.getX() - 30, 70 + pos_change_Y + drag + scroll_value + y + orange2MoveObject.getY());
		stGame.batch.draw(Assets.orange3, orange3MoveObject.getX() - 70, 80 + pos_change_Y + drag + scroll_value + y + orange3MoveObject.getY());
		stGame.batch.draw(Assets.orange4, orange4MoveObject.getX() + 230, 460 + pos_change_Y + drag + scroll_value + y + orange4MoveObject.getY());
		stGame.batch.draw(Assets.orange3, orange2MoveObject.getX() + 140, 1370 + pos_change_Y + drag + scroll_value + y + orange2MoveObject.getY());

		stGame.batch.draw(Assets.waterleaf3, leafMoveObject.getX() - 10, pos_change_Y + drag + scroll_value + y + leafMoveObject.getY());
		stGame.batch.draw(Assets.waterleaf2, leaf1MoveObject.getX(), pos_change_Y + drag + scroll_value + y + leaf1MoveObject.getY() + 10);
		
		waterleaf1.setPosition(390, 2740 + pos_change_Y + drag + scroll_value + y);
		waterleaf1.draw(stGame.batch);

		// The dialog sits over a full-screen dim layer and takes its position from the
		// spriteAccessor field.
		if (DesiredRateLevel) {
			stGame.batch.draw(Assets.trans, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			rate.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
			rate.draw(stGame.batch);
		}
		// The back arrow stays at a fixed screen spot, not scrolled; touchedSprite hit-tests its
		// bounding rectangle.
		leftarrow.setPosition(350, 650 );
		leftarrow.draw(stGame.batch);
		
		stGame.batch.end();

		// Back handling is armed only after show(); MyGame.BackButtonPressed serves as a second
		// trigger and is cleared before the switch.
		if (isBackButtonActive && (Gdx.input.isKeyPressed(Keys.BACK) || MyGame.BackButtonPressed)) {
			MyGame.BackButtonPressed = false;
			Menu_Screen.bak = true;
			bgm.stop();
			stGame.setScreen(new Menu_Screen(stGame));
			if (Menu_Screen.Music) {

			}

		}

		// Taps are read after the batch has ended so the screen can change without interrupting
		// drawing.
		touchedSprite(cam);
		
		update(dt);

		// Once the slide-out finishes, the dialog closes and rateTween is cleared, so this
		// instance never shows it again. Rate opens Defaultdata.RateUrl and stays on the map;
		// remind later starts the level already stored in GameScreen.levelno.
		if (DesiredRateLevel) {
			if (rateTweenBack != null && rateTweenBack.isFinished()) {

				rateTweenBack = null;
				DesiredRateLevel = false;
				rateTween = null;
				if (RateClick) {

					Gdx.net.openURI(Defaultdata.RateUrl);

				} else {
					bgm.stop();
					stGame.setScreen(new GameScreen(stGame));

				}
			}
		}
	}

	/**
	 * Uses camera.unproject, which yields bottom-up world coordinates for the 480x800 camera, so
	 * the boxes are tested in screen space without any scroll offset. Either dialog button starts
	 * the slide back, but only rate sets RateClick; the arrow is tested even while the dialog is
	 * up.
	 */
	private void touchedSprite(OrthographicCamera camera) {
		if (Gdx.input.justTouched()) {
			final int x = Gdx.input.getX();
			final int y = Gdx.input.getY();

			// converting to a vector on our camera.
			Vector3 input = new Vector3(x, y, 0);
			camera.unproject(input);

			if (DesiredRateLevel) {
				if (new Rectangle(ratebutton.x, ratebutton.y, 117, 64).contains(input.x, input.y)) {
					RateClick = true;
					rateTweenBack = ElasticTween(rate, rateVector1.x, rateVector1.y);
					rateTweenBack.start(tweenManager);
				} else if (new Rectangle(Remindlaterbutton.x, Remindlaterbutton.y, 117, 64).contains(input.x, input.y)) {
					rateTweenBack = ElasticTween(rate, rateVector1.x, rateVector1.y);
					rateTweenBack.start(tweenManager);
				}
			}
			
			if (leftarrow.getBoundingRectangle().contains(input.x, input.y)) {
				// cliked left arrow
				MyGame.BackButtonPressed = false;
				Menu_Screen.bak = true;
				bgm.stop();
				stGame.setScreen(new Menu_Screen(stGame));

			}
		}
	}

	/**
	 * Draws frame powerAniFrame from a horizontal strip: source x is regionX + frame * w, so frame
	 * 2 of a 64-wide strip reads from regionX + 128; top is passed as the draw y.
	 */
	private void farm_drawImageFromLinearSheet(SpriteBatch c, TextureRegion tr, int powerAniFrame, float left, float top, float w, float h) {
		c.draw(tr.getTexture(), left, top, (int) (tr.getRegionX() + powerAniFrame * w), tr.getRegionY(), (int) w, (int) h);
	}

	public void resize(int width, int height) {

	}

	/**
	 * Called when the screen becomes current; it arms back-key handling in render.
	 */
	public void show() {
		setBackButtonActive(true);
	}

	/**
	 * Back-key catching is turned on whatever the argument is.
	 */
	private void setBackButtonActive(boolean isBackButtonActive) {
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}

	public void hide() {

	}

	public void pause() {

	}

	public void resume() {

	}
	/**
	 * The download runs on a new thread so render is not blocked; only the texture creation is
	 * posted back.
	 */
	private void loadimage(final String url) {
		System.out.println("in laod image");

		System.out.println("image urllll" + url);

		new Thread(new Runnable() {
			// Fills out until end of stream and returns the byte count. Any exception, or a
			// picture larger than out, returns 0, which run() treats as failure.
			private int download(byte[] out, String url) {
				InputStream in = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoInput(true);
					conn.setDoOutput(false);
					conn.setUseCaches(true);
					conn.connect();
					in = conn.getInputStream();
					int numBytes = 0;
					System.out.println("connection attempted");
					while (true) {
						int read = in.read(out, numBytes, out.length - numBytes);
						if (read == -1)
							break;
						numBytes += read;
						if (numBytes == out.length)
							return in.read() == -1 ? numBytes : 0;
					}
					return numBytes;
				} catch (Exception e) {
					System.out.println("error in connection");
					return 0;
				} finally {

					StreamUtils.closeQuietly(in);
				}
			}

			@Override
			public void run() {

				// Pictures over 200 KB are rejected by download and leave profilePic null.
				byte[] bytes = new byte[200 * 1024];
				int numBytes = download(bytes, url);
				if (numBytes == 0)
					return;

				System.out.println("download success");

				// Decodes the bytes and copies them into the top-left of a power-of-two pixmap,
				// e.g. 200x200 into 256x256; the region later crops back to the original size so
				// the padding never shows.
				final Pixmap pixmap = new Pixmap(bytes, 0, numBytes);
				final int originalWidth = pixmap.getWidth();
				final int originalHeight = pixmap.getHeight();
				final int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
				final int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
				final Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());
				potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
				pixmap.dispose();
				// The Texture is created inside postRunnable because it needs the render thread's
				// GL context.
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						profilePic = new TextureRegion(new Texture(potPixmap), 0, 0, originalWidth, originalHeight);
						System.out.println("region created");

					}
				});

			}
		}).start();
	}
}
