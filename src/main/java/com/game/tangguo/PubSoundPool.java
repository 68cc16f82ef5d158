package com.game.tangguo;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/** Plays one sound resource in a loop: the music of the screen on show. */
public class PubSoundPool {
	static int curr_play_id = 0;
	static SoundPool pool;

	public static void play(Context context, int resId) {
		stop();
		curr_play_id = resId;
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				if (status == 0) {
					soundPool.play(sampleId, 1, 1, 1, -1, 1);
				}
			}
		});
		pool.load(context, resId, 1);
	}

	/** Stops the music; curr_play_id keeps it for play to start again. */
	public static void stop() {
		if (pool != null) {
			pool.release();
			pool = null;
		}
	}
}
