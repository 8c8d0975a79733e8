// Stand-in for AndEngine's EntityModifier: runs for its duration, applying its progress from 0 to 1.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	public EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	/** Returns true once the modifier has finished. */
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		onApply(pEntity, mSecondsElapsed / mDuration);
		return mSecondsElapsed >= mDuration;
	}

	protected void onApply(Entity pEntity, float pPercentage) {
	}

	public void reset() {
		mSecondsElapsed = 0;
	}
}
