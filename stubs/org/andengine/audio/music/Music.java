// Stand-in for AndEngine's Music: keeps its state and plays nothing.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping, mReleased;
	private float mVolume = 1;

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("Music released");
		}
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
