/*
 * Hands a Particle's x and y to the tween engine as two values; tweenType is never checked, so
 * every tween type moves the position.
 */
package screen;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets tweens move a Particle; type 3 is its position.
 */
public class ParticleAccessor implements TweenAccessor<Particle> {
	public static final int POSITION_XY = 3;

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getX();
		returnValues[1] = target.getY();
		return 2;
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
		target.setX(newValues[0]);
		target.setY(newValues[1]);
	}
}
