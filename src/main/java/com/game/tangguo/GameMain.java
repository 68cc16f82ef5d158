/*
 * Starts the menu music when built and holds the menu's purchase hooks: a paid buy adds MAGIC_PACK
 * (10) to the saved magic total, and a failed one shows a short toast.
 */
package com.game.tangguo;

import android.app.Activity;
import android.widget.Toast;

import com.wiyun.engine.nodes.Layer;
import com.xcq.magiccandy.jodo.R;

/** The main menu. */
public class GameMain extends Layer {
	static String ITEM_SKU = "magic_pack_main";
	static final int MAGIC_PACK = 10;

	public GameMain(GameManager gameManager) {
		PubSoundPool.play(gameManager.activity, R.raw.menu_music);
	}

	public static void resultSuccess() {
		MyShared.getShared(CandyActivity.getActivity()).setMagicTotal(MAGIC_PACK);
	}

	public static void resultFail() {
		final Activity activity = CandyActivity.getActivity();
		// Toasts must be made on the UI thread, so resultFail may be called from any thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity.getApplicationContext(),
						"Purchase failed. Please try again later.",
						Toast.LENGTH_SHORT).show();
			}
		});
	}
}
