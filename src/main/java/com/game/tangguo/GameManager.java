package com.game.tangguo;

/** Holds the activity for the game's layers. */
public class GameManager {
	final CandyActivity activity;

	public GameManager(CandyActivity activity) {
		this.activity = activity;
	}
}
