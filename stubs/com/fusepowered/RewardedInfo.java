/*
 * Stand-in for the Fuse SDK's RewardedInfo holder (ad services are not rebuilt here).
 */
package com.fusepowered;

public class RewardedInfo {
}
