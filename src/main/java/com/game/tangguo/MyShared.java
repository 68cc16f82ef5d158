/*
 * Keeps the magic total in the private "candy" preferences, through one lazily made instance that
 * every caller shares.
 */
package com.game.tangguo;

import android.content.Context;
import android.content.SharedPreferences;

/** The game's saved values. */
public class MyShared {
	private static MyShared shared;
	private final SharedPreferences prefs;

	private MyShared(Context context) {
		prefs = context.getSharedPreferences("candy", Context.MODE_PRIVATE);
	}

	public static MyShared getShared(Context context) {
		if (shared == null) {
			// Built on the application context, so the static instance does not hold the activity
			// passed in.
			shared = new MyShared(context.getApplicationContext());
		}
		return shared;
	}

	public int getMagicTotal() {
		return prefs.getInt("magic_total", 0);
	}

	/** Adds the amount to the saved magic total. */
	public void setMagicTotal(int amount) {
		// Reads, then writes the sum: a total of 4 with amount 3 stores 7; apply saves in the
		// background.
		prefs.edit().putInt("magic_total", getMagicTotal() + amount).apply();
	}
}
