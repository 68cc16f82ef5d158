/*
 * Stand-in for the Bee7 game wall's availability listener (ad services are not rebuilt here).
 */
package com.bee7.gamewall;

public interface OnAvailableChangeListener {
	void onAvailableChange(boolean available);
}
