/*
 * Stand-in for the Fuse SDK's VGOfferInfo holder (ad services are not rebuilt here).
 */
package com.fusepowered;

public class VGOfferInfo {
}
