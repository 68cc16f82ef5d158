package com.game.tangguo;

/** A screen that follows the activity's pause and resume. */
public interface ActivityState {
	void act_pause();

	void act_resume();
}
