// Stand-in for AndEngine's Music: keeps whether it plays and is released; it plays nothing.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mReleased;

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("Music released");
		}
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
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

	/**
	 * Ignored here; AndEngine sets the MediaPlayer looping.
	 */
	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pVolume) {
	}
}
