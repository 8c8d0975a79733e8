// Stand-in for AndEngine's TextOptions.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	/**
	 * Ignores the alignment, which AndEngine keeps for laying out lines.
	 */
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
