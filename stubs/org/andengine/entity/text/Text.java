// Stand-in for AndEngine's Text: keeps its text, as wide as its font measures it; it draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * Nothing checks pCharactersMaximum, unlike AndEngine, which throws when the text is longer.
	 */
	public void setText(CharSequence pText) {
		mText = pText;
		mWidth = mFont.measureText(pText);
	}
}
