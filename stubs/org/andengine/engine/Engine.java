// Stand-in for AndEngine's Engine: while started, it updates the scene every 1/60 s on the main
// looper, after the runnables handed to runOnUpdateThread. It renders nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private static final float FRAME = 1 / 60f;
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mStartTime;
	private int mFrames;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			if (mScene != null) {
				// Every tick passes exactly 1/60 s here, while AndEngine passes the measured time
				// since its last update.
				mScene.onUpdate(FRAME);
			}
			mHandler.postAtTime(this, mStartTime + ++mFrames * 1000L / 60);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		mStartTime = SystemClock.uptimeMillis();
		mFrames = 0;
		mHandler.post(mTick);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}
}
