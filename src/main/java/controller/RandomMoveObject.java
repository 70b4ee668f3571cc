/*
 * Moves a point inside a box by picking a random target in the box and stepping toward it on each
 * Update. The step does not depend on frame rate, and a new target is drawn once the point comes
 * within one step of the current one.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * A point that drifts from one random spot of its box to the next, at speed * 10 pixels a second.
 */
public class RandomMoveObject {
	private final float speed, minX, maxX, minY, maxY;
	private final Vector2 pos, target = new Vector2();

	public RandomMoveObject(TextureRegion region, float speed, float minX, float maxX, float minY, float maxY) {
		this.speed = speed;
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		// The point starts at the box's lower-left corner. The target starts at (0,0), so the
		// first Update replaces it unless (0,0) lies in the box.
		pos = new Vector2(minX, minY);
	}

	public void Update() {
		float step = speed * 10 * Gdx.graphics.getDeltaTime();
		if (pos.dst(target) <= step || !inBox(target)) {
			target.set(MathUtils.random(minX, maxX), MathUtils.random(minY, maxY));
		}
		// limit caps the move at one step. For example, speed 3 with 1/60 s frames moves at most
		// 0.5 pixels.
		pos.add(new Vector2(target).sub(pos).limit(step));
	}

	private boolean inBox(Vector2 p) {
		return p.x >= minX && p.x <= maxX && p.y >= minY && p.y <= maxY;
	}

	public float getX() {
		return pos.x;
	}

	public float getY() {
		return pos.y;
	}
}
