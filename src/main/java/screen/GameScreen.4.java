package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Globals;
import controller.MyBonusLevel;
import controller.ScaleAnimation;

import java.util.ArrayList;

public class GameScreen implements Screen {
	/**
	 * The array holds five power icons indexed 0 shovel, 1 truck, 2 plus, 3 dog and 4 egg,
	 * following drawPowers.
	 */
	TextureRegion[] symbol = new TextureRegion[5];													// Array of Textures
//Variable
	public static boolean HorizontalShoot=false,VerticalShoot=false, canShowBorder=false, Match4, Match5, Match3, BonusLevel, PowersOff, DiggerMoveLevel, Match4Level;  // Boolean decalaration
	public static int rows, cols, previousRow=0, previousCol=0,topGap,levelcoin;								// Integers delaration
	public static int leftGap1;																		// left gap
	public static float advHeight;	// Height
	public static float borderH;																	// Border height
	private boolean Decrement=true;																	// Boolean Decrement declaration
	public boolean moveshovelpower=false;															// boolean declaration
	/**
	 * A value of -100 places the dragged icon off-screen until a position is set.
	 */
	public int moveshovelx=-100,moveshovely=-100;													// integer declaration
	private boolean movetruckpower=false;															// boolean
	private int movetruckx=-100,movetrucky=-100;													// integer
	public boolean movepluspower=false;																// boolean
	public int moveplusx=-100,moveplusy=-100;														// integer
	public boolean movedogpower=false;																// boolean
	public int movedogx=-100,movedogy=-100;															// integer
	private boolean moveeggpower=false;																// boolean
	private int moveeggx=-100,moveeggy=-100;														// integer
	private ScaleAnimation[] powAnimation;															// Scale Animation
	private float tops;																				// float
	private float lefts;																			//float
	private int rotationss;																			// integer
	private float decrement=0f;																		// float
	private Texture backgroundSplit;																// Texture
// definations
	public static ArrayList<VerticalBullet> HorizontalBullet;		// Arraylist
	public static ArrayList<VerticalBullet> VerticalBulletobject;	// Arraylist
	public static ArrayList<ProjectileMotion> listOfProjectileStone;			// Arraylist
	public static boolean[] isPowerActive;			//Booleans delaration
	public static ArrayList<Animation> listOfAnimations;							//Arraylist Animation
	public static ArrayList<Vect2> treasureBorder; 				//Arraylist
	public static ArrayList<TreasureMove> listOfPointsMove;			//Arraylist of treasure
	public static int lowerRow, virtualMatrix[][];						//Integer declaratiom
	public static boolean isUpdate;			//boolean
	private static ArrayList<ChamkShow> chamaktoshow;							//Arraylist
	private static ArrayList<Boolean> showChamk;							//Arraylist of booleans
	private static com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects;			//Array of effects
	private static ParticleEffectPool IceEffectPool;
	public static float matblockheight;	
	 private MyGame game;
	
	

	/**
	 * Awards coins for at most one match flag per call, checked in the order Match3, Match4,
	 * Match5, and clears only the flag it pays for. In bonus levels the payout doubles when
	 * MyBonusLevel.BonusLevelsCoins is set, for example Match4 gives 20 instead of 10.
	 */
	private void checkNoOfMatch() {
		if(BonusLevel) {
			if(Match3) {
				Match3=false;
				if(MyBonusLevel.BonusLevelsCoins) {
					levelcoin+=10;
				}
				else {
					levelcoin+=5;
				}
			}
			else if(Match4) {
				Match4=false;
				if(MyBonusLevel.BonusLevelsCoins) {
					levelcoin+=20;
				}
				else {
					levelcoin+=10;
				}
			}
			else if(Match5) {
				Match5=false;
				if(MyBonusLevel.BonusLevelsCoins) {
					levelcoin+=30;
				}
				else {
					levelcoin+=15;
				}
			}
		}
		else {
			// Outside bonus levels only Match4Level pays, and Match3 is never cleared on this
			// path.
			if(Match4Level) {
				if(Match4) {
					Match4=false;
					levelcoin+=10;
				}
				else if(Match5) {
					Match5=false;
					levelcoin+=20;
					
				} 
			}
		}
	}
	
	private void DrawImage(SpriteBatch sb,TextureRegion textureRegion,float x,float y,float scaleX,float ScaleY) {
		sb.draw(textureRegion, x, y, scaleX, ScaleY);
	}
	
