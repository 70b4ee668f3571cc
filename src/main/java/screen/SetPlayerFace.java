/*
 * A screen that shows the animated chef with a captured camera picture drawn over it as the face,
 * and lets the player pick one of three picture slots. show() builds the buttons, a shader that
 * mixes textures by a mask's alpha, and two 480x800 frame buffers, and renders the mask into one.
 * Each render handles touches first, then draws background, chef, face and buttons. The chosen
 * slot is kept in the static index, which SettingPage reads when removing a picture.
 */
package screen;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Globals;

import spine.SpineAnimation;

public class SetPlayerFace implements Screen {

	private MyGame myGame;
	private SpriteBatch batch;
	private Sprite Okbutton, changePicture, RightArrow, LeftArrow;
	private ShaderProgram shader;
	private SpineAnimation spineAnimation;
	private FrameBuffer  maskBuff,frmBuff;
	private OrthographicCamera camera;
	private TextureRegion msk,frm;
	private Texture mask,Frame, alphaMask;
	private int frmSizeX = 480, frmSizeY = 800;
	/**
	 * Picture slot in use, kept between 0 and 2 by the arrow buttons and shared with other
	 * screens.
	 */
	public static int index;
	private Vector2 OkbuttonPosition = new Vector2(160, 295);
	public SetPlayerFace(MyGame myGame,int index) {
		this.myGame = myGame;
		SetPlayerFace.index=index;
		batch = myGame.batch;
		camera = new OrthographicCamera();
		camera.setToOrtho(false,480, 800);
		spineAnimation = new SpineAnimation(Assets.chef, "data/Spine_Animation/skeleton.json", 0.5f);
		alphaMask = new Texture(Gdx.files.internal("data/camera/frame.png"));

	}

	/**
	 * One sprite per picture slot, null where CameraCaptureScreen holds no picture region.
	 */
	private Sprite [] faceSprite;



	/**
	 * Called from show(), so the shader, frame buffers and sprites are built again each time the
	 * screen is shown.
	 */
	private void InitilizedAll() {
		CreateCharector(index);
		InilizedShader(batch, camera);
		Okbutton = new Sprite(Assets.OkButton);
		Okbutton.setPosition(240 - Okbutton.getWidth() / 2.0f, 70);
		changePicture = new Sprite(Assets.changepicture);
		changePicture.setPosition(240 - changePicture.getWidth() / 2.0f, 150);
		LeftArrow = new Sprite(Assets.leftarrow);
		LeftArrow.setPosition(0, 400);

		RightArrow = new Sprite(Assets.rightarrow);
		RightArrow.setPosition(480 - RightArrow.getWidth(), 400);
	}

	private void InilizedShader(SpriteBatch batch1,
			OrthographicCamera camera){
		// The fragment shader mixes u_texture (unit 0) with u_texture1 (unit 1) by the alpha of
		// u_mask (unit 2) and multiplies by the vertex color; drawshader sets these units.
		shader = new ShaderProgram("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_worldView;\nuniform mat4 u_projTrans;\n \nvarying vec4 vColor;\nvarying vec2 vTexCoord;\nvoid main() {\n   vColor = a_color;\n   vTexCoord = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}",
				"#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP \n#endif\nvarying LOWP vec4 vColor;\nvarying vec2 vTexCoord;\nuniform vec2 scale;\nuniform vec2 position;\nuniform sampler2D u_texture;\nuniform sampler2D u_texture1;\nuniform sampler2D u_mask;\nvoid main(void) {\n   //sample the colour from the first texture\n   vec4 texColor0 = texture2D(u_texture, vTexCoord);\n\n   //sample the colour from the second texture\n   vec4 texColor1 = texture2D(u_texture1, vTexCoord);\n\n   //get the mask; we will only use the alpha channel\n   float mask = texture2D(u_mask, vTexCoord).a;\n\nvec2 texCoord = vTexCoord * vec2(scale) + position;   //interpolate the colours based on the mask\n   gl_FragColor = vColor * mix(texColor0, texColor1, mask);\n}");

		 alphaMask.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		maskBuff = new FrameBuffer(Pixmap.Format.RGBA8888, frmSizeX,
		frmSizeY, false);
		msk = new TextureRegion(maskBuff.getColorBufferTexture());
		frmBuff = new FrameBuffer(Pixmap.Format.RGBA8888, frmSizeX,
				frmSizeY, false);
		frm = new TextureRegion(frmBuff.getColorBufferTexture());

		faceSprite=new Sprite[3];
		// drawshader runs for each slot that has a picture, so the bindings left in place are
		// those of the last such slot.
		for (int i=0;i<faceSprite.length;i++)
		{
			if(CameraCaptureScreen.CameraPicRegion[i]!=null){	
			faceSprite[i] = new Sprite(CameraCaptureScreen.CameraPic[i]);	
			drawshader(batch1, camera,i);
			}
			else
				faceSprite[i]=null;
		}
	
	}

