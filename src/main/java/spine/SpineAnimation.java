/*
 * Loads a Spine skeleton from an internal JSON file, with its attachments resolved in the given
 * atlas and its sizes scaled at load time. Each render call advances the animation state by the
 * frame's delta time and draws the posed skeleton. Position and bone lookups go straight to the
 * skeleton, and animations are queued per track.
 */
package spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * A Spine skeleton read from JSON with its atlas, playing its animations. render draws into a
 * batch that is already begun.
 */
public class SpineAnimation {

	private final Skeleton skeleton;
	private final AnimationState state;
	private final SkeletonRenderer renderer = new SkeletonRenderer();

	public SpineAnimation(TextureAtlas atlas, String jsonPath, float scale) {
		SkeletonJson json = new SkeletonJson(atlas);
		// The scale is applied while the data is read, so it must be set before readSkeletonData.
		json.setScale(scale);
		SkeletonData data = json.readSkeletonData(Gdx.files.internal(jsonPath));
		skeleton = new Skeleton(data);
		state = new AnimationState(new AnimationStateData(data));
	}

	public void setAnimation(int track, String name, boolean loop) {
		state.setAnimation(track, name, loop);
	}

	public void setPos(float x, float y) {
		skeleton.setPosition(x, y);
	}

	public float getX() {
		return skeleton.getX();
	}

	public float getY() {
		return skeleton.getY();
	}

	public void setSpeed(float speed) {
		// A time scale of 2 plays twice as fast and 0 freezes the animation.
		state.setTimeScale(speed);
	}

	public Bone getBone(String name) {
		return skeleton.findBone(name);
	}

	public void render(SpriteBatch batch, OrthographicCamera camera) {
		// Order matters: advance time, pose the bones, compute world transforms, then draw.
		// Drawing before updateWorldTransform shows the previous pose.
		state.update(Gdx.graphics.getDeltaTime());
		state.apply(skeleton);
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}
}
