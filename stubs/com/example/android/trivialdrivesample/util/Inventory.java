/*
 * Stand-in for the Play Store billing helper's inventory (the store's billing service is not rebuilt
 * here): the purchases owned and not consumed, by SKU.
 */
package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void add(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	void erase(String sku) {
		purchases.remove(sku);
	}
}
