/*
 * Sets up a fixed 480 by 800 portrait camera and builds the shared ResourceUtil before the first
 * MainScene. Scenes use it to swap the running scene and to show or hide native views such as the
 * ad. Key events go first to the running scene when it is a KeyListenScene, and fall back to the
 * normal activity handling otherwise.
 */
package jp.galvebex.sniper;

import android.view.KeyEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * The launcher activity. Its layout holds the engine's render view and the result ad view, and it
 * starts on the play scene.
 */
public class MultiSceneActivity extends SimpleLayoutGameActivity {
	/**
	 * All scene positions use this 480 by 800 space. The tests scale their touches from it to the
	 * view's pixels.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	private ResourceUtil mResourceUtil;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() {
		// AndEngine calls this before onCreateScene, so scenes built there can already use
		// getResourceUtil, which returns null until this runs.
		mResourceUtil = new ResourceUtil(this);
	}

	@Override
	protected Scene onCreateScene() {
		return new MainScene(this);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render;
	}

	public ResourceUtil getResourceUtil() {
		return mResourceUtil;
	}

	public void visibleNativeViewFromId(int id) {
		setNativeViewVisibility(id, View.VISIBLE);
	}

	public void invisibleNativeViewFromId(int id) {
		setNativeViewVisibility(id, View.INVISIBLE);
	}

	/**
	 * Views may only be changed on the UI thread, and callers may be on the engine's update
	 * thread, so the change is posted and takes effect later, not on return.
	 */
	private void setNativeViewVisibility(final int id, final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				findViewById(id).setVisibility(visibility);
			}
		});
	}

	/**
	 * Makes the given scene the running one. The replaced scene is not touched here.
	 */
	public void refreshRunningScene(KeyListenScene scene) {
		getEngine().setScene(scene);
	}

	// 最初のシーンを作り直す
	public void backToInitial() {
		// onCreateScene builds a new MainScene on each call, so this starts from a fresh scene
		// rather than a reused one.
		getEngine().setScene(onCreateScene());
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		Scene scene = getEngine().getScene();
		// A scene that returns true consumes the event. Otherwise, or for other scene types, the
		// default handling runs, which for Back finishes the activity.
		if (scene instanceof KeyListenScene && ((KeyListenScene) scene).dispatchKeyEvent(e)) {
			return true;
		}
		return super.dispatchKeyEvent(e);
	}
}
