// Stand-in for AndEngine's FadeOutModifier: alpha from 1 to 0.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class FadeOutModifier extends EntityModifier {
	public FadeOutModifier(float pDuration) {
		super(pDuration);
	}

	@Override
	protected void onApply(Entity pEntity, float pPercentage) {
		pEntity.setAlpha(1 - pPercentage);
	}
}
