package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;
import controller.HandleChar;
import controller.TweenAnimation;

public class GameScreen implements Screen {
	public static int rows;
	public static float matblockheight;
	public static boolean canDetectTouch;
	public static boolean OutOfDialog;
	private int upX,upY;
	
	public static int moves;
	public static int timer;
	
	private int powerind;
	private static boolean start;
	
	// power related variables for every power
	//shovel
		public boolean moveshovelpower = false;
		 public boolean isshovelRealeased = false;		
		 public int moveshovelx = -100,moveshovely = -100;
		
		//truck
		 private boolean movetruckpower = false;
		 private boolean istruckRealeased = false;
		 private int movetruckx = -100, movetrucky = -100;		
		//plus
		 public boolean movepluspower = false;
		 public boolean isplusRealeased = false;
		 public int moveplusx = -100, moveplusy = -100;
		//dog
		 public boolean movedogpower = false;
		 public boolean isdogRealeased = false;
		 public int movedogx = -100, movedogy = -100;
		//egg
		 private boolean moveeggpower = false;
		 private boolean iseggRealeased = false;
		 private int moveeggx = -100, moveeggy = -100;
	
	// grid cell a released power was dropped on
	public int inshovelmucol;
	public int inshovelmurow;
	private int intruckmucol;
	private int intruckmurow;
	public int inplusmucol;
	public int inplusmurow;
	public int indogmucol;
	public int indogmurow;
	
	// touch areas of the power icons
	public Rectangle shovel_rect;
	private Rectangle truck_rect;
	public Rectangle plus_rect;
	public Rectangle dog_rect;
	private Rectangle egg_rect;
	
	public static int topGap;
	public static int leftGap1;
	public static int lowerRow;
	public static boolean islevelCompleted;
	public static boolean isLevelFailed;	
	public static float borderH;
	public static TextureRegion play;
	public static float advHeight;
	private TweenManager manager;

	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	private Rectangle pauserect;
	public static boolean backbuttonpress;
	private BackPress bpo;

	private LevelComplete lco;
	private LevelFailed lfo;
	private Tween dialogElasticTween;
	public static  boolean isGoalScreen=false;
	
		
		public static int goalScreenX;
		private TweenAnimation dialogTween;
		public static boolean isPowerActive[];
		public static boolean isTargetFound=false;
		public static boolean canShowTwoGems=false;
		public static boolean canShowBorder=false;
		public static boolean isPreviousMouseClick=false;
		public static boolean isCurrentMouseClick=false;
		public static boolean isTouchEnable=true;
		private Particle particle1;
		private Vect2 powerFinal = new Vect2(0,0);
		TextureRegion[] symbol = new TextureRegion[5];
		public static int downX,downY;	
		public static Gems clickedGem;
		public static Gems replaceGem;
		public static int previousRow=0,previousCol=0,currentRow=0,currentCol=0;
		public static boolean canFinalTry;
	   public static int index;
	   
	   public static boolean isLevelFailedScreen,isLevelCompleteScreen;
	   public static boolean TouchDown;
	public static Gems showGem1,showGem2;
	public static boolean noMoreMatch ,noMoreMatchText;
	public static boolean goalScreenCanMove;
	
	public static int dialogmovecounter=0;
	private boolean dogsound;
	private boolean shovelsound;
	private boolean trucksound;
	private boolean plussound;
	private boolean eggsound;

	private Rectangle board_rect;
	private boolean canMovePowerImage;
	
