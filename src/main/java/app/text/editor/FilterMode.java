/*
 * Apart from colors, nothing here owns an array: every field is a reference to a StickerCategories
 * array or to colors, so all names for one category are one object. final pins only the reference,
 * so writing an element through any name changes what every grid reading another name shows.
 * Reading any field first initialises this class and, through it, StickerCategories.
 */
package app.text.editor;

/**
 * The int[] tables the sticker grids and the text colour rows show. Each sticker table is one of
 * the category lists of StickerCategories (A emoji ... K festival); colors is the text colour row.
 */
public class FilterMode {

	/** Main sticker grid of each editor: the first tab (emoji). */
	public static final int[] stickerIds = StickerCategories.CATEGORY_A;
	/**
	 * stickerResIds, stickers, stickerItems and emojiStickers are the same category A object as
	 * stickerIds.
	 */
	public static final int[] stickerResIds = StickerCategories.CATEGORY_A;
	public static final int[] stickers = StickerCategories.CATEGORY_A;
	public static final int[] stickerItems = StickerCategories.CATEGORY_A;
	public static final int[] emojiStickers = StickerCategories.CATEGORY_A;

	/** Tab lists, by the category each is shown for. */
	public static final int[] MODE_G = StickerCategories.CATEGORY_G;
	/**
	 * Each MODE_ field holds the category whose letter it ends in; for example, MODE_H is
	 * CATEGORY_H.
	 */
	public static final int[] MODE_H = StickerCategories.CATEGORY_H;
	public static final int[] MODE_I = StickerCategories.CATEGORY_I;
	public static final int[] MODE_J = StickerCategories.CATEGORY_J;
	public static final int[] MODE_K = StickerCategories.CATEGORY_K;
	public static final int[] defaultIds = StickerCategories.CATEGORY_A;
	/**
	 * Despite their names, categoryCStickers and colorStickerIds hold category A, not C or a
	 * colour row.
	 */
	public static final int[] categoryCStickers = StickerCategories.CATEGORY_A;
	public static final int[] colorStickerIds = StickerCategories.CATEGORY_A;
	/**
	 * categoryBStickers, resetIds and shadowColorStickerIds all name category B.
	 */
	public static final int[] categoryBStickers = StickerCategories.CATEGORY_B;
	public static final int[] resetIds = StickerCategories.CATEGORY_B;
	public static final int[] shadowColorStickerIds = StickerCategories.CATEGORY_B;
	/**
	 * allStickers is only category C, not a union of the categories.
	 */
	public static final int[] allStickers = StickerCategories.CATEGORY_C;
	public static final int[] fontListStickerIds = StickerCategories.CATEGORY_E;
	/**
	 * fontStyleStickerIds and sixthStickerSet are both category F, the same object as
	 * sixthStickerIds.
	 */
	public static final int[] fontStyleStickerIds = StickerCategories.CATEGORY_F;
	public static final int[] sixthStickerSet = StickerCategories.CATEGORY_F;
	/**
	 * editPrimaryIds, editorPrimaryIds and shadowStyleStickerIds are the same object as MODE_G.
	 */
	public static final int[] editPrimaryIds = StickerCategories.CATEGORY_G;
	public static final int[] editorPrimaryIds = StickerCategories.CATEGORY_G;
	public static final int[] shadowStyleStickerIds = StickerCategories.CATEGORY_G;
	/**
	 * The three H names here are the same object as MODE_H and eighthStickers.
	 */
	public static final int[] editSecondaryIds = StickerCategories.CATEGORY_H;
	public static final int[] editorSecondaryIds = StickerCategories.CATEGORY_H;
	public static final int[] eighthStickerSet = StickerCategories.CATEGORY_H;
	/**
	 * editTertiaryIds and ninthStickerSet are category I, like MODE_I.
	 */
	public static final int[] editTertiaryIds = StickerCategories.CATEGORY_I;
	public static final int[] ninthStickerSet = StickerCategories.CATEGORY_I;
	/**
	 * shapeStickerIds and sharedPrimaryIds are category J, the same as MODE_J.
	 */
	public static final int[] shapeStickerIds = StickerCategories.CATEGORY_J;
	public static final int[] sharedPrimaryIds = StickerCategories.CATEGORY_J;
	/**
	 * modeStickerIds and sharedSecondaryIds are category K, the array FestivalStickerClickListener
	 * puts into its adapter.
	 */
	public static final int[] modeStickerIds = StickerCategories.CATEGORY_K;
	public static final int[] sharedSecondaryIds = StickerCategories.CATEGORY_K;

	/** first..sixth = A..F. */
	public static final int[] firstStickerIds = StickerCategories.CATEGORY_A;
	public static final int[] secondStickerIds = StickerCategories.CATEGORY_B;
	public static final int[] thirdStickerIds = StickerCategories.CATEGORY_C;
	public static final int[] fourthStickerIds = StickerCategories.CATEGORY_D;
	public static final int[] fifthStickerIds = StickerCategories.CATEGORY_E;
	public static final int[] sixthStickerIds = StickerCategories.CATEGORY_F;

