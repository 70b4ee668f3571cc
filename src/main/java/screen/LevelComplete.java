/*
 * Runs the level-complete dialog, and onlevelcompleted is called once per frame with an open
 * batch. Each frame it advances the tweens, particle effects and scale animations. On the first
 * frame after Reset it also builds the zoom-in sprites and the slide of the dialog box. It then
 * draws the dialog, buttons and scores, slides startx until the screen is set, and then reveals
 * the earned stars one by one. onTouchDown records a press in the static move, x_up and y_up, and
 * the next onlevelcompleted call acts on it: it saves progress, adds the reward to the coins and
 * switches GameScreen to home or to the next level.
 */
package screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.ScaleAnimation;
import controller.SpriteAccessor;
import controller.TweenAnimation;

public class LevelComplete 
{
	private ScaleAnimation diaglogAnimation;
	/**
	 * Static, so every instance shares these effects; Reset disposes whatever array is here,
	 * including one made by another instance.
	 */
	private static ParticleEffect circlEffect[];
	/**
	 * count and count1 are frame counters that gate drawing; reward is the coin bonus recomputed
	 * every frame and zeroed by Reset.
	 */
	private int count,count1,reward;
	private ScaleAnimation fruitscale,UmbrellaScale;
	/**
	 * One-shot flags so each star's award sound plays once per Reset.
	 */
	private boolean sound1,sound2,sound3;
	/**
	 * Slide progress, grown by GameScreen.xspeed each frame until it reaches half the screen width
	 * plus 209; button presses put it back to 0.
	 */
	public float startx=0;
	private float counterplay,counterplat2;
	/**
	 * move is set by onTouchDown when home or next is hit and consumed by onlevelcompleted; touch
	 * is cleared after a press is handled so it is acted on only once until Reset.
	 */
	static boolean move,touch;
	public static boolean up;
	private Tween  dialogBackTween,DiaLogStartTween;
	public static int starNumber=1;
	public static boolean[] StarShowTime = new boolean[3];
	private Vector2 homeButton = new Vector2(80,270);
	private Vector2 nextButton = new Vector2(260,270);
	/**
	 * Sits 7 pixels left of home and a third of the invite region's height lower, with integer
	 * division; for a 90-pixel-high region y is 270-30 = 240.
	 */
	private Vector2 inviteButton=new Vector2(homeButton.x-7,homeButton.y-(Assets.invite.getRegionHeight()/3));
	private Vector2 shareButton=new Vector2(nextButton.x,nextButton.y-(Assets.share.getRegionHeight()/3));
	
	private float DialogBoxStartX,DialogBoxStartY;
	private float DialogBoxEndX,DialogBoxEndY;
	/**
	 * Coordinates of the last press, kept between onTouchDown and the next frame's hit test.
	 */
	static int x_up,y_up;
	/**
	 * Grows by xspeed with startx during the slide and is zeroed when the slide ends.
	 */
	public static int leftGap;
	/**
	 * Becomes true when the slide finishes; the stars are drawn only while it is true.
	 */
	public static boolean isScreenSet=false;
	static int StarCounter; 
	
	
	private TweenAnimation dialogTween;
	private TweenManager tweenManager;
	/**
	 * Holds the dialog's animated position: ElasticTween moves it, and the dialog is drawn at its
	 * x and y.
	 */
	private Particle particle;
	static final int dialogwidth = 419;
	
