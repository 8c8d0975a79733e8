// Stand-in for AndEngine's RatioResolutionPolicy: the render view's own size is used as it is.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
