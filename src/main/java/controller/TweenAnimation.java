package controller;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Sprites kept by name for tween sequences, each with a point of its own.
 */
public class TweenAnimation {
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayList<Sprite> sprites = new ArrayList<Sprite>();
	private final ArrayList<Vector2> points = new ArrayList<Vector2>();
	private boolean initialized;

	/** A Sprite is kept as it is, so its owner can draw the one that is tweened. */
	public void addSprite(TextureRegion region, String name) {
		names.add(name);
		// Any other region is wrapped in a new Sprite.
		sprites.add(region instanceof Sprite ? (Sprite) region : new Sprite(region));
	}

	public void AddPoints(float x, float y) {
		points.add(new Vector2(x, y));
	}

	public Sprite getSprite(String name) {
		return sprites.get(getIndex(name));
	}

	public int getIndex(String name) {
		// A repeated name resolves to the latest sprite. An unknown name gives -1, and getSprite
		// then throws.
		return names.lastIndexOf(name);
	}

	public float getX(int index) {
		// Points are indexed apart from names; an index from getIndex matches a point only if they
		// were added in the same order.
		return points.get(index).x;
	}

	public float getY(int index) {
		return points.get(index).y;
	}

	/**
	 * initialized is left as it is.
	 */
	public void Clear() {
		names.clear();
		sprites.clear();
		points.clear();
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public boolean isInitialized() {
		return initialized;
	}
}
