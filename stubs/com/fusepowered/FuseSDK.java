/*
 * Stand-in for the Fuse ad and analytics SDK (ad services are not rebuilt here): a preloaded zone's
 * rewarded ad plays at once when shown, and events are logged.
 */
package com.fusepowered;

import android.app.Activity;
import android.util.Log;

import com.fusepowered.util.VerifiedPurchase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FuseSDK {
	private static final String TAG = "FuseSDK";
	private static final Set<String> loaded = new HashSet<String>();
	private static FuseSDKListener listener;

	public static void startSession(String appId, Activity activity, FuseSDKListener sessionListener,
			Map<String, Object> options) {
		listener = sessionListener;
	}

	public static void preloadAdForZoneID(String zoneId) {
		loaded.add(zoneId);
	}

	public static boolean isAdAvailableForZoneID(String zoneId) {
		return loaded.contains(zoneId);
	}

	public static void showAdForZoneID(String zoneId, Map<String, String> options) {
		if (loaded.remove(zoneId)) {
			listener.rewardedAdCompleteWithObject(new RewardedInfo());
			listener.adWillClose();
		}
	}

	public static void registerCustomEvent(int event, int value) {
		Log.d(TAG, "registerCustomEvent " + event + " " + value);
	}

	public static void registerLevel(int level) {
		Log.d(TAG, "registerLevel " + level);
	}

	public static void registerInAppPurchase(VerifiedPurchase purchase) {
		Log.d(TAG, "registerInAppPurchase " + purchase);
	}
}