	private void gemsDraw() {
		for(int i=0;i<rows;i++) {
			drawFurtherGems(i);
		}
	}
	
	private void drawFurtherGems(int i) {
		for(int j=0;j<cols;j++) {
			// Cells holding 99 are empty or split-background cells and get no gem.
			if(virtualMatrix[i][j]!=99) {		
			  drawgemsInSwitch(i,j);
			} 
		}
	}
	
	/**
	 * Values whose units digit is 1 to 5 in the tens groups 0 to 6 are treated as gems, so ice and
	 * chain cells in the 30 to 65 range draw a gem here and their overlay in drawStuffs.
	 */
	private void drawgemsInSwitch(int i,int j) {
		switch(virtualMatrix[i][j]) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:	
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:DrawGems(game.batch,i,j);
		break;		
		}
	}
	
	
	/**
	 * Only rows from lowerRow down are drawn, so rows above lowerRow show no stone, ice, chain or
	 * steel.
	 */
	private void drawChainStoneIce() {
		for(int i=lowerRow;i<rows;i++) {
			drawChainandFurtherStuff(i);
		}
	}
	
	private void drawChainandFurtherStuff(int i) {
		for(int j=0;j<cols;j++) {
			lefts = leftGap1 + j * matblockheight + borderH;
			// Row 0 is the top of the grid, so the y coordinate counts up from the bottom. For
			// example, with rows=9 and i=0, tops = 8*matblockheight + advHeight + topGap.
			tops = (rows - 1 - i) * matblockheight + advHeight + topGap;
			if(virtualMatrix[i][j]!=99) {
		    	drawStuffs(i,j);
		     	} 
         	}
	}

	private void drawStuffs(int i , int j) {
		switch (virtualMatrix[i][j]) {
		case 9:
		case 29:game.batch.draw(Assets.stone0, lefts, tops, matblockheight, matblockheight);
		break;
		case 19:game.batch.draw(Assets.stone1, lefts, tops, matblockheight, matblockheight);
		break;
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		// Ice is lowered 3 pixels relative to the cell.
		case 35:game.batch.draw(Assets.ice0, lefts, tops-3, matblockheight, matblockheight);
		break;
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:game.batch.draw(Assets.ice1, lefts, tops-3, matblockheight, matblockheight);
		break;	
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:game.batch.draw(Assets.chain0, lefts, tops, matblockheight, matblockheight);
		break;
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:game.batch.draw(Assets.chain1, lefts, tops, matblockheight, matblockheight);
		break;
		case 66:
			// Steel is hidden on digger-move levels.
			if(!DiggerMoveLevel) {
			game.batch.draw(Assets.steel, lefts, tops, matblockheight, matblockheight);
			}
		break;
		}
	}
	
	private void drawSplitBackground() {
		for(int i=lowerRow;i<rows;i++) {
			drawSplitBg(i);
		}
	}
	
	private void drawSplitBg(int i) {
		for (int j = 0; j < cols; j++) {
			lefts = leftGap1 + j * matblockheight + borderH;
			tops = (rows - 1 - i) * matblockheight + advHeight + topGap;

			if (virtualMatrix[i][j] == 99) {
				// The source rectangle follows the cell's screen position offset by the background
				// region's origin. The y value is flipped against an 800-pixel height so the split
				// texture lines up with the full background behind it.
				game.batch.draw(backgroundSplit,
						lefts,
						tops,
						(int) (lefts + Assets.background.getRegionX()),
						(int) (800 - tops - matblockheight
								+ Assets.background.getRegionY()),
						(int) matblockheight, (int) matblockheight);
			}
		}
	}
	
	
	private void drawProjectile() {
		for (int i = 0; i < listOfPointsMove.size(); i++) {
			listOfPointsMove.get(i).Draw(game.batch);
		}
	}


	
	/**
	 * Each list is drawn and updated only while its shoot flag is set. The flag is cleared when
	 * its list becomes empty.
	 */
	private void shoot() {
		if (VerticalShoot) {
			verticalShoot();
		}
		if (HorizontalShoot) {
			horizontalShoot();
		}
	}
	
	private void horizontalShoot() {
		for (int i = 0; i < HorizontalBullet.size(); i++) {
			if (HorizontalBullet.get(i) != null) {
				HorizontalBullet.get(i).Draw(game.batch);
				// Bullets are always drawn, but they only advance when isUpdate is set, so they
				// freeze in place while updates are paused.
				if (isUpdate) {
					HorizontalBullet.get(i).Update();
					HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, true);
				}
			}
		}
		if (HorizontalBullet.size() == 0) {
			HorizontalShoot = false;
		}
	}
	
	private void verticalShoot() {
		for (int i = 0; i < VerticalBulletobject.size(); i++) {
			if (VerticalBulletobject.get(i) != null) {
				VerticalBulletobject.get(i).Draw(game.batch);
				if (isUpdate) {
					VerticalBulletobject.get(i).Update();
					VerticalBulletobject.get(i).Shooting(VerticalShoot, HorizontalShoot, false);
				}
			}
		}
		if (VerticalBulletobject.size() == 0) {
			VerticalShoot = false;
		}
	}
	
	private void drawTreasureBorder() {
		for (int i = 0; i < treasureBorder.size(); i++) {
			// The treasure point's x is a row and its y is a column. The cap is drawn 35 pixels
			// above the d border for the same cell.
			game.batch.draw(Assets.gameatlas.findRegion("cap"),
					(int) (leftGap1 + borderH + (treasureBorder.get(i).y + 0.25f)
							* matblockheight) - 15,
					advHeight + 20 + topGap
							+ (rows - 2 - treasureBorder.get(i).x + 0.5f)
							* matblockheight);
			
		
			drawBorder(Assets.d,
					(int) (leftGap1 + borderH+ (treasureBorder.get(i).y + 0.25f)
							* matblockheight) - 15,
					advHeight - 15 + topGap
							+ (rows - 2 - treasureBorder.get(i).x + 0.5f)
							* matblockheight);
		}
		// Highlights the previously selected cell while canShowBorder is set.
		if (canShowBorder) {
			game.batch.draw(Assets.chamak0, leftGap1
					+ previousCol * matblockheight + borderH, advHeight
					+ (rows - 1 - previousRow) * matblockheight +topGap, matblockheight,
					matblockheight);
		}
	}
	
	private void drawBorder(TextureRegion textureRegion,float x,float y) {
		game.batch.draw(textureRegion, x, y);
	}
	
	private void listOfAnimation() {
		for (int i = 0; i < listOfAnimations.size(); i++) {
			drawAnimation(i);
		}
	}
	
	private void drawAnimation(int i ) {
		if(listOfAnimations.get(i)!=null) {
			drawAnimationlist(i);
			if (isUpdate) {
				listOfAnimations.get(i).Update();
				}
		}
	}
	private void drawAnimationlist(int i) {
		listOfAnimations.get(i).Draw(game.batch);
	}
	private void listOfStone(float delta) {
		for (int i = 0; i < listOfProjectileStone.size(); i++) {
			drawProjectilelist(i,delta);
			if (isUpdate) {
				listOfProjectileStone.get(i).Update();
			}
		}
	}
	


	private void drawProjectilelist(int i , float delta) {
		listOfProjectileStone.get(i).Draw(game.batch,delta);
	}
	

	/**
	 * At most one dragged power icon is drawn, with egg taking priority, followed by shovel,
	 * truck, plus and dog. The offsets roughly center each icon on its touch point.
	 */
	private void drawPowers() {
		if (moveeggpower) {
			game.batch.draw(symbol[4], moveeggx, moveeggy,40,40);
		} else if (moveshovelpower) {
			game.batch.draw(symbol[0], moveshovelx - 15, moveshovely - 25,50,50);
		} else if (movetruckpower) {
			game.batch.draw(symbol[1], movetruckx - 20, movetrucky - 30,50,50);
		} else if (movepluspower) {
			game.batch.draw(symbol[2], moveplusx - 25, moveplusy - 25,50,50);
		} else if (movedogpower) {
			game.batch.draw(symbol[3], movedogx - 25, movedogy - 25,50,50);
		}
	}
	
	private void drawUpperEffects(SpriteBatch sb,float dt) {
//effects vfx
					if (chamaktoshow.size() > 0) {
						for (int i = 0; i < chamaktoshow.size(); i++) {
							// Each flagged entry spawns exactly one pooled effect, and clearing
							// its flag first keeps it from spawning again on later frames.
							if (showChamk.get(i)) {
								showChamk.set(i, false);
								final ParticleEffectPool.PooledEffect effect = IceEffectPool.obtain();
								// The effect is shifted half a cell left and half a cell up from
								// the stored point.
								effect.setPosition(chamaktoshow.get(i).x-matblockheight/2,chamaktoshow.get(i).y+matblockheight/2);
								Iceeffects.add(effect);
							}
						}
						// Match4 and Match5 are cleared here once effects have been queued, which
						// also prevents checkNoOfMatch from awarding coins for them afterwards.
						if(Match4||Match5) {
							Match4=false;
							Match5=false;
						}
						
						// Effects are only drawn and retired while chamaktoshow is non-empty, so
						// once that list empties any running effects stop being drawn.
						for (int j = 0; j < Iceeffects.size; j++) {
					        ParticleEffectPool.PooledEffect effect = Iceeffects.get(j);
					        effect.draw(sb, Gdx.graphics.getDeltaTime());
					        if (effect.isComplete()) {
					            // Freeing returns the effect to IceEffectPool for reuse, so it
					            // must not be drawn after this point.
					            effect.free();
					            // Removing at j shifts the next effect into slot j, and that
					            // effect is skipped until the next frame.
					            Iceeffects.removeIndex(j);
					        }
						}
					}
	}
	
	
	private void drawpowerenable(SpriteBatch batch) {
		// The glow rotation steps one degree per call and wraps after 360.
		rotationss++;
		if(rotationss==361) {
		rotationss=0;
		}
		
		// The loop covers exactly four power slots, so isPowerActive, powAnimation and
		// Globals.powPos must each hold at least four entries.
		for(int i=0;i<4;i++) {
				 drawSequenceWisePower(game.batch,i);
			}
	}
	
	private void drawSequenceWisePower(SpriteBatch sb,int i) {
		if (isPowerActive[i]) {
			switch(i) {
			case 0:sb.draw(Assets.chamak1, Globals.powPos[i].x, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,rotationss);
			break;
			case 1:sb.draw(Assets.chamak1, Globals.powPos[i].x-7, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,rotationss);
			break;
			case 2:sb.draw(Assets.chamak1, Globals.powPos[i].x-5, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,rotationss);
			break;
			case 3:sb.draw(Assets.chamak1, Globals.powPos[i].x-5, Globals.powPos[i].y, 22.5f, 22.5f,
					45, 45, 1, 1,rotationss);
			break;
			}
		}
		
		// The animation advances every frame whether or not the power is active.
		powAnimation[i].update();
		// Slot 0 uses a base scale of 0.5, while the others use 0.4, with the animated scale added
		// on top.
		if (i == 0) {
			sb.draw(symbol[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2, Globals.PowerScaleH / 2,
					Globals.PowerScaleW, Globals.PowerScaleH, 0.5f+(powAnimation[i].getScaleX()),0.5f+
					(powAnimation[i].getScaleY()), 0);
		} else {
			sb.draw(symbol[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2, Globals.PowerScaleH / 2,
					Globals.PowerScaleW, Globals.PowerScaleH, 0.4f+(powAnimation[i].getScaleX()),0.4f+
					(powAnimation[i].getScaleY()), 0);
		}
		// When powers are switched off, inactive slots get a translucent overlay at the same scale
		// as the icon.
		if (!isPowerActive[i] && PowersOff) {
			    if (i == 0) {
					sb.draw(Assets.transPow[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2,
							Globals.PowerScaleH / 2, Globals.PowerScaleW, Globals.PowerScaleH, 0.5f+(powAnimation[i].getScaleX()),
							0.5f+(powAnimation[i].getScaleY()), 0);
				} else {
					sb.draw(Assets.transPow[i], Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW / 2,
							Globals.PowerScaleH / 2, Globals.PowerScaleW, Globals.PowerScaleH, 0.4f+(powAnimation[i].getScaleX()),
							0.4f+(powAnimation[i].getScaleY()), 0);
				}
				}
			}
	
	
	/**
	 * decrement oscillates between 0 and -10 one step per call. Decrement flips direction at each
	 * end, so the value never leaves that range while it starts at 0.
	 */
	private void updatehorandver() {
		if (Decrement) {
			decrement--;
		} else {
			decrement++;
		}

		if (decrement == -10) {
			Decrement = false;
		}
		if (decrement == 0) {
			Decrement = true;
		}
	}	
}
