/*
 * Answers whether the device is online by asking the system connectivity service anew on each
 * call, with only the context it was given.
 */
package com.game.tangguo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online. */
public class ConnectionDetector {
	private final Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No service or no active network both answer false instead of throwing.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
