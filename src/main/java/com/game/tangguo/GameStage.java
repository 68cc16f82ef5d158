/*
 * A paid buy on this screen adds its pack of 3 to the saved magic total.
 */
package com.game.tangguo;

/** The stage screen. */
public class GameStage {
	static String ITEM_SKU = "magic_pack_stage";
	static final int MAGIC_PACK = 3;

	public static void resultSuccess() {
		MyShared.getShared(CandyActivity.getActivity()).setMagicTotal(MAGIC_PACK);
	}
}
