/*
 * Stand-in for the Fuse SDK's listener (ad services are not rebuilt here).
 */
package com.fusepowered;

import com.fusepowered.util.Player;

import java.util.ArrayList;

public interface FuseSDKListener {
	void sessionStartReceived();

	void sessionLoginError(FuseError error);

	void timeUpdated(int timestamp);

	void adAvailabilityResponse(boolean available, int error);

	void adWillClose();

	void adFailedToDisplay();

	void rewardedAdCompleteWithObject(RewardedInfo info);

	void IAPOfferAcceptedWithObject(IAPOfferInfo info);

	void virtualGoodsOfferAcceptedWithObject(VGOfferInfo info);

	void notificationAction(String action);

	void notificationWillClose();

	void gameConfigurationReceived();

	void didRecieveGCMRegistrationToken(String token);

	void purchaseVerification(int verified, String transactionId, String originalTransactionId);

	void accountLoginComplete(int type, String accountId);

	void accountLoginError(String accountId, FuseError error);

	void friendAdded(String fuseId, FuseError error);

	void friendRemoved(String fuseId, FuseError error);

	void friendAccepted(String fuseId, FuseError error);

	void friendRejected(String fuseId, FuseError error);

	void friendsMigrated(String fuseId, FuseError error);

	void friendsListUpdated(ArrayList<Player> friends);

	void friendsListError(FuseError error);
}
