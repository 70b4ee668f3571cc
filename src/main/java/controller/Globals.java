package controller;

import com.badlogic.gdx.math.Vector2;

/**
 * Layout of the game screen's power bar. PowerBasePos is set here because some screens draw the
 * bar without calling Initialize.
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
		for (int i = 0; i < powPos.length; i++) {
			powPos[i] = new Vector2(230 + i * 50, PowerBasePos.y + 6);
		}
	}
}
