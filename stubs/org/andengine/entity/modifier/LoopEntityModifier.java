// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier without end.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mModifier;

	public LoopEntityModifier(EntityModifier pModifier) {
		super(0);
		mModifier = pModifier;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (mModifier.onUpdate(pSecondsElapsed, pEntity)) {
			// Drops leftover seconds; AndEngine carries them into the next loop.
			mModifier.reset();
		}
		return false;
	}
}
