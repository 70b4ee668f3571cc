/*
 * Starts the real game once for this class on the desktop host and taps through it like a player:
 * Play on the menu, then the face picker, then the first level on the map. It ends in GameScreen
 * at level 1. Taps use the 480x800 coordinates with y up.
 */
package com.cytatro.fruitcandyjam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import screen.GameScreen;
import screen.LevelPage;

/**
 * The desktop stand-in host starts the game: splash, loading, menu; Play leads through the face
 * picker to the map and level 1 opens.
 */
public class DesktopStartTest {
    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
    }

    @Test
    public void playOpensTheMapAndLevelOne() throws Exception {
        // The launcher is expected to register itself as the game's request handler on start.
        assertTrue(MyGame.requestHandler == GameDriver.launcher);
        GameDriver.tap(240, 460);
        GameDriver.waitFor(() -> GameDriver.game.getScreen() instanceof screen.SetPlayerFace, 10);
        GameDriver.tap(240, 100);
        GameDriver.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return GameDriver.game.getScreen() instanceof LevelPage;
            }
        }, 10);
        // Thirty frames pass before the level tap, so it is not sent during the map's first
        // frames.
        GameDriver.frames(30);
        GameDriver.tap(375, 163);
        GameDriver.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return GameDriver.game.getScreen() instanceof GameScreen;
            }
        }, 10);
        // levelno is static, so it shows which level the tap opened.
        assertEquals(1, GameScreen.levelno);
    }
}
