package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.FallAnimation;
import controller.GFX;
import controller.GemsCircleMove;
import controller.ScaleAnimation;
import java.util.ArrayList;

public class GameScreen implements Screen {
	private MyGame game;
	
	public static float advHeight;
	public static float matblockheight;
	public static float borderH;
	public static int leftGap1;
	public static int rows;
	public static ArrayList<TreasureMove> listOfMovingTreasure;
	public static int[] treasureIndex;
	public static int[] gemsIndex;
	public static boolean canShowTwoGems = false;
	public static Gems showGem1;
	public static Gems showGem2;
	private boolean finalTry;
	public static boolean isRearrangementDone;
	public static boolean showFinalTryText;
	public static boolean canFinalTry;
	public static boolean noMoreMatch;
	public static boolean backbuttonpress;
	public static boolean islevelCompleted;
	public static boolean isLevelFailed;
	public static boolean canShowBorder = false;
	public static boolean canDetectTouch;
	public static boolean TouchDown;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	
	public static TextureRegion[] gemarray;

	public static TextureRegion[] gemarraysleep;

	public static int topGap;
	public static ArrayList<GemsCircleMove> gemsCircleMoves;
	private boolean drawColorGems;
	public TextureRegion[] colorbomb = new TextureRegion[8];
	public TextureRegion[] textTimer = new TextureRegion[8];
	public float rotation;
	public static boolean GemsCircleMoveLevel;
	static TextureRegion[] textTreasures;
	private ParticleEffect bombSparkEffect;

	

	private float decrement = 0;

	private ArrayList<FallAnimation> fallAnimations;
	private ScaleAnimation[] ScaleAnimation;
	private int FallingIndx;
	private float lefts;
	private float tops;
	
	



	/**
	 * Finds the fall animation for this cell and records its list position in FallingIndx. That
	 * field stays unchanged when nothing matches.
	 */
	private boolean checkExist(int row, int col) {

		for (int i = 0; i < fallAnimations.size(); i++) {
			if (fallAnimations.get(i).Row() == row
					&& fallAnimations.get(i).Col() == col) {
				FallingIndx = i;
				return true;
			}

		}
		return false;
	}

	private void drawMovedGems(SpriteBatch c, TextureRegion textureRegion) {
		gemsCircleMoves.get(gemsMoveIndex).render(c, textureRegion, gemsMoveIndex);
	}

