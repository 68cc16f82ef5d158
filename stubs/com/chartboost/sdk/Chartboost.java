/*
 * Stand-in for the Chartboost ad SDK (ad services are not rebuilt here): interstitials are cached by
 * location and "shown" in the log, each cached one once.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> cached = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.d(TAG, "start " + appId);
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void cacheInterstitial(String location) {
		cached.add(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			Log.d(TAG, "showInterstitial " + location);
		}
	}
}
