/*
 * A loading screen that plays a timer animation and a row of loading dots on a 480x800 camera
 * while an AssetManager loads in the background. Each render advances the two timer sprites, turns
 * the timer by 2 degrees a frame once the first sprite reaches frame 10, and shows one more dot
 * per second. Once manager.update() reports the queue done, it calls Assets.getAll(), switches to
 * Menu_Screen and disposes its own textures.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.LoadTimerSecond;
import com.cytatro.fruitcandyjam.LoaderTimerSprite;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;

public class LoadScreen implements Screen {

	private boolean[] showDots;
	/**
	 * texture is reused for each image loaded in the constructor, so after construction it holds
	 * the dot texture; CalculateStartPoint and dispose both rely on that.
	 */
	public static Texture texture,TimerSprite,TimerSprite1;
	private TextureRegion LoadingBg,TimeMachine,Footer,Dots[];
	private LoaderTimerSprite mySprite;
	private LoadTimerSecond mySprite1;
	private MyGame myGame;
	private float Time;
	private AssetManager manager;
	private Assets assets;
	private float height=380;
	private float Angle;
    private OrthographicCamera camera;
    private boolean Rotate;
    private float GemsStrtPoint_X, GemsStrtPoint_y;
    private Vector2 [] vector2s;

	/**
	 * Only the constructor loads textures and queues the assets, so the screen is ready to render
	 * as soon as it is built.
	 */
	public LoadScreen(MyGame myGame) {

		this.myGame=myGame;
		Rotate=false;
		Menu_Screen.isBottomAd = false;
		manager = new AssetManager();
		assets = new Assets(manager);
		showDots=new boolean[3];

		//Loading Screen bg Code //
		texture=new Texture("data/Loader/loadingPage.jpg");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		LoadingBg=new TextureRegion(texture);

		//Timer Animation Code//
		TimerSprite=new Texture("data/Loader/sprite.png");
		TimerSprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	    mySprite = new LoaderTimerSprite();

        TimerSprite1=new Texture("data/Loader/sprite1.png");
		TimerSprite1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	    mySprite1 = new LoadTimerSecond();

	    //Timer Code//
        texture=new Texture("data/Loader/timer_footer.png");
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        Footer=new TextureRegion(texture);

        texture=new Texture("data/Loader/timer.png");
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        TimeMachine=new TextureRegion(texture);

        //Loading Dots Code//
        texture=new Texture("data/Loader/dot.png");
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        Dots=new TextureRegion[3];
        for (int i=0;i<Dots.length;i++)
        {
        	Dots[i]=new TextureRegion(texture);
        }

        Assets.loadAll();

        camera = new OrthographicCamera();
	    camera.setToOrtho(false, 480,800);

	    // Must run after the dot texture is loaded, because it reads texture's height.
	    CalculateStartPoint();

	    vector2s=new Vector2[4];
        for (int i=0;i<vector2s.length;i++)
        {
        	vector2s[i]=new Vector2(i*50, i*50);
        }

	}

    private void CalculateStartPoint()
	{
		GemsStrtPoint_X = 240 - 136;
		GemsStrtPoint_y = 200 - texture.getHeight()/2 - 50 ;
	}


	@Override
	public void render(float delta)
	{
		// Clears to opaque red; the full-screen background drawn next covers it.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		// While Rotate is set the sprites are not advanced, so the timer frames hold still during
		// the turn.
		if(!Rotate)
		{
	    mySprite.update(Gdx.graphics.getDeltaTime());
	    mySprite1.update(Gdx.graphics.getDeltaTime());
		}
        myGame.batch.setProjectionMatrix(camera.combined);

        // Resets the field each frame, so its starting value of 380 is never used for drawing.
        height=370;
        if(Rotate)
        	Angle=Angle+2;

        // Angle starts at 0 and grows in steps of 2, so it hits exactly 180 after 90 rotating
        // frames; the half turn then ends and the first sprite's frames are reinitialized.
        if(Angle==180)
        {
        	Angle=0;
        	Rotate=false;
        	mySprite.ReInitializeFrames();
        }
        if(Angle>=360)
        {
        	Angle=0;
        	Rotate=false;
        }

		myGame.batch.begin();

        myGame.batch.draw(LoadingBg, 0, 0,480,800);

        // The footer uses the timer's half size as its origin, so both rotate about the same
        // point.
        myGame.batch.draw(Footer, 210, height,
        (TimeMachine.getRegionWidth()/2),
        (TimeMachine.getRegionHeight()/2),
        (Footer.getRegionWidth()),
        Footer.getRegionHeight(), 1, 1, Angle);


		mySprite.render(myGame.batch, 213, height+5,(TimeMachine.getRegionWidth()/2)-3,
		(TimeMachine.getRegionHeight()/2)-5,Angle);

        myGame.batch.draw(TimeMachine, 210, height,
        (TimeMachine.getRegionWidth()/2),
        (TimeMachine.getRegionHeight()/2),
        (TimeMachine.getRegionWidth()),
        TimeMachine.getRegionHeight(), 1, 1, Angle);


        int i = 0;
        // Dots are drawn left to right, and the loop stops at the first hidden one, so they always
        // appear in order; e.g. at Time 2.5 dots 0 and 1 show at x 345 and 365, y 280.
        for(i=0;i<Dots.length;i++)
        {
        	if(showDots[i])
        		myGame.batch.draw(Dots[i], i*20+345, 280);
        	else
        	break;
        }

        // Starting the turn here, after the timer is drawn at its current angle, means rotation is
        // seen from the next frame on.
        if(mySprite.getAnimation().currentFrame()==10)
        {
        	Rotate=true;
        	mySprite1.ReInitializeFrames();
        }


        myGame.batch.end();
        Time+=Gdx.graphics.getDeltaTime();

        if(Time>1)
         showDots[0]=true;

        if(Time>2)
          showDots[1]=true;

        if(Time>3)
          showDots[2]=true;

        // After 4 seconds the dots are hidden and the cycle starts again from zero.
        if(Time>4)
        {
        	Time=0;
        	for (i=0;i<showDots.length;i++)
        	{
        		showDots[i]=false;
        	}

        }


		// AssetManager.update() loads a step and returns true once everything queued is finished.
		if(manager.update())
		{
			Assets.getAll();
			myGame.setScreen(new Menu_Screen(myGame));
			// Disposed right after the switch, so nothing on this screen may be used again.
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
		LoadingBg.getTexture().dispose();
		TimerSprite.dispose();
		TimerSprite1.dispose();
		Footer.getTexture().dispose();
		TimeMachine.getTexture().dispose();
		texture.dispose();
	}

}
