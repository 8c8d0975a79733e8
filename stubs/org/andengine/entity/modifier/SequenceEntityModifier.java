// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(EntityModifier... pModifiers) {
		super(0);
		mModifiers = pModifiers;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		// Leftover time is dropped here, while AndEngine passes it on to the next modifier.
		if (mModifiers[mCurrent].onUpdate(pSecondsElapsed, pEntity)) {
			mCurrent++;
		}
		return mCurrent == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		for (EntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