	/**
	 * Clears frmBuff, draws alphaMask into maskBuff with flipY set, points the shader's u_texture1
	 * and u_mask at units 1 and 2, and binds textures to those units.
	 */
	private void drawshader(SpriteBatch batch1, OrthographicCamera camera,int index) {
		frmBuff.begin();
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		frmBuff.end();

		maskBuff.begin();
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch1.begin();
		batch1.draw(alphaMask, 0, 0, 0, 0, 480,800, 1, 1, 0, 0, 0, 480, 800, false, true);
		batch1.end();
		maskBuff.end();
		shader.begin();
		shader.setUniformMatrix("u_projTrans", camera.combined);
		shader.setUniformi("u_texture1", 1);  //sifting in  context of GL_TEXTURE1
		shader.setUniformi("u_mask", 2);
		shader.end();
		 msk.getTexture().bind(2);
		 faceSprite[index].getTexture().bind(1);
		 // Bound after the face texture on the same unit, so unit 1 ends up holding frm's texture.
		 frm.getTexture().bind(1);
		// bind(unit) leaves that unit active; switching back to unit 0 makes the batch's later
		// binds land on unit 0 and not replace the textures on units 1 and 2.
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
	}

	/**
	 * The flush before the shader change draws everything already queued with the default shader,
	 * and the flush after it keeps only the face on the mask shader.
	 */
	private void renderFace(SpriteBatch batch){
	batch.flush();
	batch.setShader(shader);
	if(faceSprite[index]!=null){
	faceSprite[index].setSize(100,170);
	// The origin (50, 170) is the top center of the 100x170 face, so it turns with bone10 about
	// that point.
	faceSprite[index]
	.setOrigin(50,170);
	faceSprite[index].setRotation(spineAnimation.getBone("bone10").getRotation());
	faceSprite[index]
	.setPosition(spineAnimation.getX() - 30,
	spineAnimation.getY() + 70);
	faceSprite[index].draw(batch);
	}
	batch.flush();
	batch.setShader(null);
}
	
	
	

	/**
	 * Handles at most one button per touch, tested in the order OK, Change picture, right arrow,
	 * left arrow.
	 */
	private void Update() {
		MyGame.BackButtonPressed = false;
		if (Gdx.input.justTouched()) {
			Vector3 cord = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Touch positions are mapped into the camera's 480x800 world so they match the button
			// positions.
			camera.unproject(cord);
			System.out.println("IN SET PLAYER CLASSS "+ index);
			
			if (Okbutton.getBoundingRectangle().contains(cord.x, cord.y)) {
				   myGame.setScreen(new LevelPage(myGame));
			} else if (changePicture.getBoundingRectangle().contains(cord.x, cord.y)) {
			    myGame.setScreen(new CameraCaptureScreen(myGame));
			} else if (RightArrow.getBoundingRectangle().contains(cord.x,cord.y)) {
				index++;
				// Clamped to the last slot: pressing right at 2 gives 3, which is set back to 2.
				if (index>2) 
					index=2;
				CreateCharector(index);
			} else if (LeftArrow.getBoundingRectangle().contains(cord.x,
					cord.y)) {
				index--;
				if (index<0) 
					index=0;
				CreateCharector(index);
			}

		}
	}

	@Override
	public void render(float delta) {
		// The visible flag is cleared before the dialog is shown, so the dialog opens once.
		if (MyGame.visible)
		{
			MyGame.visible=false;
			MyGame.showConfirmDialog();
		}
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Update();
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Assets.background, 0, 0, 480, 800);
		batch.draw(Assets.powerBase, Globals.PowerBasePos.x, Globals.PowerBasePos.y, 480, 47);
		spineAnimation.render(batch,camera);
		renderFace(batch);
		Okbutton.draw(batch);
		LeftArrow.draw(batch);
		RightArrow.draw(batch);
		changePicture.draw(batch);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		InitilizedAll();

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
	 * Restarts the looping "idel" animation at (240, 250) with speed 1.
	 */
	private void CreateCharector(int index) {
		spineAnimation.setAnimation(0, "idel", true);
		spineAnimation.setPos(240, 250);
		spineAnimation.setSpeed(1);
	}

}
