package app.text.editor;

/**
 * The sticker list a sticker grid opens with: the first tab (emoji).
 */
public class StickerResources {
	public static final int[] defaultStickers = StickerCategories.CATEGORY_A;
}
