/*
 * Turns an asset file name into a new sprite, loading the image into texture memory only the first
 * time that name is asked for. Plain images and tiled sprite sheets are cached in separate maps,
 * and both paths get their atlas from loadAtlas. The sprites are new objects on every call but
 * share the cached regions.
 */
package jp.galvebex.sniper;

import java.util.HashMap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes sprites from the images in assets/, each image loaded once on a texture atlas of its own.
 */
public class ResourceUtil {
	private final MultiSceneActivity activity;
	/**
	 * Keyed by file name. A name used for both getSprite and getAnimatedSprite is loaded once per
	 * map, so twice.
	 */
	private final HashMap<String, TextureRegion> textureRegions = new HashMap<String, TextureRegion>();
	private final HashMap<String, TiledTextureRegion> tiledTextureRegions = new HashMap<String, TiledTextureRegion>();

	public ResourceUtil(MultiSceneActivity activity) {
		this.activity = activity;
	}

	public Sprite getSprite(String fileName) {
		// A new sprite at 0,0 on each call; only the region behind it is shared.
		return new Sprite(0, 0, getTextureRegion(fileName), activity.getVertexBufferObjectManager());
	}

	public ButtonSprite getButtonSprite(String normalFileName, String pressedFileName) {
		return new ButtonSprite(0, 0, getTextureRegion(normalFileName),
				getTextureRegion(pressedFileName), activity.getVertexBufferObjectManager());
	}

	/**
	 * column and row are read only on the first load of a file. Later calls with another grid get
	 * the region cut the first way.
	 */
	public AnimatedSprite getAnimatedSprite(String fileName, int column, int row) {
		TiledTextureRegion region = tiledTextureRegions.get(fileName);
		if (region == null) {
			region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					loadAtlas(), activity, fileName, 0, 0, column, row);
			tiledTextureRegions.put(fileName, region);
		}
		return new AnimatedSprite(0, 0, region, activity.getVertexBufferObjectManager());
	}

	private TextureRegion getTextureRegion(String fileName) {
		TextureRegion region = textureRegions.get(fileName);
		if (region == null) {
			// The image goes at the top-left corner of its atlas and is the only image on it.
			region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadAtlas(), activity, fileName, 0, 0);
			textureRegions.put(fileName, region);
		}
		return region;
	}

	// 画像はどれも 1024 x 1024 に収まる
	private BitmapTextureAtlas loadAtlas() {
		// Each call adds one loaded texture. The manager's count therefore grows by one per new
		// file name and stays the same when names repeat.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getTextureManager().loadTexture(atlas);
		return atlas;
	}
}
