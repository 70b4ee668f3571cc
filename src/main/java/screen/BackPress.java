package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

/**
 * The pause dialog: Resume goes back to the level (the clock runs on), Home leaves for the menu.
 */
public class BackPress {
	private Rectangle resume = new Rectangle(80, 330, 120, 60), home = new Rectangle(260, 330, 120, 60);

	public void drawbutton(SpriteBatch batch) {
		batch.draw(Assets.alert1, 30, 250, 420, 260);
		Assets.font.getData().setScale(0.4f);
		Assets.font.draw(batch, "Paused", 0, 470, 480, 1, false);
		Assets.font.getData().setScale(0.25f);
		button(batch, resume, "Resume");
		button(batch, home, "Home");
		Assets.font.getData().setScale(1f);
	}

	private void button(SpriteBatch batch, Rectangle r, String text) {
		batch.draw(Assets.playdialog, r.x, r.y, r.width, r.height);
		Assets.font.draw(batch, text, r.x, r.y + r.height / 2 + 8, r.width, 1, false);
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
			if (Menu_Screen.Music) {
				GameScreen.gsbgm.stop();
			}
		}
	}

	static void click() {
		if (!Menu_Screen.Sound) {
			Assets.button_click.stop();
			Assets.button_click.play();
		}
	}
}
