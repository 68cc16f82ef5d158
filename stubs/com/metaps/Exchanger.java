/*
 * Stand-in for the Metaps offer wall SDK (ad services are not rebuilt here): the wall opens at once.
 */
package com.metaps;

import android.app.Activity;

public class Exchanger {
	public static void start(Activity activity, String publisherId, int mode, boolean test) {
	}

	public static void showFullScreen(Activity activity, ExchangerListener listener, boolean test) {
		listener.onStartWaiting(activity);
		listener.onShow(activity);
	}
}
