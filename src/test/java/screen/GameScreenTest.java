package screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.cytatro.fruitcandyjam.GameDriver;

import controller.Assets;

/**
 * A level played on the desktop host: known boards are written over the level's layers as the level
 * data and CreateRandomMatrix would leave them (colour digits in virtualMatrix, gem types in
 * gemsTypeMatrix), then the player drags, taps and uses the powers at the cells' screen positions.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameScreenTest {
    /** The spawn rows 0-7 above the board, and a board (rows 8-15) without a run. */
    static final String[] HIDDEN = {"12214531", "53415225", "43322422", "35243215", "13455252", "12142154", "41531324", "42345245"};
    /**
     * The board most tests start from has no run. Swapping (10, 3) with (11, 3) makes row 11 read
     * 3, 3, 3 at columns 3-5.
     */
    static final String[] B = {"33123145", "44315523", "21534454", "42453321", "32541512", "34352324", "42455432", "35115415"};
    /** What the fonts were asked to draw, as the player reads it. */
    static final List<String> texts = new CopyOnWriteArrayList<String>();

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        // Replaced after start, so the copies share the loaded glyph data and regions. Only draws
        // through Assets.font and Assets.font1 made after this are recorded.
        Assets.font = record(Assets.font);
        Assets.font1 = record(Assets.font1);
    }

    /**
     * Only these two draw overloads are recorded; text drawn through any other overload is not
     * seen.
     */
    static BitmapFont record(BitmapFont font) {
        return new BitmapFont(font.getData(), font.getRegions(), false) {
            @Override
            public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
                texts.add(str.toString());
                return super.draw(batch, str, x, y);
            }

            @Override
            public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, float width, int align, boolean wrap) {
                texts.add(str.toString());
                return super.draw(batch, str, x, y, width, align, wrap);
            }
        };
    }

    /** The texts drawn in one frame. */
    static List<String> shown() throws Exception {
        GameDriver.onGl(() -> {
            // Cleared on the GL thread, so no draw from an earlier frame mixes in.
            texts.clear();
            return null;
        });
        GameDriver.frames(1);
        return new ArrayList<String>(texts);
    }

    /** Opens the level as the map does and dismisses its goal alert with a touch. */
    static void open(final int level) throws Exception {
        GameDriver.onGl(() -> {
            GameScreen.levelno = level;
            GameDriver.game.setScreen(new GameScreen(GameDriver.game));
            return null;
        });
        // goalScreenX starts below 0 and reaches 0 once the alert has slid in.
        GameDriver.waitFor(() -> GameScreen.goalScreenX >= 0, 20);
        for (int i = 0; i < 100 && !GameScreen.goalScreenCanMove; i++) GameDriver.tap(240, 400);
        settle();
    }

    /** Waits until the board is at rest and takes touches again. */
    static void settle() throws Exception {
        // Three frames run first, so a state left from before the last input is not taken for
        // rest.
        GameDriver.frames(3);
        // Rest means touches are taken, the goal alert is gone, and no deletions, bullets, moving
        // points, bomb particles or timer shot are pending.
        GameDriver.waitFor(() -> GameScreen.canDetectTouch && !GameScreen.isGoalScreen && GameScreen.gemsToBeDeleted.isEmpty()
                && GameScreen.colorGemsPosition.isEmpty() && GameScreen.listOfPointsMove.isEmpty() && GameScreen.bombpaticleEffectList.isEmpty()
                && !GameScreen.canShootTimer, 60);
    }

    /** Writes the colours (rows 8-15; the spawn rows get HIDDEN) over the level's layers, all plain gems. */
    static void board(final String... rows) throws Exception {
        GameDriver.onGl(() -> {
            for (int i = 0; i < 16; i++)
                for (int j = 0; j < 8; j++) {
                    // Spawn rows always take HIDDEN. A board cell takes its colour only where it
                    // already holds a colour from 1 to 5, and its tens digit stays.
                    int v = GameScreen.virtualMatrix[i][j], colour = (i < 8 ? HIDDEN[i] : rows[i - 8]).charAt(j) - '0';
                    if (i < 8 || v % 10 > 0 && v % 10 < 6) GameScreen.virtualMatrix[i][j] = v - v % 10 + colour;
                    // Every cell becomes a plain gem, specials included; special() sets types
                    // afterwards.
                    GameScreen.gemsTypeMatrix[i][j] = GameScreen.SimpleGem;
                }
            // timer is zeroed and canShowTwoGems cleared, so a hint shown on the old colours goes;
            // test g waits for a new one.
            GameScreen.timer = 0;
            GameScreen.canShowTwoGems = false;
            return null;
        });
    }

    static void special(final int r, final int c, final int type) throws Exception {
        GameDriver.onGl(() -> GameScreen.gemsTypeMatrix[r][c] = type);
    }

    /** The colour digits of the board, rows 8-15. */
    static String colours() throws Exception {
        // Units digits of rows 8-15 joined by '/', the form the asserted strings use.
        return GameDriver.onGl(() -> {
            StringBuilder b = new StringBuilder();
            for (int i = 8; i < 16; i++) {
                for (int j = 0; j < 8; j++) b.append(GameScreen.virtualMatrix[i][j] % 10);
                b.append(i < 15 ? "/" : "");
            }
            return b.toString();
        });
    }

    static float x(int col) {
        // Row 8 only fixes the column; y() likewise uses column 0 only for the row.
        return (float) GameScreen.getPosOfRowCol(8, col).x + 29;
    }

    static float y(int row) {
        return (float) GameScreen.getPosOfRowCol(row, 0).y + 29;
    }

    /** A finger's tap: down, a pixel's move, up (the second tap's move starts the swap, as on a device). */
    static void touch(int row, int col) throws Exception {
        // Each step gets its own frame, so the screen sees down, move and up as separate events.
        GameDriver.press(x(col), y(row));
        GameDriver.frames(1);
        GameDriver.move(x(col) + 1, y(row));
        GameDriver.frames(1);
        GameDriver.release();
        GameDriver.frames(1);
    }

    static void swap(int r1, int c1, int r2, int c2) throws Exception {
        GameDriver.drag(x(c1), y(r1), x(c2), y(r2));
        settle();
    }

    @Test
    public void a_theGoalAlertSlidesInAndATouchDismissesIt() throws Exception {
        GameDriver.onGl(() -> {
            GameScreen.levelno = 1;
            GameDriver.game.setScreen(new GameScreen(GameDriver.game));
            return null;
        });
        // Right after setScreen the alert is off screen, and it slides in to x = 0.
        assertTrue(GameScreen.isGoalScreen && GameScreen.goalScreenX < 0);
        GameDriver.waitFor(() -> GameScreen.goalScreenX == 0, 20);
        GameDriver.waitFor(() -> texts.contains("Target : 1500 Points"), 30);
        assertTrue(shown().contains("8"));
        assertFalse(GameScreen.canDetectTouch);
        for (int i = 0; i < 100 && !GameScreen.goalScreenCanMove; i++) GameDriver.tap(240, 400);
        settle();
        assertTrue(shown().containsAll(List.of("Level 1", "Moves 25", "8", "Score 0")));
    }

    /**
     * Level 1, 1400 points made: taps swap two fruits into a run on three back stones, the fruits fall,
     * a cascade scores again, the first star lights at the target of 1500; a drag that makes no run goes back.
     */
    @Test
    public void b_swapsByTapsOrDragMatchFallAndScoreAndANonMatchingSwapGoesBack() throws Exception {
        open(1);
        board(B);
        GameDriver.onGl(() -> GameScreen.levelScore = 1400);
        touch(10, 3);
        touch(11, 3);
        settle();
        assertEquals("33141345/44325243/21513124/42454421/32541512/34352324/42455432/35115415", colours());
        // 1400 + 120 is six gems at 20 points: three from the swap and three from the cascade.
        assertEquals(1520, GameScreen.levelScore);
        assertArrayEquals(new int[] {0, 1, 1}, GameScreen.starImage);
        assertEquals(3, GameScreen.levelBackStone);
        assertTrue(shown().containsAll(List.of("Moves 24", "Score 1520", "5")));
        // A drag made in two steps: first to 10 px short of the next cell, then onto it.
        // isTargetFound is set while the finger is still down.
        GameDriver.press(x(0), y(15));
        GameDriver.frames(1);
        GameDriver.move(x(1) - 10, y(15));
        GameDriver.frames(1);
        GameDriver.move(x(1), y(15));
        GameDriver.frames(1);
        assertTrue(GameScreen.isTargetFound);
        GameDriver.release();
        settle();
        // The board is unchanged and the count still 24, so a swap that makes no run goes back and
        // costs no move.
        assertEquals("33141345/44325243/21513124/42454421/32541512/34352324/42455432/35115415", colours());
        assertEquals(24, GameScreen.moves);
    }

    /** A vertical 4 makes a row blaster, a horizontal 4 a column blaster, an L or a T a bomb, a 5 a colour gem. */
    @Test
    public void c_theShapeOfARunMakesItsSpecial() throws Exception {
        open(1);
        board("33123145", "44315523", "21534454", "42453321", "32541512", "34352324", "13455432", "35115415");
        // Column 0 reads 3, 3, 3, 3 in rows 12-15. The row blaster lands on the bottom cell (15,
        // 0), not on the swapped cell.
        swap(14, 0, 14, 1);
        assertEquals(GameScreen.HorizontalGem, GameScreen.gemsTypeMatrix[15][0]);
        board("33123145", "44315523", "21534454", "42453321", "32541512", "34352324", "42451432", "35115145");
        // Row 15 becomes 35111145, with columns 2-5 all 1, so the column blaster lands on (15, 4).
        swap(14, 4, 15, 4);
        assertEquals(GameScreen.VerticalGem, GameScreen.gemsTypeMatrix[15][4]);
        board("33123145", "44315523", "21534454", "42453321", "32541213", "34351422", "42455232", "35115215");
        swap(12, 5, 13, 5);
        assertEquals(GameScreen.BombGem, GameScreen.gemsTypeMatrix[15][5]);
        board("33523145", "45151523", "21534454", "42553321", "32141512", "34352324", "42455432", "35115415");
        swap(8, 2, 9, 2);
        assertEquals(GameScreen.BombGem, GameScreen.gemsTypeMatrix[11][2]);
        board("33123145", "44315523", "21534454", "42453321", "32541512", "34352324", "42451432", "35115115");
        // Row 15 becomes 35111115. Five in a row make a colour gem, stored as code 1 with no
        // layer.
        swap(14, 4, 15, 4);
        assertEquals(GameScreen.ColorGem, GameScreen.gemsTypeMatrix[15][4]);
        assertEquals(1, GameScreen.virtualMatrix[15][4]);
    }

    /** Matched in the run of row 11, a column blaster clears column 4, a row blaster row 11, a bomb the block around (11,4). */
    @Test
    public void d_aMatchedSpecialClearsItsColumnRowOrBlock() throws Exception {
        open(1);
        // Each pair gives a special placed in the run and the number of gems cleared at 20 points
        // each. Column 4 gives 8 cells plus the run's other two, row 11 gives 8, and the 3x3 block
        // gives 9.
        int[][] cases = {{GameScreen.VerticalGem, 10}, {GameScreen.HorizontalGem, 8}, {GameScreen.BombGem, 9}};
        for (int[] c : cases) {
            board(B);
            special(11, 4, c[0]);
            int score = GameScreen.levelScore;
            swap(10, 3, 11, 3);
            assertEquals(c[1] * 20, GameScreen.levelScore - score);
        }
        assertEquals("33142145/44331323/21545254/42423121/32515512/34352324/42455432/35115415", colours());
    }

    /**
     * A colour gem swapped with a fruit clears that colour; two blasters swapped both go off; a
     * blaster's sweep sets off a bomb on its way; a colour gem swapped with a blaster turns five gems
     * of the blaster's colour into specials, which go off. Each of these swaps costs a move.
     */
    @Test
    public void e_swappedOrHitSpecialsGoOff() throws Exception {
        open(1);
        board(B);
        special(15, 4, GameScreen.ColorGem);
        swap(15, 4, 15, 3);
        // levelScore is never reset here, so each expected total adds the one before: 11 gems,
        // then 11 + 15, then 11 + 15 + 16.
        assertEquals(11 * 20, GameScreen.levelScore);
        assertEquals(24, GameScreen.moves);
        board(B);
        special(15, 5, GameScreen.VerticalGem);
        special(15, 4, GameScreen.HorizontalGem);
        swap(15, 5, 15, 4);
        assertEquals((11 + 15) * 20, GameScreen.levelScore);
        assertEquals(23, GameScreen.moves);
        board(B);
        special(11, 4, GameScreen.VerticalGem);
        special(14, 4, GameScreen.BombGem);
        swap(10, 3, 11, 3);
        assertEquals((11 + 15 + 16) * 20, GameScreen.levelScore);
        // again, away from the back stones, so that what goes off cannot end the level
        open(1);
        // A fresh level, with the colour gem on (15, 7) beside a colour-1 column blaster on (15,
        // 6).
        board("11323411", "14325523", "21534454", "42453321", "32541512", "34352324", "42455432", "35115411");
        special(15, 7, GameScreen.ColorGem);
        special(15, 6, GameScreen.VerticalGem);
        GameDriver.drag(x(7), y(15), x(6), y(15));
        final Set<String> aimed = new HashSet<String>(), changed = new HashSet<String>();
        GameDriver.waitFor(() -> GameScreen.canTypeChange, 30);
        // Polls on the GL thread until canTypeChange clears, collecting every aimed cell seen in
        // any pass and checking its type each time.
        for (boolean more = true; more; ) {
            more = GameDriver.onGl(() -> {
                for (Bullet b : GameScreen.colorGemsPosition) aimed.add(b.rowIndex + "," + b.colIndex);
                for (String cell : aimed) {
                    String[] rc = cell.split(",");
                    int t = GameScreen.gemsTypeMatrix[Integer.parseInt(rc[0])][Integer.parseInt(rc[1])];
                    if (t >= GameScreen.BombGem && t <= GameScreen.VerticalGem) changed.add(cell);
                }
                return GameScreen.canTypeChange;
            });
        }
        assertEquals(Set.of("8,0", "8,1", "8,6", "8,7", "9,0"), aimed);
        assertEquals(aimed, changed);
        settle();
        // A fresh level starts at 25 moves, and this swap cost one.
        assertEquals(24, GameScreen.moves);
    }

    /** Level 30, the first time level: the clock counts down; a swap scores, leaves the moves alone and its timer fruit adds 15 s. */
    @Test
    public void f_aTimeLevelCountsItsClockDown() throws Exception {
        open(30);
        int time = GameScreen.myGameTime;
        // The clock runs on real time, so it is at least 2 s down after 2.5 s.
        Thread.sleep(2500);
        assertTrue(GameScreen.myGameTime <= time - 2);
        board(B);
        special(11, 4, GameScreen.TimerGems);
        swap(10, 3, 11, 3);
        assertEquals("33141345/44325243/21513124/42454421/32541512/34352324/42455432/35115415", colours());
        assertEquals(120, GameScreen.levelScore);
        // A time level keeps no moves.
        assertEquals(0, GameScreen.moves);
        // The 90 s target plus 15 s from the timer fruit.
        assertEquals(90 + 15, Drawtext.targettime);
        GameDriver.onGl(() -> {
            texts.clear();
            return null;
        });
        int t = GameDriver.onGl(() -> GameScreen.myGameTime);
        // For 95 s left the text reads "Time 1:35".
        assertTrue(texts.contains(String.format("Time %d:%02d", t / 60, t % 60)));
    }

    /** Idle, the player is shown the one swap left; with none left the board is dealt again. */
    @Test
    public void g_aHintAfterIdlingAndANewBoardWhenNoSwapIsLeft() throws Exception {
        open(1);
        board("24451234", "45123451", "12345123", "34512345", "51234512", "23451234", "45123451", "12345123");
        GameDriver.waitFor(() -> GameScreen.canShowTwoGems, 30);
        // The only swap left is (9, 0) with (8, 0).
        assertEquals("9,0 8,0", GameScreen.showGem1.rowIndex + "," + GameScreen.showGem1.colIndex + " " + GameScreen.showGem2.rowIndex + "," + GameScreen.showGem2.colIndex);
        String none = "23451234/45123451/12345123/34512345/51234512/23451234/45123451/12345123";
        board(none.split("/"));
        GameDriver.waitFor(() -> GameScreen.noMoreMatchText, 30);
        assertFalse(GameScreen.canDetectTouch);
        GameDriver.waitFor(() -> GameScreen.noMoreMatch, 30);
        settle();
        // The reshuffle changes the colours, but the cells of rows 11-12, columns 2-5, keep their
        // tens digit of 1.
        assertNotEquals(none, colours());
        for (int i = 11; i <= 12; i++)
            for (int j = 2; j <= 5; j++) assertEquals(1, GameScreen.virtualMatrix[i][j] / 10);
    }

    /** Coins buy the powers: each dragged onto the board does its work and costs its coins; the egg stays put. */
    @Test
    public void h_powersBoughtWithCoinsClearTheirCells() throws Exception {
        // Set before open, so the level starts with 1000 coins.
        GameScreen.levelcoin = 1000;
        open(1);
        assertArrayEquals(new boolean[] {true, true, true, true, true}, GameScreen.isPowerActive);
        board(B);
        // This drag ends away from any power's use: no coins and no moves are spent, as asserted.
        GameDriver.press(239, 29);
        for (float[] p : new float[][] {{470, 29}, {470, 700}, {400, 700}}) {
            GameDriver.frames(1);
            GameDriver.move(p[0], p[1]);
        }
        GameDriver.release();
        settle();
        assertEquals(1000, GameScreen.levelcoin);
        assertEquals(25, GameScreen.moves);
        // shovel, truck, plus, dog: the cell, the block, the row, the column
        int[][] uses = {{59, 12, 4, 1, 900}, {179, 12, 3, 9, 700}, {299, 10, 4, 8, 400}, {419, 12, 4, 8, 0}};
        for (int[] u : uses) {
            board(B);
            int score = GameScreen.levelScore;
            GameDriver.drag(u[0], 29, x(u[2]), y(u[1]));
            settle();
            assertEquals(u[3] * 20, GameScreen.levelScore - score);
            assertEquals(u[4], GameScreen.levelcoin);
        }
        // With all four used, every power is off, and pressing the shovel no longer picks it up.
        assertArrayEquals(new boolean[5], GameScreen.isPowerActive);
        GameDriver.press(59, 29);
        GameDriver.frames(1);
        assertFalse(((GameScreen) GameDriver.game.getScreen()).moveshovelpower);
        GameDriver.release();
    }

    /** The pause button and the back key open the pause dialog; Play resumes with the clock held, Home leaves. */
    @Test
    public void i_pauseAndTheBackKeyOpenThePauseDialog() throws Exception {
        open(30);
        GameDriver.tap(440, 765);
        assertTrue(GameScreen.backbuttonpress);
        // Paused for 2.5 s, the clock loses at most 1 s.
        int time = GameScreen.myGameTime;
        Thread.sleep(2500);
        GameDriver.tap(140, 360);
        assertFalse(GameScreen.backbuttonpress);
        assertTrue(GameScreen.canDetectTouch);
        assertTrue(GameScreen.myGameTime >= time - 1);
        // Escape opens the same dialog as the pause button.
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        assertTrue(GameScreen.backbuttonpress);
        GameDriver.tap(320, 360);
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof Menu_Screen, 30);
    }

    /** A treasure level timed down to 15 s: the refill brings the timer fruit and a treasure, each in its own cell. */
    @Test
    public void j_aTimerAndATreasureFallInTogether() throws Exception {
        open(25);
        board(B);
        GameDriver.onGl(() -> {
            GameScreen.myGameType = GameScreen.Time;
            // The level is turned into a 15 s time level.
            Drawtext.resettime(15);
            return null;
        });
        GameDriver.drag(x(3), y(10), x(3), y(11));
        GameDriver.waitFor(() -> GameScreen.timerAvailable && GameScreen.treasureAvailable, 30);
        // Exactly one of each on the whole matrix, so the timer and the treasure never share a
        // cell.
        assertEquals("1 1", GameDriver.onGl(() -> {
            int timers = 0, treasures = 0;
            for (int[] row : GameScreen.gemsTypeMatrix)
                for (int t : row) {
                    timers += t == GameScreen.TimerGems ? 1 : 0;
                    treasures += t == GameScreen.TreasureType1 || t == GameScreen.TreasureType2 ? 1 : 0;
                }
            return timers + " " + treasures;
        }));
    }

    /** The goal met with more moves left than fruits on the board: each fruit gets one bonus shot and the level ends. */
    @Test
    public void k_aMovesBonusLargerThanTheBoardEnds() throws Exception {
        open(1);
        board(B);
        GameDriver.onGl(() -> {
            GameScreen.moves = 70;
            // Three stones short, so the swap on row 11 meets the goal with 70 moves left.
            GameScreen.levelBackStone = GameScreen.numberOfBackStones - 3;
            return null;
        });
        GameDriver.drag(x(3), y(10), x(3), y(11));
        // 64 bullets, one per cell of the 8 x 8 board, since the moves outnumber the cells.
        GameDriver.waitFor(() -> GameScreen.colorGemsPosition.size() == 64, 60);
        GameDriver.waitFor(() -> GameScreen.islevelCompleted, 60);
    }

    /** The colour gem's bullets land one by one; those still flying move on in the frame that one before them lands. */
    @Test
    public void l_bulletsStillFlyingMoveOnWhenOneLands() throws Exception {
        open(1);
        board(B);
        special(15, 4, GameScreen.ColorGem);
        GameDriver.drag(x(4), y(15), x(3), y(15));
        GameDriver.waitFor(() -> !GameScreen.colorGemsPosition.isEmpty(), 30);
        final List<String> stuck = new CopyOnWriteArrayList<String>();
        final AtomicInteger landings = new AtomicInteger();
        for (boolean flying = true; flying; ) {
            // A fresh latch each pass keeps the test thread from taking the next snapshot before
            // the check has run.
            final CountDownLatch next = new CountDownLatch(1);
            flying = GameDriver.onGl(() -> {
                final List<Bullet> before = new ArrayList<Bullet>(GameScreen.colorGemsPosition);
                final List<Vect2> at = new ArrayList<Vect2>();
                for (Bullet b : before) at.add(new Vect2(b.current.x, b.current.y));
                // Posted from the GL thread, the check runs there after this call, comparing each
                // bullet with its position in the snapshot.
                Gdx.app.postRunnable(() -> {
                    for (int k = 0; k < before.size(); k++) {
                        Bullet b = before.get(k);
                        // A landing is a deleted bullet followed in the list by one still flying.
                        if (b.canDelete && k + 1 < before.size() && !before.get(k + 1).canDelete) landings.incrementAndGet();
                        // A bullet still flying that has not moved while isUpdate is set counts as
                        // stuck.
                        if (!b.canDelete && GameScreen.isUpdate && Vect2.isTargetReached(b.current, at.get(k))) stuck.add(b.rowIndex + "," + b.colIndex);
                    }
                    next.countDown();
                });
                return !before.isEmpty();
            });
            next.await();
        }
        assertTrue(landings.get() > 0);
        assertEquals(List.of(), stuck);
        settle();
    }
}