	/** first..eleventh = A..K. */
	public static final int[] firstStickers = StickerCategories.CATEGORY_A;
	/**
	 * The ordinals skip fifth and sixth, but each name still maps by position, so seventhStickers
	 * is G and eleventhStickers is K.
	 */
	public static final int[] secondStickers = StickerCategories.CATEGORY_B;
	public static final int[] thirdStickers = StickerCategories.CATEGORY_C;
	public static final int[] fourthStickers = StickerCategories.CATEGORY_D;
	public static final int[] seventhStickers = StickerCategories.CATEGORY_G;
	public static final int[] eighthStickers = StickerCategories.CATEGORY_H;
	public static final int[] ninthStickers = StickerCategories.CATEGORY_I;
	public static final int[] tenthStickers = StickerCategories.CATEGORY_J;
	public static final int[] eleventhStickers = StickerCategories.CATEGORY_K;
	/**
	 * The pack run covers first to sixth (A to F), then jumps to eleventhStickerPack, which is K.
	 */
	public static final int[] firstStickerPack = StickerCategories.CATEGORY_A;
	public static final int[] secondStickerPack = StickerCategories.CATEGORY_B;
	public static final int[] thirdStickerPack = StickerCategories.CATEGORY_C;
	public static final int[] fourthStickerPack = StickerCategories.CATEGORY_D;
	public static final int[] fifthStickerPack = StickerCategories.CATEGORY_E;
	public static final int[] sixthStickerPack = StickerCategories.CATEGORY_F;
	public static final int[] eleventhStickerPack = StickerCategories.CATEGORY_K;

	/** stickerSet1..10 = B..K. */
	public static final int[] stickerSet1 = StickerCategories.CATEGORY_B;
	/**
	 * stickerSetN holds the category one place after N. For example, stickerSet5 is F, the same
	 * object as sixthStickerIds and sixthStickerPack.
	 */
	public static final int[] stickerSet2 = StickerCategories.CATEGORY_C;
	public static final int[] stickerSet3 = StickerCategories.CATEGORY_D;
	public static final int[] stickerSet4 = StickerCategories.CATEGORY_E;
	public static final int[] stickerSet5 = StickerCategories.CATEGORY_F;
	public static final int[] stickerSet6 = StickerCategories.CATEGORY_G;
	public static final int[] stickerSet7 = StickerCategories.CATEGORY_H;
	public static final int[] stickerSet8 = StickerCategories.CATEGORY_I;
	public static final int[] stickerSet9 = StickerCategories.CATEGORY_J;
	public static final int[] stickerSet10 = StickerCategories.CATEGORY_K;

	/**
	 * Text colour row. Entry 0x123123 opens the colour picker for the text colour and stands for "no
	 * colour" in the background row, whose picker entry is 0xF2F1F0; the rest are plain colours.
	 */
	public static final int[] colors = {
			0xFF123123, 0xFFF2F1F0, 0xFF939393, 0xFFB71C1C, 0xFFC62828, 0xFFD32F2F, 0xFFE53935, 0xFFF44336,
			0xFFEF5350, 0xFFE57373, 0xFFEF9A9A, 0xFFFFCDD2, 0xFF1B5E20, 0xFF2E7D32, 0xFF388E3C, 0xFF43A047,
			0xFF4CAF50, 0xFF66BB6A, 0xFF81C784, 0xFFA5D6A7, 0xFFC8E6C9, 0xFF0D47A1, 0xFF1565C0, 0xFF1976D2,
			0xFF1E88E5, 0xFF2196F3, 0xFF42A5F5, 0xFF64B5F6, 0xFF90CAF9, 0xFFBBDEFB, 0xFFF57F17, 0xFFF9A825,
			0xFFFBC02D, 0xFFFDD835, 0xFFFFEB3B, 0xFFFFEE58, 0xFFFFF176, 0xFFFFF59D, 0xFFFFF9C4, 0xFFE65100,
			0xFFEF6C00, 0xFFF57C00, 0xFFFB8C00, 0xFFFF9800, 0xFFFFA726, 0xFFFFB74D, 0xFFFFCC80, 0xFFFFE0B2,
			0xFF880E4F, 0xFFAD1457, 0xFFC2185B, 0xFFD81B60, 0xFFE91E63, 0xFFEC407A, 0xFFF06292, 0xFFF48FB1,
			0xFFF8BBD0, 0xFF4A148C, 0xFF6A1B9A, 0xFF7B1FA2, 0xFF8E24AA, 0xFF9C27B0, 0xFFAB47BC, 0xFFBA68C8,
			0xFFCE93D8, 0xFFE1BEE7, 0xFF3E2723, 0xFF4E342E, 0xFF5D4037, 0xFF6D4C41, 0xFF795548, 0xFF8D6E63,
			0xFFA1887F, 0xFFBCAAA4, 0xFFD7CCC8, 0xFF212121, 0xFF424242, 0xFF616161, 0xFF757575, 0xFF9E9E9E,
			0xFFBDBDBD, 0xFFE0E0E0, 0xFFEEEEEE, 0xFFF5F5F5, 0xFF006064, 0xFF00838F, 0xFF0097A7, 0xFF00ACC1,
			0xFF00BCD4, 0xFF26C6DA, 0xFF4DD0E1, 0xFF80DEEA, 0xFFB2EBF2,
	};
	/**
	 * colorList and the five fields below are further names for the colour row. Its 93 entries all
	 * carry a top byte of 0xFF, which makes them opaque Android ARGB colours.
	 */
	public static final int[] colorList = colors;
	public static final int[] rowIds = colors;
	/**
	 * textColors is the name ColorClickListener passes to StickerRowAdapter for the colour grid.
	 */
	public static final int[] textColors = colors;
	public static final int[] textColorIds = colors;
	public static final int[] textPanelItems = colors;
	/**
	 * Despite its sticker name, twelfthStickers is the colour row, not a category.
	 */
	public static final int[] twelfthStickers = colors;
}
