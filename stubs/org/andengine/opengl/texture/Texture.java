// Stand-in for AndEngine's Texture: holds no pixels.
package org.andengine.opengl.texture;

/**
 * Concrete here, while AndEngine's Texture is abstract.
 */
public class Texture {
	private final TextureManager mTextureManager;

	public Texture(TextureManager pTextureManager) {
		mTextureManager = pTextureManager;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}

	public void unload() {
		mTextureManager.unloadTexture(this);
	}
}
