/*
 * Stand-in for WiEngine's Layer (the engine is not rebuilt here): the base of the game's screens.
 */
package com.wiyun.engine.nodes;

public class Layer {
}
