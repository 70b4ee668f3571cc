package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

/**
 * The pause dialog: Play resumes the level (the clock runs on), Home leaves for the menu.
 */
public class BackPress {
	private Rectangle resume = new Rectangle(80, 330, 120, 60), home = new Rectangle(260, 330, 120, 60);

	public void drawbutton(SpriteBatch batch) {
		Assets.font.getData().setScale(0.5f);
		// Scale 0.5 for the title, then back to 1 for the other text.
		Assets.font.draw(batch, "Paused", 0, 500, 480, 1, false);
		Assets.font.getData().setScale(1f);
		batch.draw(Assets.playdialog, resume.x, resume.y, resume.width, resume.height);
		batch.draw(Assets.homes, home.x, home.y, home.width, home.height);
	}

	public void backtouch(int x, int y) {
		if (resume.contains(x, y)) {
			click();
			GameScreen.backbuttonpress = false;
			GameScreen.inbb = false;
			GameScreen.isUpdate = true;
			// touch comes back at once on a settled board; otherwise when it settles
			GameScreen.canDetectTouch = !GameScreen.canCheckForMatching;
		} else if (home.contains(x, y)) {
			click();
			GameScreen.backbuttonpress = false;
			GameScreen.inbb = false;
			GameScreen.isUpdate = true;
			GameScreen.isPlayingMode = false;
			GameScreen.ishomepage = true;
			// Music is only stopped when Menu_Screen.Music is true.
			if (Menu_Screen.Music) {
				GameScreen.gsbgm.stop();
			}
		}
	}

	static void click() {
		// The click plays only when Menu_Screen.Sound is false. stop then play restarts it on
		// quick repeated taps.
		if (!Menu_Screen.Sound) {
			Assets.button_click.stop();
			Assets.button_click.play();
		}
	}
}
