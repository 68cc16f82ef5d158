/*
 * Stand-in for the Fuse SDK's record of a verified purchase (ad services are not rebuilt here).
 */
package com.fusepowered.util;

public class VerifiedPurchase {
	private final String purchaseState, purchaseToken, productId, orderId, developerPayload;
	private final long purchaseTime;

	public VerifiedPurchase(String purchaseState, String purchaseToken, String productId, String orderId,
			long purchaseTime, String developerPayload) {
		this.purchaseState = purchaseState;
		this.purchaseToken = purchaseToken;
		this.productId = productId;
		this.orderId = orderId;
		this.purchaseTime = purchaseTime;
		this.developerPayload = developerPayload;
	}

	@Override
	public String toString() {
		return productId + " order " + orderId + " state " + purchaseState + " token " + purchaseToken + " at "
				+ purchaseTime + " payload " + developerPayload;
	}
}
