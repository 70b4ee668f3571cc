package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.cytatro.fruitcandyjam.GameDriver;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameScreenTest {
    static final String[] HIDDEN = {"12214531", "53415225", "43322422", "35243215", "13455252", "12142154", "41531324", "42345245"};
    static final String[] B = {"33123145", "44315523", "21534454", "42453321", "32541512", "34352324", "42455432", "35115415"};

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
    }

    /** Opens the level as the map does and dismisses its goal alert with a touch. */
    static void open(final int level) throws Exception {
        GameDriver.onGl(() -> {
            GameScreen.levelno = level;
            GameDriver.game.setScreen(new GameScreen(GameDriver.game));
            return null;
        });
        GameDriver.waitFor(() -> GameScreen.goalScreenX >= 0, 20);
        for (int i = 0; i < 100 && !GameScreen.goalScreenCanMove; i++) GameDriver.tap(240, 400);
        settle();
    }

    static void settle() throws Exception {
        GameDriver.frames(3);
        GameDriver.waitFor(() -> GameScreen.canDetectTouch && !GameScreen.isGoalScreen && GameScreen.gemsToBeDeleted.isEmpty(), 30);
    }

    /** Writes the colours of board rows 8-15 (and the spawn rows above them) over the level's layers. */
    static void board(final String... rows) throws Exception {
        GameDriver.onGl(() -> {
            for (int i = 0; i < 16; i++)
                for (int j = 0; j < 8; j++) {
                    int r = i - 16 + rows.length, v = GameScreen.virtualMatrix[i][j];
                    int colour = (r >= 0 ? rows[r] : HIDDEN[i]).charAt(j) - '0';
                    GameScreen.virtualMatrix[i][j] = i < 8 ? colour : v - v % 10 + colour;
                    GameScreen.gemsTypeMatrix[i][j] = GameScreen.SimpleGem;
                }
            return null;
        });
    }

    static float x(int col) {
        return 37 + 58 * col;
    }

    static float y(int row) {
        return (15 - row) * 58 + 89;
    }

    static String dump() {
        StringBuilder b = new StringBuilder();
        for (int i = 8; i < 16; i++) {
            for (int j = 0; j < 8; j++) b.append(String.format("%3d/%d ", GameScreen.virtualMatrix[i][j], GameScreen.gemsTypeMatrix[i][j] / 100));
            b.append('\n');
        }
        return b + "score " + GameScreen.levelScore + " moves " + GameScreen.moves + " time " + GameScreen.myGameTime + " coins " + GameScreen.levelcoin;
    }

    static void touch(float x, float y) throws Exception {
        GameDriver.press(x, y);
        GameDriver.frames(1);
        GameDriver.move(x + 1, y);
        GameDriver.frames(1);
        GameDriver.release();
        GameDriver.frames(1);
    }

    static void swap(int r1, int c1, int r2, int c2) throws Exception {
        GameDriver.drag(x(c1), y(r1), x(c2), y(r2));
        settle();
        System.out.println("swap " + r1 + "," + c1 + " - " + r2 + "," + c2 + "\n" + dump());
    }

    @Test
    public void explore() throws Exception {
        open(1);
        board(B);
        swap(10, 3, 11, 3);
        open(1);
        board(B);
        touch(x(0), y(15));
        touch(x(1), y(15));
        settle();
        System.out.println("taptap\n" + dump());
        open(1);
        board("33123145", "44315523", "21534454", "42453321", "32541512", "34352324", "42451432", "35115145");
        swap(14, 4, 15, 4);
    }
}
