package screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

/**
 * The header text (level, moves or time left, the goal still open, the pause icon) and the
 * level clock. The clock counts wall-clock seconds from the start of play, leaving out the
 * pause dialog and the spans the app was paused; it publishes hour, minut and second, from
 * which GameScreen works out the time left of targettime.
 */
public class Drawtext {
	public static int targettime, WantedTime;
	public static long hour, minut, second;
	/** Milliseconds: the clock's start, the start of the current pause, all paused time. */
	public static long start_paused_time, total_gap, start_main;
	public static boolean ispaused, activitypause;
	/** Seconds: the app's last pause, its end and their gap (set by GameScreen). */
	public static long apausetime, apauseendtime, activitygap;

	public void drawlevelandmovetext(SpriteBatch batch, TextureRegion stoneIcon, TextureRegion pauseIcon) {
		clock();
		BitmapFont font = Assets.font1;
		font.getData().setScale(0.2f);
		font.draw(batch, "Level " + GameScreen.levelno, 8, 795);
		int t = GameScreen.myGameTime;
		// the bonus gems fly out of the moves counter at the top centre
		font.draw(batch, GameScreen.myGameType == GameScreen.Moves ? "Moves " + GameScreen.moves
				: "Time " + t / 60 + (t % 60 < 10 ? ":0" : ":") + t % 60, 0, 795, 480, 1, false);
		if (GameScreen.myGameMode == GameScreen.BackStones && GameScreen.numberOfBackStones > 0) {
			batch.draw(stoneIcon, 212, 750, 22, 22);
			// Clamped so the count never shows below 0.
			font.draw(batch, "" + Math.max(0, GameScreen.numberOfBackStones - GameScreen.levelBackStone), 240, 768);
		} else if (GameScreen.myGameMode == GameScreen.Treasures) {
			batch.draw(GameScreen.textTreasures[GameScreen.treasureIndex[0]], 180, 750, 22, 22);
			font.draw(batch, "" + (GameScreen.noOfTreasure1 - GameScreen.levelTreasure1), 206, 768);
			batch.draw(GameScreen.textTreasures[GameScreen.treasureIndex[1]], 240, 750, 22, 22);
			font.draw(batch, "" + (GameScreen.noOfTreasure2 - GameScreen.levelTreasure2), 266, 768);
		}
		batch.draw(pauseIcon, 420, 745, 40, 40);
		// the player's coins, beside the coin on the bar under the header
		font.draw(batch, "" + GameScreen.levelcoin, 180, 562);
	}

	private static void clock() {
		long now = System.currentTimeMillis();
		boolean hold = GameScreen.backbuttonpress || activitypause;
		// start_main 0 means not started. The clock waits for the time to start, with no goal
		// screen and no hold.
		if (start_main == 0) {
			if (!GameScreen.isTimeStart || GameScreen.isGoalScreen || hold) {
				return;
			}
			start_main = now;
			// Drops any app pause recorded before the clock started.
			activitygap = 0;
		}
		if (activitygap != 0) {
			// an app pause that the pause dialog did not already cover
			if (GameScreen.inbb && !ispaused) {
				// activitygap is in seconds, so it is converted to milliseconds.
				total_gap += activitygap * 1000;
			}
			activitygap = 0;
		}
		// Only on a change: a new hold stamps its start, and its end adds the span to total_gap.
		if (hold != ispaused) {
			if (hold) {
				start_paused_time = now;
			} else {
				total_gap += now - start_paused_time;
			}
			ispaused = hold;
		}
		// While held, time freezes at the pause start. For example, start 10000, now 75500, gap
		// 3500 gives 62 s.
		long elapsed = ((ispaused ? start_paused_time : now) - start_main - total_gap) / 1000;
		hour = elapsed / 3600;
		// For example, 3725 s gives hour 1, minut 2, second 5.
		minut = elapsed / 60 % 60;
		second = elapsed % 60;
	}

	/**
	 * Starts the clock again with the given seconds left (Play On after the time ran out).
	 */
	public static void resettime(int seconds) {
		GameScreen.myGameTime = targettime = seconds;
		start_main = System.currentTimeMillis();
		total_gap = hour = minut = second = 0;
		// If a hold is still on, the next clock call starts a new pause.
		ispaused = false;
		GameScreen.canShowTimer = true;
	}
}
