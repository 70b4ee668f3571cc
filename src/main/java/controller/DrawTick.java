package controller;

/**
 * Marks that a timer gem has appeared (its tick effect may start).
 */
public class DrawTick {
	/**
	 * False on a new DrawTick; nothing here clears it again.
	 */
	public boolean startParticle;
}
