package com.cytatro.fruitcandyjam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.utils.ObjectMap;

import screen.CameraCaptureScreen;
import screen.GameScreen;
import screen.Menu_Screen;

/**
 * Starts the real game on the desktop host (inside Xvfb) with its own preferences folder and drives
 * it as a player: touches and keys go in as the window's own input events, in the 480x800 window.
 */
public class GameDriver {
    public static DesktopLauncher launcher;
    public static MyGame game;
    /** What the recorders made by record(...) were asked to do, in order. */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    /** Starts the game and waits for the menu. One application per test class (one JVM each). */
    public static void start() throws Exception {
        // A fresh preferences folder, so no saved progress is read or left behind.
        File prefs = Files.createTempDirectory("prefs").toFile();
        launcher = new DesktopLauncher();
        game = launcher.game;
        final Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuration();
        config.setPreferencesConfig(prefs.getAbsolutePath() + "/", com.badlogic.gdx.Files.FileType.Absolute);
        config.disableAudio(true);
        // Lwjgl3Application runs its loop inside the constructor until the game ends, so it gets a
        // daemon thread that cannot keep the JVM alive.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                new Lwjgl3Application(game, config);
            }
        }, "game");
        thread.setDaemon(true);
        thread.start();
        // Up to 60 s, since splash and loading come first.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return game.getScreen() instanceof Menu_Screen;
            }
        }, 60);
    }

    /**
     * A new start of the game in this process: the statics that outlive a screen as a new process
     * has them, the preferences read again from their files, then MyGame.create(); waits for the menu.
     */
    public static void restart() throws Exception {
        onGl(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Statics keep their values across create(), so they are set back to what a fresh
                // process starts with.
                Menu_Screen.Sound = false;
                Menu_Screen.Music = true;
                MyGame.OnceFacebookConnected = false;
                MyGame.facebookUserId = null;
                MyGame.gameLevel = GameScreen.levelno = 1;
                GameScreen.levelcoin = 0;
                CameraCaptureScreen.neverAskmeAgain = false;
                Arrays.fill(MyGame.starArray, 0);
                Arrays.fill(MyGame.highscoreArray, 0);
                // Emptying the application's preference cache makes the next getPreferences read
                // the files again.
                Field cache = Gdx.app.getClass().getDeclaredField("preferences");
                cache.setAccessible(true);
                ((ObjectMap<?, ?>) cache.get(Gdx.app)).clear();
                game.create();
                return null;
            }
        });
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return game.getScreen() instanceof Menu_Screen;
            }
        }, 60);
    }

    /** A recorder of the given interface (a test's view of the browser, music or sounds): see calls. */
    @SuppressWarnings("unchecked")
    public static <T> T record(final Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(type.getSimpleName() + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
            Class<?> r = method.getReturnType();
            // True for boolean, 0 for long, int and float, null otherwise; a method returning
            // double, short, byte or char would throw NullPointerException on unboxing. equals,
            // hashCode and toString are recorded too.
            return r == boolean.class ? (Object) true : r == long.class ? (Object) 0L : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : null;
        });
    }

    /** Runs the call on the GL thread, between frames, and returns its result. */
    public static <T> T onGl(final Callable<T> call) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<Object>();
        final CountDownLatch done = new CountDownLatch(1);
        // Runs with the next frame on the GL thread; calling onGl from the GL thread itself would
        // wait the full 30 s and fail.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(call.call());
                } catch (Throwable t) {
                    result.set(t);
                }
                done.countDown();
            }
        });
        if (!done.await(30, TimeUnit.SECONDS)) throw new AssertionError("GL thread does not answer");
        // A failure on the GL thread is rethrown here, on the test thread.
        if (result.get() instanceof Throwable) throw new RuntimeException((Throwable) result.get());
        @SuppressWarnings("unchecked")
        T t = (T) result.get();
        return t;
    }

    public static void waitFor(BooleanSupplier condition, double seconds) throws InterruptedException {
        // Polls every 20 ms on the test thread; seconds may be fractional.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Lets the game render the given number of frames. */
    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each empty call waits for one pass of the game loop.
            onGl(new Callable<Object>() {
                @Override
                public Object call() {
                    return null;
                }
            });
        }
    }

    /** A tap at (x, y) in the game's 480x800 coordinates (y up). */
    public static void tap(float x, float y) throws Exception {
        press(x, y);
        // Frames between press and release so the game sees them apart.
        frames(2);
        release();
        frames(2);
    }

    /** A drag from one point to another, in steps, as a finger moves. */
    public static void drag(float x1, float y1, float x2, float y2) throws Exception {
        press(x1, y1);
        frames(2);
        // Eight equal steps: from x 100 to 180 moves 10 each.
        for (int i = 1; i <= 8; i++) {
            move(x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
            frames(1);
        }
        release();
        frames(2);
    }

    public static void press(final float x, final float y) throws Exception {
        move(x, y);
        mouse(GLFW.GLFW_PRESS);
    }

    public static void release() throws Exception {
        mouse(GLFW.GLFW_RELEASE);
    }

    public static void move(final float x, final float y) throws Exception {
        // GLFW counts y from the top: game y 100 becomes window y 700 in the 800-high window.
        onGl(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ((GLFWCursorPosCallback) callback("cursorPosCallback")).invoke(window(), x, 800 - y);
                return null;
            }
        });
    }

    /** A key press and release, such as GLFW.GLFW_KEY_ESCAPE (the back key on the desktop). */
    public static void key(final int glfwKey) throws Exception {
        // Press, then release, each followed by two frames.
        for (final int action : new int[] {GLFW.GLFW_PRESS, GLFW.GLFW_RELEASE}) {
            onGl(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    ((GLFWKeyCallback) callback("keyCallback")).invoke(window(), glfwKey, 0, action, 0);
                    return null;
                }
            });
            frames(2);
        }
    }

    private static void mouse(final int action) throws Exception {
        onGl(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ((GLFWMouseButtonCallback) callback("mouseButtonCallback")).invoke(window(), GLFW.GLFW_MOUSE_BUTTON_LEFT, action, 0);
                return null;
            }
        });
    }

    private static long window() {
        return ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
    }

    private static Object callback(String name) throws Exception {
        // The input's private callback fields, invoked as if the window had sent the event.
        Field field = Gdx.input.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(Gdx.input);
    }
}
