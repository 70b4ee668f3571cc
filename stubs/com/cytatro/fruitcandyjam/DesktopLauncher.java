/*
 * Desktop stand-in host: it does the Android launcher's part on libGDX's LWJGL3 backend, so the same
 * MyGame runs in a 480x800 window. Ads and sharing print a line; the camera is a device stand-in that
 * takes the picture file named by the system property camera.picture; Escape is the back key.
 */
package com.cytatro.fruitcandyjam;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import screen.CameraCaptureScreen;
import screen.SetPlayerFace;

public class DesktopLauncher implements ExecuteNativesMethods {
    final MyGame game;
    private Boolean bannerShown;

    DesktopLauncher() {
        game = new MyGame(this) {
            @Override
            public void render() {
                if (Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
                    MyGame.BackButtonPressed = true;
                }
                super.render();
            }
        };
    }

    public static void main(String[] args) {
        new Lwjgl3Application(new DesktopLauncher().game, configuration());
    }

    static Lwjgl3ApplicationConfiguration configuration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Fruit Candy Jam");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        return config;
    }

    @Override
    public void openCamera() {
        String picture = System.getProperty("camera.picture");
        if (picture == null || !new java.io.File(picture).isFile()) {
            System.out.println("camera: no picture (set -Dcamera.picture=FILE)");
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    CameraCaptureScreen.goToLevelScreen();
                }
            });
            return;
        }
        MyGame.ImagePath[SetPlayerFace.index] = new java.io.File(picture).getAbsolutePath();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.getImageIfExist();
            }
        });
    }

    @Override
    public void showAds(boolean visibility) {
        System.out.println("ads: banner " + (visibility ? "shown" : "hidden"));
        bannerShown = visibility;
    }

    @Override
    public void LoadInterstital() {
        System.out.println("ads: interstitial loaded");
    }

    @Override
    public void showInterstital() {
        System.out.println("ads: interstitial shown");
    }

    @Override
    public void confirm() {
        if (bannerShown == null || bannerShown != MyGame.visible) {
            bannerShown = MyGame.visible;
            System.out.println("ads: banner " + (MyGame.visible ? "shown" : "hidden"));
        }
    }

    @Override
    public void shareContent(boolean isFacebook, int levelNumber, int Score) {
        System.out.println("share" + (isFacebook ? " on Facebook" : "") + ": level " + levelNumber + ", score " + Score);
    }
}
