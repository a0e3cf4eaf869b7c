package app.collage.utils;

import android.graphics.Bitmap;

import app.collage.ui.listeners.ScaleMode;

/**
 * Bitmap and pixel helpers.
 */
public class ImageUtils {

	/**
	 * FIT scales the bitmap to lie inside width x height with its aspect ratio kept (the result has
	 * the fitted size); CROP scales it to cover width x height and cuts the centre out, exactly
	 * width x height. A size of 0 or less (a view before its first layout) returns the source.
	 */
	public static Bitmap fitBitmap(Bitmap src, int width, int height, ScaleMode mode) {
		if (width <= 0 || height <= 0) {
			return src;
		}
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		if (mode == ScaleMode.FIT) {
			float scale = Math.min((float) width / srcW, (float) height / srcH);
			int w = Math.max(1, Math.round(srcW * scale));
			int h = Math.max(1, Math.round(srcH * scale));
			return Bitmap.createScaledBitmap(src, w, h, true);
		}
		float scale = Math.max((float) width / srcW, (float) height / srcH);
		int w = Math.max(width, Math.round(srcW * scale));
		int h = Math.max(height, Math.round(srcH * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(src, w, h, true);
		return Bitmap.createBitmap(scaled, (w - width) / 2, (h - height) / 2, width, height);
	}
}