	private void drawPushedGems(SpriteBatch c, TextureRegion t, int i, int j,
			int moveX, int moveY, int moveMent, int newScale) {
		if(fallAnimations.get(FallingIndx).FallAnim()){
		fallAnimations.get(FallingIndx).ScaleAnim().Update();
		
		c.draw(t, lefts + moveMent * moveX - newScale, tops + moveMent * moveY,
				matblockheight/2,
				matblockheight/2, matblockheight, matblockheight,
				fallAnimations.get(FallingIndx).ScaleAnim().getScaleX(),
				fallAnimations.get(FallingIndx).ScaleAnim().getScaleY(), 0);
		bombSparkEffect.setPosition( lefts + moveMent * moveX - newScale,tops + moveMent * moveY);
		bombSparkEffect.draw(c,Gdx.graphics.getDeltaTime());
		
		}else{
			c.draw(t, lefts + moveMent * moveX - newScale, tops + moveMent * moveY, matblockheight+newScale * 3, matblockheight);
			// Once the fall animation reports it has finished, its entry is dropped after this
			// last plain draw. FallingIndx then no longer points at it and is only valid again
			// after the next checkExist hit.
			fallAnimations.remove(FallingIndx);
			bombSparkEffect.setPosition( lefts + moveMent * moveX - newScale,tops + moveMent * moveY);
			bombSparkEffect.draw(c,Gdx.graphics.getDeltaTime());
		
		}
	}

	
	private float move;
	private Vector2 ColorGemPoint = new Vector2();
	/**
	 * Draws a gem at a given position using its type code. Rotation is scaling * 2 degrees, or
	 * scaling * 30 for treasures 700 and 800. Two-layer types use ScaleAnimation[0] for the back
	 * layer and ScaleAnimation[1] for the gem on top.
	 */
	private void TypeDisplay(SpriteBatch c, Gems inGem, Vect2 currentPosition) {

		if ((inGem.gemType == 100)) {
			c.draw(gettextureregion(gemarray[gemsIndex[inGem.Color - 1]], 0),

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling*2.0f);

		} else if (inGem.gemType == 200) {
			c.draw(colorbomb[gemsIndex[inGem.Color - 1]],

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling * 2.0f);

		} else if (inGem.gemType == 400) {
			c.draw(Assets.ver,

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling * 2.0f);

			c.draw(gettextureregion(gemarray[gemsIndex[inGem.Color - 1]], 0),

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[1].getScaleX(),

					ScaleAnimation[1].getScaleY(),
					inGem.scaling * 2.0f);

		} else if (inGem.gemType == 300) {

			c.draw(Assets.hor,

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					inGem.scaling * 2.0f);

			c.draw(gettextureregion(gemarray[gemsIndex[inGem.Color - 1]], 0),

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[1].getScaleX(),

					ScaleAnimation[1].getScaleY(),
					inGem.scaling * 2.0f);

		} else if (inGem.gemType == 500) {
			c.draw(Assets.magiccircle,

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					2.0f * inGem.scaling);

		} else if (inGem.gemType == 600) {
			
			// Only the tick uses the shared rotation field, so it turns independently of the timer
			// face.
			c.draw(
					textTimer[gemsIndex[inGem.Color-1]],currentPosition.x,currentPosition.y, matblockheight/ 2f,matblockheight/ 2f, matblockheight, 
					matblockheight, ScaleAnimation[1].getScaleX(),ScaleAnimation[1].getScaleY(), 2.0f * inGem.scaling);
			
			c.draw(
					Assets.tick,currentPosition.x,currentPosition.y, matblockheight/ 2f,matblockheight/ 2f, matblockheight, 
					matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(),rotation);

		} else if (inGem.gemType == 700) {

			// Treasure textures are chosen by treasureIndex, not by the gem's Color. 700 uses slot
			// 0 and 800 uses slot 1.
			c.draw(textTreasures[treasureIndex[0]],

			currentPosition.x,

			currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(),
					30.0f * inGem.scaling);

		} else if (inGem.gemType == 800) {

			c.draw(
					textTreasures[treasureIndex[1]],

					currentPosition.x,

					currentPosition.y, matblockheight/2,
					matblockheight/2, matblockheight, matblockheight,

					ScaleAnimation[0].getScaleX(),

					ScaleAnimation[0].getScaleY(), 30.0f * inGem.scaling);

		}
	}

	/**
	 * Stops rotation on every circle move.
	 */
	public static void setAllRotaionFalse() {
		for (int i = 0; i < gemsCircleMoves.size(); i++) {
			GemsCircleMove cm = gemsCircleMoves.get(i);
			cm.RotateNow = false;
		}
	}

	// draws the gem of cell (i, j) according to its type code
	private void GemsTypeDraw(SpriteBatch c, int i, int j, int moveX,
			int moveY, int moveMent, int newScale) {

		// The cell origin is the left gap plus the border plus j whole cells. The moveX, moveY and
		// moveMent terms below offset it while a gem slides.
		lefts = leftGap1 + j * matblockheight + borderH;
		// Rows are flipped because screen y grows upward. With rows = 9, row 0 sits at (9 - 1 - 0)
		// * matblockheight above advHeight + topGap, which puts it on top.
		tops = (rows - 1 - i) * matblockheight + advHeight + topGap;

		// This timer grows on every call, and this method runs once per cell, so it advances by
		// the frame delta once for each cell drawn in a frame. Once it passes RotatingSpeed while
		// no touch is held, every circle move is reset and told to rotate.
		if (checkCanMove()) {
			move = move + Gdx.graphics.getDeltaTime();
				if ( move> GemsCircleMove.RotatingSpeed &&!TouchDown) {
	
				move = 0;
				for (int k = 0; k < gemsCircleMoves.size(); k++) {
					GemsCircleMove cm = gemsCircleMoves.get(k);
					cm.Reset();
					cm.DoRotate=true;
				}
			

				// Rotation starts now, so any shown swap pair, border and touch detection are
				// cleared. Input stays off until something else turns canDetectTouch back on.
				canShowTwoGems = false;
				showGem1 = null;
				showGem2 = null;
				canDetectTouch = false;
				canShowBorder = false;
				GemsCircleMove.RotateNow = true;
			}

		}
		
		if (gemsTypeMatrix[i][j] == 100) {
		
			// The && chain short-circuits. checkMovingRowColExist must run before
			// gemsCircleMoves.get(gemsMoveIndex), because it is what sets gemsMoveIndex for this
			// cell.
			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				// The last decimal digit of virtualMatrix is a 1-based colour, so the - 1 turns it
				// into a gemsIndex slot. For example, 23 gives colour 3 and slot 2. A value ending
				// in 0 would index -1.
				drawMovedGems(c,gemarraysleep[gemsIndex[(virtualMatrix[i][j] % 10)-1]]);
			} else

			{
				// checkExist stores the match in FallingIndx as a side effect, and drawPushedGems
				// reads it. Keep the two calls together, with nothing in between that changes
				// fallAnimations.
				if (checkExist(i, j)) {
					drawPushedGems(c,gemarraysleep[gemsIndex[(virtualMatrix[i][j] % 10)-1]],i,j,moveX,moveY,moveMent,newScale);

				}

				else {
					// The cell is widened by 3 * newScale and shifted left by newScale, so the
					// extra width is uneven. With matblockheight 80 and newScale 2, it is drawn 2
					// pixels left of the cell and is 86 pixels wide.
					c.draw(

					gemarraysleep[gemsIndex[(virtualMatrix[i][j] % 10)-1]],

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);

				}
			}

		}

