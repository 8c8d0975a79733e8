/*
 * Plays the first round by touches and frame steps. It checks layout, movement, the fall of ki,
 * shooting, scoring and the end of a round, finding entities by the children's fixed indices.
 */
package jp.galvebex.sniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlayTest extends GameTest {
	@Test
	public void launchShowsThePlaySceneWithTheStoredBest() {
		// Stored before launch so the new scene reads 7 when it builds its HighScore text.
		SPUtil.getInstance(RuntimeEnvironment.getApplication()).setHighScore(7);
		launch();
		assertTrue(activity.getEngine().getScene() instanceof MainScene);
		assertEquals(13, activity.getEngine().getScene().getChildCount());
		assertEquals(-30, child(2).getY(), 0);
		// Only a range is checked for mato's x.
		assertTrue(child(3).getX() >= 0 && child(3).getX() < 430);
		assertEquals(210, child(7).getX(), 0);
		assertTrue(((AnimatedSprite) child(7)).getCurrentTileIndex() <= 1);
		assertEquals(0, child(8).getAlpha(), 0);
		assertEquals("HighScore：7", ((Text) child(11)).getText().toString());
		assertEquals(View.INVISIBLE, adView());
		// 150 frames are 2.5 s, by which time stage1 has faded out.
		frames(150);
		assertEquals(0, child(9).getAlpha(), 0);
		assertEquals("SCORE：0", ((Text) child(10)).getText().toString());
	}

	@Test
	public void leftAndRightRunTheWayTheyFaceWithinTheScreenAndStartTheFall() {
		launch();
		AnimatedSprite player = (AnimatedSprite) child(7);
		// Before the first move nothing runs: a shot shows no bullet, ki stays at -30 and bgm is
		// silent.
		tap(SHOOT);
		frames(30);
		assertEquals(0, child(8).getAlpha(), 0);
		assertEquals(-30, child(2).getY(), 0);
		assertFalse(MainScene.bgm.isPlaying());

		tap(RIGHT);
		frames(10);
		assertTrue(MainScene.bgm.isPlaying());
		// 10 frames moved the player from 210 to 250, 4 px a frame. They moved ki from -30 to -27,
		// 0.3 px a frame.
		assertEquals(250, player.getX(), 0);
		assertFalse(player.isFlippedHorizontal());
		assertTrue(player.getCurrentTileIndex() >= 2);
		assertEquals(-27, child(2).getY(), 0.01);

		tap(LEFT);
		frames(100);
		assertTrue(player.isFlippedHorizontal());
		// 100 frames at 4 px would take the player from 250 to -150, so it stops at -2, the left
		// limit.
		assertEquals(-2, player.getX(), 0);
	}

	@Test
	public void aHitScoresAndSpeedsUpTheFall() {
		launch();
		shootMato();
		frames(110);
		assertEquals("SCORE：1", ((Text) child(10)).getText().toString());
		assertEquals(0, child(8).getAlpha(), 0);
		float y = child(2).getY();
		assertTrue(y < -10);
		frames(1);
		// After one hit, ki falls 0.8 px a frame instead of 0.3.
		assertEquals(0.8f, child(2).getY() - y, 0.001);
	}

	@Test
	public void aMissedBulletComesBackAndTheShotHaltsThePlayerUntilRelease() {
		launch();
		Sprite tama = (Sprite) child(8);
		// Runs away from mato: if mato's x + 25 is left of 240, the player goes right, so the shot
		// misses.
		tap(child(3).getX() + 25 < 240 ? RIGHT : LEFT);
		frames(30);
		touch(MotionEvent.ACTION_DOWN, SHOOT);
		float x = child(7).getX();
		frames(5);
		// While the shot is held, the player shows tile 4 and stands still, and the bullet is
		// visible.
		assertEquals(4, ((AnimatedSprite) child(7)).getCurrentTileIndex());
		assertEquals(x, child(7).getX(), 0);
		assertEquals(1, tama.getAlpha(), 0);
		touch(MotionEvent.ACTION_UP, SHOOT);
		frames(1);
		// Releasing lets the player run on.
		assertTrue(child(7).getX() != x);
		frames(120);
		assertEquals(0, tama.getAlpha(), 0);
		// After 120 frames the missed bullet is hidden again at y 540 or lower, and nothing was
		// scored.
		assertTrue(tama.getY() >= 540);
		assertEquals("SCORE：0", ((Text) child(10)).getText().toString());
	}

	@Test
	public void kiReachingThePlayerEndsTheRound() {
		launch();
		shootMato();
		frames(110);
		// Waits for bgm to stop, which marks the end of the round, and fails after 600 frames, 10
		// s.
		for (int i = 0; MainScene.bgm.isPlaying(); i++) {
			assertTrue(i < 600);
			frames(1);
		}
		assertEquals(1, SPUtil.getInstance(activity).getHighScore());
		Entity player = child(7), death = child(13), result = child(14);
		assertEquals(player.getX(), death.getX(), 0);
		// The death sprite takes the player's x, and the result panel starts off screen at x 480.
		assertEquals(480, result.getX(), 0);
		frames(149);
		assertEquals(0, player.getAlpha(), 0);
		// 149 frames later the player has faded out and the panel sits at 0.
		assertEquals(0, result.getX(), 0);
		assertEquals(View.INVISIBLE, adView());
		frames(1);
		// The ad appears exactly 150 frames after the round ends, not before.
		assertEquals(View.VISIBLE, adView());
	}
}
