// Stand-in for AndEngine's EaseQuadOut.
package org.andengine.util.modifier.ease;

public class EaseQuadOut {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	/**
	 * Takes a ratio, while AndEngine's version takes elapsed seconds and a duration.
	 */
	public float getPercentage(float pPercentage) {
		return -pPercentage * (pPercentage - 2);
	}
}
