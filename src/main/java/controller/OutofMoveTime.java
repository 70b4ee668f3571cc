/*
 * Shows the out-of-moves or out-of-time dialog over the game. A panel slides in from off the left
 * edge to the centre, the player taps Play On or No, and the panel slides back out. Set the static
 * OutofMove flag, call Initialize, then call render every frame. render drives Update, which
 * advances the tweens, copies the accessor positions onto the sprites and reacts when each tween
 * ends. Play On spends 100 coins on more moves or time when the player has them; otherwise a
 * message drops in and out and the level-failed screen follows.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cytatro.fruitcandyjam.MyGame;

import screen.Drawtext;
import screen.GameScreen;
import screen.Menu_Screen;

public class OutofMoveTime { 
	
	private TweenManager tweenManager;
	private Tween tween;
	private Tween tweenBack;
	private Tween mesageTween;
	
	private SpriteAccessor outofmovesAccessor;
	private SpriteAccessor outoftimeAccessor;
	private SpriteAccessor messageAccessor;
	
	/**
	 * target1 places the panel just off the left edge (x is minus its width), centred on y 400.
	 * target2 centres it on a 480-wide view.
	 */
	private Vector2 target1 = new Vector2(0-Assets.outofmoves.getRegionWidth(),400-Assets.outofmoves.getRegionHeight()/2);
	private Vector2 target2 = new Vector2(240 - Assets.outofmoves.getRegionWidth()/2,400-Assets.outofmoves.getRegionHeight()/2);
	/**
	 * These are the bottom-left corners of the two 117 by 64 button hit boxes, in world
	 * coordinates.
	 */
	private Vector2 PlayOn = new Vector2(180,385);
	private Vector2 No = new Vector2(180,290);
	
	/**
	 * Chooses which panel Initialize, render and Touch use, so it must be set before Initialize.
	 */
	public static boolean OutofMove;
	/**
	 * True only between the end of the slide-in and a button tap, so taps during the animation are
	 * ignored.
	 */
	private boolean CanTouch;
	private boolean PlayOnClicked;
	public static boolean PauseMe;

	private  Sprite  outofmovesSprite;
	private  Sprite  messageSprite;
	private  Sprite  outoftimeSprite;
	
	public OutofMoveTime(){
		OutofMove = false;
		CanTouch = false;
		PlayOnClicked = false;
		InitializeTween();
		outofmovesSprite = new Sprite(Assets. outofmoves);
		messageSprite = new Sprite(Assets. message);
		outoftimeSprite = new Sprite(Assets. outoftimeSprite);
		
		
		// Passes each sprite's start position to its accessor. The message starts above the top
		// edge, at y 800 plus its height.
		outofmovesAccessor.setValues(outofmovesSprite, 1, target1.x, target1.y);
		outoftimeAccessor.setValues(outoftimeSprite, 1, target1.x, target1.y);
		messageAccessor.setValues(messageSprite, 1,240-(messageSprite.getRegionWidth()/2), 800 + messageSprite.getHeight());
	}

	public void Initialize(){
		tween = null;
		PlayOnClicked = false;
		tweenBack = null;
		
		if(OutofMove){
			tween = ElasticTween(outofmovesSprite, target2.x, target2.y);
			tween.start(tweenManager);
		}else {
			tween = ElasticTween(outoftimeSprite, target2.x, target2.y);
			tween.start(tweenManager);
		}
		// Touch stays off until Update sees the slide-in tween finish.
		CanTouch = false;
		
		// Sound plays only when Menu_Screen.Sound is false. Stopping first restarts the effect,
		// which then plays at volume 1, pitch 1.5 and centre pan.
		if(!Menu_Screen.Sound){
			Assets.rocket.stop();
			Assets.rocket.play(1f, 1.5f, 0);
		}
	}
	
	public void render(SpriteBatch sb, OrthographicCamera camera){
		Update(camera);
		
		sb.draw(Assets.trans, 0, 0, 480, 800);
		
		if(OutofMove){
			drawOutofMove(sb);
			
			// The target label and cross are drawn only while the level score is below the target.
			if(GameScreen.levelScore < GameScreen.targetScore){
				Assets.font.getData().setScale(0.3f);
				Assets.font.draw(sb, "Target : " + GameScreen.targetScore + " Points", outofmovesAccessor.getX() +100 , outofmovesAccessor.getY() + 240);
				sb.draw(Assets.cross, 300 +outofmovesAccessor.getX(), outofmovesAccessor.getY() + 220, 30 ,30);
			}
		}else {
			drawOutofTime(sb);
			
			if(GameScreen.levelScore < GameScreen.targetScore){
				Assets.font.getData().setScale(0.3f);
				Assets.font.draw(sb, "Target : " + GameScreen.targetScore + " Points", outoftimeAccessor.getX() +100 , outoftimeAccessor.getY() + 240);
				sb.draw(Assets.cross, 300 +outoftimeAccessor.getX(), outoftimeAccessor.getY() + 220, 30 ,30);
			}
			
		}
		
		// Drawn every frame, but it stays above the view until its tween runs.
		messageSprite.draw(sb);
	}

	
	private void drawOutofMove(SpriteBatch sb){
		outofmovesSprite.draw(sb);
	}
	
	private void drawOutofTime(SpriteBatch sb){
		outoftimeSprite.draw(sb);
	}

	private void Update(OrthographicCamera camera){
		// Tweens advance by the frame delta before the positions are copied, so the sprites show
		// this frame's values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		outofmovesSprite.setPosition(outofmovesAccessor.getX() , outofmovesAccessor.getY());
		outoftimeSprite.setPosition(outoftimeAccessor.getX() , outoftimeAccessor.getY());
		messageSprite.setPosition(messageAccessor.getX() , messageAccessor.getY());
		
		
		
		// Touch nulls tween on a tap, so this check cannot turn touch back on during the
		// slide-out.
		if(tween  != null)
		if(tween.isFinished()){
			CanTouch = true;
		}
		
		
		// Nulling tweenBack makes the chosen outcome run once, not on every later frame.
		if(tweenBack != null )
		if(tweenBack.isFinished()){
			CanTouch = false;
			tweenBack = null;
			GameScreen.OutOfDialog = false;
			
			if(PlayOnClicked){
				ResumeGame();
			}else {
				GameScreen.isLevelFailedScreen = true;
			}
		}
		
		
		if(mesageTween != null)
		if(mesageTween.isFinished()){
			mesageTween = null;
			GameScreen.isLevelFailedScreen = true;
			GameScreen.OutOfDialog = false;
		}
		
		
		if(CanTouch){
			Touch(camera);
		}
		
	}
	
	private void ResumeGame(){
		// Game type 1 buys 10 moves, and type 0 calls Drawtext.resettime(15). Both need at least
		// 100 coins and cost 100. With fewer coins, OutOfDialog stays true while the message
		// animates.
		if(GameScreen.myGameType == 1 && GameScreen.levelcoin >= 100){
			GameScreen.moves += 10;
			GameScreen.levelcoin -=100;
			
			if(GameScreen.levelcoin < 0){
				GameScreen.levelcoin = 0;
			}
			
			MyGame.saveState();
			GameScreen.canDetectTouch = true;
			GameScreen.isUpdate = true;
		}else if(GameScreen.myGameType == 0 && GameScreen.levelcoin >= 100){
			Drawtext.resettime(15);
			
			GameScreen.levelcoin -=100;
			
			if(GameScreen.levelcoin < 0){
				GameScreen.levelcoin = 0;
			}
				
			MyGame.saveState();
			GameScreen.canDetectTouch = true;
			GameScreen.isUpdate = true;
		}else {
			GameScreen.OutOfDialog = true;
			mesageTween = ElasticTweenBackToBack(messageSprite,240-(messageSprite.getRegionWidth()/2), 400-(messageSprite.getRegionHeight()/2));
			mesageTween.start(tweenManager);
		}
		// Runs after the spend, so the powers match the remaining coins.
		ControlPowerActiveness();
		
		MyGame.saveState();
	}
	
	private void ControlPowerActiveness(){
		// Power j needs 100*(j+1) coins. For example, 250 coins enables powers 0 and 1 and
		// disables 2 to 4. If PowersOff is set, all five are disabled. The special sound restarts
		// once for each qualifying power.
		for(int j=0; j< 5 ; j++){
			if(!GameScreen.PowersOff ){
				if(GameScreen.levelcoin >= (100* j) + 100){
					if(!GameScreen.isPowerActive[j]){
						GameScreen.isPowerActive[j] = true;
					}
					
					if(!Menu_Screen.Sound){
						Assets.special.stop();
						Assets.special.play();
					}
				}else {
					GameScreen.isPowerActive[j] = false;
				}
			}else {
				GameScreen.isPowerActive[j] = false;
			}
		}
	}
	
	private void Touch(OrthographicCamera camera){
		if(Gdx.input.justTouched()){
			// unproject turns screen pixels into camera world coordinates, so the hit boxes match
			// the drawn layout.
			Vector3 input = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(input);
			
			if(new Rectangle(PlayOn.x, PlayOn.y, 117, 64).contains(input.x, input.y)){
				tween = null;
				
				if(OutofMove){
					tweenBack = ElasticTween(outofmovesSprite, target1.x, target1.y);
					tweenBack.start(tweenManager);
				}else {
					tweenBack = ElasticTween(outoftimeSprite, target1.x, target1.y);
					tweenBack.start(tweenManager);
				}
				
				PlayOnClicked = true;
				CanTouch = false;
			}else if(new Rectangle(No.x, No.y, 117, 64).contains(input.x, input.y)){
				tween = null ;
				
				if(OutofMove){
					tweenBack = ElasticTween(outofmovesSprite, target1.x, target1.y);
					tweenBack.start(tweenManager);
				}else {
					tweenBack = ElasticTween(outoftimeSprite, target1.x, target1.y);
					tweenBack.start(tweenManager);
				}
				PlayOnClicked = false;
				CanTouch = false;
			}
		} 
	}
	
	private void InitializeTween(){
		tweenManager = new TweenManager();
		outofmovesAccessor = new SpriteAccessor();
		 outoftimeAccessor = new SpriteAccessor();
		 messageAccessor = new SpriteAccessor();
		 
		 // Registration is static, so it covers every Sprite tween. Tween type 1 is used below.
		 Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}
	
	/**
	 * Runs once, with zero yoyo repeats: a 0.4 s delay, then a 0.5 s Back in-out move that
	 * overshoots slightly at each end.
	 */
	private Tween ElasticTween(Sprite sprites,float x,float y){
		return  Tween.to(sprites, 1, 0.5f)
				.target(x, y)
				.ease(Back.INOUT)
				.repeatYoyo(0, 0.5f)
				.delay(0.4f);
	}
	
	/**
	 * One yoyo repeat with a 2 s pause: the sprite moves to the target, holds, then returns, about
	 * 0.4+0.5+2+0.5 = 3.4 s in total.
	 */
	private Tween ElasticTweenBackToBack(Sprite sprites,float x,float y){
		return  Tween.to(sprites, 1, 0.5f)
				.target(x, y)
				.ease(Back.INOUT)
				.repeatYoyo(1, 2f)
				.delay(0.4f);
	}
	
}