	/**
	 * Index of the star being revealed, shared statically and set back to 0 only when home or next
	 * is handled, not by Reset.
	 */
	public static int j = 0;
	/**
	 * The accessor must be registered before any Tween.to on a Particle, and dialogTween must
	 * exist before Reset, which calls into it.
	 */
	public LevelComplete() 
	{
		dialogTween = new TweenAnimation();
		tweenManager = new TweenManager();
		Tween.registerAccessor(Particle.class, new ParticleAccessor());

		particle = new Particle();		
		Reset(); 
	}
	/**
	 * Places the particle at the start point, then tweens type 3 of the registered
	 * ParticleAccessor to the end point over 0.6 s with a 0.1 s delay and Back.INOUT. repeatYoyo
	 * with a count of 0 adds no repeats.
	 */
	private Tween ElasticTween(float StartX, float StartY, float EndX, float EndY) {		
		
		particle.setX(StartX);
		particle.setY(StartY);
		return Tween.to(particle, 3, 0.6f).target(EndX,EndY).ease(Back.INOUT).delay(0.1f).repeatYoyo(0, 0.9f).start(tweenManager); 
		
	}	
	private void swapPosition(){
		
		 float temp = DialogBoxStartY;
		 DialogBoxStartY = DialogBoxEndY;
		 DialogBoxEndY = temp;		 
	}
	/**
	 * Restores the dialog's start and end points, counters, reward and flags. It arms dialogTween
	 * so the next frame rebuilds the sprites, re-rolls the scale animations and rebuilds the three
	 * particle effects.
	 */
	public void Reset()
	{
		 DialogBoxStartX= 30;
		 DialogBoxEndX= 30;
		 DialogBoxStartY= 810;
		 DialogBoxEndY= 200;
		 count=0;
		 count1=0;
		 reward=0;
		 dialogTween.setInitialized(true);
		 dialogTween.Clear(); 
		 touch=true;
		 sound1=sound2=sound3=true;
		 // Each ScaleAnimation gets new random arguments in the range 0 to 0.002 on every Reset.
		 diaglogAnimation = new ScaleAnimation((float) (Math.random() * 2f / 1000), 0, 0.95f, 0.95f);
		 fruitscale = new ScaleAnimation((float) (Math.random() * 2f / 1000), (float) (Math.random() * 2f / 1000), 0.95f, 0.95f);
		 UmbrellaScale = new ScaleAnimation((float) (Math.random() * 2f / 1000), (float) (Math.random() * 2f / 1000), 0.95f, 0.95f);
		 // The null check covers the first Reset, when the static array has not been created yet.
		 for(int i = 0;circlEffect != null && i<circlEffect.length;i++){
			    circlEffect[i].dispose();
		 }
	 	 circlEffect = new ParticleEffect[3];
		 for(int i = 0;i<circlEffect.length;i++){
			    circlEffect[i] = new ParticleEffect();
			    // The particle effects are reloaded from file on every Reset, the previous ones
			    // disposed above. Each one is started right away, so it is already running when a
			    // star is revealed.
			    circlEffect[i].load(Gdx.files.internal("data/NewParticles/levelcomplete"), Gdx.files.internal("data/NewParticles"));
				circlEffect[i].start();
			}
		 	   
	}
	private void createSprites(TweenAnimation tweenAnimation,SpriteAccessor spriteAccessor,TextureRegion tex,String name,float x,float y){
		tweenAnimation.addSprite(tex,name);
		tweenAnimation.AddPoints(x,y);
		spriteAccessor.setValues(tweenAnimation.getSprite(name), 2,x,y);
		bezier(tweenAnimation.getSprite(name));
	}
	
	private void createSpritesReverser(TweenAnimation tweenAnimation,SpriteAccessor spriteAccessor,TextureRegion tex,String name,float x,float y){
		tweenAnimation.addSprite(tex,name);
		tweenAnimation.AddPoints(x,y);
		spriteAccessor.setValues(tweenAnimation.getSprite(name), 2,x,y);
		bezierReverse(tweenAnimation.getSprite(name));
	}
	
