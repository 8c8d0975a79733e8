// Stand-in for AndEngine's FontManager: fonts need no loading here.
package org.andengine.opengl.font;

public class FontManager {
	/**
	 * Does nothing, while AndEngine adds the font to the fonts it manages.
	 */
	public void loadFont(Font pFont) {
	}
}
