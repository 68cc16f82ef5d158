/*
 * Stand-in for the Fuse SDK's IAPOfferInfo holder (ad services are not rebuilt here).
 */
package com.fusepowered;

public class IAPOfferInfo {
}
