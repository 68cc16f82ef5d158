/*
 * Stand-in for WiEngine's Director (the engine and its renderer are not rebuilt here):
 * it keeps the scene stack and tells its lifecycle listeners of surface changes, pause, resume and end.
 */
package com.wiyun.engine.nodes;

import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps one shared scene stack whose top is the running scene, a pause flag, and listeners told in
 * added order of surface size changes, pause, resume and end; setDisplayFPS ignores its argument
 * here.
 */
public class Director {
	public interface IDirectorLifecycleListener {
		void onSurfaceCreated();

		void onSurfaceChanged(int w, int h);

		void onSurfaceDestroyed();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String path);
	}

	private static final Director instance = new Director();

	private final ArrayList<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final ArrayList<Scene> scenes = new ArrayList<Scene>();
	private Context context;
	private boolean paused;

	public static Director getInstance() {
		return instance;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	public void setDisplayFPS(boolean show) {
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void surfaceChanged(int w, int h) {
		for (IDirectorLifecycleListener listener : listeners) {
			listener.onSurfaceChanged(w, h);
		}
	}

	public void pushScene(Scene scene) {
		scenes.add(scene);
	}

	public void replaceScene(Scene scene) {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1);
		}
		scenes.add(scene);
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		paused = true;
		for (IDirectorLifecycleListener listener : listeners) {
			listener.onDirectorPaused();
		}
	}

	public void resume() {
		paused = false;
		for (IDirectorLifecycleListener listener : listeners) {
			listener.onDirectorResumed();
		}
	}

	public void end() {
		scenes.clear();
		for (IDirectorLifecycleListener listener : listeners) {
			listener.onDirectorEnded();
		}
	}
}
