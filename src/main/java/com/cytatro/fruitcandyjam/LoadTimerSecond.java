/*
 * Cuts 11 equal frames from one horizontal strip in LoadScreen.TimerSprite1 into the inherited
 * animation and sizes the sprite to one frame; ReInitializeFrames reruns this, reading whatever
 * texture that field holds then.
 */
package com.cytatro.fruitcandyjam;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.MySprite;

import screen.LoadScreen;

/**
 * LoadTimerSecond used load game Time, It Will initialize the sprite through the  MySprite Class sprites
 */
public class LoadTimerSecond extends MySprite {

    public LoadTimerSecond() {
        Initialize();
    }

    private void Initialize() {
        Texture texture = LoadScreen.TimerSprite1;

        int sx = 0;
        int sy = 0;
        int sw = 59;
        int sh = 104;

        TextureRegion[] sprites = new TextureRegion[11];

        // Frame i starts at x = 59 * i, so the strip must be at least 649 pixels wide (11 × 59)
        // and 104 tall.
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new TextureRegion(texture, sx, sy, sw, sh);
            sx += sw;
        }
        // At 1/15 s per frame, one pass over the 11 frames takes about 0.73 s.
        getAnimation().setFrames(sprites, 1f / 15f);

        width = sprites[0].getRegionWidth();
        height = sprites[0].getRegionHeight();
    }

    public void ReInitializeFrames() {
        Initialize();
    }

}
