// Stand-in for AndEngine's MoveModifier: moves from one position to another along its ease.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class MoveModifier extends EntityModifier {
	private final float mFromX, mToX, mFromY, mToY;
	private final EaseQuadOut mEaseFunction;

	/**
	 * Takes only EaseQuadOut here, while AndEngine accepts any IEaseFunction.
	 */
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, EaseQuadOut pEaseFunction) {
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onApply(Entity pEntity, float pPercentage) {
		float eased = mEaseFunction.getPercentage(pPercentage);
		pEntity.setPosition(mFromX + (mToX - mFromX) * eased, mFromY + (mToY - mFromY) * eased);
	}
}
