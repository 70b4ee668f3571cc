/*
 * Runs the main menu as a libGDX Screen. The constructor builds sprites, tweens and particle
 * effects and installs an input adapter, and render draws each frame and later moves to the next
 * screen. Four boolean flags (aboutscreen, helpscreen, settingscreen, exitscreen) choose which
 * overlay is open, and the touch handler, the key handler, the on-screen left arrow and the
 * back-key check in render all read and set them. Taps are mapped into a 480x800 space with y
 * pointing up. Tweens run on tweenManager, which render updates every frame, and menudraw polls
 * their state to start later animations.
 */
package screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.BlurUtils;
import controller.Defaultdata;
import controller.Fade;
import controller.ScaleAnimation;
import controller.SpriteAccessor;
import controller.TweenAnimation;

public class Menu_Screen implements Screen {


	public static final float MAX_BLUR = 5.0f;
	private Texture home, play;
	private MyGame stGame;
	
	/**
	 * Stays false until show runs, so render ignores the back key before the screen is shown.
	 */
	private boolean isBackButtonActive=false;
	float dragx;
	float dragy;
	/**
	 * True while the four small buttons are open or opening; their hit tests in touchUp require
	 * it.
	 */
	private boolean clickedOnSetting;
	/**
	 * MoreApps, Setting, Info and help are centre points of the small buttons; SettingBase and
	 * Connect are lower-left corners.
	 */
	private Vector2 MoreApps, Setting, Info, help, SettingBase,Connect;
	private OrthographicCamera camera;
	private SettingPage settingPage;
	private Dialogexit exitDialog;
	private ScaleAnimation[] scaleAnimation;
	private Sprite[] butttonSprite,patchSprite;
	private Tween[] buttonstTween,patchTween;
	private Vector2[] patchVector2;
	private Fade fade;
	private ParticleEffect starEffect,gameNamEffect;
	private Texture fb;
	/**
	 * Both flags are static, so they are shared by every screen. Sound being false is what lets
	 * click effects play, while Music being true lets the background track play and stop.
	 */
	public static Boolean Sound = false;
	public static Boolean Music = true;
	private float time;
	private boolean playButtonClicked; 
	private boolean aboutscreen, helpscreen,settingscreen;
	/**
	 * Static so other classes can see or clear it. keyDown, render and touchedSprite set it to
	 * open the exit dialog.
	 */
	public static boolean exitscreen;
	/**
	 * Back-press debounce: it is set on each handled back action, which render then ignores until
	 * the counters below reset it or a touch ends.
	 */
	public static boolean bak;
	public static boolean CurrentMenuScreen;
	private ParticleEffectPool BlinkEffectPool;   
	private Array<PooledEffect> BlinkEffects = new Array<PooledEffect>();
	private int movey;
	private int downy;
	/**
	 * Vertical scroll offset of the help page. It grows in steps of 10 while at most 350 and
	 * shrinks in steps of 5 while at least 0, so it stays within -5 to 360.
	 */
	private int InitialGap;
	public static Music bgm;
	/**
	 * internalcounter counts menu frames while bak is set, and counter goes up once every 10 of
	 * them.
	 */
	private int counter,internalcounter;
	private Texture[] home_btn;
	private TweenManager tweenManager,grasstweenManager;
	private TweenAnimation tweenAnimation;
	public static boolean isBottomAd;
	/**
	 * Static, so the title's particle burst starts only the first time any menu instance finishes
	 * the title bounce.
	 */
	public static boolean OneTymAnimation=true;
	private Tween gameBounceTween;
	private boolean scaleStart;

	private Sprite GrassLikesprite;
	private Sprite leftarrow;
	

