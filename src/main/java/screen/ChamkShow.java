package screen;

/**
 * Where a sparkle is to be shown.
 */
public class ChamkShow {
	public float x, y;

	public ChamkShow(float x, float y, int col, int row) {
		this.x = x;
		this.y = y;
	}
}
