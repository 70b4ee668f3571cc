package screen;

/**
 * A point or a direction on the screen; also used as a row and column pair (x = row, y = column).
 */
public class Vect2 {
	public float x, y;

	public Vect2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Exact float equality: true only for positions set to the same values, not for close ones.
	 */
	public static boolean isTargetReached(Vect2 a, Vect2 b) {
		return a.x == b.x && a.y == b.y;
	}

	/**
	 * Sets this vector to the difference to - from.
	 */
	public void ReturnDiff(Vect2 from, Vect2 to) {
		x = to.x - from.x;
		y = to.y - from.y;
	}

	public void Normalize() {
		float length = (float) Math.sqrt(x * x + y * y);
		// A zero vector stays zero instead of turning into NaN.
		if (length != 0) {
			x /= length;
			y /= length;
		}
	}
}