	private void bezier(Sprite sprites){
		   Tween.setWaypointsLimit(5);
		   Tween.to(sprites,2, 5f).waypoint(480,200).waypoint(0,400).waypoint(480,600).waypoint(0,800).target(0,1200).ease(Quad.INOUT).path(TweenPaths.catmullRom).repeatYoyo(0, 0.2f).delay(0.5f).start(tweenManager);
	}
	private void bezierReverse(Sprite sprites){
		   Tween.setWaypointsLimit(5);
		   Tween.to(sprites,2, 5f).waypoint(480,800).waypoint(0,600).waypoint(480,400).waypoint(0,200).target(480,-300).ease(Quad.INOUT).path(TweenPaths.catmullRom).repeatYoyo(0, 0.2f).delay(0.5f).start(tweenManager);
	}
	
	
	private void drawBezier(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx,boolean doScale,float scale)
	{
		if(doScale)
			tweenAnimation.getSprite(name).setScale(scale);
		
		tweenAnimation.getSprite(name).draw(sb);
	}
		
	/**
	 * Call once per frame inside an open batch. The order of steps matters: tweens and effects
	 * advance first, one-time setup runs, the drawing follows, pending presses are handled, the
	 * reward is recomputed, and the stars are drawn last on top.
	 */
	public void onlevelcompleted(SpriteBatch batch, OrthographicCamera cam)
	{
		
		// The same frame delta drives the tweens and, below, the particle effects.
		tweenManager.update(Gdx.graphics.getDeltaTime()); 
		
		diaglogAnimation.update();
	    fruitscale.update();
	    UmbrellaScale.update();
	    for(int i = 0;i<circlEffect.length;i++){
			circlEffect[i].update(Gdx.graphics.getDeltaTime());
		}
		// count runs 1, 2, 3, then wraps from 4 back to 2, so it alternates 2 and 3 and count >= 2
		// holds from the second frame on.
		count = count + 1;
		count1 = count1 + 1;
		if (count > 3)
		   count = 2;
		
		// count1 climbs to 50 and then alternates 49 and 50, so the score text appears from the
		// 49th frame after Reset.
		if (count1 > 50)
		   count1 = 49;		

		// Covers the whole screen plus a 57-pixel margin on both sides and 64 pixels at the top.
		batch.draw(Assets.transparent,-57, 0,57+(GameScreen.screenW+57),64+GameScreen.screenH);
		
		//Update high Score
				if(MyGame.highscoreArray[GameScreen.levelno-1] < GameScreen.levelScore){
					// Written every frame, so the high score shown below already includes this
					// run's score; levelno is 1-based and indexes the array at levelno-1.
					MyGame.highscoreArray[GameScreen.levelno-1] = GameScreen.levelScore;		 
				} 
		
		// True only on the first frame after Reset, because the end of this method clears the
		// flag.
		if(dialogTween.isInitialized())
		{
			
			// The sound plays when Menu_Screen.Sound is false; stop before play restarts it.
			if(!Menu_Screen.Sound){
				Assets.complete.stop();
				Assets.complete.play();
			}
			// Centred on a 480-wide screen: for a 200-wide fruits region x is (480-200)/2 = 140,
			// and y is the alert height plus 210, minus half the fruits height.
			CreateZoomIn(dialogTween,Assets.fruits,"Assets.fruits",(480-Assets.fruits.getRegionWidth())/2,(Assets.alert1.getRegionHeight()+210)-Assets.fruits.getRegionHeight()/2);
			CreateZoomIn(dialogTween,Assets.umbrella,"Assets.umbrella",((480-Assets.fruits.getRegionWidth())/2)+200,(Assets.alert1.getRegionHeight()+210)-Assets.fruits.getRegionHeight()/2);	
			CreateZoomIn(dialogTween,Assets.alert1,"Assets.alert1",30f,200f);
			CreateZoomIn(dialogTween,Assets.homes,"Assets.homes",homeButton.x,20+homeButton.y);
			CreateZoomIn(dialogTween,Assets.next,"Assets.next",nextButton.x,20+nextButton.y);
			CreateZoomIn(dialogTween,Assets.invite,"Assets.invite",inviteButton.x,inviteButton.y);
			CreateZoomIn(dialogTween,Assets.share,"Assets.share",shareButton.x,shareButton.y);
			
			// Moves the dialog from y 810 down to y 200 at x 30.
			DiaLogStartTween  = ElasticTween(DialogBoxStartX,DialogBoxStartY,DialogBoxEndX,DialogBoxEndY);
			DiaLogStartTween.start(tweenManager);			
		}
		if(count >= 2 )
		{
			// Drawn at the particle's tweened position, scaled about its centre by the dialog's
			// ScaleAnimation.
			batch.draw(Assets.alert1, particle.getX(), particle.getY(), Assets.alert1.getRegionWidth() / 2, Assets.alert1.getRegionHeight() / 2,
					 Assets.alert1.getRegionWidth(), Assets.alert1.getRegionHeight(), diaglogAnimation.getScaleX(), diaglogAnimation.getScaleY(), 0f);	
			
			// The last two numbers are the width and height in pixels given to setBounds, not
			// scale factors.
			drawZoom(dialogTween,batch,"Assets.homes",dialogTween.getIndex("Assets.homes"),true,120,60);	
			drawZoom(dialogTween,batch,"Assets.next",dialogTween.getIndex("Assets.next"),true,120,60);
			drawZoom(dialogTween,batch,"Assets.invite",dialogTween.getIndex("Assets.invite"),true,150,50);
			drawZoom(dialogTween,batch,"Assets.share",dialogTween.getIndex("Assets.share"),true,120,50);
			
		}		
		
		Assets.font.getData().setScale(0.35f);
		
		if (count1 >= 49)
			Assets.font.draw(batch, "Score", 110, 420);
		// Slide the screen in until it is fully set
		if(startx<=(GameScreen.screenW/2f)+209f){
			// With a positive speed, startx steps up until it is within one step of the target and
			// then snaps to it; for a 480-wide screen the target is 449, so with a speed of 20 it
			// reaches 440 and then snaps.
			if(((GameScreen.screenW/2f)+209f)-startx>GameScreen.xspeed){
				startx+=GameScreen.xspeed;
				leftGap += GameScreen.xspeed;
				GameScreen.isTouchEnable = true;
			}else{
				startx=(GameScreen.screenW/2f)+209f;
				leftGap = 0;
				GameScreen.isTouchEnable = true;
				isScreenSet=true;
			}
		}
		
		
		/* Button Click */
				if (move){
					// The pressed flags live for one frame only: onTouchDown sets them, and they
					// are cleared here before the hit test.
					if (GameScreen.isMenuBtnPressed){
						GameScreen.isMenuBtnPressed = false;
					} else if (GameScreen.isNextBtnPressed){
						GameScreen.isNextBtnPressed = false;
					} 
					
					// The point stored by onTouchDown is tested again, and touch stops a second
					// frame from repeating the save.
					if ((new Rectangle(homeButton.x, homeButton.y, Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight())).contains(x_up, y_up) && touch){
						move =false;
						touch=false;
						startx=0;
						// A full-screen ad shows after every even-numbered level.
						if(GameScreen.levelno % 2 == 0){
							MyGame.showFullScreenAds();
						}
						 
						//Update gameLevel
						if(GameScreen.levelno == MyGame.gameLevel){
							// The next level is unlocked only when the level just cleared is the
							// furthest one reached.
							MyGame.gameLevel++;
						}
						//Update Star Array
						if(MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar){	
							MyGame.starArray[GameScreen.levelno-1] = GameScreen.countStar;			 
						}	
						//Update high Score
						if(MyGame.highscoreArray[GameScreen.levelno-1] < GameScreen.levelScore){
							MyGame.highscoreArray[GameScreen.levelno-1] = GameScreen.levelScore;			 
						}
						System.out.println("reward "+reward);
						// The reward used is the value computed on the previous frame, before the
						// stored star count was raised.
						GameScreen.levelcoin +=reward;
						// save game state.  
						MyGame.saveState();
						// The saved state is written and then read back.
						MyGame.getState();		
						
						// These flags hand control back to the home page and leave this screen.
						GameScreen.isPlayingMode = false;
						GameScreen.resetGameLevel  =true;
						GameScreen.ishomepage = true;	
						GameScreen.islevelCompleted = false;
						GameScreen.isLevelCompleteScreen = false;
						GameScreen.canDetectTouch = true; 	
						// Clears the shared press position and star index so the next visit starts
						// fresh.
						x_up = 0;
						y_up = 0;			
						j=0;			
						isScreenSet = false;
						
						if (Menu_Screen.Music){
							GameScreen.gsbgm.stop();
						}
					}
					else if ((new Rectangle(nextButton.x, nextButton.y, Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight())).contains(x_up, y_up) && touch){
						// Saves progress exactly like the home path, but advances to the next
						// level instead of going home, and leaves the music playing.
						touch=false;
						startx=0;
						move =false;
						
						if(GameScreen.levelno % 2 == 0){
							MyGame.showFullScreenAds();
						}
						 
						//Update gameLevel
						if(GameScreen.levelno == MyGame.gameLevel){
							MyGame.gameLevel++;
						}
						//Update Star Array
						if(MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar){	
							MyGame.starArray[GameScreen.levelno-1] = GameScreen.countStar;			 
						}	
						//Update high Score
						if(MyGame.highscoreArray[GameScreen.levelno-1] < GameScreen.levelScore){
							MyGame.highscoreArray[GameScreen.levelno-1] = GameScreen.levelScore;			 
						}
						
						System.out.println("reward "+reward);
						GameScreen.levelcoin +=reward;
						// save game state.  
						MyGame.saveState();
						MyGame.getState();		
									
						GameScreen.isLevelCompleteScreen = false;
						GameScreen.islevelCompleted = false;
						// resetGameLevel is set after nextLevel, as on the home path.
						GameScreen.nextLevel();
						GameScreen.resetGameLevel=true;
						x_up=0;
						y_up=0;
						j=0;
						isScreenSet = false;
												
					}
				}
				
				// Reward is decided by comparing against the saved star count and high score, so
				// it must run before a button press stores the new values. Without a new best it
				// stays at the zero that Reset sets. The top of this method has already stored a
				// new high score, so the score equals it then.
				if(MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar && MyGame.highscoreArray[GameScreen.levelno-1]<= GameScreen.levelScore){
					reward = (GameScreen.countStar*30)+20;
				}
					
				// New stars without a new high score earn no +20. Example: 2 new stars and a new
				// high score give 2*30+20 = 80, 2 new stars alone 2*30 = 60.
				else if(MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar){
					reward = (GameScreen.countStar*30);
				}
				// Only a run with new stars can give a positive reward; a zero reward skips the
				// coin zoom-in.
				if(reward>0){
					if( count1 >= 49)
					{
					
					}
					dialogTween.setInitialized(true);
					if(dialogTween.isInitialized())
					{
					dialogTween.setInitialized(false);
					CreateZoomIn(dialogTween,Assets.coin,"Assets.coin",200,360);
					}
				   if( count >= 2 )
				   {
				
				   }
				}
		
		// From the 49th frame on, the score and the stored best are drawn side by side.
		if (count1 >= 49)
		{
			// Score
			Assets.font.draw(batch, "" + GameScreen.levelScore, 115, 390);
			
			//High Score
			Assets.font.draw(batch, "High Score", 265, 420);
			Assets.font.draw(batch, "" + MyGame.highscoreArray[GameScreen.levelno-1], 290, 390);
		}
		// The shared font is put back to scale 1 so other screens draw at normal size.
		Assets.font.getData().setScale(1f);
		// Clearing the flag here makes the setup block at the top run on the first frame only.
		dialogTween.setInitialized(false); 
		
		// Stars are drawn after everything else so they sit on top of the dialog.
		startotal(batch);
	}
	
	
	
