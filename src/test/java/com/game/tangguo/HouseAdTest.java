/*
 * Robolectric tests of the house ad overlay against a local ad service, started at the app's
 * ad_service_url before each test and stopped after it. Each test waits on the activity's
 * background tasks in order, ad list, then image, then impression, with finish, which blocks up to
 * ten seconds and then idles the main looper so each task's posted result runs.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import adserver.AdServer;
import com.xcq.magiccandy.jodo.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
	private AdServer server;

	@Before
	public void startAdService() throws Exception {
		server = new AdServer(RuntimeEnvironment.getApplication().getString(R.string.ad_service_url));
	}

	@After
	public void stopAdService() {
		server.stop();
	}

	private static void finish(AsyncTask<?, ?, ?> task) throws Exception {
		// get rethrows a task's failure or times out, so a stuck task fails the test instead of
		// hanging it.
		task.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static CandyActivity startAndFetchAds() throws Exception {
		CandyActivity activity = Robolectric.buildActivity(CandyActivity.class).setup().get();
		// mTask is expected to exist once setup returns, holding the ad list request.
		finish(activity.mTask);
		return activity;
	}

	@Test
	public void showsLastAdWithImpressionCloseAndClick() throws Exception {
		CandyActivity activity = startAndFetchAds();
		finish(activity.mImageTask);
		finish(activity.mImpressionTask);

		ImageView image = activity.findViewById(R.id.image);
		assertNotNull(image.getDrawable());
		assertTrue(image.isShown());
		// The service lists ads 1 and 2; only the last one's image and impression are expected
		// fetched, once each.
		assertEquals(Arrays.asList("/image/2.png"), server.paths("/image/"));
		assertEquals(Arrays.asList("/impression/2"), server.paths("/impression/"));

		image.performClick();
		Intent click = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, click.getAction());
		// A click must open the ad's click address with ACTION_VIEW.
		assertEquals(server.base + "/click/2", click.getDataString());

		activity.findViewById(R.id.closebutton).performClick();
		// Closing must hide the image's parent, the whole overlay, not only the image.
		assertEquals(View.GONE, ((View) image.getParent()).getVisibility());
	}

	@Test
	public void noOverlayWithoutAdsOrService() throws Exception {
		// A status other than "1" gives an empty list; the list is still asked for once, and no
		// image task or overlay may follow.
		server.setStatus("0");
		CandyActivity activity = startAndFetchAds();
		assertEquals(1, server.paths("/ads").size());
		assertNull(activity.mImageTask);
		assertNull(activity.findViewById(R.id.image));

		// With the service stopped the list request cannot connect, and again no overlay is
		// expected.
		server.stop();
		activity = startAndFetchAds();
		assertNull(activity.mImageTask);
		assertNull(activity.findViewById(R.id.image));
	}
}
