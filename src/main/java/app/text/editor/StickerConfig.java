/*
 * Holds shared static settings and the ordered list of image filter kinds.
 */
package app.text.editor;

public class StickerConfig {

	/**
	 * Has 68 constants: 29 named filters followed by DXeffect1 to DXeffect39.
	 */
	public enum Filter {
		Original, Sepia, Saturate, Contrast, Sharpen, Blur, Gama, Posterize, Invert, Alpha, Brighten, BoostRed, Adjust, Slumber,
		Perpeta, Greenish, Expose, EarlyBird, Lomo, Bluegreen, Sepia2, Pop1, Pop2, RedScale, Anna1, Anna2, EarlyBird2,
		Gray, Toster,DXeffect1,DXeffect2,DXeffect3, DXeffect4,
		DXeffect5,DXeffect6,DXeffect7,DXeffect8, DXeffect9,DXeffect10
		, DXeffect11,DXeffect12,DXeffect13,DXeffect14, DXeffect15,DXeffect16
		, DXeffect17,DXeffect18,DXeffect19, DXeffect20,DXeffect21,DXeffect22
		, DXeffect23,DXeffect24,DXeffect25, DXeffect26,DXeffect27,DXeffect28
		, DXeffect29,DXeffect30,DXeffect31, DXeffect32,DXeffect33,DXeffect34
		, DXeffect35,DXeffect36,DXeffect37, DXeffect38,DXeffect39
	}

	/**
	 * Public, static and not final, so this value of 1 is shared by the whole process and any
	 * class can change it at run time.
	 */
	public static int mode = 1;

	/**
	 * Also static and reassignable, so every reader sees the latest value.
	 */
	public static String collageTag = "Collage";

	/**
	 * Lists each Filter constant exactly once, in declaration order, so filters[i] equals
	 * Filter.values()[i]. For example, filters[28] is Toster and filters[29] is DXeffect1. final
	 * fixes only the reference, so entries can still be replaced.
	 */
	public static final Filter filters[] = { Filter.Original, Filter.Sepia,
		Filter.Saturate, Filter.Contrast, Filter.Sharpen, Filter.Blur,
		Filter.Gama, Filter.Posterize, Filter.Invert, Filter.Alpha,
		Filter.Brighten, Filter.BoostRed, Filter.Adjust, Filter.Slumber,
		Filter.Perpeta, Filter.Greenish, Filter.Expose, Filter.EarlyBird,
		Filter.Lomo, Filter.Bluegreen, Filter.Sepia2, Filter.Pop1,
		Filter.Pop2, Filter.RedScale, Filter.Anna1, Filter.Anna2,
		Filter.EarlyBird2, Filter.Gray, Filter.Toster,
			Filter.DXeffect1,Filter.DXeffect2, Filter.DXeffect3, Filter.DXeffect4,
			Filter.DXeffect5,Filter.DXeffect6,Filter.DXeffect7,Filter.DXeffect8, Filter.DXeffect9,Filter.DXeffect10
			, Filter.DXeffect11,Filter.DXeffect12,Filter.DXeffect13,Filter.DXeffect14, Filter.DXeffect15,Filter.DXeffect16
			, Filter.DXeffect17,Filter.DXeffect18,Filter.DXeffect19, Filter.DXeffect20,Filter.DXeffect21,Filter.DXeffect22
			, Filter.DXeffect23,Filter.DXeffect24,Filter.DXeffect25, Filter.DXeffect26,Filter.DXeffect27,Filter.DXeffect28
			, Filter.DXeffect29,Filter.DXeffect30,Filter.DXeffect31, Filter.DXeffect32,Filter.DXeffect33,Filter.DXeffect34
			, Filter.DXeffect35,Filter.DXeffect36,Filter.DXeffect37, Filter.DXeffect38,Filter.DXeffect39
	};
}
