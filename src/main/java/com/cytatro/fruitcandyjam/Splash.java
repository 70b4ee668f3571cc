/*
 * Plays a logo intro on a 480x800 camera. The star sprite slides in from the left, the text sprite
 * pulses once, and both shift right. After a hold, it switches to LoadScreen and frees its two
 * textures. Each phase is a flag or counter set by the phase before it, all advanced in render, so
 * durations are counted in frames, not delta seconds.
 */
package com.cytatro.fruitcandyjam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import screen.LoadScreen;
import screen.Menu_Screen;

public class Splash implements Screen{
	private MyGame myGame;
	private OrthographicCamera camera;
	
	private int index = 1;
	private float percent;
	private int counter = 0;
	private int count = 0;
	private boolean loaded = false;
	
    TextureAtlas loading_atlas;

	public Texture logoText;
	public Texture logoStar;

	private int starSlide;
	private int scale;
	private int mode;
	private int move;
	private boolean isScaling;
	private boolean isMove;
	private boolean isCounterStart;

	private Sprite logoSpriteText;
	private Sprite logoSpriteStar;

	public Splash(MyGame game) {
		myGame = game;
		camera = new OrthographicCamera();
        camera.setToOrtho(false, 480, 800);

	    logoText = new Texture(Gdx.files.internal("data/Loader/logoText.png"));
		logoStar = new Texture(Gdx.files.internal("data/Loader/logoStar.png"));

		starSlide = 0;
		scale = 0;
		mode = 0;
		move = 0;
		isScaling = false;
		isMove = false;


		isCounterStart = false;
		logoSpriteText = new Sprite(logoText);
		logoSpriteStar = new Sprite(logoStar);

		logoText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		logoStar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Menu_Screen.isBottomAd = false;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);

		myGame.batch.begin();


		// Width 200-scale with x at 130+scale keeps the right edge fixed at 330+move, so the pulse
		// shrinks the text from its left side.
		logoSpriteText.setSize(200-scale,68);
		logoSpriteText.setPosition(130+scale+move, 400);
		logoSpriteText.draw(myGame.batch);
		logoSpriteText.setOrigin(logoSpriteText.getWidth()/2,logoSpriteText.getHeight()/2);

		
		logoSpriteStar.setSize(142,100);
		// starSlide goes from 0 to 535 in steps of 5, moving the star from x -500 to 35 over 107
		// frames.
		logoSpriteStar.setPosition(starSlide-500+move, 400);
		logoSpriteStar.draw(myGame.batch);
		
		// the star slides in, then the text pulses once, then both shift right before the wait starts
		if (starSlide<=530){
			starSlide+=5;
			// 535 is reached only by the step taken from 530, so the pulse is armed exactly once.
			if (starSlide==535){
				isScaling = true;
			}
		}
		
		if (isScaling){
			// Mode 0 grows scale to 20 and mode 1 brings it back to 0. Mode is never reset, so the
			// pulse plays a single time.
			if (mode==0){
				scale++;
				if (scale==20){
					mode = 1;
				}
			}else if(mode==1){
				scale--;
				if (scale==0){
					isScaling = false;
					isMove = true;
				}
			}
		}
		
		if (isMove){
			move++;
			// The shift stops once move reaches 51, after 51 frames.
			if (move>50){
				isMove = false;
				isCounterStart = true;
			}
		}
		
		counter++;
		if (counter % 4 == 0)
			index++;
		if (index == 5)
			index = 1;
		myGame.batch.end();

		if (isCounterStart) {
			count++;
		}

		// After 151 held frames, the next screen is set and this screen releases its own textures.
		if (count > 150){
			myGame.setScreen(new LoadScreen(myGame));
			dispose();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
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
		logoText.dispose();
		logoStar.dispose();
	}

}
