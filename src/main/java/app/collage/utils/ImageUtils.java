package app.collage.utils;

import android.graphics.Bitmap;

import app.collage.ui.listeners.ScaleMode;

/**
 * Bitmap and pixel helpers.
 */
public class ImageUtils {

	/** Clamps a channel value to 0..255. */
	public static int clamp(int v) {
		return v < 0 ? 0 : (v > 255 ? 255 : v);
	}

	/** The bitmap's ARGB pixels, row by row (stride = width). */
	public static int[] getPixels(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	/** v clamped to min..max. */
	public static double normalize(int v, int min, int max) {
		return Math.max(min, Math.min(max, v));
	}

	/** Maps v from inMin..inMax linearly onto outMin..outMax. */
	public static double mapRange(int v, int outMin, int outMax, int inMin, int inMax) {
		return outMin + (double) (v - inMin) * (outMax - outMin) / (inMax - inMin);
	}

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
