/*
 * Cuts 11 equal frames from one horizontal strip in LoadScreen.TimerSprite into the inherited
 * animation and sizes the sprite to one frame; ReInitializeFrames reruns this, reading whatever
 * texture that field holds then.
 */
package com.cytatro.fruitcandyjam;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.MySprite;

import screen.LoadScreen;

/**
 *  LoaderTimerSprite used load game Time, It Will initialize the sprite through the  MySprite Class sprites
 */
public class LoaderTimerSprite extends MySprite {

    public LoaderTimerSprite() {
        Initialize();
    }

    private void Initialize() {
        Texture texture = LoadScreen.TimerSprite;

        int sx = 0;
        int sy = 0;
        int sw = 55;
        int sh = 84;

        TextureRegion[] sprites = new TextureRegion[11];

        // Frame i starts at x = 55 * i, so the strip must be at least 605 pixels wide (11 × 55)
        // and 84 tall.
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new TextureRegion(texture, sx, sy, sw, sh);
            sx += sw;
        }
        // At 1/10 s per frame, one pass over the 11 frames takes 1.1 s.
        getAnimation().setFrames(sprites, 1f / 10f);

        width = sprites[0].getRegionWidth();
        height = sprites[0].getRegionHeight();
    }

    public void ReInitializeFrames() {
        Initialize();
    }

}
