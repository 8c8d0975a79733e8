// Stand-in for AndEngine's TextureManager: textures need no loading here.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
	}
}
