/*
 * Runs a 480x800 screen that slides a dialog in from the left and, once a picture is present,
 * shows it zoomed inside a frame with OK, retry and no-thanks buttons. Each render call first runs
 * Update. Update handles back presses, routes touches through Touch, steps the shared TweenManager
 * and copies the two accessor positions onto the dialog and message sprites. Touch stores its
 * results in static and instance flags that later frames read. Pressing OK sets shaderPending so
 * drawshader runs once, and from then on the picture is drawn through the mask shader.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.CameraTouchInput;
import controller.Globals;
import controller.SpriteAccessor;
import controller.TouchZoom;

public class CameraCaptureScreen implements Screen {

	/**
	 * Static so it outlives a single frame. Once true, render stops showing the framed preview and
	 * buttons and draws the picture through the shader instead. The constructor resets it.
	 */
	private static boolean OkButtonclicked;
	private TweenManager tweenManager;
	private SpriteAccessor dialogAccessor;
	private SpriteAccessor messageAccessor;
	private Sprite DialogSprite;
	/**
	 * Off-screen resting place for the dialog: x is minus the region width so its right edge sits
	 * at 0, and y centres it on 400. With a 400x300 region, target1 is (-400, 250) and target2 is
	 * (40, 250). Assets must already be loaded before an instance is built.
	 */
	private Vector2 target1 = new Vector2(
			-Assets.outofmoves.getRegionWidth(),
			400 - Assets.outofmoves.getRegionHeight() / 2);
	private Vector2 target2 = new Vector2(
			240 - Assets.outofmoves.getRegionWidth() / 2, 400
					- Assets.outofmoves.getRegionHeight() / 2);

	// Camera Screen components
	public static TextureRegion[] CameraPicRegion;
	/**
	 * Picture slots indexed by SetPlayerFace.index; the constructor asks
	 * myGame.CreatePicturesArray to create them when this array is null.
	 */
	public static Texture[] CameraPic;
	/**
	 * Lower-left corners of the dialog's hit boxes, each btn_W by btn_H. For example, (165, 450)
	 * covers x 165..343 and y 450..518. They are tested against CameraTouchInput.Down_X/Down_Y,
	 * not against the unprojected touch.
	 */
	private Vector2 TakePicture = new Vector2(165, 450);
	private Vector2 No = new Vector2(165, 350);
	private Vector2 NverAskme = new Vector2(165, 270);
	private Sprite RetryButton;
	private Sprite Okbutton;
	private Sprite NoThanksSprite;
	private static MyGame game;
	private float btn_W = 178, btn_H = 68;
	private Texture Frame;
	public static boolean BackPress;
	private boolean TakePictureClicked, NoClicked;
	public static boolean neverAskmeAgain;
	private Tween tween;
	private Tween tweenBack, mesageTween;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Both frame buffers use the camera's 480x800 view size.
	 */
	private int frmSizeX = 480;
	private int frmSizeY = 800;
	private Vector2 spritePosition = new Vector2(160, 295);
	private Sprite messageSprite;

	private FrameBuffer maskBuff;
    private TextureRegion msk;
    private FrameBuffer frmBuff;
    private TextureRegion frm;
    private ShaderProgram shader;
    /**
     * Passes colour and texture coordinates straight through and projects the vertex with
     * u_projTrans.
     */
    public static final String VERT =
   		    "attribute vec4 a_position;\n"
   		    + "attribute vec4 a_color;\n"
   		    + "attribute vec2 a_texCoord0;\n"
   		    + "uniform mat4 u_worldView;\n"
   		    + "uniform mat4 u_projTrans;\n"
   		    + " \n"
   		    + "varying vec4 vColor;\n"
   		    + "varying vec2 vTexCoord;\n"
   		    + "void main() {\n"
   		    + "   vColor = a_color;\n"
   		    + "   vTexCoord = a_texCoord0;\n"
   		    + "   gl_Position =  u_projTrans * a_position;\n"
   		    + "}";

   		    /**
   		     * Blends u_texture and u_texture1 by the alpha of u_mask, then tints the result with
   		     * the vertex colour. LOWP becomes empty outside GL ES.
   		     */
   		    public static final String FRAG =
   		    		//GL ES specific stuff
   		            "#ifdef GL_ES\n"
   		            + "#define LOWP lowp\n"
   		            + "precision mediump float;\n" //set default precision to medium
   		            + "#else\n"
   		            + "#define LOWP \n" //We must strip out the precision from the shader code.
   		            + "#endif\n"
   		            + "varying LOWP vec4 vColor;\n"


   		            + "varying vec2 vTexCoord;\n"
   		            + "uniform vec2 scale;\n"
   		            + "uniform vec2 position;\n"


   		    + "uniform sampler2D u_texture;\n" //diffuse texture
   		    + "uniform sampler2D u_texture1;\n" //light map
   		    + "uniform sampler2D u_mask;\n" //light mask
   		    + "void main(void) {\n"
   		    + "   //sample the colour from the first texture\n"
   		    + "   vec4 texColor0 = texture2D(u_texture, vTexCoord);\n"
   		    + "\n"
   		    + "   //sample the colour from the second texture\n"
   		    + "   vec4 texColor1 = texture2D(u_texture1, vTexCoord);\n"
   		    + "\n"
   		    + "   //get the mask; we will only use the alpha channel\n"
   		    + "   float mask = texture2D(u_mask, vTexCoord).a;\n"
   		    + "\n"
   		              + "vec2 texCoord = vTexCoord * vec2(scale) + position"
   		              + ";"
   		    + "   //interpolate the colours based on the mask\n"
   		    + "   gl_FragColor = vColor * mix(texColor0, texColor1, mask);\n"
   		    + "}";
    /**
     * alphaMask is the same Texture object as Frame; both are set at construction.
     */
    private Texture alphaMask,mask;
    /**
     * One-shot request: OK sets it, and render clears it before calling drawshader, so the buffers
     * are filled only once per press.
     */
    boolean shaderPending;

	public CameraCaptureScreen(final MyGame myGame) {
		// Clears MyGame.visible and then calls showConfirmDialog, the same pair render repeats
		// whenever visible turns true again.
		MyGame.visible = false;
		MyGame.showConfirmDialog();
		this.game = myGame;
		if (CameraPic == null)
			myGame.CreatePicturesArray();
		BackPress = false;
		NoClicked = false;
		OkButtonclicked = false;
		TakePictureClicked = false;
		// CameraTouchInput sees events first. The GestureDetector wraps TouchZoom, whose static
		// scale sets how far the picture is zoomed when drawn.
		InputMultiplexer im = new InputMultiplexer();
		im.addProcessor(new CameraTouchInput());
		im.addProcessor(new GestureDetector(new TouchZoom()));
		Gdx.input.setInputProcessor(im);
		camera = new OrthographicCamera();
		// Fixes a y-up 480x800 world, so every position in this class is in these units whatever
		// the screen size.
		camera.setToOrtho(false, 480, 800);
		this.batch = myGame.batch;
		
		// Initializing Tween
		InitializeTween();
		RetryButton = new Sprite(Assets.retry);
		NoThanksSprite = new Sprite(Assets.nothanks);
		Okbutton = new Sprite(Assets.OkButton);
		DialogSprite = new Sprite(new Texture(Gdx.files.internal("data/camera/dialog.png")));
		messageSprite = new Sprite(new Texture(Gdx.files.internal("data/camera/nosupport.png")));
		Frame = alphaMask = new Texture(Gdx.files.internal("data/camera/frame.png"));
		dialogAccessor.setValues(DialogSprite, 1, target1.x, target1.y);
		// Parks the message horizontally centred and above the top edge (y = sprite height + 800),
		// so it stays hidden until mesageTween moves it.
		messageAccessor.setValues(messageSprite, 1, 240
				- messageSprite.getRegionWidth() / 2,
				messageSprite.getHeight() + 800);
		tween = ElasticTween(DialogSprite, target2.x, target2.y);
		tween.start(tweenManager);
		 //Enable linear texture filtering for a smooth mask
				alphaMask.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		        //These render the individual layers
		        maskBuff = new FrameBuffer(Pixmap.Format.RGBA8888, frmSizeX, frmSizeY, false);
		        msk = new TextureRegion(maskBuff.getColorBufferTexture());

		        frmBuff = new FrameBuffer(Pixmap.Format.RGBA8888, frmSizeX, frmSizeY, false);
		        frm = new TextureRegion(frmBuff.getColorBufferTexture());
		        
		         shader = new ShaderProgram(VERT, FRAG);
		        
		         // Compiles the check once at startup; the return value is ignored here, but a
		         // failure prints the shader log.
		         CheeckIfDeviceSupport();
	}

	@Override
	public void render(float delta) {
		if (MyGame.visible) {
			MyGame.visible = false;
			MyGame.showConfirmDialog();
		}
		Update();	
		Gdx.gl.glClearColor(.5f, .5f, .5f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Assets.background, 0, 0, 480, 800);
		batch.draw(Assets.powerBase, Globals.PowerBasePos.x,
				Globals.PowerBasePos.y, 480, 47);
		DialogSprite.draw(batch);
		// The translucent overlay appears only once the "not supported" message tween has started.
		if (mesageTween != null) {
			if (mesageTween.isStarted()) {
				batch.draw(Assets.trans, 0, 0, 480, 800);
			}
		}
		messageSprite.draw(batch);
		batch.end();
		// Runs between two batch sessions because drawshader begins its own batch and frame
		// buffers.
		if (OkButtonclicked) {
			if (shaderPending) {
				shaderPending = false;
				drawshader();
			}
		}
		batch.begin();
		if (CameraPic != null && CameraPic[SetPlayerFace.index] != null) {
			CameraPicRegion[SetPlayerFace.index] = new TextureRegion(
					CameraPic[SetPlayerFace.index]);
			if (!OkButtonclicked) {
				// The origin is half the region size, so TouchZoom.scale zooms about the picture's
				// centre while it is stretched to 480x800.
				batch.draw(CameraPicRegion[SetPlayerFace.index], 0, 0,
						CameraPicRegion[SetPlayerFace.index].getRegionWidth() / 2,
						CameraPicRegion[SetPlayerFace.index].getRegionHeight() / 2, 480,
						800, TouchZoom.scale, TouchZoom.scale, 0);
				// Centres the frame vertically: with a 300-pixel-tall frame, y = 400 - 150 = 250.
				batch.draw(Frame, 0, 400 - Frame.getHeight() / 2, 480,
						Frame.getHeight());
				Okbutton.draw(batch);
				RetryButton.draw(batch);
				NoThanksSprite.draw(batch);
			} else if (OkButtonclicked) {
				 // Flushing before and after swapping shaders keeps earlier sprites on the default
				 // shader and confines the custom shader to this one picture.
				 batch.flush();
		            batch.setShader(shader);
				batch.draw(CameraPicRegion[SetPlayerFace.index], 0, 0,
						CameraPicRegion[SetPlayerFace.index].getRegionWidth() / 2,
						CameraPicRegion[SetPlayerFace.index].getRegionHeight() / 2, 480,
						800, TouchZoom.scale, TouchZoom.scale, 0);
				 batch.flush();
			        batch.setShader(null);
			}
		}
		batch.end();
	}

	private void Update() {
		if (BackPress) {
			BackPress = false;
			MyGame.BackButtonPressed = false;
			 game.setScreen(new Menu_Screen(game));
		}
		Touch();
		// Tweens advance with Gdx.graphics delta, not render's delta argument.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		if (!OkButtonclicked) {
			spritePosition.set(Gdx.input.getX(), 800 - Gdx.input.getY());
		}
		DialogSprite.setPosition(dialogAccessor.getX(), dialogAccessor.getY());
		messageSprite.setPosition(messageAccessor.getX(),
				messageAccessor.getY());
		// Places OK at x = its width + 225 and right of centre. Retry is centred on 240, and
		// no-thanks ends 100 units left of centre.
		Okbutton.setPosition(Okbutton.getWidth() + 240 - 15, 150);
		NoThanksSprite.setPosition(240 - NoThanksSprite.getWidth() - 100, 150);
		RetryButton.setPosition(240 - RetryButton.getWidth() / 2, 150);
	}

	private void Touch() {
		if (Gdx.input.justTouched()) {
			Vector3 cord = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Converts the touch into the 480x800 camera space that the three sprite buttons use.
			camera.unproject(cord);
			// The OK, retry and no-thanks buttons respond only while a picture exists and OK has
			// not been pressed.
			boolean pictureShown = CameraPic != null && CameraPic[SetPlayerFace.index] != null && !OkButtonclicked;
			// Dialog buttons work only while the slide-in tween exists and no slide-out is
			// running. Take Picture nulls tween, so later dialog taps are ignored.
			if (new Rectangle(TakePicture.x, TakePicture.y, btn_W, btn_H)
					.contains(CameraTouchInput.Down_X, CameraTouchInput.Down_Y)
					&& tween != null && tweenBack == null) {
				TakePictureClicked = true;
				tween = null;
				tweenBack = ElasticTween(DialogSprite, target1.x, target1.y);
				tweenBack.start(tweenManager);
				MyGame.openCamera();
			} else if (new Rectangle(No.x, No.y, btn_W, btn_H).contains(
					CameraTouchInput.Down_X, CameraTouchInput.Down_Y)
					&& tween != null && tweenBack == null) {
				tweenBack = ElasticTween(DialogSprite, target1.x, target1.y);
				tweenBack.start(tweenManager);
				NoClicked = true;

			} else if (new Rectangle(NverAskme.x, NverAskme.y, btn_W, btn_H)
					.contains(CameraTouchInput.Down_X, CameraTouchInput.Down_Y)
					&& tween != null && tweenBack == null) {
				tweenBack = ElasticTween(DialogSprite, target1.x, target1.y);
				tweenBack.start(tweenManager);
				NoClicked = true;
				neverAskmeAgain = true;
				// Call Android Method for Storing the permission of never
				// asking for this dialog again...
				MyGame.saveImageStorePermission();
			} else if (Okbutton.getBoundingRectangle().contains(cord.x, cord.y) && pictureShown) {
				// Call Android Method to store the image path
				OkButtonclicked = true;
				shaderPending = true;
				MyGame.saveImagePath();

			} else if (RetryButton.getBoundingRectangle().contains(cord.x, cord.y) && pictureShown) {
				TakePictureClicked = true;
				tween = null;
				tweenBack = ElasticTween(DialogSprite, target1.x, target1.y);
				tweenBack.start(tweenManager);
				// Opens the camera only if the shader compiled; otherwise it shows the message,
				// and Touch moves to LevelPage when that tween finishes.
				if (CheeckIfDeviceSupport()) {
					MyGame.openCamera();
				} else {
					// Show a message telling the user the shader is not supported on this device...
					mesageTween = ElasticTweenBackToBack(messageSprite,
							240 - messageSprite.getRegionWidth() / 2, 400
									- messageSprite.getRegionHeight() / 2);
					mesageTween.start(tweenManager);
				}

			} else if (NoThanksSprite.getBoundingRectangle().contains(cord.x,
					cord.y) && pictureShown) {
				// Clears the static picture state, so the next CameraCaptureScreen recreates the
				// arrays through CreatePicturesArray.
				CameraPicRegion = null;
				CameraPic = null;
				MyGame.ImagePath = null;
				 game.setScreen(new LevelPage(game));
			}
		}
		// Once the slide-out ends, only the No and never-ask paths leave for LevelPage; Take
		// Picture keeps this screen.
		if (tweenBack != null) {
			if (tweenBack.isFinished()) {
				tweenBack = null;
				if (NoClicked) {
					NoClicked = false;
					 game.setScreen(new LevelPage(game));
				}
			}
		}
		if (mesageTween!=null) {
			if (mesageTween.isFinished()) {
				 game.setScreen(new LevelPage(game));
			}
		}
	}

	public static void goToLevelScreen() {
		game.setScreen(new LevelPage(game));
	}

	private void InitializeTween() {

		tweenManager = new TweenManager();
		dialogAccessor = new SpriteAccessor();
		messageAccessor = new SpriteAccessor();
		// Registers a SpriteAccessor for Sprite globally; the two accessors above are separate
		// objects whose positions Update copies onto the sprites.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}

	private Tween ElasticTween(Sprite sprites, float x, float y) {
		// Tween type 1 runs for 0.5 s with Back in-out easing after a 0.4 s delay. A repeat count
		// of 0 means it plays once.
		return Tween.to(sprites, 1, .5f).target(x, y).ease(Back.INOUT)
				.repeatYoyo(0, 0.5f).delay(.4f);
	}

	private Tween ElasticTweenBackToBack(Sprite sprites, float x, float y) {
		// Plays to the target, waits 2 s and plays back: about 0.4 + 0.5 + 2 + 0.5 = 3.4 s before
		// it finishes.
		return Tween.to(sprites, 1, .5f).target(x, y).ease(Back.INOUT)
				.repeatYoyo(1, 2).delay(.4f);
	}
	/**
	 * Clears frmBuff to transparent, renders alphaMask into maskBuff, sets the shader's projection
	 * and sampler units, and binds the mask to unit 2 and textures to unit 1. The last step resets
	 * to unit 0 so later batch draws bind there.
	 */
	private void drawshader() {
        frmBuff.begin();
        //Clear the frame buffer to zero alpha so that the mask
        //does not affect it (the shader uses only the alpha)
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        System.out.println("in shaderrrrrrrrrr");
        frmBuff.end();

        //Here we render the mask to a buffer, and apply
        //it to the alpha channel of that buffer
        maskBuff.begin();
        //All pixels must be fully transparent 
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        
        //render our mask over the whole buffer, flipped vertically
        batch.draw(alphaMask, 0, 0, 240, 400, 480, 800, 1, 1, 0, 0, 0, 480, 800, false, true);
        batch.end();
        maskBuff.end();

        //Finally we set up the shader and bind the textures it samples
        shader.begin();
        
        //set texture #1 to "light map"
        shader.setUniformMatrix("u_projTrans", camera.combined);
        shader.setUniformi("u_texture1", 1);
        shader.setUniformi("u_mask", 2);
        
        shader.end();

        //the mask is shader's #2 texture
        msk.getTexture().bind(2);
        
        //our first texture
        CameraPicRegion[SetPlayerFace.index].getTexture().bind(1);
        
        //our "light map"
        frm.getTexture().bind(1);
        
        //always reset the active texture to #0
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

	}

	/**
	 * Reports whether the mask shader compiled on this device.
	 */
	private boolean CheeckIfDeviceSupport() {

		boolean supported = true;

		if (shader.isCompiled()) {

		supported = true;

		} else {
		supported = false;
		System.out.println(shader.getLog());

		}

		return supported;
	}
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Drops any pending request whenever the screen is shown.
		shaderPending = false;
	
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
}
