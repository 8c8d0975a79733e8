/*
 * Checks the play scene's key handling through the activity. Menu pauses the round and adds one
 * child, and a second Menu changes nothing. Back resumes the round, and Back during play closes
 * the activity.
 */
package jp.galvebex.sniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class KeyTest extends GameTest {
	private boolean key(int action, int code) {
		// Goes through the activity, so the running scene sees the key first.
		return activity.dispatchKeyEvent(new KeyEvent(action, code));
	}

	@Test
	public void menuPausesBackResumesAndBackWhilePlayingCloses() {
		launch();
		// Moving starts the round, so there is something to pause.
		tap(RIGHT);
		frames(10);
		assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		float y = child(2).getY();
		frames(30);
		// ki has not moved across 30 paused frames.
		assertEquals(y, child(2).getY(), 0);
		assertFalse(((AnimatedSprite) child(7)).isAnimationRunning());
		assertFalse(MainScene.bgm.isPlaying());
		assertEquals(14, activity.getEngine().getScene().getChildCount());
		assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(14, activity.getEngine().getScene().getChildCount());

		// Back while paused is consumed by the scene, and the added child is gone one frame later.
		assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		frames(1);
		assertEquals(13, activity.getEngine().getScene().getChildCount());
		assertTrue(child(2).getY() > y);
		assertTrue(MainScene.bgm.isPlaying());
		assertFalse(activity.isFinishing());

		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}
}
