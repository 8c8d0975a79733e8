/*
 * Gives each scene a link back to its activity, a hook for the key events the activity forwards,
 * and a helper that centers sprites across the camera.
 */
package jp.galvebex.sniper;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * A scene that takes the key events of its MultiSceneActivity. Its sounds and music are ready
 * before the subclass's own setup runs.
 */
public abstract class KeyListenScene extends Scene {
	private MultiSceneActivity baseActivity;

	public KeyListenScene(MultiSceneActivity baseActivity) {
		this.baseActivity = baseActivity;
		// This runs before the subclass's field initializers and constructor body, so an override
		// cannot rely on them yet.
		prepareSoundAndMusic();
	}

	public MultiSceneActivity getBaseActivity() {
		return baseActivity;
	}

	public abstract void init();

	public abstract void prepareSoundAndMusic();

	public abstract boolean dispatchKeyEvent(KeyEvent e);

	// スプライトを画面の横中央に置く
	public void placeToCenterX(Sprite sp, float y) {
		// Example: a camera width of 480 and a sprite 100 wide give x = 240 - 50 = 190.
		sp.setPosition(baseActivity.getEngine().getCamera().getWidth() / 2 - sp.getWidth() / 2, y);
	}
}
