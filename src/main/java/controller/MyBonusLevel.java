/*
 * Shows a modal invite dialog that slides in from the left, offers a friend invite through MyGame
 * and slides out on any other tap. render drives everything: it calls the private Update and draws
 * only while Disable1 is false. Once the slide-out finishes, nothing is updated or drawn again.
 * Outside code can request the slide-out through the static RemoveDialog flag, and Disable reports
 * that the dialog has gone.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cytatro.fruitcandyjam.MyGame;

import screen.Drawtext;
import screen.GameScreen;

public class MyBonusLevel {

	private com.badlogic.gdx.graphics.g2d.Sprite Alert;
	private com.badlogic.gdx.graphics.g2d.Sprite invite,nothanks;
	
	private TweenManager tweenManager;
	private SpriteAccessor spriteAccessor;
	/**
	 * Static, so it is shared by all instances.
	 */
	private static Tween secondTween;
	private Tween fisrtTween;
	private Vector2 targetVector2;
	/**
	 * Set together with Disable1 when the slide-out finishes.
	 */
	public static boolean Disable;
	public static boolean RemoveDialog;
	public static boolean Disable1;
	/**
	 * Only ever reset here and in the constructor.
	 */
	public static boolean BonusLevelsCoins;
	
	
	public MyBonusLevel(){
		Disable = false;
		InitializeTween();
	
		
		this.BonusLevelsCoins = false;
		this.RemoveDialog = false;
		this.Disable1 = false;
		
		
		this.Alert = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.alert);
		this.nothanks = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.nothanks);
		this.invite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.invite);
		
		
		// Centre of the 480 by 800 layout.
		targetVector2 = new Vector2(240 - Alert.getWidth()/2,400 - Alert.getHeight()/2);
		
		// Starts the dialog one region width left of zero, vertically centred on 400.
		spriteAccessor.setValues(this.Alert, 1, -Assets.alert.getRegionWidth(), 400 - Assets.alert.getRegionHeight()/2);
		fisrtTween = ElasticTween(Alert, targetVector2.x,targetVector2.y);
		fisrtTween.start(tweenManager);
	}
	
	/**
	 * Lays out the buttons from the dialog's animated position each frame, so they move with it.
	 * Touch on the board stays blocked on every frame the dialog is shown.
	 */
	private void Update(OrthographicCamera camera){
		
		
		tweenManager.update(Gdx.graphics.getDeltaTime());
		this.Alert.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
		this.nothanks.setScale(1.1f, 0.95f);
		this.nothanks.setPosition(spriteAccessor.getX()+142, spriteAccessor.getY()+50);
		
		
		
		this.invite.setPosition(spriteAccessor.getX()+30, spriteAccessor.getY()+100);
		
		this.invite.setScale(0.5f, 0.5f);
		
		
		GameScreen.canDetectTouch = false;
		
		
		if (Gdx.input.justTouched())
		{
			int touchX = Gdx.input.getX();
			int touchY = Gdx.input.getY();
			Vector3 input = new Vector3(touchX, touchY, 0);
			camera.unproject(input);
			
			
			if (invite.getBoundingRectangle().contains(input.x,input.y)) 
			{
				// Without a Facebook connection the tap starts the login; with one, it opens the
				// friend invite directly.
				if(MyGame.OnceFacebookConnected == false)
				{
					System.out.println("invite button clicked 1111111111");
					MyGame.createFacebookLogin(1);
				}else
				{
					System.out.println("invite button clicked 22222222222");
					MyGame.facebookInviteFriends();	
				}
			}
			else{
				// Any tap off the invite button, including one on nothanks, starts the slide-out;
				// another tap before it ends replaces it with a new tween.
				secondTween = ElasticTween(Alert, -Assets.alert.getRegionWidth(),targetVector2.y);
				secondTween.start(tweenManager);
			}
				
			
		}
		if(secondTween != null)
		{
			// Restores board touch and hides the dialog from the next render on.
			if(secondTween.isFinished())
			{	
				Disable1 = true;
				secondTween = null;
				GameScreen.canDetectTouch = true;
				Disable =true;
			}
		}
		// Lets outside code close the dialog the same way a tap would.
		if(this.RemoveDialog == true)
		{
			this.RemoveDialog = false;
			secondTween = ElasticTween(Alert, -Assets.alert.getRegionWidth(),targetVector2.y);
			secondTween.start(tweenManager);
		}

		
			
	}

	public void render (SpriteBatch sb, OrthographicCamera camera)
	{	if (Disable1 == false)
	{
		Update(camera);
		sb.draw(Assets.transparent, 0, 0, 480, 800);
		this.Alert.draw(sb);
		this.nothanks.draw(sb);
		this.invite.draw(sb);
		Assets.font1.getData().setScale(0.35f);
		Assets.font1.draw(sb, "Invite your friends", spriteAccessor.getX()+100,  spriteAccessor.getY()+350);
		Assets.font1.draw(sb, "to", spriteAccessor.getX()+190,  spriteAccessor.getY()+300);
		Assets.font1.draw(sb, "get double bonus coins",spriteAccessor.getX()+80,  spriteAccessor.getY()+250);
	}

	}


private void InitializeTween ()
{
	this.tweenManager = new TweenManager();

	this.spriteAccessor = new SpriteAccessor();

	Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
}


/**
 * Repeat count 0 means the tween does not return, so it lasts 0.4 + 0.5 = 0.9 s.
 */
private Tween ElasticTween (com.badlogic.gdx.graphics.g2d.Sprite sprites, float XPos, float YPos)
{
	return Tween.to(sprites, 1, 0.5f).target(XPos, YPos).ease(Back.INOUT).repeatYoyo(0, 0.5f).delay(0.4f);
}

/**
 * Marks the activity as paused. Only if back was not already pressed and no level-end, goal or
 * result screen is showing does it flag a back-button pause and store the time in whole seconds.
 * Touch is blocked in every case.
 */
private void pause()
{
	Drawtext.activitypause = true;
	
	if(!GameScreen.backbuttonpress)
	{
		if(!GameScreen.islevelCompleted && !GameScreen.isLevelFailed && !GameScreen.isGoalScreen && !GameScreen.isLevelCompleteScreen && !GameScreen.isLevelFailedScreen)
		{	
			GameScreen.inbb = true;
			GameScreen.backbuttonpress = true;
			Drawtext.apausetime = System.currentTimeMillis() / 1000;
		}
		
	}
	GameScreen.canDetectTouch = false;

	

}
}