	/**
	 * Draws the three empty slots, then the star being revealed, then filled stars over every
	 * index below j; it does nothing until the slide has finished.
	 */
	private void startotal(SpriteBatch batch) {
		if(isScreenSet){
			int k=0;

			// Slots sit at x 85, 185 and 285, 90 pixels square, with the middle one raised to y
			// 470.
			for(k=0;k<=2;k++)
			{
				if(k==1)
				{
					batch.draw(GameScreen.starBitmap[1],85+(k*100),470,90,90);}

				else
				{
					batch.draw(GameScreen.starBitmap[1],85+(k*100),450,90,90);
				}
			}

			// When countStar is 0, j starts at 0 and is not below it, so no star is revealed.
			if(j < GameScreen.countStar){
				star(batch,j);
			}

			// Filled stars for indices already passed over are drawn over their empty slots.
			for(k=0;k<j;k++){
				if(k==1){
					batch.draw(GameScreen.starBitmap[0],85+(k*100),470,90,90);}
				else{
					batch.draw(GameScreen.starBitmap[0],85+(k*100),450,90,90);
				}
			}

		}
	}
	// Countdown before the next star is revealed
	float counter1=((GameScreen.screenW/7f)+(GameScreen.screenW/7f)/2f);

	 
	/**
	 * Counts down before moving j to the next star, and each frame draws the current star filled
	 * with its particle effect and one award sound.
	 */
	private void star(SpriteBatch batch,int i) {

		if(isScreenSet ){
			// The countdown starts at screenW/7 times 1.5; for a width of 480 that is about 102.9,
			// which takes 21 steps of 5 to drop to zero or below, so j advances on the 22nd frame.
			if(counter1 > 0){
				counter1 -= 5;
			}else{	 
				j++;
				// j stops at the last earned star, so that star and its effect keep drawing on
				// every later frame.
				if(j >= GameScreen.countStar){
					j = GameScreen.countStar-1;
				}
				counter1=((GameScreen.screenW/7f)+(GameScreen.screenW/7f)/2f);
			}

			// Star 0 uses effect 1, star 1 uses effect 0 and sits 20 pixels higher, and star 2
			// uses effect 2; each effect is centred 50 pixels right of the star's left edge.
			if(j < GameScreen.countStar){
				if(j==1){
					if(!Menu_Screen.Sound && sound2){
						sound2=false;
						Assets.star_award.stop();
						Assets.star_award.play(); 
					}
					batch.draw(GameScreen.starBitmap[0],85+(j*100),470,90,90);
					circlEffect[0].setPosition(85+(j*100)+50, 520);
					circlEffect[0].draw(batch);					
				}
				if(j==0){
					if(!Menu_Screen.Sound && sound1){
						sound1=false;
						Assets.star_award.stop();
						Assets.star_award.play(); 
					}
					batch.draw(GameScreen.starBitmap[0],85+(j*100),450,90,90);
					circlEffect[1].setPosition(85+(j*100)+50, 500);
					circlEffect[1].draw(batch);
				}
				if(j==2){
					if(!Menu_Screen.Sound && sound3){
						sound3=false;
						Assets.star_award.stop();
						Assets.star_award.play(); 
					}
					batch.draw(GameScreen.starBitmap[0],85+(j*100),450,90,90);
					circlEffect[2].setPosition(85+(j*100)+50, 500);
					circlEffect[2].draw(batch);
				}
			}
		}
	}