	private void Touch() 
	{
		Gdx.input.setInputProcessor(new InputAdapter()
		{
			
			
			public boolean CheckFruite(int index){
				 if(index == 1||index ==2||index == 3||index ==4||index == 5){ 
					return true;
				 }
				 else return false;
			}
			
				
				@Override
				public boolean touchDown(int screenX, int screenY, int pointer,
						int button) 
				{
					System.out.println("input++++++++++++");
					TouchDown=true;
					if(canDetectTouch && isTouchEnable)
					{
						// map to the 480x800 virtual screen, y axis pointing up
						screenX = screenX*480/Gdx.graphics.getWidth();
						// Maps the touch to a 480x800 virtual screen and flips y so it grows
						// upward; with a 1080-pixel-wide display, a touch at x 540 becomes
						// 540*480/1080 = 240. The multiply runs before the divide in int
						// arithmetic, so the fraction is kept until the last step.
						screenY = 800-screenY*800/Gdx.graphics.getHeight();
						
						downX=screenX;
						downY=screenY;
					
					if(!islevelCompleted && !isLevelFailed && !canFinalTry && (moves>0 ||timer>0))
					{
						// A power drag can only start when no power is already released or flying
						// back, no no-match notice is showing, and the touch is not on the egg
						// icon.
						if(!isshovelRealeased &&!istruckRealeased && ! isplusRealeased && !isdogRealeased && !iseggRealeased&&!canMovePowerImage && !noMoreMatch && ! noMoreMatchText && !egg_rect.contains(downX,downY))
						{
							if(shovel_rect.contains(downX,downY))
							{
								// isPowerActive is indexed shovel 0, truck 1, plus 2 and dog 3,
								// matching powerind in touchUp. Picking up a power hides any
								// two-gem hint.
								if(GameScreen.isPowerActive[0])
								{	
									canShowTwoGems=false;
									showGem1=null;
									showGem2=null;
									  moveshovelpower=true;
								}
								
							}
							else if(truck_rect.contains(downX,downY))
							{
								System.out.println("truck rect");
								if(GameScreen.isPowerActive[1])
								{	
									System.out.println("truck rect enable");
									canShowTwoGems=false;
									showGem1=null;
									showGem2=null;
									  movetruckpower=true;
								}
							}
							else if(plus_rect.contains(downX,downY))
							{
								if(GameScreen.isPowerActive[2])
								{	
									canShowTwoGems=false;
									showGem1=null;
									showGem2=null;
									  movepluspower=true;
								}
							}
							else
							if(dog_rect.contains(downX,downY)){
								if(GameScreen.isPowerActive[3])
								{	
									canShowTwoGems=false;
										
									showGem1=null;
									showGem2=null;
									
									  movedogpower=true;
								}
							}
						
						}
					}
					
					// First touch on a gem records it as the previous cell and shows its border. A
					// second touch on a different cell records the current cell. A further touch,
					// once both are set, calls FindTarget and clears the selection flags.
					if(!canShowBorder){
						
						if(board_rect.contains(downX,downY))
						{
							// Column from the x offset past the left border; the cast truncates
							// toward zero, so a point just left of borderH still lands in column 0
							// and CheckIndex has to reject any bad row or column.
							previousCol = (int) ((downX - borderH)/matblockheight);
							// Converts the y offset above the board bottom into a row counted from
							// the top. Adding lowerRow afterwards shifts the result into the rows
							// above the visible area of virtualMatrix, so every screen-to-cell
							// mapping here must keep both steps.
							previousRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
							previousRow += lowerRow;
							if(CheckIndex(previousRow, previousCol))
							{
								// Cells whose tens digit is 5 or 6 cannot be selected; the empty
								// branch leaves the selection state untouched.
								if(virtualMatrix[previousRow][previousCol]/10==5||virtualMatrix[previousRow][previousCol]/10==6)
								{
									
								}
								else
								{
									// The gem's screen position is rebuilt from its row and
									// column, with rows counted down from rows-1, so row 0 is
									// drawn at the top. Only the units digit of the cell code is
									// passed on as the gem value.
									clickedGem = new Gems(new Vect2(leftGap1+(previousCol*matblockheight)+borderH,(rows-1 - previousRow)*matblockheight+advHeight+topGap), previousRow, previousCol, virtualMatrix[previousRow][previousCol]%10, gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false,false);
									isPreviousMouseClick=true;
									canShowBorder=true;
								}
							}
						}
					}
					
				else
				if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick)
				{
					if(board_rect.contains(downX,downY))
					{
						currentCol = (int) ((downX - borderH)/matblockheight);
						currentRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
						currentRow += lowerRow;
						// Touching the same cell again does not count as the second gem.
						if(currentRow != previousRow|| currentCol != previousCol)
						{
							if(CheckIndex(currentRow, currentCol))
							{
								if(virtualMatrix[currentRow][currentCol]/10==5||virtualMatrix[currentRow][currentCol]/10==6)
								{
									
								}
								else
								{
									replaceGem = new Gems(new Vect2(leftGap1+(currentCol*matblockheight)+borderH,(rows-1 - currentRow)*matblockheight+advHeight+topGap), currentRow, currentCol, virtualMatrix[currentRow][currentCol]%10, gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false,false);
									isCurrentMouseClick=true;
								}
							}
						}
					}
				}
				else
				if(isCurrentMouseClick && !isTargetFound)
				{
					FindTarget();
					isPreviousMouseClick=false;
					canShowBorder=false;
					isCurrentMouseClick=false;
				}
					}
					
					
					// reset() runs after every touch down, whether or not the touch was handled.
					reset();
					
					// Returning false lets other processors see the event too.
					return false;
				
				}

			
			
			 
			@Override 
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				if(canDetectTouch && isTouchEnable)
				{
					screenX = screenX*480/Gdx.graphics.getWidth();
					screenY = 800-screenY*800/Gdx.graphics.getHeight();
					
					downX=screenX;
					downY=screenY;
					
				
				if(!islevelCompleted && !isLevelFailed)
					if( (moves>0 || timer>0))
					{
						// While a power is being dragged, only its icon follows the finger. The
						// else-if chain means at most one power position is updated per drag
						// event.
						if(moveeggpower){
							
							moveeggx = downX;
				    		moveeggy = downY;
						}
						else
						if(moveshovelpower)
						{
							moveshovelx = downX;
				    		moveshovely = downY;
							
						}
						
						else
						if(movetruckpower )
						{
				    		movetruckx = downX;
				    		movetrucky = downY;
				    		
						}
						
						else
						if( movepluspower)
						{
				    		moveplusx = downX;
				    		moveplusy = downY;
				    		
						}
						else
						
						if(movedogpower){
				    		movedogx = downX;
				    		movedogy = downY;
				    		
						}
						
					}
				// Selecting gems by dragging is only allowed when no power is being dragged,
				// released or animating back.
				if(!moveeggpower && !moveshovelpower && !movetruckpower && !movepluspower && !movedogpower
						&& !isshovelRealeased  && !istruckRealeased && !isplusRealeased && !isdogRealeased && !iseggRealeased && !canMovePowerImage)
				
				if(!canShowBorder){
					
					if(board_rect.contains(downX,downY))
					{
						previousCol = (int) ((downX - borderH)/matblockheight);
						previousRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
						previousRow += lowerRow;
						if(CheckIndex(previousRow, previousCol))
						{
								if(virtualMatrix[previousRow][previousCol]/10==5||virtualMatrix[previousRow][previousCol]/10==6)
								{
									
								}
								else
								{
									clickedGem = new Gems(new Vect2(leftGap1+(previousCol*matblockheight)+borderH,(rows-1 - previousRow)*matblockheight+advHeight+topGap), previousRow, previousCol, virtualMatrix[previousRow][previousCol]%10, gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false,false);
									isPreviousMouseClick=true;
									canShowBorder=true;
									
								}
						}
					}
				}
				
			else
			if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick)
			{
				if(board_rect.contains(downX,downY))
				{
					currentCol = (int) ((downX - borderH)/matblockheight);
					currentRow = lowerRow -1 - (int) ((downY-(advHeight+topGap))/matblockheight);
					currentRow += lowerRow;
					if(currentRow != previousRow|| currentCol != previousCol)
					{
						if(CheckIndex(currentRow, currentCol))
						{
							if(virtualMatrix[currentRow][currentCol]/10==5||virtualMatrix[currentRow][currentCol]/10==6)
							{
								
							}
							else
							{
								replaceGem = new Gems(new Vect2(leftGap1+(currentCol*matblockheight)+borderH,(rows-1 - currentRow)*matblockheight+advHeight+topGap), currentRow, currentCol, virtualMatrix[currentRow][currentCol]%10, gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false,false);
								isCurrentMouseClick=true;
							}
						}
					}
				}
			}
			else
			if(isCurrentMouseClick && !isTargetFound)
			{
				// The Sound flag being false is the case where sound plays here. stop() before
				// play() restarts the clip so quick swaps do not stack up.
				if(!Menu_Screen.Sound){
					Assets.swap.stop();
					Assets.swap.play();
				}
				FindTarget();
				isPreviousMouseClick=false;
				canShowBorder=false;
				isCurrentMouseClick=false;
			}
				}
				
				reset();
				
				return false;
			}
				
