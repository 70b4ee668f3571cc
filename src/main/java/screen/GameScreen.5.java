package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.DiaLogAnimation;
import controller.DiggerMove;
import controller.IceCream;
import controller.TextControl;
import java.util.ArrayList;

public class GameScreen implements Screen {

	public static boolean	canShowTwoGems		= false;
	public static Gems	showGem1, showGem2;
	public static float	advHeight;
	public static float	screenW;
	public static int	leftGap1;

	public static int	goalScreenX;
	public float		rotation			= 0;
	public static int	myGameType;
	public static int	myGameTime;

	public static int	targetScore;
	public static int	moves;
	public static float	borderH;
	public static float	matblockheight;
	public static int	delay;
	public static boolean canGoFurther;
	public static boolean BonusLevel;
	public static boolean DiggerMoveLevel;
	public static boolean IceCreamLevel;
	public static boolean scoreInTime;
	public static int myGameMode = 0;
	public static ArrayList<Bullet>	colorGemsPosition;
	public static ArrayList<ColorGem>	colorGemSphere;

	public static int	rows, topGap;
	public static boolean islevelCompleted;
	public static boolean isLevelFailed;
	public static int comscounter = 0;
	public static int failedscounter = 0;
	public static boolean isGameSummaryPage;
	public static int levelScore = 0;
	public static int levelBackStone =0;
	public static int noOfTreasure1 , noOfTreasure2;
	public static int levelTreasure1, levelTreasure2;
	public static boolean isUpdate;
	public static boolean showFinalTryText;
	public static ArrayList<TreasureMove> listOfPointsMove, listOfMovingTreasure;
	private Sprite[] Lc, Lf;
	private float delay1;

	public static int numberOfBackStones;
	public static ArrayList<IceCream> PutIceCream;
	public static int[] noOfFruite;
	public static int[] levelFruite;
	public static boolean isLevelCompleteScreen;
	public static boolean isLevelFailedScreen;
	public static boolean goalScreenCanMove;
	private Bullet timerBullet;
	public static boolean canShootTimer;
	public static boolean canDetectTouch;
	public static boolean isTouchEnable = true;
	public static int[] gemsIndex;
	private LevelComplete lco;
	private int p;
	public TextureRegion[] textTimer = new TextureRegion[8];
	private LevelComplete levelComplete;
	private TextControl textControl;
	private DiaLogAnimation diaLogAnimation;
	