	private void glow(SpriteBatch batch,int i) {			
			counterplat2++;
			if(up){
				
				if(counterplay <= GameScreen.screenW*0.2916666666666667){
	            	
	            	if(counterplat2%2==0){
	            		
	            		counterplay += GameScreen.screenW*0.002083;           		
	            	} 
	            	
	            }else{
	               up = false;
	            }
				// up
			}
			if(!up){
				// down
				if(counterplay >= GameScreen.screenW*0.2604166666666667){
	            	
	            	if(counterplat2%2==0){
	            		
	            		counterplay -= GameScreen.screenW*0.002083;
	            	}
	            	
	            }else{
	               up = true;
	            }
			}
			if(i==1){
			batch.draw(GameScreen.glowBitmap[1],(80+(i*100))-25-(counterplay/2), (405-(counterplay/2)),150+counterplay,150+ counterplay);
			}
	} 
	
	
	/**
	 * Sets tween type 1 to (0,0), type 3 to (10,10) and types 4 and 5 to 0. After a pause of
	 * delay1 it tweens type 5 to 1 and type 3 to (1,1) together over 1 s with Quart.INOUT; id and
	 * delay2 are not read.
	 */
	private Timeline ZoomIn(final Sprite target, int id, final float delay1, final float delay2)
	{
		return Timeline.createSequence()
				.push(Tween.set(target, 1).target(0f, 0f))
				.push(Tween.set(target, 3).target(10f, 10f))
				.push(Tween.set(target, 4).target(0f))
				.push(Tween.set(target, 5).target(0f))
				.pushPause(delay1)				
				.beginParallel()
				.push(Tween.to(target, 5, 1f).target(1).ease(Quart.INOUT))				
				.push(Tween.to(target, 3, 1f).target(1, 1).ease(Quart.INOUT))
				
				.end();
	}
	private Timeline ZoomOut(final Sprite target, int id, final float delay1, final float delay2)
	{
		return Timeline.createSequence()	
				.pushPause(-0.5f)
			    .push(Tween.to(target, 1, 1f).target(0f, 0f).ease(Back.OUT))
			    .pushPause(delay2)
			    
				.beginParallel()					
				.push(Tween.to(target, 3, 0.3f).target(3f,3f).ease(Quad.IN))				
				.push(Tween.to(target, 5, 0.3f).target(0).ease(Quad.IN))
				.end();
	}
	
