/*
 * Robolectric tests of the start flow: Loading runs first, and once Loading.DELAY_MS passes on the
 * main looper GameMain opens and its menu music must play. The helpers read the running scene's
 * first child, advance the looper by the delay, and report the music load done so the load
 * listener can start the loop.
 */
package com.game.tangguo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.xcq.magiccandy.jodo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CandyActivityTest {
	private static Layer runningLayer() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	private static void waitForLoading() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Loading.DELAY_MS));
	}

	private static boolean menuMusicPlays() {
		// The load is reported done by hand, then the looper is idled so the load listener runs
		// and plays the sound.
		shadowOf(PubSoundPool.pool).notifyResourceLoaded(R.raw.menu_music, true);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(PubSoundPool.pool).wasResourcePlayed(R.raw.menu_music);
	}

	@Test
	public void startsWithLoadingThenOpensMainMenuWithMusic() {
		Robolectric.buildActivity(CandyActivity.class).setup();
		assertTrue(runningLayer() instanceof Loading);

		waitForLoading();
		assertTrue(runningLayer() instanceof GameMain);
		assertTrue(menuMusicPlays());
	}

	@Test
	public void pauseHoldsLoadingAndStopsMenuMusicUntilResume() {
		ActivityController<CandyActivity> controller = Robolectric.buildActivity(CandyActivity.class).setup();
		// Pausing before the delay ends must hold Loading, as act_pause drops the pending open;
		// after resume the full delay is waited again.
		controller.pause();
		waitForLoading();
		assertTrue(runningLayer() instanceof Loading);
		controller.resume();
		waitForLoading();
		assertTrue(runningLayer() instanceof GameMain);

		// Pausing in the menu expects the pool released to null and the engine's director paused;
		// resume must unpause it and start the music again.
		controller.pause();
		assertTrue(PubSoundPool.pool == null);
		assertTrue(Director.getInstance().isPaused());
		controller.resume();
		assertFalse(Director.getInstance().isPaused());
		assertTrue(menuMusicPlays());
	}
}