			// a dragged power is released here
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				
				TouchDown=false;
				// Any touch-up while the goal dialog is on screen and no tween or end dialog is
				// active starts moving the dialog away. The counter makes the click sound play
				// only on the first such touch.
				if((goalScreenX>=0) && !canFinalTry && dialogElasticTween==null&& !isLevelFailed && !islevelCompleted){
					goalScreenCanMove=true;
					dialogTween.Clear();
					lfo.Reset();
					lco.Reset();
				
					     dialogTween.setInitialized(true);
					     ++dialogmovecounter;
					 	if(dialogmovecounter==1 && !Menu_Screen.Sound){
								Assets.button_click .stop();
								Assets.button_click.play();
							}
				}
				
				screenX = screenX*480/Gdx.graphics.getWidth();
				screenY = 800-screenY*800/Gdx.graphics.getHeight();
				
				System.out.println("upx "+screenX);
				System.out.println("upy "+screenY);
				upX = screenX;
				upY = screenY;
				
				if(canDetectTouch&&isTouchEnable)
					
				{
					
				//egg
					if(moveeggpower )
					{
						// The egg counts as released only when it is dropped inside this fixed
						// rectangle near the top of the virtual screen. Otherwise it flies back to
						// its icon.
						if(new Rectangle(340,670,124,64).contains(moveeggx,moveeggy))
						{
							if(new Rectangle(340,670,124,64).contains(moveeggx,moveeggy))
							{
								iseggRealeased =true;
								eggsound=true;
								canShowBorder=false;
								canDetectTouch=false;
								canShowTwoGems=false;
								showGem1=null;
								showGem2=null;
								}
							// A released power clears its drag flag, and canDetectTouch stays
							// false until the power has been carried out.
							if(iseggRealeased){
								moveeggpower=false;
								
							}
							else
							{
								
								// A failed drop sends the icon back: the particle starts centred
								// on the lift point and tweens over 1 second to the icon's slot
								// for this powerind, and canMovePowerImage blocks new power drags
								// until the tween is done.
								powerind=4;
								powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
								particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
								Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
								canMovePowerImage=true;
							
								moveeggpower =false;
								}
						}
						else
						{
							powerind=4;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							moveeggpower =false;
							}
						}
					//shovel
					else
					if(moveshovelpower ){
						if(board_rect.contains(moveshovelx,moveshovely)){
							inshovelmucol = (int) ((moveshovelx - borderH)/matblockheight );
							inshovelmurow = lowerRow -1 - (int) ((moveshovely-(advHeight+topGap))/matblockheight);
							inshovelmurow = inshovelmurow+lowerRow;
							
							 // The shovel takes any cell whose units digit is 1 to 5 or 9, or
							 // whose tens digit is 3, except the blocked gem types 700 and 800 and
							 // cell code 99.
							 if(CheckFruite(virtualMatrix[inshovelmurow][inshovelmucol]%10 )||virtualMatrix[inshovelmurow][inshovelmucol]%10 == 9||virtualMatrix[inshovelmurow][inshovelmucol]/10 == 3 )
								{
		                      	  	if(gemsTypeMatrix[inshovelmurow][inshovelmucol] != 700 && gemsTypeMatrix[inshovelmurow][inshovelmucol] != 800 && virtualMatrix[inshovelmurow][inshovelmucol] != 99){
		                      	  		isshovelRealeased=true;
		                      	  		shovelsound=true;
									    canShowBorder=false;
									    canDetectTouch=false;
									    canShowTwoGems=false;
									    showGem1=null;
									    showGem2=null;
		                       	  		}
								}
						
						if(isshovelRealeased){
							moveshovelpower=false;
							
						}
						else{
						
							powerind=0;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							
							
							moveshovelpower =false;
							}
					}else{
						powerind=0;
						powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
						particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
						Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
						canMovePowerImage=true;
						moveshovelpower=false;
					}
					}
					else
					//truck
					if(movetruckpower){
						
						if(board_rect.contains(movetruckx,movetrucky)){
                    	    intruckmucol = (int)((movetruckx - borderH)/matblockheight );
							intruckmurow = (lowerRow -1) - (int)( ((movetrucky-(advHeight+topGap))/matblockheight));
							intruckmurow = intruckmurow+lowerRow;
							
							// The truck and plus also refuse gem types 200 to 600 and units digit
							// 9. They only accept cells holding values 1 to 5, or cells whose tens
							// digit is 3.
							if((CheckFruite(virtualMatrix[intruckmurow][intruckmucol]%10) || virtualMatrix[intruckmurow][intruckmucol]%10 == 9 || virtualMatrix[intruckmurow][intruckmucol]/10 == 3) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 700) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 800) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 300) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 400) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 200) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 500) && (gemsTypeMatrix[intruckmurow][intruckmucol] != 600) && virtualMatrix[intruckmurow][intruckmucol] != 99){
		                      	  		istruckRealeased=true;
		                      	  		trucksound=true;
									    canShowBorder=false;
									    canDetectTouch=false;
									    canShowTwoGems=false;
									    showGem1=null;
									    showGem2=null;
		                       	  		}
							
						
						if(istruckRealeased){
							movetruckpower=false;
							
						}
						else{
							powerind=1;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							// The truck's fly-back starts 50 units further right than the other
							// powers.
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2+50, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							movetruckpower =false;
							}
					}else{
						powerind=1;
						powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
						particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2+50, upY-symbol[powerind].getRegionHeight()/2);
						Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
						canMovePowerImage=true;
						movetruckpower=false;
					}
				}
					else 
					//plus
					if(movepluspower){
						if(board_rect.contains(moveplusx,moveplusy)){
                    		inplusmucol = (int) ((moveplusx - borderH)/matblockheight );
							inplusmurow = lowerRow -1 - (int) ((moveplusy-(advHeight+topGap))/matblockheight);
							inplusmurow = inplusmurow+lowerRow;
							
							
							if( (  (CheckFruite(virtualMatrix[inplusmurow][inplusmucol]%10) || virtualMatrix[inplusmurow][inplusmucol]/10 == 3) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 700) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 800) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 300) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 400) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 200) && (gemsTypeMatrix[inplusmurow][inplusmucol] != 500)  && (gemsTypeMatrix[inplusmurow][inplusmucol] != 600) && (virtualMatrix[inplusmurow][inplusmucol] != 99))){
		                      	  		isplusRealeased=true;
		                      	  		plussound=true;
									    canShowBorder=false;
									    canDetectTouch=false;
									    canShowTwoGems=false;
									    showGem1=null;
									    showGem2=null;
		                       	  		}
							
						
						if(isplusRealeased){
							movepluspower=false;
							
						}
						else{
							
							powerind=2;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							movepluspower =false;
							}
					}else{
						
						powerind=2;
						powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
						particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
						Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
						canMovePowerImage=true;
						movepluspower=false;
					}
					}
					//dog
					else
						if(movedogpower ){
					
							if(board_rect.contains(movedogx,movedogy) ){
							indogmucol = (int) ((movedogx - borderH)/matblockheight);
							indogmurow = lowerRow -1 - (int) ((movedogy-(advHeight+topGap))/matblockheight);
							indogmurow = indogmurow+lowerRow;
									
									// The dog follows the same target rule as the plus.
									if( (((CheckFruite(virtualMatrix[indogmurow][indogmucol]%10 )|| virtualMatrix[indogmurow][indogmucol]/10 == 3) && (gemsTypeMatrix[indogmurow][indogmucol] != 700) && (gemsTypeMatrix[indogmurow][indogmucol] != 800) && (gemsTypeMatrix[indogmurow][indogmucol] != 300) && (gemsTypeMatrix[indogmurow][indogmucol] != 400) && (gemsTypeMatrix[indogmurow][indogmucol] != 200) && (gemsTypeMatrix[indogmurow][indogmucol] != 500)  && (gemsTypeMatrix[indogmurow][indogmucol] != 600) && (virtualMatrix[indogmurow][indogmucol] != 99)))){
			                      	  		isdogRealeased=true;
			                      	  		dogsound=true;
										    canShowBorder=false;
										    canDetectTouch=false;
										    canShowTwoGems=false;
										    showGem1=null;
										    showGem2=null;
			                       	  		}
									
							
							if(isdogRealeased){
								movedogpower=false;
								
							}
							else{
								powerind=3;
								powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
								particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
								Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
								canMovePowerImage=true;
								movedogpower =false;
								}
						}else{
							powerind=3;
							powerFinal = new Vect2(getleftposition(powerind), getbottomposition(powerind));
							particle1 = new Particle(upX-symbol[powerind].getRegionHeight()/2, upY-symbol[powerind].getRegionHeight()/2);
							Tween.to(particle1,3,1).target(getleftposition(powerind),getbottomposition(powerind)).start(manager);
							canMovePowerImage=true;
							movedogpower=false;
						}
					}
						
				}
				
				
				// The pause button is only active when no dialog, end screen or goal screen is
				// showing and HandleChar.AllReached is set. Pressing it also stops board input.
				if(backbuttonpress==false && !islevelCompleted && !isLevelFailed &&!OutOfDialog && pauserect.contains(upX, upY) && !isGoalScreen && HandleChar.AllReached ){
					backbuttonpress=true;
					canDetectTouch=false;
					if(!Menu_Screen.Sound){
						Assets.button_click.stop();
						Assets.button_click.play();
					}
					
				}
				
				// After a level ends, touch-ups go to the end dialog, using virtual coordinates.
				if(islevelCompleted)
					lco.onTouchDown(upX,upY);
				else if(isLevelFailed)
					lfo.onTouchDown(upX,upY);
				
				if(backbuttonpress)
					bpo.backtouch(upX, upY);
				// reset1() runs at the end of every touch-up.
				reset1();
				return false;
			}
				
				@Override
				public boolean keyDown(int keycode) {
					// Backspace opens the same back-press dialog as the pause button, and only
					// when no other screen or dialog is open.
					if(keycode==Keys.BACKSPACE){
						if(!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen && !OutOfDialog){
							backbuttonpress=true;
							canDetectTouch=false;
						}
						
					}
					
					
					return super.keyDown(keycode);
				}
			
		});
}
	
}
