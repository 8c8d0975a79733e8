// Stand-in for the ScoreCenter ranking service: keeps the posted scores of each board in memory,
// and show logs a board's scores instead of opening its ranking screen.
package jp.maru.scorecenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreCenter {
	private static final ScoreCenter INSTANCE = new ScoreCenter();
	private final HashMap<String, List<String>> mBoards = new HashMap<String, List<String>>();

	public static ScoreCenter getInstance() {
		return INSTANCE;
	}

	public void postScore(String pBoardId, String pScore) {
		if (!mBoards.containsKey(pBoardId)) {
			mBoards.put(pBoardId, new ArrayList<String>());
		}
		mBoards.get(pBoardId).add(pScore);
	}

	public void show(String pBoardId) {
		Log.i("ScoreCenter", pBoardId + " " + mBoards.get(pBoardId));
	}
}
