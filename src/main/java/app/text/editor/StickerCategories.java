package app.text.editor;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * The sticker drawables of the eleven sticker tabs, one list per category, in tab order:
 * A emoji, B snap, C love, D emoticon, E food, F flower, G hand, H comic, I vector, J flag, K festival.
 * FilterMode, StickerPacks, AppConstants and StickerResources name these same lists.
 */
public class StickerCategories {

	/** emoji */
	public static final int[] CATEGORY_A = { R.drawable.sticker_emoji_1, R.drawable.sticker_emoji_2, R.drawable.sticker_emoji_3, R.drawable.sticker_emoji_4 };
	/** snap */
	public static final int[] CATEGORY_B = { R.drawable.sticker_snap_1, R.drawable.sticker_snap_2, R.drawable.sticker_snap_3, R.drawable.sticker_snap_4 };
	/** love */
	public static final int[] CATEGORY_C = { R.drawable.sticker_love_1, R.drawable.sticker_love_2, R.drawable.sticker_love_3, R.drawable.sticker_love_4 };
	/** emoticon */
	public static final int[] CATEGORY_D = { R.drawable.sticker_emoticon_1, R.drawable.sticker_emoticon_2, R.drawable.sticker_emoticon_3, R.drawable.sticker_emoticon_4 };
	/** food */
	public static final int[] CATEGORY_E = { R.drawable.sticker_food_1, R.drawable.sticker_food_2, R.drawable.sticker_food_3, R.drawable.sticker_food_4 };
	/** flower */
	public static final int[] CATEGORY_F = { R.drawable.sticker_flower_1, R.drawable.sticker_flower_2, R.drawable.sticker_flower_3, R.drawable.sticker_flower_4 };
	/** hand */
	public static final int[] CATEGORY_G = { R.drawable.sticker_hand_1, R.drawable.sticker_hand_2, R.drawable.sticker_hand_3, R.drawable.sticker_hand_4 };
	/** comic */
	public static final int[] CATEGORY_H = { R.drawable.sticker_comic_1, R.drawable.sticker_comic_2, R.drawable.sticker_comic_3, R.drawable.sticker_comic_4 };
	/** vector */
	public static final int[] CATEGORY_I = { R.drawable.sticker_vector_1, R.drawable.sticker_vector_2, R.drawable.sticker_vector_3, R.drawable.sticker_vector_4 };
	/** flag */
	public static final int[] CATEGORY_J = { R.drawable.sticker_flag_1, R.drawable.sticker_flag_2, R.drawable.sticker_flag_3, R.drawable.sticker_flag_4 };
	/** festival */
	public static final int[] CATEGORY_K = { R.drawable.sticker_festival_1, R.drawable.sticker_festival_2, R.drawable.sticker_festival_3, R.drawable.sticker_festival_4 };
}
