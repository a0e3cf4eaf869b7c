/*
 * Reports whether the device counts as having a large screen, from the screen-size bits of its
 * resource configuration.
 */
package app.lib.core.common.shared.base.support.tools.misc.helpers.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

	/** True for a large or extra-large screen. */
	public static boolean isLargeScreen(Context context) {
		// The mask keeps only the size bits, whose values rank small 1, normal 2, large 3, xlarge
		// 4; so xlarge passes too, and normal gives 2 >= 3, false.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