	/**
	 * Registers the sprite under its name, stores its point at the next index, and starts its
	 * zoom-in after a 0.2 s pause.
	 */
	private void CreateZoomIn(TweenAnimation tweenAnimation,TextureRegion tex,String name,float x,float y){
		tweenAnimation.addSprite(tex, name);
		tweenAnimation.AddPoints(x, y);
		Timeline.createSequence().push(ZoomIn(tweenAnimation.getSprite(name),0,0.2f,1.4f)).start(tweenManager);
	}
	private void drawZoom(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx,boolean doScale,float scale){
		
		tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx),tweenAnimation.getY(indx));
		if(doScale)
			tweenAnimation.getSprite(name).setScale(scale);
		tweenAnimation.getSprite(name).draw(sb);
	}
	
	/**
	 * Moves the sprite to the point stored at indx. When doScale is set, scaleX and scaleY become
	 * its width and height through setBounds; the named sprites below also take their
	 * ScaleAnimation's scale.
	 */
	private void drawZoom(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx,boolean doScale,float scaleX,float scaleY){
		
		tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx),tweenAnimation.getY(indx));
		if(doScale)
		tweenAnimation.getSprite(name).setBounds(tweenAnimation.getX(indx),tweenAnimation.getY(indx), scaleX, scaleY);
		
		if(name=="Assets.alert1")
		{
			tweenAnimation.getSprite(name).setScale( diaglogAnimation.getScaleX(),diaglogAnimation.getScaleY());
		}
		else if(name=="Assets.fruits")
		{
			tweenAnimation.getSprite(name).setScale( fruitscale.getScaleX(),fruitscale.getScaleY());
		}
		else if(name=="Assets.umbrella")
		{
			tweenAnimation.getSprite(name).setScale( UmbrellaScale.getScaleX(),UmbrellaScale.getScaleY());
		}
		
		
		
		tweenAnimation.getSprite(name).draw(sb);
	}
	
	private void createZoomOut(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx){
		
		Timeline.createParallel().push(ZoomOut(tweenAnimation.getSprite(name),1,0,0)).start(tweenManager);
	}
	
	private void simpleZoom(TweenAnimation tweenAnimation,TextureRegion tex,String name,float x,float y){
		tweenAnimation.addSprite(tex, name);
		tweenAnimation.AddPoints(x, y);
		
		Timeline.createSequence().push(Tween.set(tweenAnimation.getSprite(name), 5).target(0f))
		.  push(Tween.to(tweenAnimation.getSprite(name), 5, 0.7f).target(1))
		.  push(Tween.to(tweenAnimation.getSprite(name), 2, 0.7f).target(3,0).ease(Cubic.INOUT))
		.  beginParallel()
		.  push(Tween.to(tweenAnimation.getSprite(name), 4, 1f).target(360f))
		.  push(Tween.to(tweenAnimation.getSprite(name), 5, 0.5f).target(0).repeatYoyo(1,0.0f))
		.  end()
		
		.  push(Tween.to(tweenAnimation.getSprite(name), 2, 0.7f).target(0, 0).ease(Quint.INOUT))
		.  push(Tween.to(tweenAnimation.getSprite(name),3, 0.8f).target(2.5f, 2.5f).ease(Back.INOUT))
		.  push(Tween.to(tweenAnimation.getSprite(name), 6, 0.4f).target(1.0f, 0.0f, 0.0f))
		.  push(Tween.to(tweenAnimation.getSprite(name), 6, 0.4f).target(0.0f, 1.0f, 0.0f))
		.  push(Tween.to(tweenAnimation.getSprite(name), 6, 0.4f).target(0.0f, 0.0f, 1.0f))
		.  push(Tween.to(tweenAnimation.getSprite(name), 6, 0.4f).target(0.0f, 0.0f, 0.0f))
		.  push(Tween.to(tweenAnimation.getSprite(name), 5, 0.7f).target(0))
		.  repeat(-1, 0.5f)
		.  start(tweenManager);
	}
	
	
	
	/**
	 * Records a press for the next frame to handle. Home and next only set flags here, while
	 * invite and share act at once.
	 */
	public void onTouchDown(int x_dn, int y_dn)
	{
		
		// While a press is still waiting to be handled, further touches are ignored.
		if (!move){
			x_up = x_dn;
            y_up = y_dn;
		//Home
			if ((new Rectangle(homeButton.x, homeButton.y, Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight())).contains(x_dn, y_dn)){
				//Home button pressed
				GameScreen.isMenuBtnPressed = true;
				if(!Menu_Screen.Sound){
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				
			}else if(new Rectangle(nextButton.x, nextButton.y, Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight()).contains(x_dn, y_dn)){
				//Next Button Pressed
				GameScreen.isNextBtnPressed = true;
				if(!Menu_Screen.Sound){
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				
			}
			else if ((new Rectangle(inviteButton.x, inviteButton.y, Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight())).contains(x_up, y_up) && touch){
				// Without an earlier Facebook connection it logs in with request code 1, otherwise
				// it opens the friend invite; home is tested first, so a point inside both
				// rectangles counts as home.
				if(!MyGame.OnceFacebookConnected)
				{
					System.out.println("invite button clicked 1111111111");
					MyGame.createFacebookLogin(1);
				} else
				{
					System.out.println("invite button clicked 22222222222");
					MyGame.facebookInviteFriends();
				}
			}
			else if ((new Rectangle(shareButton.x, shareButton.y, Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight())).contains(x_up, y_up) && touch){
				// Without a connection it logs in with code 2, otherwise it shares the level
				// number and score.
				if(!MyGame.OnceFacebookConnected)
				{
					System.out.println("share button clicked 1111111111");
					MyGame.createFacebookLogin(2);
				} else
				{
					System.out.println("share button clicked 22222222222");
					MyGame.requestHandler.shareContent(true, GameScreen.levelno, GameScreen.levelScore);
				}
				System.out.print("share clickeddddddd");
			}
			
			// Only home and next set move; invite and share presses leave it false, so the next
			// touch is still accepted.
			if (GameScreen.isMenuBtnPressed){
				move = true;
			} else if (GameScreen.isNextBtnPressed){
				move = true;
			}
		}
	}
}
