/*
 * A paid buy on this screen adds its pack of 5 to the saved magic total.
 */
package com.game.tangguo;

/** The game play screen. */
public class GameView {
	static String ITEM_SKU = "magic_pack_view";
	static final int MAGIC_PACK = 5;

	public static void resultSuccess() {
		MyShared.getShared(CandyActivity.getActivity()).setMagicTotal(MAGIC_PACK);
	}
}
