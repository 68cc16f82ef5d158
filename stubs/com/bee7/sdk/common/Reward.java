/*
 * Stand-in for a Bee7 reward (reward services are not rebuilt here): an amount of virtual currency.
 */
package com.bee7.sdk.common;

public class Reward {
	private final int virtualCurrencyAmount;

	public Reward(int virtualCurrencyAmount) {
		this.virtualCurrencyAmount = virtualCurrencyAmount;
	}

	public int getVirtualCurrencyAmount() {
		return virtualCurrencyAmount;
	}
}
