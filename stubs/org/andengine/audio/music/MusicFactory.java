// Stand-in for AndEngine's MusicFactory: opens the asset, so a missing one throws IOException.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		Music music = new Music();
		pMusicManager.mMusics.add(music);
		return music;
	}
}
