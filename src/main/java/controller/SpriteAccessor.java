/*
 * Lets the tween engine read and write sprite properties, chosen by type number. getValues fills
 * the start values and returns how many it filled, and setValues writes the interpolated values
 * back. The four-argument setValues also keeps the sprite, so getX and getY can read its current
 * position.
 */
package controller;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween types: 1 and 2 position, 3 scale, 4 rotation, 5 alpha, 6 colour, 7 skew of the top edge
 * (wind). An instance given a sprite with setValues(sprite, type, x, y) holds it, and getX/getY
 * then read where the tweens have moved it.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	private Sprite sprite;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 1:
		case 2:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case 3:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case 4:
			returnValues[0] = target.getRotation();
			return 1;
		case 5:
			returnValues[0] = target.getColor().a;
			return 1;
		case 6:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		// Type 7 reports how far the top-left and top-right vertices sit from their unskewed x.
		// setValues writes those offsets back into the vertex array, which shears the top edge
		// while the bottom edge stays put.
		case 7:
			float[] v = target.getVertices();
			returnValues[0] = v[Batch.X2] - target.getX();
			returnValues[1] = v[Batch.X3] - target.getX() - target.getWidth();
			return 2;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 1:
		case 2:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case 3:
			target.setScale(newValues[0], newValues[1]);
			break;
		case 4:
			target.setRotation(newValues[0]);
			break;
		case 5:
			target.setAlpha(newValues[0]);
			break;
		case 6:
			target.setColor(newValues[0], newValues[1], newValues[2], target.getColor().a);
			break;
		case 7:
			float[] v = target.getVertices();
			v[Batch.X2] = target.getX() + newValues[0];
			v[Batch.X3] = target.getX() + target.getWidth() + newValues[1];
			break;
		}
	}

	/**
	 * Sets x and y for a two-value type. getX and getY need this call first, because sprite stays
	 * null until then.
	 */
	public void setValues(Sprite target, int tweenType, float x, float y) {
		sprite = target;
		setValues(target, tweenType, new float[] { x, y });
	}

	public float getX() {
		return sprite.getX();
	}

	public float getY() {
		return sprite.getY();
	}
}
