/*
 * A libGDX level-select screen that stacks seven background images into one tall map, draws a lock
 * or unlock marker with its level number at each fixed position, and adds star ratings on unlocked
 * levels. The shared static offset y scrolls everything vertically. Each render clears the screen,
 * draws through a 480x800 camera, checks the back key, then installs a fresh input listener. That
 * listener records the start point and time on touch-down, scrolls on drag, and on touch-up
 * decides between a swipe and a tap; a tap on an unlocked marker starts GameScreen. An editor
 * path, gated by iseditor (initialised false and never set here), lets markers be moved and
 * printed as source lines.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Cloud;
import controller.Fade;
import controller.ScaleAnimation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class LevelScreen implements Screen {

	private float lx,ly;
	private MyGame stGame;
	private OrthographicCamera camera;
	private boolean isBackButtonActive;
	/**
	 * Vertical scroll offset added to every map tile and marker; it is static, so it survives
	 * across new instances of this screen. touchDragged keeps it in steps of 7.5 between
	 * -getlimit() and 0.
	 */
	public static float y = 0;
	/**
	 * Marker positions in map space, before y is added; index i is level i+1, so reordering
	 * entries renumbers levels and their star slots.
	 */
	public ArrayList<Vector2> position;
	private int cur_y;
	/**
	 * Virtual resolution; all touch input is rescaled into this space before any hit test.
	 */
	public static final int SCREEN_WIDTH = 480, SCREEN_HEIGHT = 800;
	public static boolean CurrentLevelSCreen;
	private ScaleAnimation[] scaleAnimation;
	/**
	 * Seven tiles of 800 units give a 5600-unit map, which sets the scroll limit in getlimit().
	 */
	private int noOfimage =7;
	private Music bgm;
	private Fade fade;
	/**
	 * Marker index selected in editor mode, kept within 0..position.size()-1 by touchDown.
	 */
	private int k = 0;
	private ParticleEffect rainEffect;
	private boolean iseditor = false;
	private Date date;
	private long time_down, time_up;
	public static boolean start_up, start_down, i_vel, d_vel;
	private float vel, acc;
	private ArrayList<Cloud> cloudlist = new ArrayList<Cloud>();
	private Random r = new Random();
	/**
	 * Must be assigned before this screen is constructed, because the constructor builds clouds
	 * from them through getCloudimage.
	 */
	public static Texture cloudone, cloudtwo, cloudfour;
	private int cur_x;
	/**
	 * set marks an editor placement armed by touch-down; move records whether the current gesture
	 * counts as a drag rather than a tap.
	 */
	private boolean set,move;
	private int rotation;

	public LevelScreen() {
	}

	/**
	 * Positions are filled here before render first iterates them, and the camera is y-up so touch
	 * coordinates must be flipped to match.
	 */
	public LevelScreen(MyGame stGame) {
		this.stGame = stGame;
		Assets.font1.getData().setScale(0.3f);
		bgm=Assets.gameMusic;
		fade = new Fade(70, "fadein");
		CurrentLevelSCreen = true;
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false, SCREEN_WIDTH, SCREEN_HEIGHT);
		position = new ArrayList<Vector2>();
		rainEffect = new ParticleEffect();
		rainEffect.load(Gdx.files.internal("data/particles/rain"), Gdx.files.internal("data/particles"));
		scaleAnimation = new ScaleAnimation[6];
		
		scaleAnimation[0] = new ScaleAnimation(.001f, 0, .9f, 0);
		scaleAnimation[1] = new ScaleAnimation(.001f, 0, .8f, 0);
		scaleAnimation[2] = new ScaleAnimation(.001f, 0, .7f, 0);
		scaleAnimation[3] = new ScaleAnimation(.001f, 0, .8f, 0);
		scaleAnimation[4] = new ScaleAnimation(.001f, 0, .9f, 0);
		scaleAnimation[5] = new ScaleAnimation(.001f, 0, .7f, 0);

		addPosition();
		setValueinCloudList();
	}
	/**
	 * Creates five clouds, each with a random texture, x in 0..799, speed in 30..89 and a last
	 * argument in 500..799.
	 */
	private void setValueinCloudList() {
		for(int i=0;i<5;i++){
			cloudlist.add(new Cloud(getCloudimage(),getCloudx(),getCloudspeedx(),getCloudtopx()));
			
		}
	}
	private float getCloudtopx(){
		return (r.nextInt(300)+500);
	}private int getCloudspeedx(){ 
		return (r.nextInt(60)+30);
	}private int getPosY(){
		return(r.nextInt(300));
	}private int getCloudx(){
		return r.nextInt(800);
	}
	/**
	 * Each of the three textures is equally likely; the initial cloudone only matters if the
	 * switch matched no case.
	 */
	private Texture getCloudimage(){
		Texture cloud=cloudone;
		switch (r.nextInt(3)) {
		case 0:
			 cloud=cloudone;
			break;
		case 1:
			cloud=cloudtwo;
			break;
		case 2:
			cloud=cloudfour;
			break;
		}
		return cloud;
	}
	/**
	 * Null entries are skipped.
	 */
	private void showcloud(SpriteBatch batch){
		for(int i=0;i<cloudlist.size();i++)
		if(cloudlist.get(i)!=null)
			{cloudlist.get(i).drawcloud(batch);}
		
	}private void addPosition() {
		// 130 markers, with y rising to 5380 so all fit inside the 5600-unit map.
		position.add(new Vector2(350f,92f));
		position.add(new Vector2(267f,137f));
		position.add(new Vector2(170f,147f));
		position.add(new Vector2(96f,138f));
		position.add(new Vector2(19f,215f));
		position.add(new Vector2(110f,242f));
		position.add(new Vector2(214f,254f));
		position.add(new Vector2(304f,281f));
		position.add(new Vector2(383f,337f));
		position.add(new Vector2(367f,423f));
		position.add(new Vector2(289f,430f));
		position.add(new Vector2(191f,436f));
		position.add(new Vector2(111f,476f));
		position.add(new Vector2(181f,536f));
		position.add(new Vector2(263f,576f));
		position.add(new Vector2(423f,669f));
		position.add(new Vector2(340f,709f));
		position.add(new Vector2(268f,755.5f));
		position.add(new Vector2(199f,773.5f));
		position.add(new Vector2(120f,792.5f));
		position.add(new Vector2(60f,843.5f));
		position.add(new Vector2(117f,900f));
		position.add(new Vector2(209f,907f));
		position.add(new Vector2(302f,910f));
		position.add(new Vector2(391f,929f));
		position.add(new Vector2(383f,1003.5f));
		position.add(new Vector2(339f,1058.5f));
		position.add(new Vector2(373f,1127.5f));
		position.add(new Vector2(310f,1165.5f));
		position.add(new Vector2(179f,1159.5f));
		position.add(new Vector2(75f,1197.5f));
		position.add(new Vector2(101f,1277.5f));
		position.add(new Vector2(188f,1289f));
		position.add(new Vector2(304f,1305f));
		position.add(new Vector2(389f,1384f));
		position.add(new Vector2(381f,1484f));
		position.add(new Vector2(302f,1496f));
		position.add(new Vector2(183f,1512.5f));
		position.add(new Vector2(123f,1569.5f));
		position.add(new Vector2(210f,1614f));
		position.add(new Vector2(286f,1673f));
		position.add(new Vector2(279f,1743f));
		position.add(new Vector2(233f,1796f));
		position.add(new Vector2(221f,1891f));
		position.add(new Vector2(141f,1935f));
		position.add(new Vector2(108f,1997f));
		position.add(new Vector2(111f,2067f));
		position.add(new Vector2(55f,2105f));
		position.add(new Vector2(66f,2183.5f));
		position.add(new Vector2(137f,2206.5f));
		position.add(new Vector2(194f,2262.5f));
		position.add(new Vector2(138f,2308.5f));
		position.add(new Vector2(66f,2339.5f));
		position.add(new Vector2(49f,2409.5f));
		position.add(new Vector2(118f,2449.5f));
		position.add(new Vector2(178f,2486.5f));
		position.add(new Vector2(248f,2528.5f));
		position.add(new Vector2(308f,2546.5f));
		position.add(new Vector2(367f,2570.5f));
		position.add(new Vector2(368f,2638.5f));
		position.add(new Vector2(314f,2666.5f));
		position.add(new Vector2(256f,2664.5f));
		position.add(new Vector2(195f,2671.5f));
		position.add(new Vector2(111f,2673.5f));
		position.add(new Vector2(77f,2729.5f));
		position.add(new Vector2(116f,2783f));
		position.add(new Vector2(118f,2862f));
		position.add(new Vector2(132f,2940f));
		position.add(new Vector2(196f,2947f));
		position.add(new Vector2(268f,2939f));
		position.add(new Vector2(330f,2941f));
		position.add(new Vector2(369f,2971f));
		position.add(new Vector2(361f,3046.5f));
		position.add(new Vector2(295f,3066.5f));
		position.add(new Vector2(217f,3082.5f));
		position.add(new Vector2(154f,3092.5f));
		position.add(new Vector2(111f,3132.5f));
		position.add(new Vector2(65f,3200.5f));
		position.add(new Vector2(87f,3282.5f));
		position.add(new Vector2(171f,3290.5f));
		position.add(new Vector2(253f,3303.5f));
		position.add(new Vector2(306f,3335.5f));
		position.add(new Vector2(293f,3402.5f));
		position.add(new Vector2(224f,3411.5f));
		position.add(new Vector2(168f,3452.5f));
		position.add(new Vector2(163f,3534.5f));
		position.add(new Vector2(117f,3574.5f));
		position.add(new Vector2(65f,3616.5f));
		position.add(new Vector2(325f,3475f));
		position.add(new Vector2(211f,3530f));
		position.add(new Vector2(95f,3586f));
		position.add(new Vector2(8f,3628f));
		position.add(new Vector2(8f,3702f));
		position.add(new Vector2(105f,3772f));
		position.add(new Vector2(240f,3715f));
		position.add(new Vector2(317f,3631f));
		position.add(new Vector2(425f,3635f));
		position.add(new Vector2(417f,3725f));
		position.add(new Vector2(333f,3760f));
		position.add(new Vector2(350f,3857.5f));
		position.add(new Vector2(245f,3902.5f));
		position.add(new Vector2(186f,3990.5f));
		position.add(new Vector2(369f,3997.5f));
		position.add(new Vector2(407f,4101.5f));
		position.add(new Vector2(286f,4120.5f));
		position.add(new Vector2(162f,4108.5f));
		position.add(new Vector2(186f,4191f));
		position.add(new Vector2(322f,4211.5f));
		position.add(new Vector2(411f,4270f));
		position.add(new Vector2(299f,4309f));
		position.add(new Vector2(375f,4376f));
		position.add(new Vector2(418f,4460f));
		position.add(new Vector2(312f,4504f));
		position.add(new Vector2(185f,4459f));
		position.add(new Vector2(117f,4527f));
		position.add(new Vector2(216f,4584f));
		position.add(new Vector2(375f,4590f));
		position.add(new Vector2(405f,4685f));
		position.add(new Vector2(271f,4728.5f));
		position.add(new Vector2(378f,4772.5f));
		position.add(new Vector2(215f,4843.5f));
		position.add(new Vector2(326f,4893f));
		position.add(new Vector2(422f,4951f));
		position.add(new Vector2(268f,5011f));
		position.add(new Vector2(406f,5083f));
		position.add(new Vector2(290f,5176f));
		position.add(new Vector2(400f,5240f));
		position.add(new Vector2(296f,5285f));
		position.add(new Vector2(178f,5310f));
		position.add(new Vector2(300f,5380f));
		

	}

	/**
	 * Centres stargot stars of 19 units each on upperXX, using integer division. Example:
	 * upperXX=100, stargot=3 gives t=100-57/2=72, so stars land at x 93, 112 and 131, with the
	 * middle one raised from 50 to 55. A count of 0 draws nothing.
	 */
	private void drawStarRating(SpriteBatch batch,float upperXX,float upperYY,int stargot) {
		int t=(int)(upperXX-(stargot*19)/2);
		
		for(int i=1;i<=stargot;i++){
			if(stargot==3&&i==2)
				batch.draw(Assets.ministar,21+t,55+upperYY);
			else 
				batch.draw(Assets.ministar,21+t,50+upperYY);
			t+=19;
		}
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);

		// Fade is updated before begin(), outside the batch's draw pass.
		fade.Update(stGame.batch);
		
		stGame.batch.begin();
		// Tile i is placed at y+i*800, so the tiles form one continuous column that moves with y.
		for(int i = 0;i<noOfimage;i++){
			
			stGame.batch.draw(Assets.map[i], 0, y+i*SCREEN_HEIGHT, SCREEN_WIDTH, SCREEN_HEIGHT);
		}
		Assets.font1.getData().setScale(0.3f);
		for(int i=0;i<position.size();i++){
			// Levels below MyGame.gameLevel count as unlocked; their stars come from
			// MyGame.starArray at the same index.
			if(i<MyGame.gameLevel){
				stGame.batch.draw(Assets.unlock, position.get(i).x, y+position.get(i).y, 49, 36);
				if(i<MyGame.gameLevel+5){
				drawStarRating(stGame.batch,position.get(i).x,y+position.get(i).y,MyGame.starArray[i]);
				}
				// Single-digit numbers are shifted 25 units right and longer ones 15, to roughly
				// centre them on the 49-unit marker.
				if(i<9){
					Assets.font1.draw(stGame.batch, "" + (i + 1),25+ position.get(i).x, y+position.get(i).y);
				}else if(i>=9&&i<99){
					Assets.font1.draw(stGame.batch, "" + (i + 1),15+ position.get(i).x, y+position.get(i).y);				
				}else if(i>=99&&i<999){
					Assets.font1.draw(stGame.batch, "" + (i + 1), 15+position.get(i).x, y+position.get(i).y);
				}
			}else {
				stGame.batch.draw(Assets.lock, position.get(i).x, y+position.get(i).y, 49, 36);
				
				Assets.font1.getData().setScale(0.3f);
				if(i<9){
					Assets.font1.draw(stGame.batch, "" + (i + 1), 25+position.get(i).x, y+position.get(i).y);
				}else if(i>=9&&i<99){			
					Assets.font1.draw(stGame.batch, "" + (i + 1),15+ position.get(i).x, y+position.get(i).y);				
				}else if(i>=99&&i<999){
					Assets.font1.draw(stGame.batch, "" + (i + 1), 15+position.get(i).x, y+position.get(i).y);
				}
			
			}
		}
		
		// In editor mode the selected index k is shown near the top centre at full font scale.
		if(iseditor){
			Assets.font1.getData().setScale(1);
			Assets.font1.draw(stGame.batch, ""+k, 240, 735);
		}
		
			
		stGame.batch.end();
		
		// Only active after show(); the back key or MyGame.BackButtonPressed returns to the menu,
		// clearing the flag and setting Menu_Screen.bak.
		if (isBackButtonActive) {
			if (Gdx.input.isKeyPressed(Keys.BACK)||(MyGame.BackButtonPressed==true)) {
				MyGame.BackButtonPressed=false;
				Menu_Screen.bak = true;
				CurrentLevelSCreen =false;
				stGame.setScreen(new Menu_Screen(stGame));
				if (Menu_Screen.Music) {
					bgm.stop();
				}
				
			}
		}

	
			// A new adapter replaces the previous one each frame, but all gesture state lives in
			// this screen's fields, so it carries over between replacements.
			Gdx.input.setInputProcessor(new InputAdapter() {
				public boolean touchUp(int screenX, int screenY, int pointer, int button) {
					// Converts pixels to virtual units and flips y. Example: on a 1080x1920
					// display, a touch at (540,480) becomes (240, 800-200=600).
					int touchX = (screenX * SCREEN_WIDTH) / (Gdx.graphics.getWidth());
					int touchY = SCREEN_HEIGHT - (screenY * SCREEN_HEIGHT) / (Gdx.graphics.getHeight());
					
					lx = touchX;
					ly = touchY;
					if(iseditor){
						// Places the selected marker so its corner sits 25 units down-left of the
						// finger, converted to map space by subtracting y, then prints every
						// position as a Java source line.
						if(set){
							if(!move){
								set = false;
								position.get(k).x = lx-25;
								position.get(k).y = -y+ly-25;	
								}
						}
					for(int i=0;i<position.size();i++){
						System.out.println("position.add(new Vector2("+position.get(i).x+"f,"+position.get(i).y+"f));");
					}
					System.out.println("-----------------------------------------------------------------------------------------");
					}
					date = new Date();
					time_up = date.getTime();
					
					// ly-cur_y is a float, so this is float division by the elapsed milliseconds.
					// Example: 150 units in 100 ms gives 15, which counts as a fast swipe; 50
					// units gives 5, which does not. A zero interval yields Infinity or NaN, and
					// NaN fails the 12.5 test.
					vel = 10*Math.abs(((ly - cur_y)) / ((time_up - time_down)));
					
					// A net movement within 5 units counts as a tap even if touchDragged fired.
					if (((ly - cur_y) <= 5) && ((ly - cur_y) >= -5))
						move = false;
					if (vel >= 12.5) {
						move = true;
						if (ly - cur_y < -24) {
							start_up = true;
							i_vel = true;
							start_down = false;
							
						}
						if (ly - cur_y > 24) {
							start_down = true;
							start_up = false;
							i_vel = true;
						}
					}
					if(move == false){
						for(int i=0;i<position.size();i++){
							// Both the box and the test point are offset by 25, so a tap hits when
							// it lies within 0..50 units right and up of the marker. Example:
							// marker (350,92) at y=0 and a tap at (370,110) tests (345,85) against
							// [325,375]x[67,117], which hits, so level 1 opens.
							Rectangle hitBox = new Rectangle(position.get(i).x-25, position.get(i).y-25, 50, 50);
							// Tapping opens a level only in non-editor mode, and only an unlocked
							// one, up to MyGame.gameLevel.
							if(hitBox.contains(lx-25, ly-25-y)&&!iseditor&&i<MyGame.gameLevel){
								// Level numbers are one-based.
								GameScreen.levelno = i+1;
								CurrentLevelSCreen = false;
								stGame.setScreen(new GameScreen(stGame));
								if (Menu_Screen.Music) {
									bgm.stop();
								}
								// Stopping before playing restarts the click from its beginning on
								// rapid taps.
								if (!Menu_Screen.Sound) {
									Assets.button_click.stop();
									Assets.button_click.play();
								}
								

							}
						}
					}
						return false;
				}

				// Records the gesture start in virtual units. In editor mode the top-left box
				// advances k and the top-right box moves it back; a touch anywhere else arms
				// placement.
				public boolean touchDown(int screenX, int screenY, int pointer, int button) {
					int X = (screenX * SCREEN_WIDTH) / (Gdx.graphics.getWidth());
					int Y = SCREEN_HEIGHT - (screenY * SCREEN_HEIGHT) / (Gdx.graphics.getHeight());
					cur_y = Y;
					cur_x = X;
					if(iseditor){
						if(new Rectangle(0, 780, 30, 30).contains(cur_x,cur_y)){
							k++;
							if(k>=position.size()){
								k=position.size()-1;
							}
						}else if(new Rectangle(460, 780, 30, 30).contains(cur_x,cur_y)){
							k--;
							if(k<=0){
								k=0;
							}
						}else{
							set = true;
						}
					
				}
					// Starting each gesture as not-moving means a plain tap with no drag events is
					// treated as a selection.
					date = new Date();
					acc = 0f;
					time_down = date.getTime();
					move = false;
					return false;
				}
				
				// Once the finger is more than 24 units from its start, every drag event shifts y
				// by a fixed 7.5, whatever the speed. Because 4800 is a multiple of 7.5, y stops
				// exactly at -4800 or at 0.
				public boolean touchDragged(int screenX, int screenY, int pointer) {
					
					int X = (screenX * SCREEN_WIDTH) / (Gdx.graphics.getWidth());
					int Y = SCREEN_HEIGHT - (screenY * SCREEN_HEIGHT) / (Gdx.graphics.getHeight());
					lx = X;
					ly = Y;
					move = true;
					if(ly-cur_y<-24){
						if(y>-getlimit()){
						y=(float)(y-7.5);}
					}
					if(ly-cur_y>24){
						if(y+getlimit()<getlimit()){
						y=(float)(y+7.5);}
					}
					return false;
				}
				
				@Override
				public boolean keyDown(int keycode) {
					// DEL also returns to the menu but, unlike the back path, leaves
					// Menu_Screen.bak unchanged.
					if(keycode==Keys.DEL){
						CurrentLevelSCreen = false;
						stGame.setScreen(new Menu_Screen(stGame));
						if (Menu_Screen.Music) {
							bgm.stop();
						}
						
					}
					return super.keyDown(keycode);
				}
			});
		
	}
	/**
	 * (7-1)*800 = 4800: scrolling stops once the top tile fills the screen.
	 */
	public float getlimit(){
		return (noOfimage-1)*SCREEN_HEIGHT;
	}
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		setBackButtonActive(true);
	}
	private void setBackButtonActive(boolean isBackButtonActive) {
	      // Catching the back key stops Android from handling it, so render can act on it instead.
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

	/**
	 * Both disposed objects are static fields of Assets, so after this they need reloading before
	 * anything can use them again.
	 */
	@Override
	public void dispose() {
		bgm.dispose();
		Assets.levelpage.dispose();
		
	
	}
}
