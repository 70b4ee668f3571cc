/*
 * Drives levels through GameDriver and checks the mechanics on the game's own static state, mostly
 * GameScreen's virtualMatrix. Each test first calls open to start a level, with the limit and the
 * score target cut down and no fruit asked. It then calls board or write to paint known colours
 * onto the level's cells. Next, swap drags a gem into a planned row, and settled or completes
 * waits for the board or the level to finish. GameScreen access is passed through gl, and waits
 * poll through waitFor.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;

import screen.Drawtext;
import screen.GameScreen;
import screen.Gems;
import screen.Menu_Screen;

/**
 * Each level mechanic played on a level of data/levels.txt that uses it. The tests write the board
 * as level data would give it: the mechanic's cells, and in every gem cell colour P(i, j) =
 * (i + 2j) % 5 + 1 (no three in a line) but for the cells of one known swap. The score target is 40
 * and the moves or seconds few, so the level completes soon after its goal is met.
 */
public class LevelMechanicsTest {
    /**
     * Aliases GameScreen.virtualMatrix, so writes through v change the live board. Each code keeps
     * its colour in the last digit and its layer in the tens. Rows 0-7 feed the refill and rows
     * 8-15 are the visible board.
     */
    static final int[][] v = GameScreen.virtualMatrix;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
    }

    static <T> T gl(Callable<T> call) throws Exception {
        return GameDriver.onGl(call);
    }

    /**
     * Every wait in this class uses the same limit of 40 given to GameDriver.waitFor.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        GameDriver.waitFor(condition, 40);
    }

    /**
     * A step along a row adds 2 mod 5 and a step down a column adds 1, so no two neighbours in a
     * line match. For example, p(8,0)=4, p(8,1)=1 and p(9,0)=5.
     */
    static int p(int i, int j) {
        return (i + 2 * j) % 5 + 1;
    }

    static boolean gem(int code) {
        // 13 and 4 count as gems, while 20 (a layer with no colour), 9 and 66 do not.
        return code < 66 && code % 10 >= 1 && code % 10 <= 5;
    }

    /** Opens the level as the map does, with that many moves (or seconds) and no fruit asked, and taps Play. */
    static void open(int level, int limit) throws Exception {
        gl(() -> {
            GameScreen.levelno = level;
            GameDriver.game.setScreen(new GameScreen(GameDriver.game));
            return null;
        });
        waitFor(() -> GameScreen.isGoalScreen);
        gl(() -> {
            // A time level takes the limit as its clock and its drawn target time, and any other
            // level takes it as its moves.
            if (GameScreen.myGameType == GameScreen.Time) GameScreen.myGameTime = Drawtext.targettime = limit;
            else GameScreen.moves = limit;
            GameScreen.targetScore = 40;
            Arrays.fill(GameScreen.noOfFruite, 0);
            return null;
        });
        // Taps go in 10 frames apart until the screen sets goalScreenCanMove, so a tap that comes
        // too early does not hang the test.
        while (!GameScreen.goalScreenCanMove) {
            GameDriver.tap(240, 280);
            GameDriver.frames(10);
        }
        waitFor(() -> !GameScreen.isGoalScreen);
    }

    static boolean still() {
        // The board counts as still only when touches are taken, the hint is shown, no reshuffle
        // is pending and no gem waits for deletion.
        return GameScreen.canDetectTouch && GameScreen.canShowTwoGems && !GameScreen.noMoreMatch && !GameScreen.noMoreMatchText
                && GameScreen.gemsToBeDeleted.isEmpty();
    }

    /**
     * On a still board (a hint found, so none is looked for on the new colours), colours every gem
     * cell by P, the hidden rows that refill the board too, keeping its layer; then a spare move
     * at columns spare .. spare + 2 (so the board never runs out of moves) and the cells (row,
     * col, colour).
     */
    static void write(int spare, int... cells) throws Exception {
        // The lambda returns false until the board is still, so waitFor retries it and the colours
        // land in one GL call on a resting board. The checked exception from gl is rethrown
        // unchecked because BooleanSupplier cannot throw it.
        waitFor(() -> {
            try {
                return gl(() -> {
                    if (!still()) return false;
                    for (int i = 0; i < 16; i++)
                        for (int j = 0; j < 8; j++)
                            if (gem(v[i][j])) v[i][j] += p(i, j) - v[i][j] % 10;
                    for (int[] c : new int[][] {row(13, spare, true, 3), cells})
                        for (int k = 0; k < c.length; k += 3) v[c[k]][c[k + 1]] += c[k + 2] - v[c[k]][c[k + 1]] % 10;
                    return true;
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    static void settled() throws Exception {
        waitFor(LevelMechanicsTest::still);
    }

    /** The level's board with only these cells (row, col, code; a layer code ending in 0 holds a gem) left on its gems, back stones counted. */
    static void board(int... cells) throws Exception {
        // Writes P everywhere first, with the spare move at columns 5-7, before the layers are
        // stripped.
        write(5);
        gl(() -> {
            for (int i = 8; i < 16; i++)
                for (int j = 0; j < 8; j++)
                    if (gem(v[i][j])) v[i][j] %= 10;
            for (int k = 0; k < cells.length; k += 3)
                v[cells[k]][cells[k + 1]] = cells[k + 2] + (cells[k + 2] % 10 == 0 && cells[k + 2] < 66 ? p(cells[k], cells[k + 1]) : 0);
            GameScreen.numberOfBackStones = 0;
            for (int[] row : Arrays.copyOfRange(v, 8, 16))
                for (int code : row)
                    if (code >= 10 && code <= 65) GameScreen.numberOfBackStones++;
            return null;
        });
    }

    /** The colours (row, col, colour) of a row of n at (r, c ..) that a gem dragged into (r, c + 2) from below, or into (r, c) from above, completes. */
    static int[] row(int r, int c, boolean up, int n) {
        // For up, the gem comes from (r-1, c) with colour p(r-1, c). From below, it comes from
        // (r+1, c+2), and p(r+1, c+2) = p(r, c) because the 5 added to i + 2j vanishes mod 5.
        int k = up ? p(r - 1, c) : p(r, c);
        int[] cells = new int[3 * n];
        for (int j = c; j < c + n; j++) {
            cells[3 * (j - c)] = r;
            cells[3 * (j - c) + 1] = j;
            // For example, row(15,2,true,3) gives (15,2,5), (15,3,4) and (15,4,4). The gem of
            // colour 4 above (15,2) then completes 4,4,4.
            cells[3 * (j - c) + 2] = j == (up ? c : c + 2) ? p(r, j) : k;
        }
        return cells;
    }

    /** Makes that row of n by dragging the gem in, as the player does. */
    static void swap(int r, int c, boolean up, int n) throws Exception {
        // The spare move goes at columns 0-2 for c ≥ 3 and at 5-7 otherwise, so it never overlaps
        // columns c to c+2 when n ≤ 4.
        write(c >= 3 ? 0 : 5, row(r, c, up, n));
        int target = up ? c : c + 2;
        Vector2 a = GameScreen.getPosOfRowCol(up ? r - 1 : r + 1, target), b = GameScreen.getPosOfRowCol(r, target);
        // Both points get the same offset from getPosOfRowCol, so the drag runs from the moving
        // gem's cell to the target cell.
        GameDriver.drag(a.x + 29, a.y + 29, b.x + 29, b.y + 29);
    }

    static void swap(int r, int c, boolean up) throws Exception {
        swap(r, c, up, 3);
    }

    static void completes() throws Exception {
        waitFor(() -> GameScreen.isLevelCompleteScreen);
    }

    @Test
    public void backStonesCountOnceAndDoubleOnesTwiceCleared() throws Exception {
        open(31, 3);
        // One double stone (tens 2) and two single stones give a count of 3.
        board(14, 1, 20, 15, 3, 10, 15, 4, 10);
        assertEquals(3, GameScreen.numberOfBackStones);
        // Row 15, columns 2-4, clears both single stones.
        swap(15, 2, true);
        settled();
        assertEquals(2, GameScreen.levelBackStone);
        // Row 14 from column 1 only peels the double stone, which leaves tens 1 and the cleared
        // count at 2.
        swap(14, 1, false);
        settled();
        assertEquals(2, GameScreen.levelBackStone);
        assertEquals(1, v[14][1] / 10);
        swap(14, 1, false);
        completes();
        assertEquals(3, GameScreen.levelBackStone);
    }

    @Test
    public void stonesIceAndChainsGiveWayLayerByLayerBesideSteelAndHoles() throws Exception {
        open(151, 3);
        board(9, 0, 0);
        swap(10, 5, false);
        settled();
        // After one match in row 10, columns 5-7, these cells show how the layers near the match
        // have changed.
        assertEquals(19, v[9][7]);
        assertEquals(9, v[11][2]);
        assertTrue(gem(v[11][5]));
        swap(10, 5, false);
        settled();
        assertEquals(1, v[9][7] / 10);
        assertEquals(0, GameScreen.levelBackStone);
        swap(9, 5, false);
        completes();
        assertEquals(1, GameScreen.levelBackStone);

        open(152, 3);
        board(11, 3, 40, 11, 4, 40);
        // Each match in row 10 beside the two 40-cells leaves their tens at 3 and then at 1.
        for (int layer : new int[] {3, 1}) {
            swap(10, 3, false);
            settled();
            assertEquals(layer, v[11][3] / 10);
            assertEquals(layer, v[11][4] / 10);
        }
        swap(11, 3, false);
        completes();
        assertEquals(2, GameScreen.levelBackStone);

        open(97, 4);
        board(10, 3, 60, 10, 4, 60);
        swap(14, 0, false);
        settled();
        // After the column-0 match, (8,0) reads 99, (15,0) reads 66, and the cells between hold
        // gems.
        assertEquals(99, v[8][0]);
        assertEquals(66, v[15][0]);
        for (int i = 9; i < 15; i++) assertTrue(gem(v[i][0]));
        for (int layer : new int[] {5, 1}) {
            swap(10, 2, true);
            settled();
            assertEquals(layer, v[10][3] / 10);
            assertEquals(layer, v[10][4] / 10);
        }
        swap(10, 2, true);
        completes();
        assertEquals(2, GameScreen.levelBackStone);
    }

    /** The saw's path runs once: moves bought after it still get hints; the next saw level frees the last saw's effect. */
    @Test
    public void theSawCutsItsRingFor500CoinsAndAlertsWhenTheyAreShort() throws Exception {
        open(55, 1);
        board(10, 1, 10, 11, 1, 10, 12, 1, 10, 10, 6, 10, 11, 6, 10, 12, 6, 10, 10, 0, 0, 10, 7, 0, 15, 3, 10);
        settled();
        // With no coins, the tap only starts the goal alert and the saw stays off.
        gl(() -> GameScreen.levelcoin = 0);
        GameDriver.tap(440, 690);
        assertTrue(ChainBreak.goalAlertTweenRunning);
        assertFalse(ChainBreak.IsEnable);
        waitFor(() -> !ChainBreak.goalAlertTweenRunning && GameScreen.canDetectTouch);
        gl(() -> GameScreen.levelcoin = 700);
        GameDriver.tap(440, 690);
        assertTrue(ChainBreak.IsEnable);
        // 700 coins less 500 leaves 200.
        assertEquals(200, GameScreen.levelcoin);
        waitFor(() -> !ChainBreak.IsEnable);
        // The six layer cells in columns 1 and 6 are cut.
        assertEquals(6, GameScreen.levelBackStone);
        swap(14, 3, false);
        waitFor(() -> GameScreen.OutOfDialog);
        // The one move is spent, so the dialog's button is tapped, up to 100 times, until the
        // dialog closes.
        for (int i = 0; i < 100 && GameScreen.OutOfDialog; i++) GameDriver.tap(238, 420);
        settled();
        swap(15, 2, true);
        waitFor(() -> GameScreen.islevelCompleted);
        // Counts managed textures before the next level opens, so any texture the saw leaves
        // behind would change the count.
        int textures = Texture.getNumManagedTextures();
        GameDriver.tap(320, 300);
        waitFor(() -> GameScreen.levelno == 56 && GameScreen.isGoalScreen);
        while (!GameScreen.goalScreenCanMove) GameDriver.tap(240, 280);
        waitFor(() -> !GameScreen.isGoalScreen);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void treasuresFallToTheBorderAndAreCollected() throws Exception {
        open(25, 1);
        board();
        gl(() -> {
            // A treasure of each type sits above row 15, so the run below makes them fall.
            GameScreen.gemsTypeMatrix[14][3] = 700;
            GameScreen.gemsTypeMatrix[14][4] = 800;
            GameScreen.treasureAvailable = true;
            return null;
        });
        swap(15, 2, true);
        waitFor(() -> GameScreen.levelTreasure1 == 1 && GameScreen.levelTreasure2 == 1);
        completes();
    }

    @Test
    public void customersAreServedTheirFruitInTurn() throws Exception {
        open(21, 2);
        board();
        // Set after open has zeroed the fruit, so customers 0 and 1 each ask for 3.
        GameScreen.noOfFruite[0] = GameScreen.noOfFruite[1] = 3;
        assertTrue(HandleChar.AllReached);
        swap(10, 4, false);
        waitFor(() -> !GameScreen.prj.isEmpty());
        waitFor(() -> GameScreen.charectors[0].getX() >= 520);
        assertEquals(3, GameScreen.levelFruite[0]);
        assertTrue(GameScreen.charProperties[0].served);
        assertEquals(1, Gems.GemsIndex);
        swap(12, 0, false);
        completes();
        assertEquals(3, GameScreen.levelFruite[1]);
        assertEquals(GameScreen.gemsIndex[2], JuicerFiller.IndexNo);
    }

    @Test
    public void diggerRingsIceCreamsAndTreesOnTheirLevels() throws Exception {
        open(60, 2);
        board(14, 0, 10, 14, 1, 10, 14, 2, 10, 15, 0, 10, 15, 1, 10, 15, 2, 10);
        swap(14, 0, false);
        Vector2 cell = GameScreen.DiggerRowsCols.get(3);
        // Waits until the fourth digger cell no longer reads 66.
        waitFor(() -> v[(int) cell.x][(int) cell.y] != 66);
        assertFalse(DiggerMove.CanLevelComplete);
        swap(15, 0, true);
        completes();
        assertEquals(6, GameScreen.levelBackStone);

        open(50, 2);
        board();
        GameScreen.noOfFruite[0] = 3;
        swap(14, 3, false);
        // Paints a column-1 run at rows 9-10 onto the refill.
        write(5, 9, 1, 5, 10, 1, 5);
        waitFor(() -> GameScreen.levelFruite[0] == 3);
        completes();

        open(65, 2);
        board(9, 0, 10, 9, 1, 10, 9, 6, 10, 9, 7, 10);
        swap(9, 0, false);
        waitFor(() -> GameScreen.PutIceCream.size() == 1);
        swap(9, 5, false);
        completes();
        assertEquals(0, GameScreen.PutIceCream.size());

        open(76, 1);
        board();
        int[] tree = new int[2];
        waitFor(() -> {
            // Indices 64-127 cover rows 8-15, so i = 75 is (9,3).
            for (int i = 64; i < 128; i++)
                if (v[i / 8][i % 8] == 9) {
                    tree[0] = i / 8;
                    tree[1] = i % 8;
                    return true;
                }
            return false;
        });
        // The run goes on the row next to the tree and starts at a column of at most 5, so columns
        // c to c+2 stay on the board and still include the tree's column.
        swap(tree[0] <= 9 ? tree[0] + 1 : tree[0] - 1, Math.min(tree[1], 5), tree[0] >= 10);
        completes();
        assertTrue(gem(v[tree[0]][tree[1]]));
    }

    @Test
    public void timerGemsAddTimeOnAScoreInTimeLevel() throws Exception {
        open(40, 12);
        swap(10, 4, false);
        int[] timer = new int[2];
        waitFor(() -> {
            for (int i = 64; i < 128; i++)
                if (GameScreen.gemsTypeMatrix[i / 8][i % 8] == 600) {
                    timer[0] = i / 8;
                    timer[1] = i % 8;
                    return true;
                }
            return false;
        });
        int before = GameScreen.myGameTime;
        // Starting at a column of at most 5 keeps the run on the board and on the timer's row.
        swap(timer[0], Math.min(timer[1], 5), false);
        waitFor(() -> GameScreen.myGameTime > before + 10);
        completes();
    }

    @Test
    public void coinsForMatchesOfFourAndOnBonusLevels() throws Exception {
        Menu_Screen.Sound = true;
        // Sound is turned on only for this level and turned off again even if an assertion fails.
        try {
            open(45, 1);
            board(12, 1, 10, 12, 2, 10, 12, 3, 10, 12, 4, 10);
            int coins = GameScreen.levelcoin;
            // A row of four over the layer cells earns exactly 10 coins.
            swap(12, 1, false, 4);
            waitFor(() -> GameScreen.levelcoin > coins);
            assertEquals(coins + 10, GameScreen.levelcoin);
            completes();
        } finally {
            Menu_Screen.Sound = false;
        }

        open(35, 10);
        assertFalse(MyBonusLevel.Disable);
        Thread.sleep(1500);
        GameDriver.tap(135, 315);
        assertTrue(MyGame.OnceFacebookConnected);
        assertTrue(MyBonusLevel.BonusLevelsCoins);
        waitFor(() -> MyBonusLevel.Disable);
        int coins = GameScreen.levelcoin;
        swap(10, 4, false);
        waitFor(() -> GameScreen.levelcoin > coins);
        // On the bonus level, a plain three-match earns 10 coins as well.
        assertEquals(coins + 10, GameScreen.levelcoin);
        completes();
    }
}
