/*
 * Stand-in for the Fuse SDK's FuseError holder (ad services are not rebuilt here).
 */
package com.fusepowered;

public class FuseError {
}
