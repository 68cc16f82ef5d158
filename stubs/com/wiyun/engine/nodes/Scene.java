/*
 * Stand-in for WiEngine's Scene (the engine is not rebuilt here): a list of the layers that it shows.
 */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

public class Scene {
	private final List<Layer> children = new ArrayList<Layer>();

	public static Scene make() {
		return new Scene();
	}

	public void autoRelease(boolean release) {
	}

	public void addChild(Layer child) {
		children.add(child);
	}

	public List<Layer> getChildren() {
		return children;
	}
}
