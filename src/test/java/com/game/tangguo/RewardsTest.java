/*
 * Robolectric tests that rewarded videos, store purchases and game wall rewards add to the saved
 * magic total. start reads the total as a baseline after setup, and assertMagicGrew adds the
 * expected amount to that running figure before comparing, so each check covers only the change
 * since the last one.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bee7.sdk.common.Reward;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
	private CandyActivity activity;
	private int magic;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(CandyActivity.class).setup().get();
		// Runs what setup posted to the main looper before the baseline is read.
		shadowOf(Looper.getMainLooper()).idle();
		magic = MyShared.getShared(activity).getMagicTotal();
	}

	private void assertMagicGrew(int amount) {
		magic += amount;
		assertEquals(magic, MyShared.getShared(activity).getMagicTotal());
	}

	@Test
	public void rewardedVideosGrantTheirScreensPack() {
		// Videos 1, 2 and 4 are expected to grant the stage, view and main packs, 3, 5 and 10.
		CandyActivity.ShowVideo(1);
		assertMagicGrew(GameStage.MAGIC_PACK);
		CandyActivity.ShowVideo(2);
		assertMagicGrew(GameView.MAGIC_PACK);
		CandyActivity.ShowVideo(4);
		assertMagicGrew(GameMain.MAGIC_PACK);

		// Any other number is expected to give only the connect error toast and no magic.
		CandyActivity.ShowVideo(7);
		assertEquals("Connect error. Please try connect to internet or try again later.",
				ShadowToast.getTextOfLatestToast());
		assertMagicGrew(0);
	}

	private void buyAndGetStoreResult(int index) {
		CandyActivity.ShopIAP(index);
		ShadowActivity shadow = shadowOf(activity);
		// Plays the store: the started purchase intent comes back as RESULT_OK, then idling lets
		// posted callbacks run.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void purchaseGrantsPackOnlyWhenPaid() {
		// The billing helper starts unpaid, so index 1 must end in the failure toast with no
		// magic.
		buyAndGetStoreResult(1);
		assertEquals("Purchase failed. Please try again later.", ShadowToast.getTextOfLatestToast());
		assertMagicGrew(0);

		// Paying is set on the shared static helper; index 12 is expected to buy the stage SKU,
		// add 3 and log the purchase to Fuse.
		CandyActivity.mHelper.setPaying(true);
		buyAndGetStoreResult(12);
		assertMagicGrew(GameStage.MAGIC_PACK);
		List<ShadowLog.LogItem> fuse = ShadowLog.getLogsForTag("FuseSDK");
		assertTrue(fuse.get(fuse.size() - 1).msg.startsWith("registerInAppPurchase " + GameStage.ITEM_SKU));

		// Index 40 is expected to start no store activity at all.
		CandyActivity.ShopIAP(40);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void gameWallRewardAddsToSavedMagic() {
		// The wall's reward amount, 7, is expected to go straight into the total.
		activity.giveReward(new Reward(7));
		assertMagicGrew(7);
	}
}
