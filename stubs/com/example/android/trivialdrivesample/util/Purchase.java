/*
 * Stand-in for the Play Store billing helper's purchase (the store's billing service is not rebuilt here).
 */
package com.example.android.trivialdrivesample.util;

import java.util.UUID;

public class Purchase {
	private static int orders;

	private final String sku, developerPayload, orderId, token;
	private final long purchaseTime;

	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
		orderId = "order." + ++orders;
		token = UUID.randomUUID().toString();
		purchaseTime = System.currentTimeMillis();
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getToken() {
		return token;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	/**
	 * Always 0 here; the real one reads it from the store's purchase JSON.
	 */
	public int getPurchaseState() {
		return 0;
	}
}
