/*
 * Base for the Robolectric game tests. launch builds the activity, and frames advances the paused
 * main looper by whole 1/60 s steps so the stub engine ticks. touch and tap send MotionEvents at
 * camera coordinates scaled to the render view. shootMato and child build on these and pick scene
 * children by fixed index.
 */
package jp.galvebex.sniper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MultiSceneActivity as Android does and plays it through touches on its render view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	/**
	 * Touch points in the 480 by 800 camera space; touch scales them before sending.
	 */
	static final float[] LEFT = {360, 650}, RIGHT = {430, 650}, SHOOT = {90, 650};
	MultiSceneActivity activity;
	/**
	 * Uptime at launch; frame times are counted from it.
	 */
	private long start;
	private int frame;

	void launch() {
		activity = Robolectric.buildActivity(MultiSceneActivity.class).setup().get();
		start = SystemClock.uptimeMillis();
		frame = 0;
	}

	/** Runs exactly n more engine ticks. */
	void frames(int n) {
		frame += n;
		// The target time comes from the total frame count, so rounding never adds up. From start,
		// frames(1) idles to 16 ms, and a second frames(1) to 33 ms rather than 32.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + frame * 1000L / 60 - SystemClock.uptimeMillis()));
	}

	/** 2 ki, 3 mato, 7 player, 8 tama, 9 stage1, 10 Score, 11 HighScore, then what a round end adds. */
	Entity child(int index) {
		return activity.getEngine().getScene().getChildByIndex(index);
	}

	void touch(int action, float[] at) {
		View view = activity.findViewById(R.id.render);
		// Scales camera coordinates to view pixels. With a 960 by 1600 view, 360,650 becomes
		// 720,1300.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] * view.getWidth() / 480, at[1] * view.getHeight() / 800, 0));
	}

	void tap(float[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
	}

	void tap(Entity entity) {
		// Aims at the entity's center in scene coordinates, so children of a moved parent are hit
		// where they show.
		tap(new float[] {entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2});
	}

	/** Runs to under mato and shoots; the bullet hits about 100 frames later. */
	void shootMato() {
		Entity player = child(7);
		// Aims 5 px left of mato's x and counts anything within 10 px as there, since the player
		// moves several pixels a frame.
		float target = child(3).getX() - 5;
		tap(player.getX() < target ? RIGHT : LEFT);
		while (Math.abs(player.getX() - target) > 10) {
			frames(1);
		}
		tap(SHOOT);
	}

	/**
	 * Returns View.VISIBLE, INVISIBLE or GONE for the nend ad view.
	 */
	int adView() {
		return activity.findViewById(R.id.nend).getVisibility();
	}
}