	public Menu_Screen(final MyGame start) {
		MyGame.visible = true;
		MyGame.showAds(true);
		MyGame.showConfirmDialog();
		isBottomAd = true;
		
		leftarrow = new Sprite(Assets.leftarrow);
		
		stGame = start;
		clickedOnSetting = false;
		MoreApps =new Vector2(63,88);
		Setting =new Vector2(96,138);
		Info = new Vector2(183,138);
		help=new Vector2(213,88);
		// The setting button sits 100 units left of centre; for a region 100 wide, x = 240 - 50 -
		// 100 = 90.
		SettingBase = new Vector2( 240-(Assets.setting).getRegionWidth()/2-100,60);
		Connect = new Vector2( 240-(Assets.connect).getRegionWidth()/2,300);
		
		 bgm = Assets.gameMusic;

		camera = new OrthographicCamera();
		// A virtual 480x800 view with y up. Every hard-coded position and the touch mapping assume
		// this size.
		camera.setToOrtho(false, 480, 800);

		settingPage = new SettingPage(stGame);
		exitDialog = new Dialogexit();
		scaleAnimation = new ScaleAnimation[7];
		for (int i = 0; i < scaleAnimation.length; i++) {
			// Each animation gets two random values in [0.001, 0.002) plus 0.97, 0.97, so the
			// pulses drift apart slightly. Only entries 0 and 1 are ever read.
			scaleAnimation[i] = new ScaleAnimation((float)((Math.random() * 1 + 1) / 1000), (float)((Math.random() * 1 + 1) / 1000), 0.97f,0.97f);
			scaleAnimation[i].setStartScale(false);
		}
		// Must run before any Tween is built, because it creates tweenManager and registers the
		// Sprite accessor that ZoomIn and ElasticTween depend on.
		InitializeTween();
		
		butttonSprite = new Sprite[4];
		buttonstTween = new Tween[butttonSprite.length];
		
		for (int i = 0; i < butttonSprite.length; i++) {
			 butttonSprite[i] = new Sprite(Assets.homePixmap[i]);
			 // Buttons start almost hidden. touchUp compares against scale 1 to tell whether they
			 // are already open.
			 butttonSprite[i].setScale(0.1f);
		}

		patchSprite = new Sprite[2];
		patchTween = new Tween[patchSprite.length];
		patchVector2 = new Vector2[2];
		patchVector2[0] = new Vector2(120,520);
		patchVector2[1] = new Vector2(325,370);
		for (int i = 0; i < patchSprite.length; i++) {
			patchSprite[i] = new Sprite(Assets.patch[i]);
			patchSprite[i].setScale(0);
			patchTween[i] = ZoomIn(patchSprite[i]);
		}
		// The patches pop in 0.4 s and 0.6 s after start. The second patch finishing is what later
		// starts the title bounce in menudraw.
		Timeline.createSequence().push(patchTween[0].start(tweenManager).delay(0.4f)).push(patchTween[1].start(tweenManager).delay(0.6f));
		CurrentMenuScreen = true;
		
		fade = new Fade(70, "fadein");
	
		
		starEffect = new ParticleEffect();
	    starEffect.load(Gdx.files.internal("data/particles/starcomplete"), Gdx.files.internal("data/particles"));
	    gameNamEffect = new ParticleEffect();
	    gameNamEffect.load(Gdx.files.internal("data/particles/circle2"), Gdx.files.internal("data/particles"));
	    
	    fb = new Texture(Gdx.files.internal("data/menu/fb.png"));
	    fb.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    
	    starEffect.setPosition(240, 330);
	    starEffect.start();
	    ParticleEffect twinkleEffect = new ParticleEffect();
	    twinkleEffect.load(Gdx.files.internal("data/particles/blink"),Gdx.files.internal("data/particles"));
	    // Pool with initial capacity 1 and a maximum of 100. One blink effect is placed at the
	    // screen centre, and render frees it back to the pool when it completes.
	    BlinkEffectPool = new ParticleEffectPool(twinkleEffect, 1, 100);
		PooledEffect blinkEffect = BlinkEffectPool.obtain();
		blinkEffect.setPosition(240, 400);
		BlinkEffects.add(blinkEffect);
		time = 0;
		playButtonClicked = false;
		bluValue = 20;
		startBlur = false;
		
		home_btn = new Texture[4];
		
		GrassLikesprite = new Sprite(Assets.gamename);
		
		// The title starts past the left edge (x = -width - 50) and is tweened to horizontal
		// centre at y 540, 20 above the first patch. It is only started in menudraw.
		gameBounceTween = ElasticTween(0 - Assets.gamename.getRegionWidth()-50, patchVector2[0].y+20, 240  -Assets.gamename.getRegionWidth()/2, patchVector2[0].y + 20); 
		// Tween.call fires the callback at once, which starts the endless sway loop on the title.
		Tween.call(windCallback).start(tweenManager);
		// Installed last; it replaces whatever input processor was active before.
		Touchable();
	}

