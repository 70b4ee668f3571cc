package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.cytatro.fruitcandyjam.ExecuteNativesMethods;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;

import controller.HandleChar;
import controller.OutofMoveTime;

/**
 * The end of a level, played on the desktop host: each test opens a level, sets up on the GL thread
 * the state the game reaches near its end, plays on as the player and taps the end dialogs at their
 * hit boxes. The host's ads and share calls are recorded on their way to the host.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelEndTest {
    static final List<String> calls = new CopyOnWriteArrayList<String>();

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        MyGame.requestHandler = (ExecuteNativesMethods) Proxy.newProxyInstance(LevelEndTest.class.getClassLoader(),
                new Class<?>[] {ExecuteNativesMethods.class}, (proxy, method, args) -> {
                    if (!method.getName().matches("confirm|showAds")) calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.invoke(GameDriver.launcher, args);
                });
    }

    static void gl(Callable<Object> call) throws Exception {
        GameDriver.onGl(call);
    }

    /** Taps at (x, y) until the game answers. */
    static void tap(float x, float y, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) GameDriver.tap(x, y);
        assertTrue(done.getAsBoolean());
    }

    /** Opens the level as the map does and taps the goal alert away. */
    static void play(int level, int reached, int coins) throws Exception {
        gl(() -> {
            MyGame.gameLevel = reached;
            GameScreen.levelcoin = coins;
            GameScreen.levelno = level;
            GameDriver.game.setScreen(new GameScreen(GameDriver.game));
            return null;
        });
        tap(400, 550, () -> GameScreen.canDetectTouch && HandleChar.AllReached);
        calls.clear();
    }

    /** The goal met with one move left and the score at twice the target: two stars. */
    static void win() throws Exception {
        gl(() -> {
            GameScreen.moves = 1;
            GameScreen.levelBackStone = GameScreen.numberOfBackStones;
            System.arraycopy(GameScreen.noOfFruite, 0, GameScreen.levelFruite, 0, GameScreen.noOfFruite.length);
            GameScreen.levelScore = 2 * GameScreen.targetScore;
            return null;
        });
        lastSwap(() -> GameScreen.islevelCompleted);
        GameDriver.frames(2);
        assertEquals(2, GameScreen.countStar);
    }

    /** The player's last move: a swap that makes a line of three. */
    static void lastSwap(BooleanSupplier end) throws Exception {
        gl(() -> GameScreen.moves = 1);
        int[][] m = GameScreen.virtualMatrix;
        for (int r = 0; r < 8; r++)
            for (int c = 0; c < 8; c++)
                for (int d = 0; d < 2; d++) {
                    int r2 = r + d, c2 = c + 1 - d;
                    if (r2 > 7 || c2 > 7) continue;
                    int[][] g = new int[8][8];
                    for (int i = 0; i < 64; i++) g[i / 8][i % 8] = m[8 + i / 8][i % 8] % 10;
                    int t = g[r][c];
                    g[r][c] = g[r2][c2];
                    g[r2][c2] = t;
                    for (int i = 0; i < 64; i++) {
                        int a = i / 8, b = i % 8, v = g[a][b];
                        if (v >= 1 && v <= 5 && (b < 6 && g[a][b + 1] == v && g[a][b + 2] == v || a < 6 && g[a + 1][b] == v && g[a + 2][b] == v)) {
                            GameDriver.drag(37 + 58 * c, 494 - 58 * r, 37 + 58 * c2, 494 - 58 * r2);
                            GameDriver.waitFor(end, 60);
                            return;
                        }
                    }
                }
        throw new AssertionError("no move");
    }

    /** Level 1 won: Home saves stars, high score, reward and the next level; they stay after a restart. */
    @Test
    public void a_aWonLevelIsSavedAndKeptAfterARestart() throws Exception {
        play(1, 1, 0);
        win();
        int score = GameScreen.levelScore;
        GameDriver.tap(140, 300);
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof Menu_Screen, 10);
        assertEquals("[LoadInterstital]", calls.toString());
        gl(() -> {
            MyGame.gameLevel = 1;
            GameScreen.levelcoin = 0;
            Arrays.fill(MyGame.starArray, 0);
            Arrays.fill(MyGame.highscoreArray, 0);
            Field cache = Gdx.app.getClass().getDeclaredField("preferences");
            cache.setAccessible(true);
            ((ObjectMap<?, ?>) cache.get(Gdx.app)).clear();
            GameDriver.game.create();
            return null;
        });
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof Menu_Screen, 60);
        assertEquals(2, MyGame.gameLevel);
        assertEquals(2, MyGame.starArray[0]);
        assertEquals(score, MyGame.highscoreArray[0]);
        assertEquals(60, GameScreen.levelcoin);
    }

    /** Level 2 won: Share signs in (+100) and shares, Invite gives 100, Next shows the ad and plays level 3. */
    @Test
    public void b_anEvenLevelSharesInvitesAndShowsTheAdOnNext() throws Exception {
        play(2, 2, 0);
        win();
        int score = GameScreen.levelScore;
        GameDriver.tap(320, 250);
        GameDriver.tap(148, 250);
        GameDriver.tap(320, 300);
        GameDriver.frames(10);
        assertEquals("[LoadInterstital, shareContent[true, 2, " + score + "], showInterstital]", calls.toString());
        assertEquals(3, GameScreen.levelno);
        assertEquals(3, MyGame.gameLevel);
        assertEquals(260, GameScreen.levelcoin);
        assertTrue(GameScreen.isGoalScreen);
    }

    /** Next after the last level plays level 1. */
    @Test
    public void c_nextAfterTheLastLevelPlaysLevelOne() throws Exception {
        play(160, 160, 0);
        win();
        GameDriver.tap(320, 300);
        GameDriver.frames(10);
        assertEquals(1, GameScreen.levelno);
        assertEquals(25, GameScreen.moves);
        assertEquals(160, MyGame.gameLevel);
        assertEquals(2, MyGame.starArray[159]);
    }

    /** Out of moves: Play On buys 10 moves for 100 coins; without 100 coins the level fails; Retry plays again. */
    @Test
    public void d_outOfMovesPlayOnBuysMovesOnceThenTheLevelFails() throws Exception {
        play(1, 5, 150);
        lastSwap(() -> GameScreen.OutOfDialog);
        assertTrue(OutofMoveTime.OutofMove);
        tap(238, 420, () -> !GameScreen.OutOfDialog);
        assertEquals(10, GameScreen.moves);
        assertEquals(50, GameScreen.levelcoin);
        assertTrue(GameScreen.canDetectTouch);
        lastSwap(() -> GameScreen.OutOfDialog);
        tap(238, 420, () -> GameScreen.isLevelFailed);
        assertEquals(50, GameScreen.levelcoin);
        assertEquals("50", Gdx.app.getPreferences("My_state3").getString("lc"));
        tap(320, 300, () -> GameScreen.isGoalScreen);
        assertFalse(GameScreen.isLevelFailed);
        assertEquals(25, GameScreen.moves);
    }

    /** Out of time: Play On buys 15 seconds; No fails the level, and Home goes to the menu. */
    @Test
    public void e_outOfTimePlayOnBuysSecondsAndNoFails() throws Exception {
        play(30, 30, 100);
        for (int i = 0; i < 2; i++) {
            gl(() -> Drawtext.targettime = (int) (Drawtext.minut * 60 + Drawtext.second + 1));
            GameDriver.waitFor(() -> GameScreen.OutOfDialog, 30);
            assertFalse(OutofMoveTime.OutofMove);
            tap(238, i == 0 ? 420 : 322, () -> !GameScreen.OutOfDialog);
            assertEquals(0, GameScreen.levelcoin);
            assertEquals(i == 0, GameScreen.myGameTime > 10);
        }
        GameDriver.waitFor(() -> GameScreen.isLevelFailed, 30);
        tap(140, 300, () -> GameDriver.game.getScreen() instanceof Menu_Screen);
    }
}
