/*
 * Holds no data of its own: each field is another name for an array owned by StickerCategories or
 * FilterMode, so reading any field first initialises those classes, and all names for one array
 * share a single object.
 */
package app.text.editor;

/**
 * Sticker and colour tables of the editors (see StickerCategories and FilterMode).
 */
public class AppConstants {
	public static final int[] STICKER_IDS_A = StickerCategories.CATEGORY_A;
	public static final int[] STICKER_IDS_B = StickerCategories.CATEGORY_B;
	public static final int[] STICKER_IDS_C = StickerCategories.CATEGORY_C;
	public static final int[] STICKER_IDS_D = StickerCategories.CATEGORY_D;
	public static final int[] STICKER_IDS_E = StickerCategories.CATEGORY_E;
	public static final int[] STICKER_IDS_F = StickerCategories.CATEGORY_F;
	public static final int[] STICKER_IDS_G = StickerCategories.CATEGORY_G;
	public static final int[] STICKER_IDS_H = StickerCategories.CATEGORY_H;
	public static final int[] STICKER_IDS_I = StickerCategories.CATEGORY_I;
	/**
	 * defaultStickers, stickerIds and stickers are the same category A array as STICKER_IDS_A.
	 */
	public static final int[] defaultStickers = StickerCategories.CATEGORY_A;
	public static final int[] stickerIds = StickerCategories.CATEGORY_A;
	public static final int[] stickers = StickerCategories.CATEGORY_A;
	/**
	 * normalStickerIds is the same object as STICKER_IDS_I.
	 */
	public static final int[] normalStickerIds = StickerCategories.CATEGORY_I;
	/**
	 * Category K appears only through this field here, and no field here refers to category J.
	 */
	public static final int[] altStickerIds = StickerCategories.CATEGORY_K;
	/** Colour rows. */
	public static final int[] STICKER_IDS_L = FilterMode.colors;
	/**
	 * fontItems and layoutMode hold the colour row, not fonts or layouts.
	 */
	public static final int[] fontItems = FilterMode.colors;
	public static final int[] layoutMode = FilterMode.colors;
}
