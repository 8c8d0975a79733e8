// Stand-in for AndEngine's Color: only the alpha is kept, as nothing is drawn.
package org.andengine.util.color;

public class Color {
	public static final Color BLUE = new Color(0, 0, 1, 1);
	public static final Color RED = new Color(1, 0, 0, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	public final float alpha;

	/**
	 * Drops red, green and blue, which AndEngine keeps.
	 */
	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		alpha = pAlpha;
	}
}
