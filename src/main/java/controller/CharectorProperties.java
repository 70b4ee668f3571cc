package controller;

/**
 * Where one customer stands at the counter and how far its visit has gone (HandleChar).
 */
public class CharectorProperties
{
	public float targetX, y;
	/**
	 * Both flags start false; the constructor sets only the position.
	 */
	public boolean reached, served;

	public CharectorProperties(float targetX, float y)
	{
		this.targetX = targetX;
		this.y = y;
	}
}
