/*
 * Stand-in for the Play Store billing helper (the store's billing service is not rebuilt here).
 * The store is never paid: a purchase ends unpaid, unless a test's own call to setPaying(true) says
 * otherwise. Results come back on the main looper, as the store's do.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Inventory owned = new Inventory();
	private boolean paying;
	private OnIabPurchaseFinishedListener purchaseListener;
	private int purchaseRequestCode;
	private String purchaseSku, purchasePayload;

	/**
	 * Both arguments are ignored here; the real helper keeps them, and its startSetup binds to the
	 * store's billing service.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Tests only: the store takes the payment of the purchases that follow. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), owned);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) {
		purchaseListener = listener;
		purchaseRequestCode = requestCode;
		purchaseSku = sku;
		purchasePayload = extraData;
		// Starts a plain activity with no setup check, where the real helper throws before setup
		// and starts the store's buy intent sender.
		act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		// resultCode and data are ignored here; the real helper decides from them.
		if (!paying) {
			listener.onIabPurchaseFinished(new IabResult(-1005, "Purchase not paid."), null);
			return true;
		}
		Purchase purchase = new Purchase(purchaseSku, purchasePayload);
		owned.add(purchase);
		listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		owned.erase(purchase.getSku());
		if (listener != null) {
			handler.post(new Runnable() {
				public void run() {
					listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
				}
			});
		}
	}

	public void dispose() {
		purchaseListener = null;
	}
}
