/*
 * Holds process-wide filter data reached through static fields: six thumbnail bitmap slots, a
 * loaded flag, the FilterKind enum of 68 effects, and two parallel arrays listing those effects
 * and their display names. Nothing in this class fills the thumbnail slots or changes the flag.
 * Callers set and read them directly, and the values last as long as the class stays loaded.
 */
package app.collage.ui.listeners;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class FilterCatalog {

	/**
	 * Static bitmap references keep their pixel memory alive until a caller clears or replaces
	 * them.
	 */
	public static Bitmap thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour, thumbnailFive, thumbnailSix;

	public static Boolean loadedFlag = false;

	static {
		String dirPath = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM) + File.separator + "Effects";

		String cachePath = (Environment.getExternalStorageDirectory() + File.separator +
				"Cache" + File.separator + "photoshapecollages" + File.separator + "cache") + File.separator;
	}

	/**
	 * Declaration order matters here: the filters array lists these constants in exactly this
	 * order, so filters[i] equals FilterKind.values()[i] for each i from 0 to 67.
	 */
	public enum FilterKind {
		Original, Sepia, Saturate, Contrast, Sharpen, Blur, Gama, Posterize, Invert, Alpha, Brighten,
		BoostRed, Adjust, Slumber, Perpeta, Greenish, Expose, EarlyBird, Lomo, Bluegreen,
		Sepia2, Pop1, Pop2, RedScale, Anna1, Anna2, EarlyBird2, Gray, Toster, DXeffect1,
		DXeffect2, DXeffect3, DXeffect4, DXeffect5, DXeffect6, DXeffect7, DXeffect8, DXeffect9,
		DXeffect10, DXeffect11, DXeffect12, DXeffect13, DXeffect14, DXeffect15, DXeffect16, DXeffect17,
		DXeffect18, DXeffect19, DXeffect20, DXeffect21, DXeffect22, DXeffect23, DXeffect24, DXeffect25,
		DXeffect26, DXeffect27, DXeffect28, DXeffect29, DXeffect30, DXeffect31, DXeffect32, DXeffect33,
		DXeffect34, DXeffect35, DXeffect36, DXeffect37, DXeffect38, DXeffect39
	};

	/**
	 * final fixes only the array reference; any caller can still overwrite its elements.
	 */
	public final static FilterKind[] filters = {
			FilterKind.Original, FilterKind.Sepia, FilterKind.Saturate,
			FilterKind.Contrast, FilterKind.Sharpen, FilterKind.Blur,
			FilterKind.Gama, FilterKind.Posterize, FilterKind.Invert,
			FilterKind.Alpha, FilterKind.Brighten, FilterKind.BoostRed,
			FilterKind.Adjust, FilterKind.Slumber, FilterKind.Perpeta,
			FilterKind.Greenish, FilterKind.Expose, FilterKind.EarlyBird,
			FilterKind.Lomo, FilterKind.Bluegreen, FilterKind.Sepia2,
			FilterKind.Pop1, FilterKind.Pop2, FilterKind.RedScale,
			FilterKind.Anna1, FilterKind.Anna2, FilterKind.EarlyBird2,
			FilterKind.Gray, FilterKind.Toster, FilterKind.DXeffect1,
			FilterKind.DXeffect2, FilterKind.DXeffect3, FilterKind.DXeffect4,
			FilterKind.DXeffect5, FilterKind.DXeffect6, FilterKind.DXeffect7,
			FilterKind.DXeffect8, FilterKind.DXeffect9, FilterKind.DXeffect10,
			FilterKind.DXeffect11, FilterKind.DXeffect12, FilterKind.DXeffect13,
			FilterKind.DXeffect14, FilterKind.DXeffect15, FilterKind.DXeffect16,
			FilterKind.DXeffect17, FilterKind.DXeffect18, FilterKind.DXeffect19,
			FilterKind.DXeffect20, FilterKind.DXeffect21, FilterKind.DXeffect22,
			FilterKind.DXeffect23, FilterKind.DXeffect24, FilterKind.DXeffect25,
			FilterKind.DXeffect26, FilterKind.DXeffect27, FilterKind.DXeffect28,
			FilterKind.DXeffect29, FilterKind.DXeffect30, FilterKind.DXeffect31,
			FilterKind.DXeffect32, FilterKind.DXeffect33, FilterKind.DXeffect34,
			FilterKind.DXeffect35, FilterKind.DXeffect36, FilterKind.DXeffect37,
			FilterKind.DXeffect38, FilterKind.DXeffect39
	};

	/**
	 * Parallel to filters: each entry equals filters[i].name() at the same index, so one UI
	 * position maps to both the constant and its label. Adding an effect means adding it at the
	 * same position in the enum, filters and this array.
	 */
	public final static String filterNames[] = {
			"Original", "Sepia", "Saturate", "Contrast", "Sharpen", "Blur",
			"Gama", "Posterize", "Invert", "Alpha", "Brighten", "BoostRed", "Adjust",
			"Slumber", "Perpeta", "Greenish", "Expose", "EarlyBird",
			"Lomo", "Bluegreen", "Sepia2", "Pop1", "Pop2", "RedScale", "Anna1",
			"Anna2", "EarlyBird2", "Gray", "Toster", "DXeffect1",
			"DXeffect2", "DXeffect3", "DXeffect4", "DXeffect5",
			"DXeffect6", "DXeffect7", "DXeffect8", "DXeffect9", "DXeffect10",
			"DXeffect11", "DXeffect12", "DXeffect13", "DXeffect14", "DXeffect15",
			"DXeffect16", "DXeffect17", "DXeffect18", "DXeffect19", "DXeffect20",
			"DXeffect21", "DXeffect22", "DXeffect23", "DXeffect24", "DXeffect25",
			"DXeffect26", "DXeffect27", "DXeffect28", "DXeffect29", "DXeffect30",
			"DXeffect31", "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35",
			"DXeffect36", "DXeffect37", "DXeffect38", "DXeffect39"
	};

}
