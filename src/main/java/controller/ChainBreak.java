/*
 * Runs a circular-saw power-up that clears a rectangular ring of board cells. The constructor
 * walks the four edges between the given corners and queues the occupied cells in
 * AddedBlocksToBeRemoved. Tapping the saw spends coins and sets IsEnable, which lets the zoom
 * tween run and then the path tween carry the saw around the corners. Update blanks each queued
 * cell whose offset point falls inside the saw rectangle, and render refreshes that rectangle, so
 * render must run between updates for the checks to follow the saw. When the path ends, the
 * remaining queued cells are blanked and the list is emptied.
 */
package controller;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cytatro.fruitcandyjam.MyGame;

import java.util.ArrayList;

import screen.GameScreen;
import screen.Gems;
import screen.Vect2;

public class ChainBreak
{
	private com.badlogic.gdx.graphics.g2d.Sprite sprite;
	private com.badlogic.gdx.graphics.g2d.Sprite GoalAlert;
	private Rectangle chainRectangle;
	/**
	 * Four corners as (row, col) vectors, walked in the order 0, 1, 2, 3 and back to 0; all four
	 * indices must exist or the constructor throws.
	 */
	private ArrayList<Vector2> cornersList;
	/**
	 * Board cells queued as (row, col); the edge walks can add a corner cell twice.
	 */
	private ArrayList<Vector2> AddedBlocksToBeRemoved;
	/**
	 * Saw rotation in degrees, stepped down by getAngle on each Update.
	 */
	private float Angle;
	private Tutorial tutorial;
	private static ParticleEffect chainEffect;
	/**
	 * Saw position recorded in render and copied into chainRectangle by makingChainRect.
	 */
	private float rectX;
	private float rectY;
	private TweenManager tweenManager;
	private TweenManager TouchTweenmgr;
	private TweenAnimation tweenAnimation;
	private SpriteAccessor spriteAccessor;
	private SpriteAccessor GoalspriteAccessor;
	private Tween firstTween;
	private Tween SecondTween;
	private Tween TouchTween;
	/**
	 * Set by any accepted tap, even one that misses the saw; it hides the tutorial hand in render
	 * and is reset by each constructor.
	 */
	public static boolean Touched;
	/**
	 * Update advances tweenManager and the particle effect only while this is set, so both the
	 * zoom and the path stay frozen until a paying tap.
	 */
	public static boolean IsEnable = false;
	public static boolean goalAlertTweenRunning = false;

	/**
	 * Set when the path tween starts and cleared in setAllBlank.
	 */
	public static boolean ArrayFilled;
	private boolean pathStarted;
	/**
	 * Coin cost of one use; checkEnableCoin requires at least this many.
	 */
	private final static int CoinValue = 500;

