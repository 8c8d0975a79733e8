// Stand-in for AndEngine's TextureManager: keeps which textures are loaded; it uploads nothing.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(Texture pTexture) {
		mTexturesLoaded.remove(pTexture);
	}

	public int getLoadedTextureCount() {
		return mTexturesLoaded.size();
	}
}