	public static Star movingStar;
	private void GameStatus(SpriteBatch batch , float delta) {

		
		// Once either result screen flag is set, every check below is skipped, so the outcome of a
		// level is fixed the first time one of the branches fires.
		if(!isLevelCompleteScreen && ! isLevelFailedScreen){
		
		//check if game levels complete and failed and set value on boolean
		// Timed score level event
		//first condition to win the level and second condition to failed the level
		if (myGameType == 0 && myGameTime == 0 && !BonusLevel && !DiggerMoveLevel && !IceCreamLevel && scoreInTime &&
				canGoFurther && listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0)
		{
			// The goalScreenX != screenW test stops a completion from firing again after the goal
			// panel has already slid fully off screen.
			if(levelScore >= targetScore && !isLevelCompleteScreen && goalScreenX != screenW) {
				// The counter only gates the one-off setup below. The sound and dialog reset run
				// on the first increment only, while the flags after it are set on every pass.
				comscounter++;
				if(comscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					// The dialog offset is measured from x = 419. For example, a startx of 500
					// gives leftGap = -81.
					LevelComplete.leftGap = (int) -(levelComplete.startx - 419);
					LevelComplete.starNumber = 1;
					LevelComplete.StarShowTime[0] = false;
					LevelComplete.StarShowTime[1] = false;
					LevelComplete.StarShowTime[2] = false;
					LevelComplete.StarCounter = 0;
					isTouchEnable = false;
					Assets.win.stop();
					Assets.win.play();
				}
				isLevelCompleteScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}else if(!isLevelFailedScreen) {
				failedscounter ++;
				if(failedscounter == 1 && !Menu_Screen.Sound)
				{
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(levelComplete.startx - 419);
					isTouchEnable = false;
					Assets.levelfailed.stop();
					Assets.levelfailed.play();
				}
			
				isLevelFailedScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}
		}
		
		//Bonus level on timer event
		//first condition to win the level and second condition to failed the level
	    if(myGameType == 0 && myGameTime == 0 && BonusLevel && !DiggerMoveLevel && !scoreInTime && !IceCreamLevel &&
			canGoFurther && listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0)
	     {
	           if(!isLevelCompleteScreen && goalScreenX != screenW){
	        	  comscounter ++;
	        	  if(comscounter == 1 && !Menu_Screen.Sound){
	        		  movingStar = null;
	        		  diaLogAnimation.Reset();
	     			 LevelComplete.leftGap = (int) -(lco.startx - 419);
	     			 LevelComplete.starNumber = 1;
	     			 LevelComplete.StarShowTime[0] = false;
	     			 LevelComplete.StarShowTime[1] = false;
	     			 LevelComplete.StarShowTime[2] = false;
	     			 LevelComplete.StarCounter = 0;
	     			 isTouchEnable = false;
	     			 Assets.win.stop();
	     			 Assets.win.play();
	        	  }
	        	    isLevelCompleteScreen = true;
		            canShowTwoGems = false;
		            showGem1 = null;
		            showGem2 = null;
		            canDetectTouch = false;
		        }else if(!isLevelFailedScreen){
		        	failedscounter++;
		        	if(failedscounter == 1 && !Menu_Screen.Sound){
		        		movingStar = null;
		        		diaLogAnimation.Reset();
		        		LevelComplete.leftGap = (int) -(lco.startx - 419);
		        		isTouchEnable = false;
		        		Assets.levelfailed.stop();
		        		Assets.levelfailed.play();
		        	}
		        	isLevelFailedScreen = true;
		        	canShowTwoGems = false;
		            showGem1 = null;
		            showGem2 = null;
		            canDetectTouch = false;
		        } 
	      }
		
		// Moves or timed goal level. It ends when moves reach zero (type 1) or time reaches zero
		// (type 0). It completes only if the score target, the mode goal (back stones for mode 0,
		// both treasure counts exactly for mode 1) and all fruit counts are met together.
		if(((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0))
				&& canGoFurther && !BonusLevel && !DiggerMoveLevel && !IceCreamLevel && !scoreInTime
				&& listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 &&
				listOfMovingTreasure.size() == 0) {
			System.out.println("MOVES COMPLTED FOR LEVEL COMPLETED");
			System.out.println("aal colleted "+(levelScore >= targetScore));
			if((myGameMode == 0 && levelBackStone >= numberOfBackStones ||
			   myGameMode == 1 && levelTreasure1 == noOfTreasure1 && levelTreasure2 == noOfTreasure2) &&
			   levelScore >= targetScore && isAllPetCollected() && !isLevelCompleteScreen && goalScreenX != screenW)
			{   
				System.out.println("MOVES COMPLTED FOR LEVEL COMPLETED===============");
				comscounter++;
				if(comscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(lco.startx - 419);
					LevelComplete.starNumber = 1;
					LevelComplete.StarShowTime[0] = false;
					LevelComplete.StarShowTime[1] = false;
					LevelComplete.StarShowTime[2] = false;
	    			LevelComplete.StarCounter = 0;
	    			isTouchEnable = false;
	    			Assets.win.stop();
	    			Assets.win.play();
	    		}
	        	    isLevelCompleteScreen = true;
	        	    canShowTwoGems = false;
	        	    showGem1 = null;
	        	    showGem2 = null;
	        	    canDetectTouch = false;
			}else if(!isLevelFailedScreen)
			{
				failedscounter++;
				if(failedscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(lco.startx - 419);
					isTouchEnable = false;
					Assets.levelfailed.stop();
					Assets.levelfailed.play();
				}
				
				isLevelFailedScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}
		}
		//Digger level event condition for levelcomplete and leve failed
		
		if(canGoFurther && !BonusLevel && DiggerMoveLevel && !scoreInTime && !IceCreamLevel
				&& listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0)
		{
			if(DiggerMove.CanLevelComplete && !isLevelCompleteScreen && goalScreenX != screenW) {
				comscounter++;
				if(comscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(lco.startx - 419);
					LevelComplete.starNumber = 1;
					LevelComplete.StarShowTime[0] = false;
					LevelComplete.StarShowTime[1] = false;
					LevelComplete.StarShowTime[2] = false;
					LevelComplete.StarCounter = 0;
					isTouchEnable = false;
					Assets.win.stop();
					Assets.win.play();
				}
				isLevelCompleteScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}else if(!isLevelFailedScreen){
				failedscounter++;
				if(failedscounter == 1 && !Menu_Screen.Sound){
					movingStar = null;
					diaLogAnimation.Reset();
					LevelComplete.leftGap = (int) -(lco.startx - 419);
					isTouchEnable = false;
					Assets.levelfailed.stop();
					Assets.levelfailed.play();
				}
			
				isLevelFailedScreen = true;
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
			}
		}
		
		// Moves and Ice Cream Level Conditions for level Complete and level Failed
				if(((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0))
						&& canGoFurther && !BonusLevel && !DiggerMoveLevel && !scoreInTime && IceCreamLevel
						&& PutIceCream.size() == 0 && listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
					
					if((myGameMode == 0 && levelBackStone >= numberOfBackStones ||
							   myGameMode == 1 && levelTreasure1 == noOfTreasure1 && levelTreasure2 == noOfTreasure2)
							    && isAllPetCollected() && !isLevelCompleteScreen && goalScreenX != screenW)
					{   
						comscounter++;
						if(comscounter == 1 && !Menu_Screen.Sound){
							movingStar = null;
							diaLogAnimation.Reset();
							LevelComplete.leftGap = (int) -(lco.startx - 419);
							LevelComplete.starNumber = 1;
							LevelComplete.StarShowTime[0] = false;
							LevelComplete.StarShowTime[1] = false;
	        				LevelComplete.StarShowTime[2] = false;
	        				LevelComplete.StarCounter = 0;
	        				isTouchEnable = false;
	        			    Assets.win.stop();
	        			    Assets.win.play();
	        			}
	        	    	    isLevelCompleteScreen = true;
	        	    	    canShowTwoGems = false;
	        	    	    showGem1 = null;
	        	    	    showGem2 = null;
	        	    	    canDetectTouch = false;
					}else if(!isLevelFailedScreen)
					{
						failedscounter++;
						if(failedscounter == 1 && !Menu_Screen.Sound){
							movingStar = null;
							diaLogAnimation.Reset();
							LevelComplete.leftGap = (int) -(lco.startx - 419);
							isTouchEnable = false;
							Assets.levelfailed.stop();
							Assets.levelfailed.play();
						}
						
						isLevelFailedScreen = true;
						canShowTwoGems = false;
						showGem1 = null;
						showGem2 = null;
						canDetectTouch = false;
					}
				}
				
	}
		
  // The result panel sequence runs after the outcome is set. The panel slides in, then pauses,
  // then slides out, then the board slides away, and only then is the summary page flagged.
  if(isLevelCompleteScreen || isLevelFailedScreen){
		
        if(isLevelCompleteScreen){
        // p picks which of the three sprites is shown. Any value other than 0 or 1 uses index 2.
        if(p == 0 && goalScreenX < screenW){
		  textControl.render(batch);
		  Lc[0].setPosition(textControl.Particle().getX() + Assets.lc0.getRegionWidth() / 3, 
				                    400 - Assets.lc0.getRegionHeight() / 2 - 50); 
		  Lc[0].draw(batch);
		}else if(p == 1 && goalScreenX < screenW){
	      textControl.render(batch);
		  Lc[1].setPosition(textControl.Particle().getX() + Assets.lc1.getRegionWidth() / 3 + 30, 
				                      400 - Assets.lc0.getRegionHeight() / 2 - 50);
		  Lc[1].draw(batch);
		}else if(goalScreenX < screenW){
		  textControl.render(batch);
		  Lc[2].setPosition(textControl.Particle().getX() + Assets.lc2.getRegionWidth() / 3, 
				                    400 - Assets.lc0.getRegionHeight() / 2 - 50);
		  Lc[2].draw(batch);
		}
      }else if(isLevelFailedScreen){
  		      if(p == 0 && goalScreenX < screenW){
  			     textControl.render(batch);
  			     Lf[0].setPosition(textControl.Particle().getX() + 60, 
  					  		400 - Assets.lc0.getRegionHeight() / 2 - 30); 
  			     Lf[0].draw(batch);
  		   }else if(p == 1 && goalScreenX < screenW){
  				  textControl.render(batch);
  				  Lf[1].setPosition(textControl.Particle().getX() + 60, 
  						     400 - Assets.lc0.getRegionHeight() / 2 - 30);
  				  Lf[1].draw(batch);
  		   }else if(goalScreenX < screenW){
             textControl.render(batch);
  			 Lf[2].setPosition(textControl.Particle().getX() + 60, 
  					           400 - Assets.lc0.getRegionHeight() / 2 - 50);
  			 Lf[2].draw(batch);
  		}
    }
   
      // The panel slides in 20 px per frame and snaps to 0 on the last step. For example, -50 goes
      // to -30, then -10, then 0.
      if(goalScreenX < 0){
        if((0 - goalScreenX) > 20){
	  	    goalScreenX += 20;
	    }else{
	    	goalScreenX = 0;
	    }
      }else if(delay1 < TextControl.DelayValue){
    	  delay1 += Gdx.graphics.getDeltaTime();
      }else if(!goalScreenCanMove){
        	// The panel slides out 20 px per frame and is clamped to screenW. The click sound
        	// plays once, when goalScreenCanMove flips to true.
        	if(goalScreenX < screenW){
        	   goalScreenX += 20;
            }else{
        		goalScreenX = (int) screenW;
        		goalScreenCanMove = true;
        		if(!Menu_Screen.Sound){
        			Assets.button_click.stop();
        			Assets.button_click.play();
        		}
        		delay = 0;
        	}
      }else if(leftGap1 < screenW + 10){
    	  leftGap1+=20;
    	}else{
    	  isGameSummaryPage = true;
    	  if(isLevelCompleteScreen){
    		 islevelCompleted = true;
    	  }else{
    		 isLevelFailed = true;   
    	  }
    	} 
     }
  }
	
