package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Lightning bolts drawn as jagged lines of stretched texture segments, new jags every frame.
 */
public class GFX {
	/**
	 * These settings are static and shared by every bolt. Until a texture is set, nothing is
	 * drawn.
	 */
	private static TextureRegion texture;
	private static float thickness = 5;
	private static int bolts = 1;

	public static void setTexture(TextureRegion region) {
		texture = region;
	}

	public static void setThickness(float t) {
		thickness = t;
	}

	public static void setNumberOfBolts(int n) {
		bolts = n;
	}

	/** Bolts from each point to the next, at most the number of bolts set. */
	public static void drawChainLightning(SpriteBatch batch, Vector2[] points) {
		// bolts limits the pairs drawn. For example, 5 points with bolts 1 draw only the first
		// pair.
		for (int i = 1; i < points.length && i <= bolts; i++) {
			float length = points[i - 1].dst(points[i]);
			// This gives about one segment per 20 px, so 100 px gives 6. The thickness doubles as
			// the jitter.
			drawBolt(batch, points[i - 1], points[i], (int) (length / 20) + 1, thickness);
		}
	}

	/**
	 * count bolts around the centre, one in each equal sector, each of the given number of segments,
	 * length cells long and jagged by up to jitter pixels.
	 */
	public static void drawSphereLightning(SpriteBatch batch, Vector2 centre, float count, float segments,
			float length, float jitter) {
		Vector2 end = new Vector2();
		for (int i = 0; i < count; i++) {
			// Each bolt points at a random angle within its own sector. With count 4, the sectors
			// are 90 degrees wide.
			end.set(length * 58, 0).rotateDeg((i + MathUtils.random()) * 360 / count).add(centre);
			drawBolt(batch, centre, end, (int) segments, jitter);
		}
	}

	private static void drawBolt(SpriteBatch batch, Vector2 from, Vector2 to, int segments, float jitter) {
		if (texture == null || segments < 1) {
			return;
		}
		// When from equals to, the normal is zero, so the bolt gets no jag.
		Vector2 normal = new Vector2(to).sub(from).nor().rotate90(1);
		Vector2 a = new Vector2(from), b = new Vector2();
		for (int i = 1; i <= segments; i++) {
			b.set(from).lerp(to, (float) i / segments);
			// The last point is not moved, so each bolt ends exactly on its target.
			if (i < segments) {
				b.mulAdd(normal, MathUtils.random(-jitter, jitter));
			}
			float dx = b.x - a.x, dy = b.y - a.y;
			// Each segment is rotated about its start point, at half the thickness.
			batch.draw(texture, a.x, a.y - thickness / 2, 0, thickness / 2, (float) Math.sqrt(dx * dx + dy * dy),
					thickness, 1, 1, MathUtils.atan2(dy, dx) * MathUtils.radiansToDegrees);
			a.set(b);
		}
	}
}
