package screen;

/**
 * A colour gem that has been set off: its cell (x = row, y = column) and the number its bullets carry.
 */
public class ColorGem {
	public Vect2 position;
	public int color;
	public int colorGemNumber;

	public ColorGem(Vect2 position, int color, int colorGemNumber) {
		// position is held as passed, so later changes to that Vect2 show here.
		this.position = position;
		this.color = color;
		this.colorGemNumber = colorGemNumber;
	}
}