	/**
	 * This returns true when every fruit count has reached its level target. An empty noOfFruite
	 * also counts as all collected. levelFruite must be at least as long as noOfFruite.
	 */
	private boolean isAllPetCollected(){
		
		for(int i = 0; i < noOfFruite.length; i++){
			if(levelFruite[i] < noOfFruite[i]) return false;
		}
		return true;
	}
	/**
	 * This draws and moves the timer bonus bullet. It grants its time only when it reaches its end
	 * and reports canDelete.
	 */
	private void ShootTimer(SpriteBatch batch){
	 if(canShootTimer && timerBullet != null){
		  
		 if(timerBullet.canDelete){
			timerBullet = null;
			canShootTimer = false;
			if(!Menu_Screen.Sound){
				Assets.star_award.stop();
				Assets.star_award.play();
			}
			// This adds 15 seconds of play time. The target time is raised and the shown second
			// count is lowered by the same 15, so the displayed countdown stays consistent.
			myGameTime += 15;
			Drawtext.targettime += 15;
			Drawtext.second = Drawtext.second - 15;
		 }else{	
			 // rowIndex is 1-based here, so it must be at least 1 to index gemsIndex.
			 batch.draw(textTimer[gemsIndex[timerBullet.rowIndex - 1]], (int)timerBullet.current().x, (int)timerBullet.current().y, 
					 matblockheight, matblockheight);
			 batch.draw(Assets.tick,(int) timerBullet.current.x,(int) timerBullet.current.y, matblockheight /2, matblockheight /2, 
					    matblockheight, matblockheight, 1, 1, rotation);
			 
			 // If the final try text is showing or updates are paused, the bullet is dropped
			 // without granting the bonus time.
			 if(!showFinalTryText && isUpdate)
			    timerBullet.Movement();
			 else{
				 	timerBullet = null;
					canShootTimer = false;
				}
		   }
	      }
     }
	/**
	 * This handles colour gem sphere i. While any unfinished bullet carries the same colour gem
	 * number, the magic circle is drawn and the sphere is kept. Once none remain, a treasure move
	 * is queued and the sphere is removed.
	 */
	private void colorgemsSphere(int i, SpriteBatch batch){
		boolean canDeleteColorGem = true;
		
		for(int j=0; j < colorGemsPosition.size(); j++){
	        if(colorGemsPosition.get(j).colorGemNumber == colorGemSphere.get(i).colorGemNumber &&
	        		!colorGemsPosition.get(j).canDelete){
	        	canDeleteColorGem = false;
	          batch.draw(Assets.magiccircle,
         	       leftGap1 + (int) colorGemSphere.get(i).position.y * matblockheight + borderH,
		           advHeight + (rows - 1 - colorGemSphere.get(i).position.x) * matblockheight + topGap,
		           matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, rotation);
	       }
        }
		
		if(canDeleteColorGem){
	    	// The move starts at the sphere's cell and passes through points one and two cells up
	    	// and to the left, heading for (20, 750).
	    	listOfPointsMove.add(new TreasureMove(
	    			new Vect2( leftGap1 + colorGemSphere.get(i).position.y * matblockheight + borderH ,
	        		advHeight + (rows - 1 - colorGemSphere.get(i).position.x) * matblockheight + topGap),
	        		getVector2(
	        		leftGap1 + (colorGemSphere.get(i).position.y - 1) * matblockheight + borderH ,
	        		advHeight + (rows - 1 - colorGemSphere.get(i).position.x - 1) * matblockheight + topGap)	,
	        		getVector2(
				    leftGap1 + (colorGemSphere.get(i).position.y - 2) * matblockheight + borderH,
				    advHeight + (rows - 1 - colorGemSphere.get(i).position.x - 2) * matblockheight + topGap),
				    new Vect2(20, 750), 59, 0,	(int) colorGemSphere.get(i).position.x,
				    (int) colorGemSphere.get(i).position.y)
				    );
		    // Removing entry i shifts later entries down by one, so a caller looping over
		    // colorGemSphere by index must not advance past the shifted element.
		    colorGemSphere.remove(i);
	    
		}
	}
}
