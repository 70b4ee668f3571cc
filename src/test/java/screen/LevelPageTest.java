/*
 * Drives the level map through the shared GameDriver with taps, drags and the Escape key, and
 * checks the results in the static state of the screens and in recorded Net and Music calls. A URL
 * stream handler factory, installed once before the game starts, logs every https URL the game
 * opens. It then either fails the connection while `online` is false or sends it to a local HTTP
 * server that answers any path with the bytes in `picture`. Tap points are computed from marker
 * positions plus the map's current scroll offset, so every tap waits for the map to stop first.
 * Saved stars, the sign-in and the `online` flag carry over from one test to the next.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;
import com.sun.net.httpserver.HttpServer;

import controller.Assets;
import controller.Defaultdata;
import controller.RandomMoveObject;

/**
 * The level map, played on the desktop host with taps at its markers' hit boxes. Picture downloads
 * from graph.facebook.com go to a server of this test on 127.0.0.1, which is offline until the
 * picture test puts it on line.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelPageTest {
    /**
     * Every https URL the game opened, in order; download threads append while the test thread
     * reads, hence the copy-on-write list.
     */
    static final List<String> urls = new CopyOnWriteArrayList<String>();
    /**
     * Read on whatever thread opens the connection, so it is volatile; the picture test sets it
     * once and nothing resets it.
     */
    static volatile boolean online;
    /**
     * Served for every request; the picture test swaps in copies cut or zero-padded to a chosen
     * size.
     */
    static volatile byte[] picture;

    @BeforeClass
    public static void start() throws Exception {
        // The game's own PNG, so a full copy decodes as a real picture.
        picture = LevelPageTest.class.getResourceAsStream("/data/menu/fb.png").readAllBytes();
        // Port 0 lets the system pick a free port, read back later through getAddress.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Read once so the announced length and the written body come from the same array even
            // if the test swaps it meanwhile.
            byte[] png = picture;
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        // Returning null for every other protocol keeps their default handlers, so the rerouted
        // local http connection is not caught again. The factory can be set only once per JVM.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                urls.add(url.toString());
                if (!online) throw new ConnectException("offline");
                // getFile keeps the path and query, so the local server gets the same request.
                return new URL("http://127.0.0.1:" + server.getAddress().getPort() + url.getFile()).openConnection();
            }
        });
        GameDriver.start();
        // Net calls are recorded as entries such as "Net.openURI[...]", which the rate test waits
        // for.
        Gdx.net = GameDriver.record(Net.class);
    }


    /** Play, through the face picker when it shows, to the map. */
    static void openMap() throws Exception {
        GameDriver.tap(240, 460);
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof SetPlayerFace || GameDriver.game.getScreen() instanceof LevelPage, 10);
        // The face picker shows only at times; a tap at its lower box leaves it for the map.
        if (GameDriver.game.getScreen() instanceof SetPlayerFace) GameDriver.tap(240, 100);
        screen(LevelPage.class);
        // Marker taps add the scroll offset, so the map must be at rest before a tap can be aimed.
        settle();
    }

    /** A tap on the marker of the level, where the map shows it now. */
    static void tapLevel(int level) throws Exception {
        // Positions are in map space, indexed from level 1 at 0; the offset moves the tap to where
        // the marker is drawn now.
        Vector2 marker = ((LevelPage) GameDriver.game.getScreen()).position.get(level - 1);
        GameDriver.tap(marker.x + 25, marker.y + 19 + offset());
    }

    static void screen(final Class<?> type) throws Exception {
        GameDriver.waitFor(() -> type.isInstance(GameDriver.game.getScreen()), 10);
        // A few frames after the switch let the new screen run before it is tapped or read.
        GameDriver.frames(10);
    }

    static void menu() throws Exception {
        GameDriver.onGl(() -> {
            // Set directly on the GL thread, giving the next test a known screen without taps.
            GameDriver.game.setScreen(new Menu_Screen(GameDriver.game));
            return null;
        });
        screen(Menu_Screen.class);
    }

    /** Saves the state that winning level `level` with `stars` stars leaves (as LevelComplete does). */
    static void won(final int level, final int stars) throws Exception {
        GameDriver.onGl(() -> {
            GameScreen.levelno = level;
            GameScreen.countStar = stars;
            GameScreen.levelScore = 700;
            // Unlocks the next level; for level 160 this is 161, past the last level.
            MyGame.gameLevel = level + 1;
            MyGame.starArray[level - 1] = stars;
            MyGame.highscoreArray[level - 1] = 700;
            // Saved, then read back, so the in-memory arrays match what a restart would load.
            MyGame.saveState();
            MyGame.getState();
            return null;
        });
    }

    static float offset() {
        // Negative as the map moves up: at the far end the three parts add up to -6400, eight
        // screens of 800.
        return LevelPage.pos_change_Y + LevelPage.drag + LevelPage.scroll_value;
    }

    static void settle() throws Exception {
        // A speed of zero means the fling has stopped.
        GameDriver.waitFor(() -> LevelPage.scroll_speedValue == 0, 20);
        GameDriver.frames(5);
    }

    @Test
    public void a_theMapScrollsBetweenItsEndsWithItsAnimations() throws Exception {
        Assets.bird = GameDriver.record(Music.class);
        openMap();
        assertTrue(GameDriver.calls.contains("Music.play"));
        Field field = LevelPage.class.getDeclaredField("randomMoveObject");
        field.setAccessible(true);
        RandomMoveObject orange = (RandomMoveObject) field.get(GameDriver.game.getScreen());
        float x = orange.getX(), y = orange.getY();
        GameDriver.frames(30);
        // Thirty frames later the orange must have moved on at least one axis.
        assertTrue(x != orange.getX() || y != orange.getY());
        GameDriver.drag(240, 700, 240, 100);
        settle();
        assertTrue(offset() <= -600);
        // Drags until within one screen of the end, then once more to push past it; the map must
        // stop at exactly -6400.
        for (int i = 0; i < 20 && offset() > -6400; i++) GameDriver.drag(240, 700, 240, 100);
        GameDriver.drag(240, 700, 240, 100);
        settle();
        assertEquals(-8 * 800, offset(), 0);
        // Drags back down; the top stops at exactly 0.
        for (int i = 0; i < 20 && offset() < 0; i++) GameDriver.drag(240, 100, 240, 700);
        settle();
        assertEquals(0, offset(), 0);
        menu();
    }

    /** Level 1 won with 2 stars: it shows them, level 2 opens, level 3 stays shut, also after a restart. */
    @Test
    public void b_aWonLevelKeepsItsStarsAndOpensTheNext() throws Exception {
        won(1, 2);
        openMap();
        // Level 3 is past `gameLevel` 2, so after 20 frames the map is still shown.
        tapLevel(3);
        GameDriver.frames(20);
        assertTrue(GameDriver.game.getScreen() instanceof LevelPage);
        tapLevel(2);
        screen(GameScreen.class);
        assertEquals(2, GameScreen.levelno);
        // A restart reloads the preferences, so the stars and high score must come from what was
        // saved.
        GameDriver.restart();
        assertEquals(2, MyGame.gameLevel);
        assertEquals("[2, 0, 0]", Arrays.toString(Arrays.copyOf(MyGame.starArray, 3)));
        assertEquals("[700, 0]", Arrays.toString(Arrays.copyOf(MyGame.highscoreArray, 2)));
    }

    /** Level 15 asks for a rating first: Rate opens the rate page and stays; Remind later plays. */
    @Test
    public void c_rateLevelsAskFirst() throws Exception {
        // Level 15 is unlocked (`gameLevel` 16) before its rating prompt is tried.
        won(15, 3);
        openMap();
        GameDriver.calls.clear();
        tapLevel(15);
        GameDriver.frames(5);
        GameDriver.tap(168, 305);
        GameDriver.waitFor(() -> GameDriver.calls.contains("Net.openURI[" + Defaultdata.RateUrl + "]"), 10);
        assertTrue(GameDriver.game.getScreen() instanceof LevelPage);
        // The arrow at the top right leaves the map.
        GameDriver.tap(390, 680);
        screen(Menu_Screen.class);
        openMap();
        tapLevel(15);
        // Opened again, level 15 still shows the prompt instead of the level.
        GameDriver.frames(20);
        assertTrue(GameDriver.game.getScreen() instanceof LevelPage);
        GameDriver.tap(342, 305);
        screen(GameScreen.class);
        assertEquals(15, GameScreen.levelno);
        menu();
    }

    @Test
    public void d_theArrowAndTheBackKeyReturnToTheMenu() throws Exception {
        Assets.bird = GameDriver.record(Music.class);
        openMap();
        GameDriver.calls.clear();
        GameDriver.tap(390, 680);
        screen(Menu_Screen.class);
        // Leaving the map only stops the bird music.
        assertEquals("[Music.stop]", GameDriver.calls.toString());
        openMap();
        // Escape acts as the back key on the desktop.
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        screen(Menu_Screen.class);
    }

    /**
     * Offline the default image stays; signed in, the player's picture comes from the graph. One too
     * big for the 200 KiB buffer ends the download and leaves the default; one that just fits shows.
     */
    @Test
    public void e_theNewestMarkerShowsThePlayersPictureOnceItDownloads() throws Exception {
        urls.clear();
        openMap();
        GameDriver.waitFor(() -> urls.size() == 1, 10);
        // Gives the failed download time to end on its own thread, so a late picture cannot slip
        // past the null check.
        Thread.sleep(500);
        GameDriver.frames(10);
        // Before sign-in the user id is null, and that null is part of the requested path.
        assertEquals("[https://graph.facebook.com/null/picture]", urls.toString());
        assertNull(LevelPage.profilePic);
        GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
        screen(Menu_Screen.class);
        // The menu's connect box signs in, setting the user id used in the next request.
        GameDriver.tap(240, 337);
        online = true;
        openMap();
        GameDriver.waitFor(() -> LevelPage.profilePic != null, 10);
        assertEquals("https://graph.facebook.com/" + MyGame.facebookUserId + "/picture", urls.get(1));
        assertEquals(64, LevelPage.profilePic.getRegionWidth());
        byte[] png = picture;
        for (int size : new int[] {300 * 1024, 200 * 1024}) {
            menu();
            picture = Arrays.copyOf(png, size);
            // Cleared on the GL thread so a picture left from an earlier round cannot pass the
            // check.
            GameDriver.onGl(() -> LevelPage.profilePic = null);
            int asked = urls.size();
            openMap();
            // Done once a new request went out and either the picture appeared or no thread is
            // still inside a method named download, that is, the download ended without a picture.
            GameDriver.waitFor(() -> urls.size() > asked && (LevelPage.profilePic != null || Thread.getAllStackTraces().values().stream()
                    .noneMatch(s -> Arrays.stream(s).anyMatch(f -> f.getMethodName().equals("download")))), 10);
            GameDriver.frames(5);
            // 300 KiB overflows the 200 KiB buffer and leaves the default; 200 KiB fits exactly
            // and shows.
            assertEquals(size > 200 * 1024, LevelPage.profilePic == null);
        }
        assertEquals(64, LevelPage.profilePic.getRegionWidth());
        menu();
    }

    /** After the last level is won the map still opens. */
    @Test
    public void f_theMapOpensWhenAllLevelsAreWon() throws Exception {
        // `gameLevel` becomes 161, one past the last level.
        won(160, 3);
        openMap();
        GameDriver.frames(10);
        assertTrue(GameDriver.game.getScreen() instanceof LevelPage);
    }

    /** The older map (nothing in the game opens it): level 2 sits between levels 1 and 3, a tap opens it, locked level 3 stays shut. */
    @Test
    public void g_theOlderMapOpensTheUnlockedLevelsWhereItShowsThem() throws Exception {
        won(1, 2);
        GameDriver.onGl(() -> {
            GameDriver.game.setScreen(new LevelScreen(GameDriver.game));
            return null;
        });
        screen(LevelScreen.class);
        List<Vector2> p = ((LevelScreen) GameDriver.game.getScreen()).position;
        // Index 2 is level 3, locked after level 1 is won, so the tap must leave this screen open.
        GameDriver.tap(p.get(2).x + 25, p.get(2).y + 25);
        GameDriver.frames(20);
        assertTrue(GameDriver.game.getScreen() instanceof LevelScreen);
        // Halfway between the markers of levels 1 and 3 is where level 2 sits on this map; no
        // scroll offset is added.
        GameDriver.tap((p.get(0).x + p.get(2).x) / 2 + 25, (p.get(0).y + p.get(2).y) / 2 + 25);
        screen(GameScreen.class);
        assertEquals(2, GameScreen.levelno);
        menu();
    }
}
