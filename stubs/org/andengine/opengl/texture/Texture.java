// Stand-in for AndEngine's Texture: holds no pixels.
package org.andengine.opengl.texture;

public class Texture {
}
