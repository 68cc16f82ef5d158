/*
 * Stand-in for the Bee7 game wall (ad and reward services are not rebuilt here): it says it is available
 * once resumed and logs what it is asked to do.
 */
package com.bee7.gamewall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GameWall {
	private static final String TAG = "Bee7";
	private final OnAvailableChangeListener availableListener;

	public GameWall(Activity activity, GameWallLogic.RewardInterface rewardInterface,
			OnAvailableChangeListener availableListener, String apiKey, String vendorId, boolean test) {
		this.availableListener = availableListener;
	}

	public void resume() {
		availableListener.onAvailableChange(true);
	}

	public void show() {
		Log.d(TAG, "show");
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public void onGameWallButtonImpression() {
		Log.d(TAG, "onGameWallButtonImpression");
	}
}
