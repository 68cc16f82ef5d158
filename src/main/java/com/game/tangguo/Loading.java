package com.game.tangguo;

import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.nodes.Layer;

/** The loading screen: opens the main menu after a short delay, held while the activity is paused. */
public class Loading extends Layer implements ActivityState {
	static final long DELAY_MS = 2000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable openMenu;

	public Loading(final GameManager gameManager) {
		openMenu = new Runnable() {
			public void run() {
				gameManager.activity.setStateMonitor(null);
				gameManager.activity.openGameMain(0);
			}
		};
		gameManager.activity.setStateMonitor(this);
		act_resume();
	}

	public void act_pause() {
		handler.removeCallbacks(openMenu);
	}

	public void act_resume() {
		handler.postDelayed(openMenu, DELAY_MS);
	}
}
