package controller;

import com.badlogic.gdx.math.Vector2;

/**
 * Layout of the game screen's HUD. The power base is the shelf at the top of the board that
 * holds the score bar and the coin; it is set here because some screens draw it without calling
 * Initialize. The powers are drawn before it, so they sit in the free strip under the board.
 */
public class Globals {
	public static Vector2 PowerBasePos = new Vector2(0, 524);
	// shovel, truck, plus, dog, egg
	public static Vector2[] powPos;
	public static float PowerScaleW, PowerScaleH;

	public static void Initialize() {
		PowerScaleW = 35;
		PowerScaleH = 35;
		powPos = new Vector2[5];
		// Four slots 120 apart: x = 42, 162, 282, 402.
		for (int i = 0; i < 4; i++) {
			powPos[i] = new Vector2(42 + i * 120, 12);
		}
		// the egg is only drawn while dragged: its slot is the middle of the strip
		powPos[4] = new Vector2(222, 12);
	}
}
