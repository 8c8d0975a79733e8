/*
 * Wraps a non-repeating TimerHandler so that its countdown advances only while the flag set by
 * pause and cleared by resume is off.
 */
package jp.galvebex.sniper;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * A one-shot TimerHandler whose time stands still between pause() and resume().
 */
public class CustomTimerHandler extends TimerHandler {
	private boolean isPaused;

	public CustomTimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, false, pTimerCallback);
	}

	public void pause() {
		isPaused = true;
	}

	public void resume() {
		isPaused = false;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Ticks that arrive while paused are dropped, not stored, so after resume the countdown
		// carries on from where it stopped.
		if (!isPaused) {
			super.onUpdate(pSecondsElapsed);
		}
	}
}
