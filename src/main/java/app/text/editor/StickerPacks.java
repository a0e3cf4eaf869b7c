/*
 * Gives eight sticker categories pack-order names, one field per category.
 */
package app.text.editor;

/**
 * The sticker packs D..K: firstPack = emoticon ... eighthPack = festival (see StickerCategories).
 */
public class StickerPacks {
	/**
	 * Each field holds the same array object as its category constant, not a copy, so writes to
	 * its elements show through both names.
	 */
	public static final int[] firstPack = StickerCategories.CATEGORY_D;
	public static final int[] secondPack = StickerCategories.CATEGORY_E;
	public static final int[] thirdPack = StickerCategories.CATEGORY_F;
	public static final int[] fourthPack = StickerCategories.CATEGORY_G;
	public static final int[] fifthPack = StickerCategories.CATEGORY_H;
	public static final int[] sixthPack = StickerCategories.CATEGORY_I;
	public static final int[] seventhPack = StickerCategories.CATEGORY_J;
	public static final int[] eighthPack = StickerCategories.CATEGORY_K;
}
