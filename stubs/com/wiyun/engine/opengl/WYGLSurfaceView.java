/*
 * Stand-in for WiEngine's GL surface (the renderer is not rebuilt here): a plain view that draws nothing,
 * gives the Director its Context and tells it when the surface gets its size.
 */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	public WYGLSurfaceView(Context context) {
		super(context);
		Director.getInstance().setContext(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Director.getInstance().surfaceChanged(w, h);
	}
}