	public ChainBreak (ArrayList<Vector2> cornerList)
	{
		this.cornersList = cornerList;

		this.AddedBlocksToBeRemoved = new ArrayList<Vector2>();
		this.tutorial = new Tutorial(Assets.hand);
		this.Angle = 360;
		Touched = false;

		this.chainRectangle = new Rectangle();

		this.sprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.CircularSaw);
		this.GoalAlert = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.goalalert);

		InitializeTween();
		// GoalspriteAccessor exists only after InitializeTween has run. The alert starts one
		// region width left of zero, so it is off-screen, and it is vertically centred on 400.
		this.GoalspriteAccessor.setValues(GoalAlert, 1, -Assets.goalalert.getRegionWidth(), 400 - Assets.goalalert.getRegionHeight()/2);

		// Registers the saw under the name "Chain" at (400, 650); bezier and ZoomInOut look it up
		// by that name.
		createSprites(tweenAnimation, spriteAccessor, sprite, "Chain", 400, 650);
		// The zoom starts on tweenManager immediately, but that manager only advances while
		// IsEnable is set.
		firstTween = ZoomInOut(tweenAnimation.getSprite("Chain"));
		CombineAllTween();

		// Each edge walk starts at one corner and stops at the next corner's row or column, or at
		// the first Nothing or Blank cell in its two-cell strip.
		downAttach((int)cornersList.get(0).x, (int)cornersList.get(0).y);
		rightAttach((int)cornersList.get(1).x, (int)cornersList.get(1).y);
		upAttach((int)cornersList.get(2).x, (int)cornersList.get(2).y);
		leftAttach((int)cornersList.get(3).x, (int)cornersList.get(3).y);

		// One saw is on the board at a time: the previous level's effect and its textures go here.
		if (chainEffect != null)
			chainEffect.dispose();
		this.chainEffect = new ParticleEffect();
		this.chainEffect.load(Gdx.files.internal("data/NewParticles/behindsaw"), Gdx.files.internal("data/NewParticles"));
		this.chainEffect.start();

		// Places the tutorial hand 30 units right of and 35 units below the saw's starting corner.
		tutorial.setPosition(sprite.getX()+30, sprite.getY()-35);
	}

	public void reset()
	{
		this.AddedBlocksToBeRemoved.clear();
	}

	/**
	 * Walks rows by increasing index from row to corner 1's row, queuing the cells in columns col
	 * and col+1, so col+1 must be a valid column. Example: corner 0 at (2, 3) and corner 1 at (6,
	 * 3) queue (2,3), (2,4), (3,3) and so on up to (6,4), unless a gap stops the walk earlier.
	 */
	private void downAttach (int row, int col)
	{int i;
		for(i = row; i <= cornersList.get(1).x ; i++)
		{
			if (GameScreen.virtualMatrix[i][col] != GameScreen.Nothing && GameScreen.virtualMatrix[i][col] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(i, col));
			}else
			{
				break;
			}
			if (GameScreen.virtualMatrix[i][col+1] != GameScreen.Nothing && GameScreen.virtualMatrix[i][col + 1] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(i, col + 1));
			}else
			{
				break;
			}

		}
	}

	/**
	 * Mirrors downAttach: rows decrease down to corner 3's row across columns col and col-1, so
	 * col-1 must be a valid column.
	 */
	private void upAttach (int row, int col)
	{int i;
		for(i = row; i >= cornersList.get(3).x ; i--)
		{
			if (GameScreen.virtualMatrix[i][col] != GameScreen.Nothing && GameScreen.virtualMatrix[i][col] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(i, col));
			}else
			{
				break;
			}
			if (GameScreen.virtualMatrix[i][col-1] != GameScreen.Nothing && GameScreen.virtualMatrix[i][col - 1] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(i, col - 1));
			}else
			{
				break;
			}

		}
	}

	/**
	 * Columns increase up to corner 2's column across rows row and row-1, so row-1 must be a valid
	 * row.
	 */
	private void rightAttach (int row, int col)
	{int i;
		for(i = col; i <= cornersList.get(2).y ; i++)
		{
			if (GameScreen.virtualMatrix[row][i] != GameScreen.Nothing && GameScreen.virtualMatrix[row][i] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(row, i));
			}else
			{
				break;
			}
			if (GameScreen.virtualMatrix[row-1][i] != GameScreen.Nothing && GameScreen.virtualMatrix[row - 1][i] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(row - 1, i));
			}else
			{
				break;
			}


		}
	}

	/**
	 * Columns decrease down to corner 0's column across rows row and row+1, so row+1 must be a
	 * valid row.
	 */
	private void leftAttach (int row, int col)
	{int i;
		for(i = col; i >= cornersList.get(0).y ; i--)
		{
			if (GameScreen.virtualMatrix[row][i] != GameScreen.Nothing && GameScreen.virtualMatrix[row][i] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(row, i));
			}else
			{
				break;
			}
			if (GameScreen.virtualMatrix[row+1][i] != GameScreen.Nothing && GameScreen.virtualMatrix[row + 1][i] != GameScreen.Blank)
			{
				this.AddedBlocksToBeRemoved.add(new Vector2(row + 1, i));
			}else
			{
				break;
			}

		}
	}
	
	
	

	/**
	 * Must run before createSprites and before GoalspriteAccessor is used. registerAccessor is
	 * global in the tween engine, so every Sprite tween uses whichever accessor was registered
	 * last.
	 */
	private void InitializeTween ()
	{
		this.tweenManager = new TweenManager();
		this.TouchTweenmgr = new TweenManager();
		this.tweenAnimation = new TweenAnimation();

		this.spriteAccessor = new SpriteAccessor();
		this.GoalspriteAccessor = new SpriteAccessor();

		Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());

		tweenAnimation.setInitialized(true);
		tweenAnimation.Clear();
	}

	private void createSprites (TweenAnimation tweenAnimation, SpriteAccessor spriteAccessor, com.badlogic.gdx.graphics.g2d.Sprite sprite, String spriteName, float x, float y)
	{
		tweenAnimation.addSprite(sprite, spriteName);
		tweenAnimation.AddPoints(x, y);
		spriteAccessor.setValues(tweenAnimation.getSprite(spriteName), 2, x, y);
	}

	/**
	 * Builds, without starting, a 2 s tween of type 1 through the saw's current spot and the
	 * corners, with corners 2 and 3 and the closing corner 0 shifted by one block height. It ends
	 * at (100, 1000) and uses Quad.INOUT over a linear path after a 0.5 s delay. Waypoints are
	 * read when the tween is built.
	 */
	private Tween bezier (com.badlogic.gdx.graphics.g2d.Sprite sprites)
	{
		return Tween.to(sprites , 1, 2f).
				waypoint(tweenAnimation.getSprite("Chain").getX(), tweenAnimation.getSprite("Chain").getY()).
				waypoint(Pos(cornersList.get(0).x, cornersList.get(0).y).x, Pos(cornersList.get(0).x, cornersList.get(0).y).y).
				waypoint(Pos(cornersList.get(1).x, cornersList.get(1).y).x, Pos(cornersList.get(1).x, cornersList.get(1).y).y).
				waypoint(Pos(cornersList.get(2).x, cornersList.get(2).y).x - GameScreen.matblockheight, Pos(cornersList.get(2).x, cornersList.get(2).y).y).
				waypoint(Pos(cornersList.get(3).x, cornersList.get(3).y).x, Pos(cornersList.get(3).x, cornersList.get(3).y).y - GameScreen.matblockheight).
				waypoint(Pos(cornersList.get(0).x, cornersList.get(0).y).x , Pos(cornersList.get(0).x, cornersList.get(0).y).y - GameScreen.matblockheight).
				target(100 , 1000).ease(Quad.INOUT).path(TweenPaths.linear).repeatYoyo(0, 0.2f).delay(0.5f);
	} 

	/**
	 * Goes to (XPos, YPos) in 0.5 s with Back.INOUT after a 0.4 s delay, holds for 3 s, then
	 * returns once, so it runs 0.4 + 0.5 + 3 + 0.5 = 4.4 s in all.
	 */
	private Tween ElasticTween (com.badlogic.gdx.graphics.g2d.Sprite sprites, float XPos, float YPos)
	{
		return Tween.to(sprites, 1, 0.5f).target(XPos, YPos).ease(Back.INOUT).repeatYoyo(1, 3f).delay(0.4f);
	}


	private Vector2 Pos (float corX , float corY)
	{
		return GameScreen.getPosOfRowCol((int)corX, (int)corY);
	}

	private void CombineAllTween ()
	{
		Timeline.createParallel().push(this.firstTween).push(this.SecondTween);
	}

	/**
	 * Tween of type 3 to (2, 2) in 0.5 s, returning after 0.6 s; that is 1.6 s of manager time,
	 * counted only while IsEnable is set.
	 */
	private Tween ZoomInOut (com.badlogic.gdx.graphics.g2d.Sprite sprites)
	{
		return Tween.to(sprites, 3, 0.5f).ease(Back.INOUT).target(2, 2).repeatYoyo(1, 0.6f).start(this.tweenManager);
	}

	public void Update (OrthographicCamera camera)
	{
		if(IsEnable)
		{
			// Touch stays blocked for the whole run because this flag is cleared on every enabled
			// frame.
			GameScreen.canDetectTouch = false;
			tweenManager.update(Gdx.graphics.getDeltaTime());
			chainEffect.update(Gdx.graphics.getDeltaTime());
		}
		
		if(TouchTween != null && TouchTween.isStarted())
		{
			TouchTweenmgr.update(Gdx.graphics.getDeltaTime());
		}

		// The saw is drawn at the coordinates held in spriteAccessor, which createSprites set
		// first.
		sprite.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
		sprite.setRotation(getAngle());	
		
		GoalAlert.setPosition(GoalspriteAccessor.getX(), GoalspriteAccessor.getY());

		// Once the alert has come back, touch is allowed again and the reference is dropped, so a
		// later unaffordable tap can start a new alert.
		if(this.TouchTween != null && this.TouchTween.isFinished())
		{
			TouchTween = null;
			GameScreen.canDetectTouch = true;
			goalAlertTweenRunning = false;
		}

		// The path starts once, when the zoom ends; the manager then frees firstTween to the
		// tween pool, so it is dropped here. pathStarted marks that the path has begun.
		if (firstTween != null && firstTween.isFinished())
		{
			GameScreen.canShowTwoGems = false;
			GameScreen.showGem1 = null;
			GameScreen.showGem2 = null;
			
			ArrayFilled = true;

			this.SecondTween = bezier(tweenAnimation.getSprite("Chain"));
			this.SecondTween.start(tweenManager);
			pathStarted = true;
			firstTween = null;
		}

		// Runs every frame, even before the saw is enabled, against the rectangle left by the
		// previous render; before the first render that rectangle is all zeros.
		for (int i = 0; i < this.AddedBlocksToBeRemoved.size(); i++)
		{
			if (containPoints((int)this.AddedBlocksToBeRemoved.get(i).x, (int)this.AddedBlocksToBeRemoved.get(i).y))
			{
				if(checkStone(i))
				{
					GameScreen.levelBackStone++;
				}
				
				GameScreen.virtualMatrix[(int)this.AddedBlocksToBeRemoved.get(i).x][(int)this.AddedBlocksToBeRemoved.get(i).y] = GameScreen.Blank;
			}
		}

		// When the path ends, every queued cell is cleared and its stone counted, even ones the
		// saw rectangle never covered.
		if (pathStarted && SecondTween.isFinished())
		{
			pathStarted = false;
			setAllBlank();
			
			IsEnable = false;
		}
		// HandleChar.AllReached must be true and touch must not be blocked.
		if (Gdx.input.justTouched() && HandleChar.AllReached && GameScreen.canDetectTouch)
		{
			Touched = true;
			
			int touchX = Gdx.input.getX();
			int touchY = Gdx.input.getY();
			Vector3 input = new Vector3(touchX, touchY, 0);

			// Converts the screen-space tap into world coordinates so it can be compared with the
			// sprite bounds.
			camera.unproject(input);

			if (sprite.getBoundingRectangle().contains(input.x, input.y))
			{
				if(checkEnableCoin())
				{
					IsEnable = true;
					// Example: 1200 coins become 700; checkEnableCoin has already ensured there
					// are at least 500.
					GameScreen.levelcoin = GameScreen.levelcoin - CoinValue < 0 ? 0 : GameScreen.levelcoin - CoinValue;

					MyGame.saveState(); // save state
					GameScreen.ControlPowerActiveness();
				}else
				{
					IsEnable = false;
					
					if(this.TouchTween == null)
					{
						// Slides the alert in from the left until it is centred on (240, 400), the
						// middle of the 480 by 800 area that render's overlay covers.
						this.TouchTween = ElasticTween(GoalAlert, 240 - Assets.goalalert.getRegionWidth()/2, 400 - Assets.goalalert.getRegionHeight()/2);
						this.TouchTween.start(TouchTweenmgr);
						GameScreen.canDetectTouch = false;
						goalAlertTweenRunning = true;
					}
				}
			}
		}	
	}

	/**
	 * Blanks every queued cell wherever the saw went, checking each one with checkStone before
	 * overwriting it. It then queues a Gems entry at (-100, -100) in gemsToBeDeleted and empties
	 * the list.
	 */
	private void setAllBlank ()
	{
		for (int i = 0; i < this.AddedBlocksToBeRemoved.size(); i++)
		{
			if(checkStone(i))
			{
				GameScreen.levelBackStone++;
			}
			GameScreen.virtualMatrix[(int)this.AddedBlocksToBeRemoved.get(i).x][(int)this.AddedBlocksToBeRemoved.get(i).y] = GameScreen.Blank;
		}
		
		GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0,0,98, 0,true,false,false,1,false,false));
		
		this.reset();
		ArrayFilled = false;
	}

	/**
	 * Offsets the cell's screen position by 29 on each axis and tests that point against the saw
	 * rectangle.
	 */
	private boolean containPoints (int row, int col)
	{
		Vector2 pos = GameScreen.getPosOfRowCol(row, col);
		pos.add(29 , 29);

		return this.chainRectangle.contains(pos);
	}
	
	/**
	 * True when the cell's board code is one of the listed codes; it must be called before the
	 * cell is overwritten with Blank.
	 */
	private boolean checkStone(int i)
	{
		switch(GameScreen.virtualMatrix[(int)this.AddedBlocksToBeRemoved.get(i).x][(int)this.AddedBlocksToBeRemoved.get(i).y])
		{
		case 9:
			return true;
		case 11:
			return true;
		case 12:
			return true;
		case 13:
			return true;
		case 14:
			return true;
		case 15:
			return true;
		case 19:
			return true;
		case 20:
			return true;
		case 21:
			return true;
		case 22:
			return true;
		case 23:
			return true;
		case 24:
			return true;
		case 25:
			return true;
		case 29:
			return true;
		case 30:
			return true;
		case 31:
			return true;
		case 32:
			return true;
		case 33:
			return true;
		case 34:
			return true;
		case 35:
			return true;
		case 40:
			return true;
		case 41:
			return true;
		case 42:
			return true;
		case 43:
			return true;
		case 44:
			return true;
		case 45:
			return true;
		case 50:
			return true;
		case 51:
			return true;
		case 52:
			return true;
		case 53:
			return true;
		case 54:
			return true;
		case 55:
			return true;
		case 61:
			return true;
		case 62:
			return true;
		case 63:
			return true;
		case 64:
			return true;
		case 65:
			return true;			
		}
		
		return false;
	}

	/**
	 * Steps down 2 degrees per call: 360, 358, ..., 2, 0, and then the next value, -2, wraps to
	 * 360.
	 */
	private float getAngle ()
	{
		this.Angle = this.Angle - 2;

		if (this.Angle < 0)
			this.Angle = 360;

		return this.Angle;
	}

	/**
	 * Uses the position saved by the last render and the sprite's width and height.
	 */
	private void makingChainRect ()
	{
		this.chainRectangle.x = rectX;
		this.chainRectangle.y = rectY;

		this.chainRectangle.width = this.sprite.getWidth();
		this.chainRectangle.height = this.sprite.getHeight();
	}
	
	/**
	 * Exactly 500 coins is enough to pass.
	 */
	public static boolean checkEnableCoin()
	{
		if(GameScreen.levelcoin >= CoinValue)
		{
			return true;
		}
		
		return false;
	}

	/**
	 * Must run each frame after Update. It draws the dimming overlay while the alert tween exists,
	 * then the trail, saw and alert, and records the saw position that Update checks on the next
	 * frame.
	 */
	public void render (SpriteBatch sb)
	{
		if(TouchTween != null)
		{
			sb.draw(Assets.trans, 0, 0, 480, 800);
		}
		
		// Centres the particle trail on the saw.
		this.chainEffect.setPosition(spriteAccessor.getX() + sprite.getWidth()/2,spriteAccessor.getY() + sprite.getHeight()/2);
		this.chainEffect.draw(sb);
		
		this.sprite.draw(sb);
		this.GoalAlert.draw(sb);

		this.rectX = this.sprite.getX();
		this.rectY = this.sprite.getY();
		
		Assets.font1.getData().setScale(0.35f);

		// Text offsets are relative to GoalspriteAccessor, so the lines slide along with the
		// alert.
		Assets.font1.draw(sb, "Collect minimum 500 coins", GoalspriteAccessor.getX() + 50 , GoalspriteAccessor.getY() + 320);
		Assets.font1.draw(sb, "to complete this level.", GoalspriteAccessor.getX() + 80 , GoalspriteAccessor.getY() + 270);

		// The layout without the Facebook line moves the last message up to fill the gap.
		if(MyGame.OnceFacebookConnected == false)
		{
			Assets.font1.draw(sb, "Connect with facebook ", GoalspriteAccessor.getX() + 70 , GoalspriteAccessor.getY() + 180);  
			Assets.font1.draw(sb, "-or-", GoalspriteAccessor.getX() + 170 , GoalspriteAccessor.getY() + 140);
			Assets.font1.draw(sb, "Play Level 35 to get coins", GoalspriteAccessor.getX() + 70 , GoalspriteAccessor.getY() + 100);
		}else
		{
			Assets.font1.draw(sb, "Play Level 35 to get coins", GoalspriteAccessor.getX() + 70 , GoalspriteAccessor.getY() + 150);
		}
		
		if (Touched == false)
		{
			tutorial.render(sb);
		}

		this.makingChainRect();
	}

}
