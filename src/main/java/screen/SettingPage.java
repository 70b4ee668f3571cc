/*
 * A settings overlay that is not a Screen: a caller passes it a SpriteBatch to draw and touch
 * positions to handle, in the 480x800 coordinates its buttons are drawn in. The main view has
 * reset, sound and music buttons and an arrow that opens the image view; the image view has only
 * Change picture and Remove picture. ImageSettingButtonclicked chooses the view, and the caller
 * can read or set it through the two accessors.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;

public class SettingPage {

	private int px = 0, py = 0;
	private boolean isResetGameBtnPressed = false;
	private boolean isSoundBtnPressed = false, ImageSettingButtonclicked = false;
	/**
	 * gap shifts all three side buttons; e.g. reset sits at y 65 + 444 = 509, music at 447 and
	 * sound at 388.
	 */
	private int rotation, gap = 65;
	/**
	 * Set by a reset touch and used up by the next draw, which turns the reset icon by a quarter
	 * turn.
	 */
	private boolean click;
	private Vector2 changImageButton = new Vector2(240, 440);
	private Vector2 RemoveImageButton = new Vector2(240, 345);
	private MyGame myGame;
	private Sprite LeftArrow;
	private Sprite RightArrow;
	private Texture removePicture;

	public SettingPage(MyGame myGame) {
		this.myGame = myGame;
		LeftArrow = new Sprite(Assets.leftarrow);
		LeftArrow.setPosition(30, 245);
		RightArrow = new Sprite(Assets.rightarrow);
		RightArrow.setPosition(150, 245);
		removePicture = new Texture(Gdx.files.internal("data/camera/removepicture.png"));

	}

	public void settingpageDraw(SpriteBatch can) {
		can.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		// While the image setting is open, only the dimming layer and the Change picture and
		// Remove picture buttons are drawn, and only those two take touches.
		if (!ImageSettingButtonclicked) {
			can.draw(Assets.menuAtlas.findRegion("rd"), 25, 360, 413, 227);
		}
		if (!isResetGameBtnPressed && !ImageSettingButtonclicked) {

			if (click) {
				click = false;
				rotation += 90;
				// The angle wraps to 0 on a full turn: 270 + 90 = 360 becomes 0.
				if (rotation == 360)
					rotation = 0;
			}
			// The origin (25, 25) is the center of the 50x50 icon, so it spins in place.
			can.draw(Assets.menuAtlas.findRegion("resetgame"), 350, gap + 444, 25,
					25, 50, 50, 1, 1, rotation);
		} else {
			if (!ImageSettingButtonclicked)
				can.draw(Assets.menuAtlas.findRegion("resetgame"), 350, gap + 444, 50,
						50);
		}
		// The icon with index 1 is shown while Menu_Screen.Sound is true.
		if (Menu_Screen.Sound && !ImageSettingButtonclicked) {
			can.draw(Assets.menuAtlas.findRegion("sound", 1), 350, gap + 323, 50,
					50);
		} else {
			if (!ImageSettingButtonclicked)
				can.draw(Assets.menuAtlas.findRegion("sound", 0), 350, gap + 323,
						50, 50);
		}
		// Unlike sound, the icon with index 1 is shown while Music is false.
		if (!Menu_Screen.Music && !ImageSettingButtonclicked) {
			can.draw(Assets.menuAtlas.findRegion("music", 1), 350, gap + 382, 50,
					50);
		} else {
			if (!ImageSettingButtonclicked)
				can.draw(Assets.menuAtlas.findRegion("music", 0), 350, gap + 382,
						50, 50);
		}
		if (ImageSettingButtonclicked) {
			can.draw(Assets.changepicture, changImageButton.x - 80, changImageButton.y, 160, 60);
			can.draw(removePicture, RemoveImageButton.x - 80, RemoveImageButton.y, 160, 60);
		} else
			RightArrow.draw(can);

	}

	/**
	 * Each touch triggers at most one action, since the button tests form one else-if chain.
	 */
	public void settingtouch(int x_dn, int y_dn) {
		{
			px = x_dn;
			py = y_dn;

			if (isResetGameBtnPressed && !ImageSettingButtonclicked)
				isResetGameBtnPressed = false;
			else if (isSoundBtnPressed && !ImageSettingButtonclicked)
				isSoundBtnPressed = false;

			// RESET GAME BTN TOUCH
			if (new Rectangle(350, gap + 444, 50, 50).contains(px, py)
					&& !ImageSettingButtonclicked) {
				// Resets progress in memory first: level 1, no coins, and zero stars and high
				// score for each of the TotalLevel levels.
				MyGame.gameLevel = 1;
				GameScreen.levelcoin = 0;
				for (int i = 0; i < MyGame.TotalLevel; i++) {
					MyGame.starArray[i] = 0;
					MyGame.highscoreArray[i] = 0;
				}
				GameScreen.levelno = 0;
				// With levelno 0 saveState writes no star or score, so the saved ones are cleared here.
				for (String name : new String[] { "My_state1", "My_state2" }) {
					Preferences prefs = Gdx.app.getPreferences(name);
					prefs.clear();
					prefs.flush();
				}
				// Writes the reset state, then reads it back so the in-memory values match what
				// was saved.
				MyGame.saveState();
				MyGame.getState();
				click = true;
				// The click sound plays only while Menu_Screen.Sound is false, the same check each
				// button uses.
				if(!Menu_Screen.Sound)
				{
				Assets.button_click.stop();
				Assets.button_click.play();
				}

			}

			else if (new Rectangle(350, gap + 323, 50, 50).contains(px, py)
					&& !ImageSettingButtonclicked) {

				if(!Menu_Screen.Sound)
				{
				Assets.button_click.stop();
				Assets.button_click.play();
				}

				Menu_Screen.Sound = !Menu_Screen.Sound;
				MyGame.saveSound();
			}

			else if (new Rectangle(350, gap + 382, 50, 50).contains(px, py)
					&& !ImageSettingButtonclicked) {

				if(!Menu_Screen.Sound)
				{
				Assets.button_click.stop();
				Assets.button_click.play();
				}
				Menu_Screen.Music = !Menu_Screen.Music;
				MyGame.saveSound();

				// Music starts or stops at once to follow the new setting.
				if (Menu_Screen.Music)
					Menu_Screen.bgm.play();
				else
					Menu_Screen.bgm.stop();
			}
			else if (RightArrow.getBoundingRectangle().contains(px, py) && !ImageSettingButtonclicked)
				ImageSettingButtonclicked = true;
			else if (new Rectangle(changImageButton.x - 80, changImageButton.y, 160, 60).contains(px, py) && ImageSettingButtonclicked)
				myGame.setScreen(new PictureExistance(myGame));
			else if (new Rectangle(RemoveImageButton.x - 80, RemoveImageButton.y, 160, 60).contains(px, py) && ImageSettingButtonclicked && CameraCaptureScreen.CameraPicRegion != null) {
				// Clears the path, picture and region of the slot SetPlayerFace last had selected,
				// saves the paths and returns to the main settings view.
				MyGame.ImagePath[SetPlayerFace.index] = null;
				CameraCaptureScreen.CameraPic[SetPlayerFace.index] = null;
				CameraCaptureScreen.CameraPicRegion[SetPlayerFace.index] = null;
				MyGame.saveImagePath();
				ImageSettingButtonclicked = false;
			}
		}
	}

	public boolean ifImageSettingClicked() {
		return ImageSettingButtonclicked;
	}

	/**
	 * Lets the caller leave or enter the image view from outside, for instance when going back.
	 */
	public void setImageSettingClicked(boolean clicked) {
		ImageSettingButtonclicked = clicked;
	}
}
