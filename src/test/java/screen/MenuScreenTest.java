/*
 * Exercises the menu and its settings, about, help and exit overlays with taps, drags and the
 * Escape key. The results are read from Menu_Screen's private fields by reflection and from
 * replaced Net, Sound and Music objects whose calls GameDriver records. Several assertions compare
 * the whole call list, so tests clear GameDriver.calls before the part they count. The settings
 * test saves a player's progress and then resets it; the restart test checks that the reset, the
 * sound settings and the sign-in all came back from the saved preferences.
 */
package screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;

import controller.Assets;
import controller.Defaultdata;

/**
 * The menu and its overlays, played on the desktop host with taps at the menu's hit boxes. The tests
 * run in name order on one game: the restart test reads back what the earlier ones saved, and the
 * exit test, which ends the game, runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuScreenTest {
    /**
     * Written on the game thread when it tries to exit, read by the test thread; null until then.
     */
    static volatile Integer exitStatus;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        Gdx.net = GameDriver.record(Net.class);
    }

    /**
     * The current screen must be a Menu_Screen; any other type makes Field.get throw.
     */
    static Object menu(String field) throws Exception {
        Field f = Menu_Screen.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(GameDriver.game.getScreen());
    }

    static void openSettingsMenu() throws Exception {
        GameDriver.tap(140, 95);
        // The settings buttons come in over time, so the check waits two seconds.
        Thread.sleep(2000);
        assertEquals(true, menu("clickedOnSetting"));
    }

    /** The rocket sounds once as the title comes in, and each small button's zoom clicks once. */
    @Test
    public void a_menuAnimationSoundsPlayOnceEach() throws Exception {
        // Kept so the real sounds can be put back after the count.
        Sound rocket = Assets.rocket, click = Assets.connect_1;
        GameDriver.onGl(() -> {
            // One recorder behind both fields: the rocket play and the clicks land in one list and
            // are told apart by their arguments.
            Assets.rocket = Assets.connect_1 = GameDriver.record(Sound.class);
            // A new menu, so its intro plays again with the recorders in place.
            GameDriver.game.setScreen(new Menu_Screen(GameDriver.game));
            return null;
        });
        Thread.sleep(3000);
        // Three seconds in, the title sprite is centred on x 240, within one pixel.
        assertEquals(240 - Assets.gamename.getRegionWidth() / 2, ((Sprite) menu("GrassLikesprite")).getX(), 1);
        openSettingsMenu();
        Thread.sleep(6000);
        GameDriver.tap(140, 95);
        Thread.sleep(3000);
        assertEquals(false, menu("clickedOnSetting"));
        GameDriver.onGl(() -> {
            Assets.rocket = rocket;
            Assets.connect_1 = click;
            return null;
        });
        // Sound.play with volume 1, pitch 3 and pan 0 is the rocket; it must appear exactly once.
        assertEquals(1, GameDriver.calls.stream().filter(c -> c.equals("Sound.play[1.0, 3.0, 0.0]")).count());
        // Eight plain plays in all, from the intro and from opening and closing the settings
        // buttons.
        assertEquals(8, GameDriver.calls.stream().filter(c -> c.equals("Sound.play")).count());
        GameDriver.calls.clear();
    }

    @Test
    public void a_settingsMenuOpensItsButtonsAndCloses() throws Exception {
        openSettingsMenu();
        GameDriver.tap(63, 88);
        assertEquals("[Net.openURI[" + Defaultdata.defaultUrl + "]]", GameDriver.calls.toString());
        // Tapped while the link is opening: the next box opens the about overlay, and the
        // top-right box closes it.
        GameDriver.tap(183, 138);
        assertEquals(true, menu("aboutscreen"));
        GameDriver.tap(390, 700);
        assertEquals(false, menu("aboutscreen"));
        GameDriver.tap(213, 88);
        assertEquals(true, menu("helpscreen"));
        GameDriver.drag(240, 200, 240, 500);
        // Dragging down scrolls the help text, which moves its gap above zero.
        assertTrue((Integer) menu("InitialGap") > 0);
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(false, menu("helpscreen"));
        GameDriver.tap(140, 95);
        Thread.sleep(2000);
        // With the buttons closed, a tap on the link's old box must open nothing, leaving one
        // recorded call.
        GameDriver.tap(63, 88);
        assertEquals(false, menu("clickedOnSetting"));
        assertEquals(1, GameDriver.calls.size());
    }

    @Test
    public void b_settingsSwitchSoundAndMusicAndResetTheGame() throws Exception {
        // A player at level 5 with stars, high scores and coins, saved as the game saves them.
        GameDriver.onGl(() -> {
            MyGame.gameLevel = 5;
            GameScreen.levelno = 4;
            GameScreen.levelcoin = 350;
            Arrays.fill(MyGame.starArray, 0, 4, 3);
            Arrays.fill(MyGame.highscoreArray, 0, 4, 1000);
            // Saved first, so the reset must clear the saved preferences as well, which the
            // restart test reads back.
            MyGame.saveState();
            return null;
        });
        openSettingsMenu();
        GameDriver.tap(96, 138);
        assertEquals(true, menu("settingscreen"));
        GameDriver.calls.clear();
        // Replaced after the clear, so the list holds only the toggles' own calls.
        Menu_Screen.bgm = GameDriver.record(Music.class);
        Assets.button_click = GameDriver.record(Sound.class);
        GameDriver.tap(375, 413);
        assertTrue(Menu_Screen.Sound);
        // Three taps turn music off, on and off: one bgm call each, stop, play and stop, while the
        // sound toggle gave a stop and a click.
        for (int i = 0; i < 3; i++) GameDriver.tap(375, 472);
        assertFalse(Menu_Screen.Music);
        assertEquals("[Sound.stop, Sound.play, Music.stop, Music.play, Music.stop]", GameDriver.calls.toString());
        // The reset box, then the close box.
        GameDriver.tap(375, 534);
        GameDriver.tap(390, 700);
        assertEquals(false, menu("settingscreen"));
        assertEquals(1, MyGame.gameLevel);
        assertEquals(0, GameScreen.levelcoin);
        assertArrayEquals(new int[MyGame.TotalLevel], MyGame.starArray);
        assertArrayEquals(new int[MyGame.TotalLevel], MyGame.highscoreArray);
    }

    @Test
    public void c_connectSignsInOnceForAHundredCoins() throws Exception {
        int coins = GameScreen.levelcoin;
        // The first sign-in adds 100 coins; the flag it sets keeps a second tap from adding more.
        GameDriver.tap(240, 337);
        assertTrue(MyGame.OnceFacebookConnected);
        assertEquals(coins + 100, GameScreen.levelcoin);
        GameDriver.tap(240, 337);
        assertEquals(coins + 100, GameScreen.levelcoin);
    }

    @Test
    public void d_backOpensTheExitDialogWhoseRateAndNoCloseIt() throws Exception {
        GameDriver.calls.clear();
        GameDriver.frames(30);
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        assertTrue(Menu_Screen.exitscreen);
        // Rate opens the rate page and closes the dialog.
        GameDriver.tap(237, 195);
        assertFalse(Menu_Screen.exitscreen);
        assertEquals("[Net.openURI[" + Defaultdata.RateUrl + "]]", GameDriver.calls.toString());
        GameDriver.frames(30);
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        assertTrue(Menu_Screen.exitscreen);
        // No closes the dialog and leaves the game running and visible.
        GameDriver.tap(358, 195);
        assertFalse(Menu_Screen.exitscreen);
        assertTrue(MyGame.visible);
    }

    /**
     * A new start of the game, with its statics as a new process has them and the preferences read
     * again from their files, keeps what was saved.
     */
    @Test
    public void e_aRestartKeepsSettingsResetAndSignIn() throws Exception {
        GameDriver.restart();
        assertTrue(Menu_Screen.Sound);
        assertFalse(Menu_Screen.Music);
        assertTrue(MyGame.OnceFacebookConnected);
        assertTrue(MyGame.facebookUserId != null);
        // 100 is the 0 left by the reset plus the 100 from the sign-in.
        assertEquals(100, GameScreen.levelcoin);
        assertEquals(1, MyGame.gameLevel);
        assertArrayEquals(new int[MyGame.TotalLevel], MyGame.starArray);
        assertArrayEquals(new int[MyGame.TotalLevel], MyGame.highscoreArray);
    }

    @Test
    public void z_yesQuits() throws Exception {
        // Every permission is allowed; only an exit from the thread named "game" is turned into an
        // exception, which records its status and keeps the JVM and the test runner alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                if (Thread.currentThread().getName().equals("game")) {
                    exitStatus = status;
                    throw new SecurityException("the game quits");
                }
            }
        });
        GameDriver.frames(30);
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        assertTrue(Menu_Screen.exitscreen);
        // Yes is pressed and held for two frames before the release, not tapped in one step.
        GameDriver.press(120, 195);
        GameDriver.frames(2);
        GameDriver.release();
        GameDriver.waitFor(() -> exitStatus != null, 10);
        // Yes ends the game with status 0.
        assertEquals(0, (int) exitStatus);
    }
}
