/*
 * Draws an exit dialog from the menu atlas over a full-screen translucent layer, and turns taps
 * into actions. Callers draw it with dialog_Canvas and pass taps to onTouchEvent. The taps are
 * tested against the same rectangles used for drawing.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Defaultdata;

public class Dialogexit {
	private int px , py ;
	

	public void dialog_Canvas(SpriteBatch batch) {
		batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		batch.draw(Assets.menuAtlas.findRegion("exit"), 10, 145, 459, 437);
		batch.draw(Assets.menuAtlas.findRegion("gamebanner"), 65, 230, 350, 260);
		batch.draw(Assets.menuAtlas.findRegion("yes"), 65,170,110,51);
		batch.draw(Assets.menuAtlas.findRegion("rate"),182, 170, 110, 51);
		batch.draw(Assets.menuAtlas.findRegion("no"), 301, 170, 115, 51);



	}

	public void onTouchEvent(int mx,int my)
	{
		buttonclick(mx,my);
	}
	
	private void buttonclick(float x, float y) {
		// Yes plays the click only while Menu_Screen.Sound is false, clears exitscreen, and ends
		// the app.
		if (new Rectangle(65,170,110,51).contains(x, y)) {
			if (!Menu_Screen.Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;

			Gdx.app.exit();
	 		System.exit(0);
	 		return ;
		} else if (new Rectangle(182, 170, 110, 51).contains(x, y)){
			if (!Menu_Screen.Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
			Gdx.net.openURI(Defaultdata.RateUrl);
			
			
		} else if (new Rectangle(301, 170, 115, 51).contains(x, y)) {
			System.out.println("exit dialogggg.....");
			if (!Menu_Screen.Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;			
			MyGame.visible = true;

			MyGame.showConfirmDialog();

		}else if(new Rectangle(65,230,350,260).contains(x, y))
		{
			if(Defaultdata.cid == 10003)
			{
				Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.bottlegame");
			}
			else if(Defaultdata.cid == 10004)
			{
				Gdx.net.openURI(Defaultdata.defaultUrl);
			}
			else if(Defaultdata.cid == 10005)
			{
				Gdx.net.openURI(Defaultdata.defaultUrl);
	
			}
		}
	}
}
