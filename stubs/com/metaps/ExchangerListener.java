/*
 * Stand-in for the Metaps offer wall SDK's listener (ad services are not rebuilt here).
 */
package com.metaps;

import android.app.Activity;

public interface ExchangerListener {
	void onDismiss(Activity activity, int reason);

	void onShow(Activity activity);

	boolean onShowNotPossible(Activity activity, int reason);

	void onStartWaiting(Activity activity);
}
