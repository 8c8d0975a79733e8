// Stand-in for the GameFeat ad service's controller: it shows no ads; show logs that the offer
// wall was asked for.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
	public void setIconTextDisplay(boolean pDisplay) {
	}

	public void init(Context pContext) {
	}

	public void activateGF(Context pContext, boolean pA, boolean pB, boolean pC) {
	}

	public void show(Context pContext) {
		Log.i("GameFeat", "offer wall shown");
	}
}