		else if (gemsTypeMatrix[i][j] == 200) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,colorbomb[gemsIndex[(virtualMatrix[i][j] % 10)-1]]);
			} else

			{
				if (checkExist(i, j)) {
					drawPushedGems(c,colorbomb[gemsIndex[(virtualMatrix[i][j] % 10)-1]],i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(

					colorbomb[gemsIndex[(virtualMatrix[i][j] % 10)-1]],

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);
					// The spark offset of +40, +56 is in pixels and does not scale with
					// matblockheight.
					bombSparkEffect.setPosition( lefts + moveMent * moveX - newScale+40,tops + moveMent * moveY+56);
					bombSparkEffect.draw(c,Gdx.graphics.getDeltaTime());

				}
			}
		}

		else if (gemsTypeMatrix[i][j] == 400) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0));
			} else

			{
				// The stripe background is inset by decrement on each side, so its size shrinks by
				// 2 * decrement. The gem is then drawn over it at full size.
				c.draw(Assets.ver, lefts + moveMent * moveX - newScale + decrement,
						tops + moveMent * moveY + decrement, newScale * 3
								+ matblockheight-2*decrement, matblockheight-2*decrement);
				if (checkExist(i, j)) {
					drawPushedGems(c,gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0),i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(
					gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0),
					lefts + moveMent * moveX - newScale,
					moveMent * moveY + tops, newScale * 3 + matblockheight,
							matblockheight);
				}
			}
		}

		else if (gemsTypeMatrix[i][j] == 300) {

			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

				drawMovedGems(c,gettextureregion(gemarray[gemsIndex[(virtualMatrix[i][j] % 10)-1]], 0));
			} else

			{
				c.draw(Assets.hor, lefts + moveMent * moveX - newScale + decrement,
						tops + moveMent * moveY + decrement, newScale * 3
								+ matblockheight-2*decrement, matblockheight-2*decrement);
				if (checkExist(i, j)) {
					drawPushedGems(c,gettextureregion(gemarray[gemsIndex[((virtualMatrix[i][j] % 10)- 1)]], 0),i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(

					gettextureregion(gemarray[gemsIndex[((virtualMatrix[i][j] % 10) - 1)]], 0

					),

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);
				}
			}

		}

		else if (gemsTypeMatrix[i][j] == 500) {

			// Type 500 draws Assets.magiccircle when noMoreMatch is set. Otherwise it draws
			// Assets.ColorPower with the lightning effect.
			if ((checkCanMove()) && (checkMovingRowColExist(i, j))
					&& gemsCircleMoves.get(gemsMoveIndex).DoRotate) {

					drawMovedGems(c,Assets.magiccircle);
				
			} else
					if(noMoreMatch){
						if(checkExist(i, j)) {
						
							drawPushedGems(c,Assets.magiccircle,i,j,moveX,moveY,moveMent,newScale);
					  } 
					else{ 
						
						 c.draw(Assets.magiccircle,
								 lefts + moveMent * moveX - newScale,
								 moveMent * moveY+tops,
								 newScale * 3 + matblockheight, matblockheight);
				            
							
					}}
					else
					{
			{
				if (checkExist(i, j)) {
					
					drawPushedGems(c,Assets.ColorPower,i,j,moveX,moveY,moveMent,newScale);
				}

				else {
					c.draw(

					Assets.ColorPower,

					lefts + moveMent * moveX - newScale,

					moveMent * moveY + tops, newScale * 3
							+ matblockheight, matblockheight);
				}
				
				
				//add lightning effects on the color power gem
				GFX.setTexture(Assets.ray); // assign a new texture
				GFX.setThickness(5);
				Vector2 target;
				
				target = new Vector2(lefts + moveMent * moveX - newScale+ matblockheight / 2, moveMent * moveY + tops+ matblockheight / 2);
				
				ColorGemPoint.set(target);
				// Lightning is drawn only when checkAllBoolean holds and no final try is pending
				// or active. It is drawn through game.batch, not the batch passed in.
				if(checkAllBoolean()&&!canFinalTry&&!finalTry)
				{
					
					drawColorGems=true;
					GFX.drawSphereLightning(game.batch, ColorGemPoint, 5, 1, 1, 0);
				}
			}

		} 		}
		else if(gemsTypeMatrix[i][j]==600){
			if(checkExist(i, j))
				drawPushedGems(c,textTimer[gemsIndex[(virtualMatrix[i][j] % 10)-1]],i,j,moveX,moveY,moveMent,newScale);
			
			else{
			c.draw(
					textTimer[gemsIndex[(virtualMatrix[i][j] % 10)-1]],
			 lefts + moveMent * moveX - newScale,
		 moveMent * moveY + tops,
		 newScale * 3 + matblockheight, matblockheight);
			}
			 // When no more matches remain, the timer's tick is drawn upright. Otherwise it is
			 // drawn at the shared rotation angle.
			 if(noMoreMatch)
				 c.draw(
							Assets.tick,
					 lefts + moveMent * moveX - newScale,
				 moveMent * moveY + tops,
				 newScale * 3 + matblockheight, matblockheight);
			  else if(!noMoreMatch)
					c.draw(
							Assets.tick,lefts + moveMent * moveX - newScale,moveMent * moveY + tops, matblockheight/ 2f,matblockheight/ 2f,matblockheight, 
							matblockheight, 1.0f,1.0f,rotation);

			 
		}
		
		else if (gemsTypeMatrix[i][j] == 700) {

			if (checkExist(i, j)) {
				drawPushedGems(c,textTreasures[treasureIndex[0]],i,j,moveX,moveY,moveMent,newScale);
				
			}

			else {
				c.draw(

				textTreasures[treasureIndex[0]],

				lefts + moveMent * moveX - newScale, moveMent * moveY + tops,
						newScale * 3 + matblockheight, matblockheight);

			}
		}

		else if (gemsTypeMatrix[i][j] == 800) {

			if (checkExist(i, j)) {
				drawPushedGems(c,textTreasures[treasureIndex[1]],i,j,moveX,moveY,moveMent,newScale);
			}

			else {
				c.draw(

				textTreasures[treasureIndex[1]],

				lefts + moveMent * moveX - newScale, moveMent * moveY + tops,
						newScale * 3 + matblockheight, matblockheight);

			}
		}
	}

	/**
	 * Circle rotation is allowed only on circle-move levels after rearrangement. It also requires
	 * that no final try, back press, level end or no-match state is active, and that no treasure
	 * is still moving.
	 */
	private boolean checkCanMove() {
		return (GemsCircleMoveLevel && isRearrangementDone && !showFinalTryText && !canFinalTry &&!backbuttonpress && !islevelCompleted && !isLevelFailed && !noMoreMatch && listOfMovingTreasure.size() == 0);
	}
	
	private int gemsMoveIndex;
	/**
	 * Finds the circle move that covers this cell and records its position in gemsMoveIndex. That
	 * field stays unchanged when nothing matches.
	 */
	private boolean checkMovingRowColExist(int row, int col) {
		for (int i = 0; i < gemsCircleMoves.size(); i++) {
			if (gemsCircleMoves.get(i).IfRowColExist(row, col)) {
				gemsMoveIndex = i;
				return true;
			}

		}

		return false;
	}

}