	private void Touchable() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer,int button) {
				if (helpscreen) {
					// Converts window pixels to the 800-high space with y up. On a 1600-pixel-high
					// window, screenY 400 gives 800 - 200 = 600.
					int gameY = 800 - screenY * 800 / Gdx.graphics.getHeight();
					downy = gameY;
				}
				return false;
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {

				dragx = screenX;
				dragy = screenY;

				if(helpscreen) {
					int gameY = 800 - screenY * 800 / Gdx.graphics.getHeight();
					
					movey = gameY;
                // Compared against the point where the touch went down, not the previous drag
                // point. Moving the finger up gives 0 (scroll content up), moving it down gives 1.
                Byte direction = (byte) (movey-downy > 0 ? 0 : 1);
					switch (direction) {

					case 0:
						if (InitialGap <= 350) {
							InitialGap += +10;
						}
						break;
					case 1:
						if (InitialGap >= 0) {
							InitialGap += -5;
						}
						break;
					}
				}

				return false;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
					int button) {
				// Any finished touch clears the back debounce.
				bak = false;

				bluValue = 50;
				// Integer maths. On a 1080-wide window, screenX 540 maps to 240, the horizontal
				// centre.
				int gameX = screenX * 480 / Gdx.graphics.getWidth();
				int gameY = 800 - screenY * 800 / Gdx.graphics.getHeight();
				// While about or help is open, taps do nothing here; the settings page or exit
				// dialog gets the tap if either is open, otherwise the menu handles it.
				if (!aboutscreen && !helpscreen) {
					 if(settingscreen){
						settingPage.settingtouch(
								gameX, gameY);
					}else if(exitscreen){
						exitDialog.onTouchEvent(gameX, gameY);
					}else if(!aboutscreen && !helpscreen && !settingscreen && !exitscreen){
						Rectangle settingButton = new Rectangle(SettingBase.x, SettingBase.y ,
								(Assets.setting).getRegionWidth(),
								(Assets.setting).getRegionHeight());
						if (settingButton.contains(gameX, gameY)) {
							// Opens only when the buttons are not already at full size, and closes
							// only once the last button has reached scale 1. Taps during a zoom
							// are therefore ignored.
							if(!clickedOnSetting && butttonSprite[0].getScaleX() != 1){
								
								clickedOnSetting = true;
								for(int i=0;i<buttonstTween.length;i++){
									buttonstTween[i] = ZoomIn(butttonSprite[i]);
								}
								// Each tween is started with its own delay (0.2 to 0.8 s), so the
								// buttons pop out one after another.
								Timeline.createSequence().push(buttonstTween[0].start(tweenManager).delay(0.2f)).push(buttonstTween[1].start(tweenManager).delay(0.4f)).push(buttonstTween[2].start(tweenManager).delay(0.6f)).push(buttonstTween[3].start(tweenManager).delay(0.8f));
							}else if(clickedOnSetting && butttonSprite[3].getScaleX()==1){
								clickedOnSetting = false;
								for(int i=0;i<butttonSprite.length;i++){
									buttonstTween[i] = ZoomOut(butttonSprite[i]);
								}
								// Closing runs in reverse order, from the last button to the
								// first.
								Timeline.createSequence().push(buttonstTween[3].start(tweenManager).delay(0.2f)).push(buttonstTween[2].start(tweenManager).delay(0.4f)).push(buttonstTween[1].start(tweenManager).delay(0.6f)).push(buttonstTween[0].start(tweenManager).delay(0.8f));
							}
						}
							// This check is not an else of the settings check. The hit box spans y
							// 430 to 505 and is centred on the screen width.
							Rectangle play = new Rectangle(240- Assets.playPixmap.getRegionWidth()/2, 430, Assets.playPixmap.getRegionWidth(), 75);
							if(play.contains(gameX, gameY)){
							    playButtonClicked = true;
							 
							   if(Menu_Screen.Music){
								   bgm.stop();
							   }
							   if (!Sound) {
									Assets.button_click.stop();
									Assets.button_click.play();
								}
                          }else{
							// Each box is 54x56, centred using the first button sprite's size.
							Rectangle moreApps = new Rectangle(MoreApps.x-butttonSprite[0].getWidth()/2, MoreApps.y-butttonSprite[0].getHeight()/2, 54, 56);
							Rectangle setting = new Rectangle(Setting.x-butttonSprite[0].getWidth()/2, Setting.y-butttonSprite[0].getHeight()/2, 54, 56);
							Rectangle hel = new Rectangle(help.x-butttonSprite[0].getWidth()/2, help.y-butttonSprite[0].getHeight()/2, 54, 56);
							Rectangle info = new Rectangle(Info.x-butttonSprite[0].getWidth()/2, Info.y-butttonSprite[0].getHeight()/2, 54, 56);
							Rectangle facebook = new Rectangle(Connect.x, Connect.y, Assets.connect.getRegionWidth(), 75);
							//  ************** OPEN MORE APPS
							if(moreApps.contains(gameX, gameY) && clickedOnSetting){
								
								Gdx.net.openURI(Defaultdata.defaultUrl);
								
								MyGame.visible = true;
								if (!Sound) {
									Assets.button_click.stop();
									Assets.button_click.play();
								}
							} 
						//	***************** OPEN SETTING
							else if(setting.contains(gameX, gameY) && clickedOnSetting){
								   	settingscreen= true;
									if (!Sound) {
										Assets.button_click.stop();
										Assets.button_click.play();
									}
							} 
							 //	 ***************** OPEN HELP
								else if(hel.contains(gameX, gameY) && clickedOnSetting){
									   	helpscreen= true;
										if (!Sound) {
											Assets.button_click.stop();
											Assets.button_click.play();
									}
								} 
					   //	 ***************** OPEN INFORMATION
								else if(info.contains(gameX, gameY) && clickedOnSetting){
									   	aboutscreen = true;
										if (!Sound) {
											Assets.button_click.stop();
											Assets.button_click.play();
									}
								} 
								else if (facebook.contains(gameX, gameY) && !MyGame.OnceFacebookConnected) {
									MyGame.createFacebookLogin(0);
								}
                          }
					}
				}

				return false;
			}

			@Override
			public boolean keyDown(int keycode) {
				// Keys.DEL (backspace) is a keyboard back, as on the other screens: it closes the top
				// overlay first and asks to exit only when none is open. The back key is read in render.
				if (keycode == Keys.DEL) {
					if (aboutscreen) {
						aboutscreen = false;
					} else if (helpscreen) {
						helpscreen = false;
					} else if (settingscreen) {
						settingscreen = false;
					}else{
						exitscreen = true;
					}
				}
				return false;
			}
		});

	}
	 /**
	  * Places the title sprite at the start point and returns an unstarted 0.6 s Back.INOUT tween
	  * of type 1 to (EndX, EndY) after a 0.1 s delay. repeatYoyo(0, ...) adds no repeats.
	  */
	 private Tween ElasticTween(float StartX , float StartY, float EndX , float EndY)
	 {
		 GrassLikesprite.setX(StartX);
		 GrassLikesprite.setY(StartY);
		 return Tween.to(GrassLikesprite, 1, .6f).target(EndX,EndY).ease(Back.INOUT).delay(0.1f).repeatYoyo(0, 0f);
	 }
	
	/**
	 * registerAccessor is global to the tween engine, so it affects every Sprite tween in the
	 * game.
	 */
	private void InitializeTween() {
		tweenManager = new TweenManager();
		grasstweenManager = new TweenManager();
		tweenAnimation = new TweenAnimation();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		tweenAnimation.setInitialized(true);
		tweenAnimation.Clear();
		
	}
	
