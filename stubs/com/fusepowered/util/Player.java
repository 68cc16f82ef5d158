/*
 * Stand-in for the Fuse SDK's Player holder (ad services are not rebuilt here).
 */
package com.fusepowered.util;

public class Player {
}
