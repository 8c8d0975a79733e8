// Stand-in for AndEngine's AnimatedSprite: steps through its tiles by the given frame durations.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex, mFirstTileIndex;
	private long[] mFrameDurations;
	private long mAnimationDuration;
	private boolean mAnimationRunning, mLoop;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/**
	 * pLastTileIndex is ignored here, so the frame count comes only from the length of
	 * pFrameDurations, while AndEngine animates the tiles from the first index to the last.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mAnimationDuration = 0;
		for (long duration : pFrameDurations) {
			mAnimationDuration += duration;
		}
		mFirstTileIndex = pFirstTileIndex;
		mCurrentTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
	}

	public void animate(long pFrameDuration) {
		long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDuration);
		animate(frameDurations, 0, mTileCount - 1, true);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mAnimationSeconds += pSecondsElapsed;
		long millis = (long) (mAnimationSeconds * 1000);
		if (!mLoop && millis >= mAnimationDuration) {
			mAnimationRunning = false;
			mCurrentTileIndex = mFirstTileIndex + mFrameDurations.length - 1;
			return;
		}
		millis %= mAnimationDuration;
		int frame = 0;
		while (millis >= mFrameDurations[frame]) {
			millis -= mFrameDurations[frame++];
		}
		mCurrentTileIndex = mFirstTileIndex + frame;
	}
}
