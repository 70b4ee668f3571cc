package controller;

/**
 * A pulse: each axis moves by its speed per update from the start scale up to 1 and back again.
 */
public class ScaleAnimation {
	private float speedX, speedY, startX, startY, scaleX, scaleY;
	private boolean growX = true, growY = true, startScale = true, update = true, oneCycleCompleted;

	public ScaleAnimation(float speedX, float speedY, float startScaleX, float startScaleY) {
		this.speedX = speedX;
		this.speedY = speedY;
		startX = scaleX = startScaleX;
		startY = scaleY = startScaleY;
	}

	public void update() {
		if (!update) {
			return;
		}
		// Speeds are per call, not per second.
		scaleX += growX ? speedX : -speedX;
		if (scaleX >= 1) {
			scaleX = 1;
			growX = false;
		} else if (scaleX <= startX) {
			scaleX = startX;
			// A cycle counts only when X comes back to its start after shrinking. Y does not count
			// towards it.
			oneCycleCompleted |= !growX;
			growX = true;
		}
		scaleY += growY ? speedY : -speedY;
		if (scaleY >= 1) {
			scaleY = 1;
			growY = false;
		} else if (scaleY <= startY) {
			scaleY = startY;
			growY = true;
		}
	}

	/**
	 * Same as update().
	 */
	public void Update() {
		update();
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setStartScale(boolean startScale) {
		this.startScale = startScale;
	}

	public boolean isStartScale() {
		return startScale;
	}

	/** Starting the pulse again also starts a new cycle. */
	public void setUpdate(boolean update) {
		// While false, update leaves both scales as they are.
		this.update = update;
		if (update) {
			oneCycleCompleted = false;
		}
	}

	public boolean isOneCycleCompleted() {
		return oneCycleCompleted;
	}
}
