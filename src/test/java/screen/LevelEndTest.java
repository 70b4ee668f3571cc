package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.cytatro.fruitcandyjam.ExecuteNativesMethods;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;

import controller.HandleChar;
import controller.OutofMoveTime;

/**
 * The end of a level, played on the desktop host: each test opens a level, sets up on the GL thread
 * the state the game reaches near its end, plays on as the player and taps the end dialogs at their
 * hit boxes. The host's ads and share calls are recorded.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelEndTest {
    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        // The host's native calls go to a recorder whose entries land in GameDriver.calls, which
        // calls() filters and compares.
        MyGame.requestHandler = GameDriver.record(ExecuteNativesMethods.class);
    }

    static void gl(Callable<Object> call) throws Exception {
        GameDriver.onGl(call);
    }

    /** Taps at (x, y) until the game answers. */
    static void tap(float x, float y, BooleanSupplier done) throws Exception {
        // At most 100 taps, stopping as soon as done holds; the assert fails the test if it never
        // did.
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
        // The goal alert is gone once touches are taken and HandleChar.AllReached holds.
        tap(400, 550, () -> GameScreen.canDetectTouch && HandleChar.AllReached);
        // Cleared here so calls() sees only what the level itself asks of the host.
        GameDriver.calls.clear();
    }

    /** The ads and share calls made on the host since the level opened. */
    static String calls() {
        // Drops confirm and showAds entries and strips the class prefix, so
        // "ExecuteNativesMethods.shareContent[...]" compares as "shareContent[...]".
        return GameDriver.calls.stream().filter(c -> !c.matches(".*(confirm|showAds).*")).collect(Collectors.toList()).toString().replace("ExecuteNativesMethods.", "");
    }

    /** The goal met and the score at twice the target before the last move: two stars. */
    static void win() throws Exception {
        gl(() -> {
            // The back stones and fruit counts are set to the level's targets so the goal counts
            // as met at the next move.
            GameScreen.levelBackStone = GameScreen.numberOfBackStones;
            System.arraycopy(GameScreen.noOfFruite, 0, GameScreen.levelFruite, 0, GameScreen.noOfFruite.length);
            GameScreen.levelScore = 2 * GameScreen.targetScore;
            return null;
        });
        lastSwap(() -> GameScreen.islevelCompleted);
        // Two frames let the win screen count the stars before they are read.
        GameDriver.frames(2);
        assertEquals(2, GameScreen.countStar);
    }

    /** The player's last move: a drag that swaps two gems (plain or on back stones) into a line of three. */
    static void lastSwap(BooleanSupplier end) throws Exception {
        // One move left, so the swap below is the last and the level ends with it.
        gl(() -> GameScreen.moves = 1);
        for (int k = 0; k < 128; k++) {
            // k walks every cell and its neighbour: odd k pairs a cell with the one below, even k
            // with the one to its right. For example, k = 5 gives (0, 2) and (1, 2), and k = 4
            // gives (0, 2) and (0, 3).
            int r = k / 16, c = k / 2 % 8, r2 = r + k % 2, c2 = c + 1 - k % 2;
            // The grid is 10 by 10 so the look-ahead at b + 2 and a + 2 stays in bounds. Cells
            // past the board stay 0, which never equals a gem value of 1 to 5.
            int[][] g = new int[10][10];
            for (int i = 0; i < 64; i++) {
                // Board rows are virtualMatrix rows 8 to 15. Values of 30 and above count as
                // empty, and the rest are reduced to v % 10.
                int v = GameScreen.virtualMatrix[8 + i / 8][i % 8];
                g[i / 8][i % 8] = v < 30 ? v % 10 : 0;
            }
            int t = g[r][c];
            g[r][c] = g[r2][c2];
            g[r2][c2] = t;
            for (int i = 0; i < 64; i++) {
                int a = i / 8, b = i % 8, v = g[a][b];
                // The neighbour must lie on the board. Only values 1 to 5 can form a line of
                // three.
                if (v > 0 && v < 6 && (g[a][b + 1] == v && g[a][b + 2] == v || g[a + 1][b] == v && g[a + 2][b] == v) && r2 < 8 && c2 < 8) {
                    // Cells are 58 apart and rows go down the screen as r grows. Column 2, row 1
                    // is dragged from (153, 436).
                    GameDriver.drag(37 + 58 * c, 494 - 58 * r, 37 + 58 * c2, 494 - 58 * r2);
                    GameDriver.waitFor(end, 60);
                    return;
                }
            }
        }
        // No single swap on the board makes a line, so the test cannot finish the level.
        throw new AssertionError("no move");
    }

    /** Level 1 won: Home saves stars, high score, reward (30 a star, 20 more for the new high score) and the next level; they stay after a restart. */
    @Test
    public void a_aWonLevelIsSavedAndKeptAfterARestart() throws Exception {
        play(1, 1, 0);
        win();
        int score = GameScreen.levelScore;
        GameDriver.tap(140, 300);
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof Menu_Screen, 10);
        // Home loads the interstitial but shows none.
        assertEquals("[LoadInterstital]", calls());
        GameDriver.restart();
        assertEquals(2, MyGame.gameLevel);
        assertEquals(2, MyGame.starArray[0]);
        assertEquals(score, MyGame.highscoreArray[0]);
        // Two stars at 30 each, plus 20 for the new high score: 60 + 20 = 80.
        assertEquals(80, GameScreen.levelcoin);
    }

    /** Level 2 won: Share signs in (+100) and shares, Invite gives 100, Next shows the ad and plays level 3. */
    @Test
    public void b_anEvenLevelSharesInvitesAndShowsTheAdOnNext() throws Exception {
        play(2, 2, 0);
        win();
        int score = GameScreen.levelScore;
        // Share signs in first, for 100 coins.
        GameDriver.tap(320, 250);
        GameDriver.tap(148, 250);
        GameDriver.tap(320, 300);
        GameDriver.frames(10);
        assertEquals("[LoadInterstital, shareContent[true, 2, " + score + "], showInterstital]", calls());
        assertEquals(3, GameScreen.levelno);
        assertEquals(3, MyGame.gameLevel);
        // The win gives 60 + 20, then sign-in and Invite give 100 each: 80 + 200 = 280.
        assertEquals(280, GameScreen.levelcoin);
        assertTrue(GameScreen.isGoalScreen);
    }

    /** Next after the last level plays level 1; won there without a new best, it adds no coins. The star effects are loaded anew, the old ones freed. */
    @Test
    public void c_nextAfterTheLastLevelPlaysLevelOne() throws Exception {
        // With three stars already saved on level 1, the later two-star win there is no new best.
        gl(() -> MyGame.starArray[0] = 3);
        play(160, 160, 0);
        win();
        GameDriver.tap(320, 300);
        GameDriver.frames(10);
        assertEquals(1, GameScreen.levelno);
        // A fresh level 1 starts with 25 moves.
        assertEquals(25, GameScreen.moves);
        // The reached level does not move past 160.
        assertEquals(160, MyGame.gameLevel);
        assertEquals(2, MyGame.starArray[159]);
        // Only the level 160 win paid: 60 + 20 = 80.
        assertEquals(80, GameScreen.levelcoin);
        tap(400, 550, () -> GameScreen.canDetectTouch);
        win();
        // Counted after the play, whose bombs may load textures of their own.
        int textures = Texture.getNumManagedTextures();
        GameDriver.tap(320, 300);
        GameDriver.frames(10);
        assertEquals(80, GameScreen.levelcoin);
        assertEquals(3, MyGame.starArray[0]);
        // The same count as before Next means the new star effects replaced the old ones rather
        // than adding to them.
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    /** Out of moves: Play On buys 10 moves for 100 coins; without 100 coins the level fails; Retry plays again. */
    @Test
    public void d_outOfMovesPlayOnBuysMovesOnceThenTheLevelFails() throws Exception {
        // 150 coins pay for one Play On at 100 and leave 50, too few for a second.
        play(1, 5, 150);
        lastSwap(() -> GameScreen.OutOfDialog);
        assertTrue(OutofMoveTime.OutofMove);
        // One tap, once the dialog takes touches: a tap still going on as it closes would select a gem.
        Field dialog = GameScreen.class.getDeclaredField("oMoveTime"), canTouch = OutofMoveTime.class.getDeclaredField("CanTouch");
        dialog.setAccessible(true);
        canTouch.setAccessible(true);
        GameDriver.waitFor(() -> {
            try {
                return canTouch.getBoolean(dialog.get(GameDriver.game.getScreen()));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 30);
        GameDriver.tap(238, 420);
        GameDriver.waitFor(() -> !GameScreen.OutOfDialog, 30);
        GameDriver.frames(2);
        assertEquals(10, GameScreen.moves);
        // 150 - 100 = 50.
        assertEquals(50, GameScreen.levelcoin);
        assertTrue(GameScreen.canDetectTouch);
        lastSwap(() -> GameScreen.OutOfDialog);
        // The same tap no longer buys moves with 50 coins, and the level fails.
        tap(238, 420, () -> GameScreen.isLevelFailed);
        assertEquals(50, GameScreen.levelcoin);
        // Coins are saved as a string under "lc".
        assertEquals("50", Gdx.app.getPreferences("My_state3").getString("lc"));
        tap(320, 300, () -> GameScreen.isGoalScreen);
        assertFalse(GameScreen.isLevelFailed);
        // Retry restarts the level with its full 25 moves.
        assertEquals(25, GameScreen.moves);
    }

    /** Out of time: Play On buys 15 seconds; No fails the level, and Home goes to the menu. */
    @Test
    public void e_outOfTimePlayOnBuysSecondsAndNoFails() throws Exception {
        play(30, 30, 100);
        for (int i = 0; i < 2; i++) {
            // The target time is put one second past the elapsed time, so time runs out at once.
            gl(() -> Drawtext.targettime = (int) (Drawtext.minut * 60 + Drawtext.second + 1));
            GameDriver.waitFor(() -> GameScreen.OutOfDialog, 30);
            assertFalse(OutofMoveTime.OutofMove);
            // The first round taps Play On and the second taps No.
            tap(238, i == 0 ? 420 : 322, () -> !GameScreen.OutOfDialog);
            // Play On takes all 100 coins, and No takes none.
            assertEquals(0, GameScreen.levelcoin);
            // Only Play On adds time above 10 seconds.
            assertEquals(i == 0, GameScreen.myGameTime > 10);
        }
        GameDriver.waitFor(() -> GameScreen.isLevelFailed, 30);
        tap(140, 300, () -> GameDriver.game.getScreen() instanceof Menu_Screen);
    }
}
