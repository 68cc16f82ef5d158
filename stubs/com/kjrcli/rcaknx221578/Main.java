/*
 * Stand-in for the 360 ad SDK's banner (ad services are not rebuilt here): it keeps whether the banner
 * shows and logs each change.
 */
package com.kjrcli.rcaknx221578;

import android.app.Activity;
import android.util.Log;

public class Main {
	private static final String TAG = "360Banner";
	private boolean showing;

	public Main(Activity activity) {
	}

	public void start360BannerAd(Activity activity) {
		if (!showing) {
			showing = true;
			Log.d(TAG, "banner shown, app " + AdConfig.appId);
		}
	}

	public void remove360BannerAd(Activity activity) {
		if (showing) {
			showing = false;
			Log.d(TAG, "banner removed");
		}
	}
}
