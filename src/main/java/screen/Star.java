package screen;

/**
 * A star flying from the board to its place on the score bar, shrinking on the way
 * (GameScreen draws it 2 * scaling + 15 wide at current).
 */
public class Star {
	private static final float SPEED = 12, FROM = 30, TO = 3.5f;
	public Vect2 current;
	public float scaling = FROM;
	private Vect2 target;
	private float distance;

	Star(Vect2 from, Vect2 target) {
		current = from;
		this.target = target;
		distance = (float) Math.hypot(target.x - from.x, target.y - from.y);
	}

	public void Movement() {
		Vect2 d = new Vect2(0, 0);
		d.ReturnDiff(current, target);
		float left = (float) Math.hypot(d.x, d.y);
		// Ends within one step of the target, so a zero distance never reaches the division below.
		if (left <= SPEED) {
			GameScreen.movingStar = null;
			return;
		}
		d.Normalize();
		current.x += d.x * SPEED;
		current.y += d.y * SPEED;
		// Shrinks with what is left: distance 400, left 212 gives 3.5 + 26.5 * 200 / 400 = 16.75.
		scaling = TO + (FROM - TO) * (left - SPEED) / distance;
	}
}
