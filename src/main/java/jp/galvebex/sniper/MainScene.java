/*
 * Runs one round of a shooting game on an AndEngine scene: on-screen buttons walk the player
 * sprite left or right and fire one shot (tama) straight up, and each time the shot reaches the
 * mato sprite the score rises, while the ki and mato sprites descend together and end the round
 * when ki reaches the player. A repeating 1/60 s TimerHandler calls play1, which moves the player,
 * shot and falling sprites, calls HitCheck, and after the round ends counts ticks before showing a
 * native view. Touch input only sets Run and Launch; the update loop reads them on its next tick.
 * stage_onesetting builds every sprite and text before it registers that handler and the touch
 * listener, particleScene and showGameOver end the round, and onClick dispatches result-screen and
 * pause-overlay buttons by their tag.
 */
package jp.galvebex.sniper;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLES20;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.maru.scorecenter.ScoreCenter;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class MainScene extends KeyListenScene implements IOnSceneTouchListener, ButtonSprite.OnClickListener {
	private int gameState = 1;
	/**
	 * endpf is 0 during play and is set to 1 by particleScene; play1 uses it to freeze all
	 * movement and to start counting AdMobTimer ticks.
	 */
	private int km = 1,of = 0,overf = 0,SoundPlay = 0,endpf = 0,kmf = 0;
	//動いてない状態
	private int teisi = 0,hidariRun = 1,migiRun = 2;
	/**
	 * True from a shoot press until the shot leaves the top of the screen or hits mato; only one
	 * shot can be in flight.
	 */
	private boolean Launch = false;
	/**
	 * Per-tick fall distances: index 0 applies while ki's bottom edge is at or above y 100, index
	 * 1 below that; each hit adds 0.5 to both.
	 */
	private float RakkaSpeed[] = new float[2];
	//標的
	private Sprite mato;
	//落下物
	private Sprite ki;
	private Sprite tama;
	private Sprite desplayer;
	/**
	 * Holds teisi, hidariRun or migiRun; it stays teisi until the first left or right press, and
	 * while it does nothing falls and the shot button is ignored.
	 */
	private int Run; 
	private Sprite mainbg1; 
	private Sprite zimen;
	private Sprite ShootBtn;
	private Sprite HidariBtn;
	private Sprite MigiBtn;
	private Sprite stage;
	/**
	 * zIndexResult is given to the result panel so that sortChildren draws it above the scene's
	 * other children, which keep the default z-index of 0.
	 */
	private int playerf = 0,zIndexResult = 1;
	private AnimatedSprite player;
	//音関連
	public static Music bgm;
	private Sound btnPressedSound, gameoverSound, osiraseSound, tamaSound, sibouSound;
	private Music bgm2;
	private Sound win2;
	private float canvasX, canvasY, scrollSpeed;
	/**
	 * currentScore counts hits during play; score is a copy taken in particleScene and is the
	 * value posted to the ranking board.
	 */
	private int currentScore,score;
	private boolean isTouchEnabled, isPaused, isGameOver;
	private float[] touchStartPoint;
	// 残りの時間
	private static final long TIME = 60;
	private Text TimeText;
	private long gameStarted;
	/**
	 * Whole seconds left, derived from gameStarted with integer division, so it drops by one only
	 * after each full second.
	 */
	private long remainedTime;
	private Text currentScoreText;
	private Text highScoreText;	
	private Font font, font2;
	private BitmapFont bitmapFont;
	/**
	 * Counts update ticks after the round ends; play1 shows the native result view once this
	 * reaches 150.
	 */
	private int AdMobTimer;
	/**
	 * Tags that resumeGame checks to decide which children to re-animate and at what frame
	 * duration.
	 */
	private static final int TAG_OBSTACLE_ENEMY = 3;
	private static final int TAG_OBSTACLE_EAGLE = 4;
	private Rectangle pauseBg;
    // Menu
	private static final int MENU_RESUME = 25;
	private static final int MENU_MENU = 21;
	private static final int MENU_TWEET = 22;
	private static final int MENU_RANKING = 23;
	private static final int MENU_RETRY = 24;
	private static final int MENU_MYAPP = 26;
	private static final int MENU_APP = 27;
	
	private static final int MENU_icon01 = 28;
	private static final int MENU_icon02 = 29;
	private static final int MENU_icon03 = 30;
	private static final int MENU_icon04 = 31;
	private static final int MENU_icon05 = 32;
	private ArrayList<Sprite> lifeSpriteArray;
	/**
	 * Timers in this list are paused and resumed together by pauseGame and resumeGame, so a timer
	 * must be in it to stop during the pause overlay.
	 */
	private ArrayList<CustomTimerHandler> updateHandlerArray;
	// UpdateHandler
	public TimerHandler updateHandler = new TimerHandler(1 / 60f, true,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
						// Stays registered during play; pauseGame unregisters this handler, so
						// play1 does not run at all while paused.
						play1();
				}
			});
	public CustomTimerHandler finishRecoveringHandler = new CustomTimerHandler(
			2.0f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					// After its 2 s delay the handler resets itself, detaches from the scene and
					// drops out of updateHandlerArray, so it fires once per registration.
					finishRecoveringHandler.reset();
					unregisterUpdateHandler(finishRecoveringHandler);
					updateHandlerArray.remove(finishRecoveringHandler);
				}
			});

	/**
	 * Makes the native view with id nend visible; play1 calls this on every tick from the 150th
	 * tick after the round ends.
	 */
	private void showResult(){		
		getBaseActivity().visibleNativeViewFromId(R.id.nend);
	}
	/**
	 * Hides the same native view; stage_onesetting calls it so a retried round starts without the
	 * result view.
	 */
	private void InvisibleResult(){
		getBaseActivity().invisibleNativeViewFromId(R.id.nend);
	}	
	/**
	 * gfAppController is initialised when the object is built, before this body runs, so it is
	 * ready for the setup calls below.
	 */
	public MainScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		gfAppController.setIconTextDisplay(false);	
    	// アプリの初期化
		gfAppController.init(getBaseActivity());
		gfAppController.activateGF(getBaseActivity(), true, true, true);

		// init builds the stage, which uses bgm; the static bgm must already hold a Music instance
		// by this point.
		init();
	}

	@Override
	public void init() {
		stage_onesetting();
	}
	
	@Override
	public void prepareSoundAndMusic() {
		// Each asset is loaded in order; an IOException stops the loads that follow, and it is
		// only logged.
		try {
			// 音声ファイルの設定
			bgm = MusicFactory.createMusicFromAsset(getBaseActivity()
					.getMusicManager(), getBaseActivity(), "bgm.mp3");
			osiraseSound = SoundFactory.createSoundFromAsset(getBaseActivity()
					.getSoundManager(), getBaseActivity(), "osirase1.mp3");
			sibouSound = SoundFactory.createSoundFromAsset(getBaseActivity()
				.getSoundManager(), getBaseActivity(), "sibou.mp3");
			tamaSound = SoundFactory.createSoundFromAsset(getBaseActivity()
					.getSoundManager(), getBaseActivity(), "tama.mp3");	
     		gameoverSound = SoundFactory.createSoundFromAsset(getBaseActivity()
					.getSoundManager(), getBaseActivity(), "bell14.wav");
			btnPressedSound = SoundFactory.createSoundFromAsset(getBaseActivity()
					.getSoundManager(), getBaseActivity(), "clock00.wav");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back closes the pause overlay, and Menu opens it; a Back press with no overlay shown, or
	 * after game over, returns false and is left to the caller.
	 */
	@Override
	public boolean dispatchKeyEvent(final KeyEvent pKeyEvent) {
		// 戻るキーの制御
		if (pKeyEvent.getAction() == KeyEvent.ACTION_DOWN
				&& pKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (!isGameOver) {
				if (isPaused) {
					// Detaching and unregistering run on the update thread so the scene graph is
					// not changed while the engine is iterating it.
					getBaseActivity().runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < pauseBg.getChildCount(); i++) {
								unregisterTouchArea((ButtonSprite) pauseBg
										.getChildByIndex(i));
							}
							pauseBg.detachChildren();
							pauseBg.detachSelf();
						}
					});
					resumeGame();
					isPaused = false;
					return true;
				}
			}
		}
		// メニューキーの制御
		if (pKeyEvent.getAction() == KeyEvent.ACTION_DOWN
				&& pKeyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			if (!isPaused) {
				showMenu();
			}
			// The Menu key is consumed even when already paused, so a second press does nothing.
			return true;
		}

		return false;
	}

	/**
	 * Buttons are plain Sprites, not registered touch areas, so presses are found here by testing
	 * the scene coordinates against each sprite's bounding box.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (x >= HidariBtn.getX() && x <= HidariBtn.getX() + HidariBtn.getWidth() &&
			y >= HidariBtn.getY() && y <= HidariBtn.getY() + HidariBtn.getHeight()){
				// Music starts on the first direction press only; later presses while running
				// leave it playing.
				if(Run == teisi){
					bgm.play();
				}
				Run = hidariRun;
				player.setFlippedHorizontal(true);
				player.animate(new long[]{100, 100}, 2, 3, true);
			}
			if (x >= MigiBtn.getX() && x <= MigiBtn.getX() + MigiBtn.getWidth() &&
					y >= MigiBtn.getY() && y <= MigiBtn.getY() + MigiBtn.getHeight()){
				if(Run == teisi){
					bgm.play();
				}
				Run = migiRun;
				player.setFlippedHorizontal(false);
				player.animate(new long[]{100, 100}, 2, 3, true);
			}
		}
	
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if(!Launch){
				if(Run != teisi){
					// Firing needs no shot in flight and a started run; it shows the shot and sets
					// Launch, and play1 moves it from the next tick.
					if (x >= ShootBtn.getX() && x <= ShootBtn.getX() + ShootBtn.getWidth() &&
							y >= ShootBtn.getY() && y <= ShootBtn.getY() + ShootBtn.getHeight()){
						tamaSound.play();
						player.stopAnimation();
						// Tile 4 is the firing pose; play1 does not move the player while this
						// tile is shown.
						player.setCurrentTileIndex(4);
						tama.setAlpha(1);
						Launch = true;
					}
				}
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
				|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
			// Releasing the finger restarts the running frames 2 to 3, which moves the tile off 4
			// and lets the player walk again after a shot.
			if(Run == hidariRun){
				player.animate(new long[]{100, 100}, 2, 3, true);
			}
			if(Run == migiRun){
				player.animate(new long[]{100, 100}, 2, 3, true);
			}
		}
	
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			// The press point is kept so the release can be measured against it.
			touchStartPoint[0] = x;
			touchStartPoint[1] = y;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
				|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
			float[] touchEndPoint = {x, y};
			// 一定以上スワイプした場合のみ角度を求める
			if (!(Math.abs(touchEndPoint[0] - touchStartPoint[0]) < 50) ||
					!(Math.abs(touchEndPoint[1] - touchStartPoint[1]) < 50)) {
				double slope = getAngleByTwoPosition(touchStartPoint, touchEndPoint) - 180;
			}
		}
		// Every event is reported as handled.
		return true;
	}

	/**
	 * Called once from particleScene; the order stops music, blocks further Back handling, and
	 * removes the touch listener so the walk and shoot controls stop reacting.
	 */
	public void showGameOver() {
		bgm.stop();
		isGameOver = true;
		setOnSceneTouchListener(null);

		// スコアをセット
		if (currentScore > SPUtil.getInstance(getBaseActivity()).getHighScore()) {
			// The stored high score changes only when strictly beaten; a tie leaves it as it is.
			SPUtil.getInstance(getBaseActivity()).setHighScore(currentScore);
		}

		// 結果の背景を設置
		final Rectangle resultBg = new Rectangle(getBaseActivity().getEngine()
				.getCamera().getWidth(), 0, getBaseActivity().getEngine()
				.getCamera().getWidth(), getBaseActivity().getEngine()
				.getCamera().getHeight(), getBaseActivity()
				.getVertexBufferObjectManager());

		// The panel starts one camera width to the right of the screen, fully off view, and is
		// moved on screen by the modifier at the end of this method.
		resultBg.setColor(Color.TRANSPARENT);
		resultBg.setZIndex(zIndexResult);

		attachChild(resultBg);
		// Re-sorting by z-index is needed because attachChild alone does not reorder children.
		sortChildren();

		bitmapFont = new BitmapFont(getBaseActivity()
				.getTextureManager(), getBaseActivity().getAssets(),
				"font/result.fnt");
		bitmapFont.load();

		// 「スコア」をセット
		Text resultText = new Text(0, 0, bitmapFont, "Score" + currentScore,20,
				new TextOptions(HorizontalAlign.CENTER),getBaseActivity().getVertexBufferObjectManager());

		// Centred horizontally at y 120 using the text's measured width; the text holds at most 20
		// characters.
		resultText.setPosition(getBaseActivity().getEngine().getCamera().getWidth()
				/ 2 - resultText.getWidth() / 2, 120);
		resultBg.attachChild(resultText);

		// 「ランキングボタン」をセット
		ButtonSprite btnRanking = getBaseActivity().getResourceUtil()
			.getButtonSprite("ranking.png", "ranking_2.png");
		 
		// Each button is attached to the panel so it slides in with it, and registered as a touch
		// area so its click reaches onClick with its tag.
		placeToCenterX(btnRanking, 200);
		btnRanking.setTag(MENU_RANKING);
		btnRanking.setOnClickListener(this);
		resultBg.attachChild(btnRanking);
		registerTouchArea(btnRanking);
		
		// 「リトライボタン」をセット
		ButtonSprite btnRetry = getBaseActivity().getResourceUtil()
				.getButtonSprite("menu_btn_02.png", "menu_btn_02_2.png");
		placeToCenterX(btnRetry, 260);
		btnRetry.setTag(MENU_RETRY);
		btnRetry.setOnClickListener(this);
		resultBg.attachChild(btnRetry);
		registerTouchArea(btnRetry);
	
		// 「つぶやきボタン」をセット
		ButtonSprite btnTweet = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon_03.png", "icon_03_2.png");
		// The share and site buttons sit 20 px either side of the centre line: this one's right
		// edge and the next one's left edge.
		btnTweet.setPosition(getBaseActivity().getEngine().getCamera()
				.getWidth()
				/ 2 - btnTweet.getWidth() - 20, 320);
		btnTweet.setTag(MENU_TWEET);
		btnTweet.setOnClickListener(this);
		

		resultBg.attachChild(btnTweet);
		registerTouchArea(btnTweet);

		// 「マイアプリボタン」をセット
		ButtonSprite btnMyapp = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon_02.png", "icon_02_2.png");
		btnMyapp.setPosition(getBaseActivity().getEngine()
				.getCamera().getWidth()
				/ 2 + 20, 320);
		btnMyapp.setTag(MENU_MYAPP);
		btnMyapp.setOnClickListener(this);
		resultBg.attachChild(btnMyapp);
		registerTouchArea(btnMyapp);

		// 「メニューボタン」をセット
		ButtonSprite btnMenu = getBaseActivity().getResourceUtil()
			.getButtonSprite("menu_btn_04.png", "menu_btn_04_2.png");
		placeToCenterX(btnMenu, 410);
		btnMenu.setTag(MENU_MENU);
		btnMenu.setOnClickListener(this);
		resultBg.attachChild(btnMenu);
		registerTouchArea(btnMenu);
		// 「more app」ボタンをセット
		ButtonSprite btnApp = getBaseActivity().getResourceUtil()
		.getButtonSprite("end_app_01.png", "end_app_01_2.png");
		placeToCenterX(btnApp, 460);
		btnApp.setTag(MENU_APP);
		btnApp.setOnClickListener(this);
		resultBg.attachChild(btnApp);
		registerTouchArea(btnApp);
		
		// Five icons form a bottom row; icon03 is centred, and icon04 and icon05 are each placed
		// one own width plus 20 px to the right of the previous icon's x.
		ButtonSprite icon01 = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon/06.png", "icon/06_2.png");
				// Bottom icon row at y 640.
				icon01.setPosition(20.0f, 640.0f);
				icon01.setTag(MENU_icon01);
				icon01.setOnClickListener(this);
				resultBg.attachChild(icon01);
				registerTouchArea(icon01);
				
		ButtonSprite icon02 = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon/07.png", "icon/07_2.png");
					icon02.setPosition(icon02.getWidth() + 40, 640.0f);
				icon02.setTag(MENU_icon02);
				icon02.setOnClickListener(this);
				resultBg.attachChild(icon02);
				registerTouchArea(icon02);

				
		ButtonSprite icon03 = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon/08.png", "icon/08_2.png");
					icon03.setPosition(getBaseActivity().getEngine()
							.getCamera().getWidth()
					/ 2 - icon03.getWidth()/2, 640.0f);
				icon03.setTag(MENU_icon03);
				icon03.setOnClickListener(this);
				resultBg.attachChild(icon03);
				registerTouchArea(icon03);

				
		ButtonSprite icon04 = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon/09.png", "icon/09_2.png");
					// With icon03 at x c, icon04 sits at c + w04 + 20 and icon05 at that value +
					// w05 + 20.
					icon04.setPosition(icon03.getX() + icon04.getWidth() + 20,640.0f);
				icon04.setTag(MENU_icon04);
				icon04.setOnClickListener(this);
				resultBg.attachChild(icon04);
				registerTouchArea(icon04);
				
		ButtonSprite icon05 = getBaseActivity().getResourceUtil()
				.getButtonSprite("icon/10.png", "icon/10_2.png");
					icon05.setPosition(icon04.getX() + icon05.getWidth() + 20, 640.0f);
				icon05.setTag(MENU_icon05);
				icon05.setOnClickListener(this);
				resultBg.attachChild(icon05);
				// After a 1 s delay the panel moves left by one camera width over 1 s with
				// quadratic ease-out, ending at x 0.
				registerTouchArea(icon05);
		
		// 画面の表示アニメーション
		resultBg.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1f), new MoveModifier(1f, resultBg.getX(),
						resultBg.getX()
								- getBaseActivity().getEngine().getCamera()
										.getWidth(), resultBg.getY(), resultBg
						.getY(), EaseQuadOut.getInstance())));

	}


	/**
	 * オプション画面を表示
	 */
	public void showMenu() {
		// Nothing happens after game over; otherwise play stops and a full-screen black rectangle
		// with alpha 0 is attached as the pause layer.
		if (!isGameOver) {
			pauseGame();

			// pauseBg is recreated on each open; the resume paths cast all its children to
			// ButtonSprite, so only ButtonSprites may be attached to it.
			pauseBg = new Rectangle(0, 0, getBaseActivity().getEngine().getCamera().getWidth(), getBaseActivity().getEngine().getCamera().getHeight(), getBaseActivity().getVertexBufferObjectManager());
			pauseBg.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			pauseBg.setColor(0, 0, 0);
			pauseBg.setAlpha(0f);
		
			attachChild(pauseBg);
			
			// isPaused makes the Menu key ignore further presses and lets Back resume.
			isPaused = true;

		}
	}

	/**
	 * Stops frame animation of every AnimatedSprite child, pauses music only if the run has
	 * started, and halts play1 and all listed timers.
	 */
	public void pauseGame() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildByIndex(i) instanceof AnimatedSprite) {
				((AnimatedSprite) getChildByIndex(i)).stopAnimation();
			}
			// Music is playing only after the first direction press, so it is paused only when Run
			// shows the player has moved.
			if(Run != teisi){
				bgm.pause();
			}
		}
		unregisterUpdateHandler(updateHandler);
		for (CustomTimerHandler handler : updateHandlerArray) {
			handler.pause();
		}
	}

	/**
	 * Re-registers play1's handler, resumes music under the same Run condition as pauseGame, and
	 * restarts listed timers.
	 */
	public void resumeGame() {
		registerUpdateHandler(updateHandler);
		// Music plays once the player has started moving, so only then is it resumed.
		if(Run != teisi){
			bgm.resume();
		}
		for (int i = 0; i < getChildCount(); i++) {
			// Only children tagged as enemy or eagle are re-animated here, at 100 ms and 200 ms
			// per frame respectively.
			if (getChildByIndex(i).getTag() == TAG_OBSTACLE_EAGLE) {
				((AnimatedSprite) getChildByIndex(i)).animate(200);
			} else if (getChildByIndex(i).getTag() == TAG_OBSTACLE_ENEMY) {
				((AnimatedSprite) getChildByIndex(i)).animate(100);
			}
		}
		for (CustomTimerHandler handler : updateHandlerArray) {
			handler.resume();
		}
	}

	// ButtonSprite
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The press sound plays for every tag, including the ones that leave the scene.
		btnPressedSound.play();
		
		switch(pButtonSprite.getTag()) {
		//resume
		case MENU_RESUME:
			// Closes the pause layer on the update thread, mirroring the Back key path in
			// dispatchKeyEvent.
			getBaseActivity().runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < pauseBg.getChildCount(); i++) {
						unregisterTouchArea((ButtonSprite) pauseBg
								.getChildByIndex(i));
					}
					pauseBg.detachChildren();
					pauseBg.detachSelf();
				}
			});
			resumeGame();
			isPaused = false;
			break;
		case MENU_MENU:
			// Music and fonts are released before leaving the scene.
			getBaseActivity().getMusicManager().releaseAll();
			// The fonts and music belong to this scene and are released before it is left; the
			// same steps precede a retry.
			font.unload();
			font2.unload();
			bitmapFont.unload();
			getBaseActivity().backToInitial();
			break;
		case MENU_TWEET:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// Hands plain text to any app that accepts ACTION_SEND.
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"ちょいはまり系ｗ・スマホゲーム「ダッシュでスナイパー」にあなたも挑戦！"
									+ "https://play.google.com/store/apps/details?id=jp.galvebex.sniper");
					getBaseActivity().startActivity(sendIntent);
				
			break;
		case MENU_RANKING:
			// ScoreCenter
			ScoreCenter.getInstance().postScore("jp.galvebex.sniper_scoreboard1",
					String.valueOf(score));
			// The score posted is the value copied in particleScene when the round ended.
			ScoreCenter.getInstance().show("jp.galvebex.sniper_scoreboard1");
			break;
		case MENU_RETRY:
			// リトライ
			getBaseActivity().getMusicManager().releaseAll();
			font.unload();
			font2.unload();
			bitmapFont.unload();
			// A retry builds a fresh MainScene, which runs stage_onesetting again, and swaps it in
			// as the running scene.
			MainScene mainscene = new MainScene(getBaseActivity());
			getBaseActivity().refreshRunningScene(mainscene);
			break;
		case MENU_MYAPP:
			// オフィシャルサイト
			Uri uri = Uri.parse("http://studio.example/app/");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			getBaseActivity().startActivity(i);
			break;
		case MENU_APP:
			// Opens the ad controller's app list screen.
			gfAppController.show(getBaseActivity());
			break;
		
		case MENU_icon01:
			// Each icon tag opens its store page through an ACTION_VIEW intent.
			Uri uri01 = Uri.parse("https://play.google.com/store/apps/details?id=jp.galvebex.basketball");
			Intent i01 = new Intent(Intent.ACTION_VIEW, uri01);
			getBaseActivity().startActivity(i01);
			break;
			
		case MENU_icon02:
			Uri uri02 = Uri.parse("https://play.google.com/store/apps/details?id=jp.galvebex.balloonshooting3");
			Intent i02 = new Intent(Intent.ACTION_VIEW, uri02);
			getBaseActivity().startActivity(i02);
			break;

		case MENU_icon03:
			Uri uri03 = Uri.parse("https://play.google.com/store/apps/details?id=jp.galvebex.skateboard");
			Intent i03 = new Intent(Intent.ACTION_VIEW, uri03);
			getBaseActivity().startActivity(i03);
			break;
			
		case MENU_icon04:
			Uri uri04 = Uri.parse("https://play.google.com/store/apps/details?id=jp.galvebex.dashrun");
			Intent i04 = new Intent(Intent.ACTION_VIEW, uri04);
			getBaseActivity().startActivity(i04);
			break;
			
		case MENU_icon05:
			Uri uri05 = Uri.parse("https://play.google.com/store/apps/details?id=jp.galvebex.jetpack");
			Intent i05 = new Intent(Intent.ACTION_VIEW, uri05);
			getBaseActivity().startActivity(i05);
			break;
			
		}
	}

	/**
	 * Field initializer, so it runs before the constructor body that configures it.
	 */
	GameFeatAppController gfAppController = new GameFeatAppController();
	
	/**
	 * タッチ開始点・終点から角度を求める
	 *
	 * @param start タッチ開始点
	 * @param end タッチ終点
	 * @return 角度
	 */
	private double getAngleByTwoPosition(float[] start, float[] end) {
	    // Differences are end minus start in scene coordinates, where y grows downward.
	    float xDistance = end[0] - start[0];
	    float yDistance = end[1] - start[1];
	    // atan2 gives degrees in (-180, 180], so the result lies in (90, 450]; a drag 50 px right
	    // gives 0 + 270 = 270, and a drag 50 px down gives 90 + 270 = 360.
	    return Math.atan2(yDistance,xDistance) * 180.0d / Math.PI + 270.0d;
	}


	/**
	 * Ends the round once: play1 calls it only while endpf is 0, and it sets endpf to 1 before
	 * building the result screen.
	 */
	public void particleScene(){
		 // The score is frozen here so later ranking posts use the value at the moment of the hit.
		 score = currentScore;
		 sibouSound.play();
		 desplayer = getBaseActivity().getResourceUtil().getSprite("desplayer.png");
		 // Centred on the player horizontally, with its bottom edge at y 600, the top of the
		 // ground sprite.
		 desplayer.setPosition(player.getX() + player.getWidth()/2 - desplayer.getWidth()/2,600 - desplayer.getHeight());
		 // The looping 0.5 s fade repeats, so the sprite keeps fading out while it stays on
		 // screen.
		 desplayer.registerEntityModifier(
				new LoopEntityModifier(new FadeOutModifier(0.5f))
				);
		 player.registerEntityModifier(
				new FadeOutModifier(0.1f)
				); 
		 attachChild(desplayer);
		
		// From here play1 skips all movement and counts ticks toward showing the native view.
		endpf = 1;
		showGameOver();
	}

	/*
	 *背景から標的
	 */
	public void stage_onesetting(){
		// Hides the native view and starts the 60 s clock at the current time.
		gameState = 1;
		InvisibleResult();
		gameStarted = System.currentTimeMillis();
		// Elapsed time is zero at this point, so remainedTime starts at 60.
		remainedTime = TIME
		- (System.currentTimeMillis() - gameStarted)
		/ 1000;
		
		// The camera size is read once and used for centring the player.
		canvasX = getBaseActivity().getEngine().getCamera().getWidth();
		canvasY = getBaseActivity().getEngine().getCamera().getHeight();

		// bgm is only configured here; it starts playing on the first direction press.
		bgm.setLooping(true);
		bgm.setVolume(0.5f);
		mainbg1 = getBaseActivity().getResourceUtil().getSprite("main_bg.png");
		mainbg1.setPosition(
				0,
				 0);
		attachChild(mainbg1);
	    
		zimen = getBaseActivity().getResourceUtil().getSprite("zimen.png");
		zimen.setPosition(
				0,
				 600);
		attachChild(zimen);
		
		ki = getBaseActivity().getResourceUtil().getSprite("ki.png");
		ki.setPosition(0,-30);
		attachChild(ki);
		
		mato = getBaseActivity().getResourceUtil().getSprite("mato.png");
		// Children are attached back to front, so later ones draw on top: background, ground, ki,
		// mato, buttons, player, shot, stage banner.
		MatoPozSet();
		attachChild(mato);

		// Button positions here are the hit areas tested in onSceneTouchEvent; moving a sprite
		// moves its touch area with it.
		ShootBtn = getBaseActivity().getResourceUtil().getSprite("JumpBtn.png");
		ShootBtn.setPosition(
				30,
				620);
		attachChild(ShootBtn);
		HidariBtn = getBaseActivity().getResourceUtil().getSprite("hidari.png");
		HidariBtn.setPosition(
				330,
				620);
		attachChild(HidariBtn);

		MigiBtn = getBaseActivity().getResourceUtil().getSprite("migi.png");
		MigiBtn.setPosition(
				400,
				620);
		attachChild(MigiBtn);
		scrollSpeed = 1;
		Run = teisi;
		Launch = false;
		RakkaSpeed[0] = 0.3f;
		RakkaSpeed[1] = 1.5f;
		// Tile indices 0 to 4 are used in this class: 0–1 idle, 2–3 running, 4 firing.
		player = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"player.png", 1, 5);
		// Idle frames 0 and 1 at 200 ms each until the first direction press.
		player.animate(new long[]{200, 200}, 0, 1, true);
		player.setPosition(
				canvasX / 2 - player.getWidth() / 2,
				540);

		attachChild(player);
		tama = getBaseActivity().getResourceUtil().getSprite("tama.png");
		tama.setPosition(
				player.getX() + 25,
				545);
		
		attachChild(tama);
		// The shot waits hidden at the player; play1 keeps its x 25 px right of the player's x
		// until fired.
		tama.setAlpha(0);
		stage = getBaseActivity().getResourceUtil().getSprite("stage1.png");
		stage.setPosition(getBaseActivity().getEngine().getCamera().getWidth()/ 2 - stage.getWidth() / 2,
				getBaseActivity().getEngine().getCamera().getHeight() / 2 - stage.getHeight() / 2);
		attachChild(stage);
		// The stage banner fades over 2.5 s; it does not block play.
		stage.registerEntityModifier(
				new FadeOutModifier(2.5f)
				);	
		
		currentScore = 0;
		
		// Each font gets its own 512x512 atlas, loaded before any Text using it is built.
		Texture texture = new BitmapTextureAtlas(
				getBaseActivity().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = new Font(getBaseActivity().getFontManager(), texture,
				Typeface.DEFAULT_BOLD, 22, true, Color.BLUE);
		getBaseActivity().getTextureManager().loadTexture(texture);
		getBaseActivity().getFontManager().loadFont(font);

		// Texts are created with a 20-character capacity, which later setText calls in play1 must
		// fit within.
		currentScoreText = new Text(20, 20, font, "Score：" + currentScore,20,
				new TextOptions(HorizontalAlign.LEFT),getBaseActivity().getVertexBufferObjectManager());
		attachChild(currentScoreText);

		highScoreText = new Text(20, 50, font, "HighScore：" + SPUtil
				.getInstance(getBaseActivity()).getHighScore(),20,
				new TextOptions(HorizontalAlign.LEFT),
				getBaseActivity().getVertexBufferObjectManager());
		attachChild(highScoreText);
		
		Texture texture2 = new BitmapTextureAtlas(
				getBaseActivity().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font2 = new Font(getBaseActivity().getFontManager(), texture2,
				Typeface.DEFAULT_BOLD, 28, true, Color.RED);
		getBaseActivity().getTextureManager().loadTexture(texture2);
		getBaseActivity().getFontManager().loadFont(font2);
		TimeText = new Text(20, -80, font2, "あと" + remainedTime + "秒",20,
				new TextOptions(HorizontalAlign.LEFT),
				getBaseActivity().getVertexBufferObjectManager());
		
		attachChild(TimeText);

		touchStartPoint = new float[2];
		isTouchEnabled = true;
		isPaused = false;
		isGameOver = false;
		// The timer list and flags are set before the handler and listener are registered, since
		// both read them from their first call.
		updateHandlerArray = new ArrayList<CustomTimerHandler>();
		// Registration comes last so that play1 and onSceneTouchEvent never see a sprite that is
		// still null.
		registerUpdateHandler(updateHandler);
		setOnSceneTouchListener(this);
	}

	
	/**
	 * One tick of play; it runs about 60 times a second on the update thread.
	 */
	public void play1(){
	
		if(endpf != 1){
			// For example, 12,500 ms after the start, 12,500 / 1000 = 12 in long arithmetic, so 48
			// seconds are shown.
			remainedTime = TIME
			- (System.currentTimeMillis() - gameStarted)
			/ 1000;
			if(SoundPlay == 1){
				SoundPlay = 0;
			}
			currentScoreText.setText("SCORE：" + currentScore);
		}

		// The time text is still refreshed after the round ends, showing the last value computed
		// while playing.
		TimeText.setText("あと" + remainedTime + "秒");
		if (endpf == 1) {

			AdMobTimer++;
			
			// 150 ticks at 1/60 s is about 2.5 s after the round ends; every later tick calls
			// showResult again.
			if (AdMobTimer >= 150) {
				showResult();
			}
		}
		
		if (endpf == 0) {
			// The player stays still while the firing tile is shown and walks again once a release
			// restarts frames 2–3.
			if (player.getCurrentTileIndex() != 4) {

				// Moves 4 px per tick; the check precedes the move, so from x 2 the player can
				// still step to x -2.
				if (Run == hidariRun && player.getX() >= 2) {
					player.setX(player.getX() - 4);
				}

				// The right edge is checked against 478 before moving, so it can end up to 4 px
				// past that value.
				if (Run == migiRun && player.getX() + player.getWidth() <= 478) {
					player.setX(player.getX() + 4);
				}
			}

			 // An unfired shot follows the player horizontally.
			 if (!Launch) {
				 tama.setX(player.getX() + 25);
		      }
			 
			if (Launch) {
			// The reset test comes before this tick's move, so a shot that just left the top is
			// reset to y 545 and then still moved up 5 px to 540.
			if (tama.getY() + tama.getHeight() <= 0) {
				Launch = false; 
				tama.setAlpha(0); 
				tama.setPosition(player.getX() + 25, 545);
		     }
			
			// The shot rises 5 px per tick, and HitCheck then tests it against mato's new
			// position.
			tama.setY(tama.getY() - 5);
			HitCheck();

	      }
    
			if(Run != teisi){
			// The round ends when ki's bottom reaches 10 px below the player's top; with the
			// player at y 540 that is y 550.
			if(ki.getY() + ki.getHeight() >= player.getY() + 10){
				particleScene();
			}
			// ki and mato move by the same amount, so mato keeps its offset from ki; with the
			// starting speeds, ki's bottom drops 0.3 px per tick down to y 100 and 1.5 px per tick
			// after.
			if(ki.getY() + ki.getHeight() <= 100){
				ki.setY(ki.getY() + RakkaSpeed[0]);
				mato.setY(mato.getY() + RakkaSpeed[0]);
			}else{
				ki.setY(ki.getY() + RakkaSpeed[1]);
				mato.setY(mato.getY() + RakkaSpeed[1]);	
			}
		}

		}
}
	/**
	 * Places mato at a random x and at y -15.
	 */
	private void MatoPozSet(){
		Random random = new Random();
		// nextInt(430) gives 0 to 429, which is where mato's left edge goes.
		int ran = random.nextInt(430);
		mato.setPosition(ran, -15);
	 
	}
	
	/**
	 * A hit needs the shot's top at or above mato's bottom edge and the shot's centre x inside
	 * mato's horizontal span.
	 */
	private void HitCheck(){
		 if(tama.getY() <= mato.getY() + mato.getHeight()){
			
			       if(tama.getX() + tama.getWidth() /2>= mato.getX() && 
			    		   tama.getX() + tama.getWidth()/2 <= mato.getX() + mato.getWidth()){
							      		    	
 			      osiraseSound.play();
			      currentScore++;
			      // ki goes back to its start position, mato gets a new random x, and the shot
			      // returns to the player.
			      ki.setPosition(0, -30);
			      MatoPozSet();
			      tama.setAlpha(0);
			      tama.setPosition(player.getX() + 25, 545);
			      Launch = false;
			      // Both fall speeds grow after every hit: after two hits they are 0.3 + 1.0 = 1.3
			      // and 1.5 + 1.0 = 2.5 px per tick.
			      RakkaSpeed[0] = RakkaSpeed[0] + 0.5f;
			      RakkaSpeed[1] = RakkaSpeed[1] + 0.5f;

			       }
		}
	 
				 }
	
}
