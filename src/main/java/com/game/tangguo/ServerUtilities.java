package com.game.tangguo;

import android.content.Context;
import android.net.Uri;

import com.xcq.magiccandy.jodo.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the game's ad web service at the ad_service_url setting. Each answer is the body as it came,
 * "status|message|json"; a failure answers status "0".
 */
public class ServerUtilities {
	public String getAds(Context context, String type) {
		return get(context.getString(R.string.ad_service_url) + "?type=" + Uri.encode(type));
	}

	public String getAdsImpression(Context context, String url) {
		return get(url);
	}

	private String get(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return "0|" + e;
		}
	}
}
