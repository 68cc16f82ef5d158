package com.game.tangguo;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

/** The Android assets manager of the game. */
public class Assets {
	static AssetManager manager;

	public static void init(Context context) throws IOException {
		manager = context.getAssets();
	}
}
