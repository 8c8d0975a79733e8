// Stand-in for AndEngine's BitmapFont: reads the font file as a TrueType typeface on a texture of its own.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

public class BitmapFont extends Font {
	public BitmapFont(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath) {
		// AndEngine's BitmapFont parses a bitmap font descriptor instead, and this stub's size of
		// 32 is fixed.
		super(null, new Texture(pTextureManager), Typeface.createFromAsset(pAssetManager, pAssetPath), 32, true, null);
	}
}
