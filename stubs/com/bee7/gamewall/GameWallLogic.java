/*
 * Stand-in for the Bee7 game wall's reward hook (reward services are not rebuilt here).
 */
package com.bee7.gamewall;

import com.bee7.sdk.common.Reward;

public class GameWallLogic {
	public interface RewardInterface {
		void giveReward(Reward reward);
	}
}
