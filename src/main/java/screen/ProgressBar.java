package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

/**
 * The score bar at the top left, where cleared points fly. It is full at three times targetScore (300 steps of
 * stepSize); its stars light at 100, 200 and 300 steps, and each flies in from the board as it
 * lights.
 */
public class ProgressBar {
	private static final float X = 8, Y = 746, W = 120, H = 10;

	public void drawprogressbar(SpriteBatch batch) {
		// A step of at least 1 keeps the division defined; with step 10, score 1500 fills half the
		// bar.
		int step = Math.max(GameScreen.stepSize, 1), score = GameScreen.levelScore;
		batch.draw(Assets.trans, X, Y, W, H);
		batch.draw(Assets.blue, X, Y, W * Math.min(score / (float) step, 300) / 300, H);
		for (int k = 0; k < 3; k++) {
			float x = X + W * (k + 1) / 3;
			// Star k lights at step * 100 * (k + 1): with step 10 at 1000, 2000 and 3000. A lit
			// star is 0, so it flies in once.
			if (GameScreen.starImage[k] != 0 && score >= step * 100 * (k + 1)) {
				GameScreen.starImage[k] = 0;
				GameScreen.movingStar = new Star(new Vect2(240, 300), new Vect2(x - 7.5f, Y + H / 2 - 7.5f));
				if (!Menu_Screen.Sound) {
					Assets.star_award.stop();
					Assets.star_award.play();
				}
			}
			batch.draw(GameScreen.starBitmap[GameScreen.starImage[k]], x - 11, Y + H / 2 - 11, 22, 22);
		}
		Assets.font1.getData().setScale(0.2f);
		Assets.font1.draw(batch, "Score " + score, X, 776);
	}
}
