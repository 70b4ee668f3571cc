/*
 * Holds a mutable x and y pair that ParticleAccessor reads and writes, so tweens can move the
 * point.
 */
package screen;

/**
 * A point that tweens move (see ParticleAccessor).
 */
public class Particle {
	private float x, y;

	public Particle() {
	}

	public Particle(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
