/*
 * Stand-in for the 360 ad SDK's settings (ad services are not rebuilt here).
 */
package com.kjrcli.rcaknx221578;

public class AdConfig {
	static int appId;
	static String apiKey;

	public static void setAppId(int id) {
		appId = id;
	}

	public static void setApiKey(String key) {
		apiKey = key;
	}
}