/**
 * Type-3 tween to (1, 1) over 0.5 s; ZoomOut is the same tween with target (0, 0).
 */
private Tween ZoomIn(Sprite sprites) {
		
		return Tween.to(sprites, 3, 0.5f).ease(Back.INOUT).target(1,1).repeatYoyo(0, 0.6f);	
	}

private Tween ZoomOut(Sprite sprites) {
	
	return Tween.to(sprites, 3,0.5f).ease(Back.INOUT).target(0,0).repeatYoyo(0,0.6f);	
}

	private float bluValue;
	private boolean startBlur;
	private Texture blur(Pixmap pixmap, int ImageWidth, int ImageHeight) {
		Texture tex = new Texture(pixmap,Format.RGBA8888, true);
		tex.bind();
		BlurUtils.generateBlurredMipmaps(pixmap, ImageWidth, ImageHeight, 1, 3,
				true);
		tex.setWrap(TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		tex.setFilter(TextureFilter.MipMap,
				TextureFilter.MipMap);

		return tex;
	}
	
private Timeline buildSequence(Sprite target, int id, float delay1, float delay2){

		
		return Timeline.createSequence()
				.push(Tween.set(target, 1).target(0,0))
				.push(Tween.set(target, 3).target(10, 10))
				.push(Tween.set(target, 4).target(0))
				.push(Tween.set(target, 5).target(0))
				.pushPause(delay1)
				.beginParallel()
				.push(Tween.to(target, 5, 1f).target(1.0f).ease(Quart.INOUT))					
				.push(Tween.to(target, 3, 1f).target(1f,1f).ease(Quart.INOUT))
				.end();
			}

	private Timeline buildSequence1(Sprite target, int id, float delay1, float delay2) {
		
		return Timeline.createSequence().pushPause(-0.5f).push(Tween.to(target, 1, 1).target(0,0).ease(Back.OUT))
				.pushPause(delay2)
				.beginParallel()
				.push(Tween.to(target, 3, 0.3f).target(3,3).ease(Quad.IN))		
				.push(Tween.to(target, 5, 0.3f).target(0).ease(Quad.IN)).end();
			}
	
	protected void center(Sprite sp, float x, float y) {
		sp.setPosition(x-sp.getWidth()/2, y-sp.getHeight()/2);
	}

	private void drawBlurImage(SpriteBatch batch, Texture textureRegion, float x, float y, boolean startBlur, float speed){
		if(startBlur){
			final float finalAmount = 1f * 5f;		
	        final float ratio = ((speed/(Gdx.graphics.getWidth())));
	        final float blurAmount = finalAmount * ratio;
		}
		batch.draw(textureRegion, x, y);
		batch.flush();
		
		
	}
	
	PolygonSpriteBatch psb = new PolygonSpriteBatch();
	/**
	 * A previously captured camera picture sends play to SetPlayerFace instead of LevelPage.
	 */
	private boolean checkIfPreviousPictureExist() {
		boolean picture = false;
		if (CameraCaptureScreen.CameraPicRegion != null) {
			picture = true;
		}
		return picture;
	}
	/**
	 * Order per frame: clear the screen, advance the fade, effects and both tween managers, check
	 * whether to leave, then draw inside one batch begin/end and finally poll the back key.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		fade.Update(stGame.batch);
		starEffect.update(Gdx.graphics.getDeltaTime());
		tweenManager.update(delta);
		grasstweenManager.update(delta);
		gameNamEffect.update(delta);
		// Leaves only after play was tapped, more than 0.5 s of menu frames have passed and the
		// fade-out is no longer running.
		if (!fade.FadeOutGoingOn() && playButtonClicked && time>0.5f) {
			CurrentMenuScreen = false;
			stGame.setScreen(checkIfPreviousPictureExist() ? new SetPlayerFace(stGame, SetPlayerFace.index) : new LevelPage(stGame));
			System.out.println("comes in BUTTTONN CLICKKKKKKKK");
			if(Menu_Screen.Music  ){
				bgm.stop();
			}
			if (!Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
		}
		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);
		stGame.batch.begin();
		
		
		// The fade-out starts as soon as time passes 0.5 s, so the screen switch waits for the
		// fade to finish.
		if(time>0.5f)
		fade.FadeOut(true);
		
		if(aboutscreen){

			drawabout(stGame.batch);
		}else if(helpscreen){
			drawhelp(stGame.batch);
			
		}else{
			menudraw(stGame.batch);
			// time only grows in the menu branch, so an open about or help page would pause the
			// countdown.
			if(playButtonClicked)
			{
				starEffect.start();
				starEffect.draw(stGame.batch);
			    time = time + Gdx.graphics.getDeltaTime();
			}
			
			// The debounce lasts 20 frames: internalcounter reaches 10 and counter becomes 1, then
			// at 20 counter reaches 2 and everything resets.
			if(bak){
				internalcounter++;
				if(internalcounter % 10==0) counter++;
				if(counter>=2){
					counter = 0;
					internalcounter =0;
					bak = false;
				}
			}
		}
		// Iterates backwards so that removeIndex does not skip the next effect.
		for (int i = BlinkEffects.size - 1; i >= 0; i--) {
			PooledEffect effect = BlinkEffects.get(i);
			effect.draw(stGame.batch, delta);
			if (effect.isComplete()) {
				effect.free();
				BlinkEffects.removeIndex(i);
			}
		}
		// Runs every frame: ads are hidden while any overlay is open and shown again otherwise,
		// and the back arrow at (350, 670) is drawn and hit-tested.
		if(aboutscreen || exitscreen || settingscreen | helpscreen){
			MyGame.visible = false;
			MyGame.showConfirmDialog();
			leftarrow.setPosition(350, 670);
			leftarrow.draw(stGame.batch);
			touchedSprite(camera);//********* arrow press touched
		}else{
			MyGame.visible = true;
			MyGame.showConfirmDialog();
		}
		stGame.batch.end();
		
		// Closes the topmost overlay and, with none open, opens the exit dialog. Setting bak
		// blocks repeats until the debounce clears.
		if (isBackButtonActive && !bak && (Gdx.input.isKeyPressed(Keys.BACK)||MyGame.BackButtonPressed)) {//BACK BUTTON PRESS LISTENER
			MyGame.BackButtonPressed = false;
			bak = true;
			if (aboutscreen) {
				aboutscreen = false;
			} else if (helpscreen) {
				helpscreen = false;
			} else if (settingscreen) {
				// Inside settings, an open image-setting sub-page is closed first, and the
				// settings page stays open.
				if(!settingPage.ifImageSettingClicked()){
					settingscreen = false;
				}else{
					settingPage.setImageSettingClicked(false);
				}
				
			}else if(!(aboutscreen || helpscreen | settingscreen | exitscreen)){
				exitscreen = true;
			}
			
		}
		
	}
	
	
	/**
	 * Polls input directly rather than through the adapter, and only on the frame a touch starts.
	 * It applies the same close order as the back key.
	 */
	private void touchedSprite(OrthographicCamera camera) {
		
		if(Gdx.input.justTouched()){
			
			int touchX = Gdx.input.getX();
			int touchY = Gdx.input.getY();
			Vector3 input = new Vector3(touchX,touchY,0);
			// unproject maps window pixels into the 480x800 camera space, so the arrow's bounding
			// rectangle can be compared directly.
			camera.unproject(input);
		
			if(leftarrow.getBoundingRectangle().contains(input.x, input.y)){
				MyGame.BackButtonPressed = false;
				bak = true;
				if (aboutscreen) {
					aboutscreen = false;
				} else if (helpscreen) {
					helpscreen = false;
				} else if (settingscreen) {
					if(!settingPage.ifImageSettingClicked()){
						settingscreen = false;
					}else{
						settingPage.setImageSettingClicked(false);
					}
					
				}else if(!(aboutscreen || helpscreen | settingscreen | exitscreen)){
					exitscreen = true;
				}
			}
			
		}
		
	}


	private void drawsetting(SpriteBatch batch) {

		settingPage.settingpageDraw(batch);

	}

	
	private void drawexit(SpriteBatch batch) {
	
	    exitDialog.dialog_Canvas(batch);

	}
	/**
	 * Draws back to front: background, play and connect buttons, the setting base and button, the
	 * small buttons, the patches, the title with its effect, and last whichever overlay is open,
	 * so it covers the menu.
	 */
	private void menudraw(SpriteBatch batch) {
		
		
		// A null entry is a button not zooming (never toggled, or its zoom already clicked); the
		// click sound plays once as each zoom finishes, and the entry is dropped because the
		// manager frees a finished tween for reuse.
		for(int p=0;p<buttonstTween.length;p++){
			if(buttonstTween[p] == null){
				 continue;
			}else{
				if(buttonstTween[p].isFinished()){
					buttonstTween[p] = null;
					if (!Sound ) {
						Assets.connect_1.stop();
						Assets.connect_1.play();
					}
				}
			}
		}
		
		if(CurrentMenuScreen){
		}
		stGame.batch.draw((Assets.homebgPixmap), 0, 0);

	// The play button pulses around 1.3x its size, 0.3 above the first animation's scale.
	stGame.batch.draw(Assets.playPixmap, 240-Assets.playPixmap.getRegionWidth()/2, 450,Assets.playPixmap.getRegionWidth()/2, Assets.playPixmap.getRegionHeight()/2,Assets.playPixmap.getRegionWidth(), Assets.playPixmap.getRegionHeight(),scaleAnimation[0].getScaleX()+0.3f, scaleAnimation[0].getScaleY()+0.3f, 0 );


	if(!MyGame.OnceFacebookConnected) stGame.batch.draw(Assets.connect,Connect.x,Connect.y,Assets.connect.getRegionWidth()/2, Assets.connect.getRegionHeight()/2,Assets.connect.getRegionWidth(), Assets.connect.getRegionHeight(),scaleAnimation[1].getScaleX(),scaleAnimation[1].getScaleY(), 0);

	
	stGame.batch.draw(Assets.settingbase, 240-Assets.settingbase.getRegionWidth()/2-100,(-Assets.settingbase.getRegionHeight()/8)+80);
	stGame.batch.draw(Assets.setting, SettingBase.x,SettingBase.y,Assets.setting.getRegionWidth()/2,Assets.setting.getRegionHeight()/2,Assets.setting.getRegionWidth(), Assets.setting.getRegionHeight(),scaleAnimation[1].getScaleX(),scaleAnimation[1].getScaleY(),0);

	// Sprite 2 is centred on Info and sprite 3 on help; the hit boxes in touchUp use those points.
	for (int i = 0; i < 4; i++) {
		if(i==0){
			butttonSprite[i].setPosition(MoreApps.x-butttonSprite[i].getWidth()/2, MoreApps.y-butttonSprite[i].getHeight()/2);
		}
		if(i==1){
			butttonSprite[i].setPosition(Setting.x-butttonSprite[i].getWidth()/2, Setting.y-butttonSprite[i].getHeight()/2);
		}
		if(i==2){
			butttonSprite[i].setPosition(Info.x-butttonSprite[i].getWidth()/2, Info.y-butttonSprite[i].getHeight()/2);
		}
		if(i==3){
			butttonSprite[i].setPosition(help.x-butttonSprite[i].getWidth()/2, help.y-butttonSprite[i].getHeight()/2);
		}
		butttonSprite[i].draw(batch);	
}
	
	// Once the first patch finishes zooming in, its pulse takes over and sets the patch's scale
	// each frame.
	if(patchTween[0].isFinished()){
		scaleAnimation[0].setStartScale(true);
	}
	patchSprite[0].setPosition(patchVector2[0].x,patchVector2[0].y);
	if(scaleAnimation[0].isStartScale()){
		scaleAnimation[0].update();
		patchSprite[0].setScale(scaleAnimation[0].getScaleX(),scaleAnimation[0].getScaleY());
	}

	patchSprite[0].draw(batch);
	
	// Runs once, on the frame the second patch's zoom finishes: the manager then frees that tween
	// for reuse, so its later state says nothing of the patch.
	if(patchTween[1].isFinished() && !scaleAnimation[1].isStartScale()){
		scaleAnimation[1].setStartScale(true);
		gameBounceTween.start(tweenManager);
		if (!Sound) {
			Assets.rocket.stop();
			Assets.rocket.play(1, 3, 0);
		}
	}
	patchSprite[1].setPosition(patchVector2[1].x,patchVector2[1].y);
	if(scaleAnimation[1].isStartScale()){
		scaleAnimation[1].update();
		patchSprite[1].setScale(scaleAnimation[1].getScaleX(),scaleAnimation[1].getScaleY());
	}
	// While the title is moving, the name effect follows the centre of the title sprite.
	if(gameBounceTween.isStarted()){
	GrassLikesprite.setPosition(GrassLikesprite.getX(), GrassLikesprite.getY());
	gameNamEffect.setPosition(GrassLikesprite.getX()+GrassLikesprite.getRegionWidth()/2, GrassLikesprite.getY()+GrassLikesprite.getRegionHeight()/2);
	}
	if(gameBounceTween.isFinished() && OneTymAnimation){
		OneTymAnimation = false;
		gameNamEffect.start();
	}
	gameNamEffect.draw(batch);
	GrassLikesprite.draw(batch);
	// The settings page is checked before the exit dialog, so it wins if both flags are set.
	if(settingscreen){
		drawsetting(stGame.batch);
	}else if(exitscreen){
		drawexit(stGame.batch);
	}
	}
/**
 * Help content is laid out on fixed rows and shifted up by InitialGap. For example, with
 * InitialGap 300 the steel row at -300 is drawn at y 0.
 */
private void drawhelp(SpriteBatch batch){
		
		stGame.batch.draw(Assets.aboutbg,0,0);
		
		batch.draw(Assets.transparent, -57, 0, 594, 864);
		
		Assets.font2.getData().setScale(.5f);
		// The title scrolls with the rows, whereas the about page title stays fixed.
		Assets.font2.draw(batch, "Help", 180, InitialGap+ 740);
		Assets.font2.getData().setScale(1f);
		
	// Rows are 100 units apart, from 600 down to -400. Those below 0 become visible only after
	// scrolling.
	drawone(batch,"Play Bonus Levels like Level 35 9to earn coins","coin",600);
	drawone(batch," Match 3 or more fruit on 9 backplanes to clear backplanes.","backstone",500);
		drawone(batch," Treasures are collected when9 they touch this border.","d",400);

		
		drawone(batch," Match 4 fruit horizontally to9 create column blaster fruit.","ver",300);
		drawone(batch," Match 4 fruit vertically to create9 row blaster fruit.","hor",200);
		drawone(batch," Match 5 fruit in T or L shape to9 create bomb fruit.","bomb",100);
		drawone(batch," Match 5 fruit horizontal or9 vertical to create magic fruit.","magiccircle",0);
		drawone(batch," Ice can be broken by bursting9 fruit around it.","ice",-100);
		
		drawone(batch," Chain can be broken by bursting9 fruit inside it.","chain",-200);
		drawone(batch," This block can't be broken.","steel",-300);
		drawone(batch," Stone can be broken by bursting9 fruit around it.","stone",-400);
}	

// The text is split into lines at each '9' and drawn beside the atlas image
private void drawone(SpriteBatch batch,String stringtodraw,String imagetodraw,int height){
	String[] lines = stringtodraw.split("9");
	// The icon is drawn as a 58x58 square at x 10, and the text starts at its top edge.
	int bw = 58;
	float yoffset=height+bw;
	Assets.font2.getData().setScale(0.3f);
	// Line height from the font metrics at scale 0.3, so the small offset follows the font size.
	float h = (float) (Assets.font2).getDescent()  - (Assets.font2).getAscent() ;
	batch.draw(Assets.gameatlas.findRegion(imagetodraw), 10, InitialGap+ height, bw,bw);
	
	for (int i = 0; i < lines.length; i++) {
	// Each split line is drawn 30 units below the previous one. A text with one '9' gives two
	// lines, at yoffset and yoffset - 30.
	Assets.font2.draw(batch,lines[i], 78, (float)(InitialGap+  yoffset + h * 0.15 -i*30));
	
	}
		// font2 is shared, so its scale is put back to 1 for later draws.
		Assets.font2.getData().setScale(1f);
		
		

}
/**
 * A static page that does not scroll: the title is drawn at scale 0.5, then four text lines at
 * 0.3.
 */
private void drawabout(SpriteBatch batch) {
		
		
			stGame.batch.draw(Assets.aboutbg,0,0);
		
		batch.draw(Assets.transparent, -57, 0, 594, 864);
		Assets.font2.getData().setScale(.5f);
		Assets.font2.draw(batch, "About", 180, 740);
		Assets.font2.getData().setScale(1f);
		Assets.font2.getData().setScale(0.3f);
		Assets.font2.draw(batch, "Fruit Candy Bar", 160, 650);
		Assets.font2.draw(batch, "Licence Version 5.4", 150, 600);
		Assets.font2.draw(batch, "Powered by Sample Works", 90, 550);
		Assets.font2.draw(batch, "Email:info@mail.example", 70, 500);
		Assets.font2.getData().setScale(1f);		
	}
	


	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Music starts here, not in the constructor, so it resumes each time the screen is shown.
		setBackButtonActive(true);
		if(Music){
			bgm.setLooping(true);
			bgm.play();
		}

	}
	private void setBackButtonActive(boolean isBackButtonActive) {
		// Catching the back key keeps the platform from handling it itself, so render can read it
		// instead.
		Gdx.input.setCatchBackKey(true);
	this.isBackButtonActive = isBackButtonActive;
}
	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
	/**
	 * Each time it fires, it starts a new sway tween that calls it again on completion, so the
	 * title sways until the manager stops updating.
	 */
	private final TweenCallback windCallback = new TweenCallback() {

		

		@Override

		public void onEvent(int type, BaseTween<?> source) {

			float duration = 1f;
			// The sway size is 10% of the title height; a 120-high title gives target (12, 12).
			float size = 0.10f * GrassLikesprite.getHeight();
			// repeatYoyo(1, 0) plays the tween forward and back, so each cycle takes 2 s before
			// the callback fires again.
			Tween.to(GrassLikesprite, 7, duration).target(size, size).ease(Sine.INOUT).repeatYoyo(1, 0).setCallback(windCallback).start(tweenManager);

		}

	};
}
