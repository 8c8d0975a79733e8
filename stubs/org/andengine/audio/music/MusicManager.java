// Stand-in for AndEngine's MusicManager: keeps the musics made for it so releaseAll can release them.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void releaseAll() {
		for (Music music : mMusics) {
			music.release();
		}
		mMusics.clear();
	}
}
