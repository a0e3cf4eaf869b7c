package app.lib.core.common.shared.base.support.tools.misc.helpers.utils;

import android.content.Context;

import app.text.editor.CollageApp;

/**
 * What the share screen needs to know: whether to show ads, and the name of the last saved picture.
 */
public class AppUtils {

	/** Base name (no folder, no extension) of the picture saved last; set by AdsInitializer.saveBitmap. */
	public static String imageName;

	/** Ads are shown only when the network is up. */
	public static boolean shouldShowAds(Context context) {
		return CollageApp.hasInternet(context);
	}
}
