/*
 * A screen that shows a message sprite entering from above the 480x800 view, centering, holding,
 * then leaving again before it opens CameraCaptureScreen. show() builds the camera and tween,
 * Update() steps the tween and copies messageAccessor's position onto the sprite, and render()
 * draws the background, power base and sprite over it. The tween must be built in show(), since
 * render relies on tweenManager and mesageTween.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Globals;
import controller.SpriteAccessor;

public class PictureExistance implements Screen {

	private OrthographicCamera camera;
	private MyGame myGame;
	private Sprite  messageSprite;
	private Tween mesageTween;
	private TweenManager tweenManager;
	private SpriteAccessor messageAccessor;

	public PictureExistance(MyGame game) {
		myGame = game;
		messageSprite = new Sprite(new Texture(Gdx.files.internal("data/camera/replace.png")));
	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		InitializeTween();
		// Places the sprite horizontally centered and one screen height above the top, so it
		// starts out of view.
		messageAccessor.setValues(messageSprite, 1, 240 - messageSprite.getRegionWidth() / 2, messageSprite.getHeight() + 800);
		// The tween lasts 0.5 s after a 0.4 s delay, then plays back once after a 5 s hold: 0.4 +
		// 0.5 + 5 + 0.5 = 6.4 s before it is finished.
		mesageTween = ElasticTweenBackToBack(messageSprite, 240 - messageSprite.getRegionWidth() / 2, 400 - messageSprite.getRegionHeight() / 2);
		mesageTween.start(tweenManager);
	}

	@Override
	public void render(float delta) {
		// Runs before drawing, so the sprite is drawn at this frame's tween position.
		Update(delta);
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);
		myGame.batch.begin();
		myGame.batch.draw(Assets.background, 0, 0,480,800);
		myGame.batch.draw(Assets.powerBase, Globals.PowerBasePos.x, Globals.PowerBasePos.y, 480, 47);
		messageSprite.draw(myGame.batch);


		myGame.batch.end();
	}

	private void Update(float delta) {
		// The visible flag is handled once: it is cleared before the dialog is shown, so the
		// dialog opens a single time.
		MyGame.BackButtonPressed = false;
		if (MyGame.visible)
		{
			MyGame.visible=false;
			MyGame.showConfirmDialog();
		}
		tweenManager.update(delta);
		messageSprite.setPosition(messageAccessor.getX(), messageAccessor.getY());
						// Once the back-and-forth tween completes, the screen moves on; this frame
						// is still drawn.
						if(mesageTween.isFinished())
						{
							myGame.setScreen(new CameraCaptureScreen(myGame));
						}
}
	private void InitializeTween()
	{
		tweenManager =  new TweenManager();
		messageAccessor  = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}
	private Tween ElasticTweenBackToBack(Sprite sprites,float x,float y)
	{
		return Tween.to(sprites, 1, 0.5f).target(x,y).ease(Back.INOUT).repeatYoyo(1,5f).delay(0.4f);
	}
	@Override
	public void resize(int width, int height) {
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
