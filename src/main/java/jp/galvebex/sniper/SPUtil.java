/*
 * Reads and writes one int under a fixed key in a private preferences file; every instance from
 * getInstance reads the same stored value.
 */
package jp.galvebex.sniper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The high score, kept in SharedPreferences so that it lasts across starts.
 */
public class SPUtil {
	private static final String KEY_HIGH_SCORE = "highScore";
	private final SharedPreferences settings;

	private SPUtil(Context context) {
		settings = context.getSharedPreferences("sniper", Context.MODE_PRIVATE);
	}

	public static SPUtil getInstance(Context context) {
		return new SPUtil(context);
	}

	public int getHighScore() {
		// Gives 0 when nothing has been stored yet.
		return settings.getInt(KEY_HIGH_SCORE, 0);
	}

	public void setHighScore(int highScore) {
		// Overwrites whatever is stored, higher or lower. commit writes before returning.
		settings.edit().putInt(KEY_HIGH_SCORE, highScore).commit();
	}
}
