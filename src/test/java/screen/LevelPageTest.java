package screen;

import java.util.concurrent.Callable;
import org.junit.BeforeClass;
import org.junit.Test;
import com.badlogic.gdx.Gdx;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;

public class LevelPageTest {
    @BeforeClass
    public static void start() throws Exception { GameDriver.start(); }

    static void openMap() throws Exception {
        GameDriver.tap(240, 460);
        GameDriver.waitFor(() -> !(GameDriver.game.getScreen() instanceof Menu_Screen), 10);
        GameDriver.frames(10);
        if (GameDriver.game.getScreen() instanceof SetPlayerFace) { GameDriver.tap(240, 100); }
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof LevelPage, 10);
        GameDriver.frames(10);
    }

    @Test
    public void probe() throws Exception {
        GameDriver.onGl(() -> {
            MyGame.gameLevel = 2; GameScreen.levelno = 1; GameScreen.countStar = 2; GameScreen.levelScore = 700;
            MyGame.starArray[0] = 2; MyGame.highscoreArray[0] = 700; MyGame.saveState(); return null; });
        openMap();
        GameDriver.tap(292, 155);
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof GameScreen, 10);
        System.out.println("PROBE levelno " + GameScreen.levelno + " prefs sa1=" + Gdx.app.getPreferences("My_state1").getString("sa1") + " hs1=" + Gdx.app.getPreferences("My_state2").getString("hs1") + " countStar now " + GameScreen.countStar);
        GameDriver.onGl(() -> { java.util.Arrays.fill(MyGame.starArray, 0); MyGame.gameLevel = 1; GameDriver.game.create(); return null; });
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof Menu_Screen, 60);
        System.out.println("PROBE after restart gameLevel " + MyGame.gameLevel + " stars " + MyGame.starArray[0] + "," + MyGame.starArray[1]);
        GameDriver.onGl(() -> { MyGame.gameLevel = 161; GameScreen.levelno = 160; MyGame.starArray[159] = 3; MyGame.saveState(); return null; });
        GameDriver.frames(60);
        try { openMap(); } catch (Throwable t) { System.out.println("PROBE " + t); }
        GameDriver.frames(60);
        System.out.println("PROBE 161 screen " + GameDriver.game.getScreen() + " " + MyGame.gameLevel + " " + Gdx.graphics.getFrameId());
    }
}
