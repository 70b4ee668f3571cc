/*
 * Draws the level-failed dialog each frame as it slides down from 600 units above its resting
 * place, and turns taps on Home or Retry into GameScreen flags that the next draw acts on. Reset
 * must run before each showing, so the panel drops in again and earlier presses are cleared.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;

/**
 * The level-failed dialog, the counterpart of LevelComplete: it drops in, shows the score
 * against the target, and offers Home and Retry.
 */
public class LevelFailed {
	/**
	 * Hit boxes at the resting position; the buttons are drawn at these boxes plus drop, so they
	 * line up only once drop is 0.
	 */
	private Rectangle home = new Rectangle(80, 270, 120, 60), retry = new Rectangle(260, 270, 120, 60);
	private float drop;

	public void Reset() {
		drop = 600;
		GameScreen.isRetryBtnPressed = GameScreen.isMenuBtnPressed = false;
	}

	public void onlevelFailed(SpriteBatch batch) {
		// Falls 30 units per frame and stops at 0, so a drop of 600 takes 20 frames.
		drop = Math.max(0, drop - 30);
		batch.draw(Assets.transparent, -57, 0, GameScreen.screenW + 114, GameScreen.screenH + 64);
		batch.draw(Assets.lf0, 90, 480 + drop);
		Assets.font.getData().setScale(0.3f);
		Assets.font.draw(batch, "Score " + GameScreen.levelScore, 0, 440 + drop, 480, 1, false);
		Assets.font.draw(batch, "Target " + GameScreen.targetScore, 0, 400 + drop, 480, 1, false);
		batch.draw(Assets.homes, home.x, home.y + drop, home.width, home.height);
		batch.draw(Assets.retry, retry.x, retry.y + drop, retry.width, retry.height);
		Assets.font.getData().setScale(1f);
		// Either button saves state, leaves the failed screen and asks for a level reset; only
		// Home also leaves playing mode for the home page.
		if (GameScreen.isMenuBtnPressed || GameScreen.isRetryBtnPressed) {
			MyGame.saveState();
			GameScreen.isLevelFailed = false;
			GameScreen.isLevelFailedScreen = false;
			GameScreen.resetGameLevel = true;
			if (GameScreen.isMenuBtnPressed) {
				GameScreen.isPlayingMode = false;
				GameScreen.ishomepage = true;
				if (Menu_Screen.Music) {
					GameScreen.gsbgm.stop();
				}
			}
			// Cleared so that the next frame does not repeat the exit.
			GameScreen.isRetryBtnPressed = GameScreen.isMenuBtnPressed = false;
		}
	}

	public void onTouchDown(int x, int y) {
		// Taps are ignored while the panel is still sliding in.
		if (drop > 0) {
			return;
		}
		if (home.contains(x, y)) {
			GameScreen.isMenuBtnPressed = true;
			BackPress.click();
		} else if (retry.contains(x, y)) {
			GameScreen.isRetryBtnPressed = true;
			BackPress.click();
		}
	}
}
