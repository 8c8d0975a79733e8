/*
 * Plays rounds to the result panel and checks what each of its buttons does. Retry and menu start
 * a fresh MainScene and release the old music, and ranking posts and shows the score. Tweet, my
 * app and more apps hand off to other activities or to the offer wall.
 */
package jp.galvebex.sniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ResultTest extends GameTest {
	/**
	 * Indices of the buttons among the children of the result panel, child 14.
	 */
	private static final int RANKING = 1, RETRY = 2, TWEET = 3, MY_APP = 4, MENU = 5, MORE_APPS = 6;

	/** Plays a round out and touches a button of the result panel where it shows. */
	private void endRoundAndTouch(int button) {
		tap(RIGHT);
		// 700 frames leave time for ki to reach the player and for the panel to slide in, so each
		// button is where it shows.
		frames(700);
		tap(child(14).getChildByIndex(button));
	}

	@Test
	public void retryStartsAFreshRoundWithTheNewBest() {
		launch();
		shootMato();
		frames(110);
		// Kept because MainScene.bgm is replaced by the next scene's music.
		Music music = MainScene.bgm;
		endRoundAndTouch(RETRY);
		assertTrue(music.isReleased());
		assertEquals("HighScore：1", ((Text) child(11)).getText().toString());
		assertEquals(13, activity.getEngine().getScene().getChildCount());
		assertEquals(View.INVISIBLE, adView());
		// Texture count after one retry. A second round must load no new textures, since
		// ResourceUtil caches by file name.
		int textures = activity.getTextureManager().getLoadedTextureCount();
		endRoundAndTouch(RETRY);
		assertEquals(textures, activity.getTextureManager().getLoadedTextureCount());
	}

	@Test
	public void menuGoesBackToAFreshInitialScene() {
		launch();
		Scene scene = activity.getEngine().getScene();
		Music music = MainScene.bgm;
		endRoundAndTouch(MENU);
		assertTrue(music.isReleased());
		assertNotSame(scene, activity.getEngine().getScene());
		assertTrue(activity.getEngine().getScene() instanceof MainScene);
		assertEquals(13, activity.getEngine().getScene().getChildCount());
	}

	@Test
	public void rankingPostsTheScoreAndShowsTheBoard() {
		launch();
		endRoundAndTouch(RANKING);
		ShadowLog.LogItem shown = ShadowLog.getLogsForTag("ScoreCenter").get(0);
		// The ScoreCenter stub is a single instance that may keep scores across tests in one run,
		// so earlier zeros may come before this one.
		assertTrue(shown.msg.matches("jp\\.galvebex\\.sniper_scoreboard1 \\[(0, )*0\\]"));
	}

	@Test
	public void tweetSendsTheMessage() {
		launch();
		endRoundAndTouch(TWEET);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		// Only the end of the text is checked: the store page path for this package.
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
	}

	@Test
	public void myAppOpensTheStudioPage() {
		launch();
		endRoundAndTouch(MY_APP);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://studio.example/app/", intent.getDataString());
	}

	@Test
	public void moreAppsShowsTheOfferWall() {
		launch();
		endRoundAndTouch(MORE_APPS);
		// The offer wall is asked for exactly once.
		assertEquals(1, ShadowLog.getLogsForTag("GameFeat").size());
	}
}
