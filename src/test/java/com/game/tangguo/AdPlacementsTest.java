/*
 * Robolectric tests of CandyActivity's ad calls, checked through the log lines under each SDK's
 * tag and through toasts. Each test gets a fresh activity from start; lastLog and count read the
 * log for one tag, so asserts look at the latest message or at how often one appeared.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
	private CandyActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(CandyActivity.class).setup().get();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Null when the tag logged nothing, so an assert against it fails rather than throwing.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private static int count(String tag, String msg) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			n += item.msg.equals(msg) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void interstitialsShowAndBannerComesAndGoes() {
		// The banner is expected up right after setup; each interstitial call must hide it, and
		// exitShowAd or ShowSmartWall360Banner bring it back.
		String shown = "banner shown, app 284158", removed = "banner removed";
		assertEquals(shown, lastLog("360Banner"));
		CandyActivity.ShowAd();
		assertEquals(1, count("Chartboost", "showInterstitial Pause"));
		assertEquals(removed, lastLog("360Banner"));
		CandyActivity.exitShowAd();
		assertEquals(shown, lastLog("360Banner"));
		CandyActivity.ShowAdCB();
		// A second interstitial is expected, so the location must be cached again after the first
		// show.
		assertEquals(2, count("Chartboost", "showInterstitial Pause"));
		assertEquals(removed, lastLog("360Banner"));
		CandyActivity.ShowSmartWall360Banner();
		assertEquals(shown, lastLog("360Banner"));
		CandyActivity.remove360banner();
		assertEquals(removed, lastLog("360Banner"));
		// exitShowAd brings the banner back here, so removeSmartwall must remove it again:
		// removals at ShowAd, ShowAdCB, remove360banner and removeSmartwall make four.
		CandyActivity.exitShowAd();
		CandyActivity.removeSmartwall();
		assertEquals(removed, lastLog("360Banner"));
		assertEquals(4, count("360Banner", removed));
	}

	@Test
	public void gameWallShowsOnlyWhileAvailable() {
		// The wall is expected available after setup; once it reports unavailable, the call only
		// toasts, so "show" is logged once.
		CandyActivity.showBee7GameWall();
		assertEquals("show", lastLog("Bee7"));
		activity.onAvailableChange(false);
		CandyActivity.showBee7GameWall();
		assertEquals("Please connect to internet to continue or try again later.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count("Bee7", "show"));
	}

	@Test
	public void offerWallSaysLoading() {
		CandyActivity.ShowMetaps();
		assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void levelEventsReachFuse() {
		// The level number is expected to reach Fuse unchanged.
		CandyActivity.gameStageAnalytics(5);
		assertEquals("registerLevel 5", lastLog("FuseSDK"));
	}
}
