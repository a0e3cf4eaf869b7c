package app.effects.filters;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

import app.collage.utils.ImageUtils;
import app.filters.ImageFilters;

/**
 * Three fixed looks of the photo filters; like ImageFilters, each returns a new mutable bitmap of
 * the source's size.
 */
public class ColorEffects {

	/**
	 * Auto levels: each of red, green and blue is stretched so that its darkest value becomes 0
	 * and its brightest 255.
	 */
	public static Bitmap applyEffectA(Bitmap src) {
		int[] min = {255, 255, 255};
		int[] max = {0, 0, 0};
		for (int c : ImageUtils.getPixels(src)) {
			for (int i = 0; i < 3; i++) {
				int v = (c >> (16 - 8 * i)) & 0xff;
				min[i] = Math.min(min[i], v);
				max[i] = Math.max(max[i], v);
			}
		}
		return ImageFilters.channels(src, stretch(min[0], max[0]), stretch(min[1], max[1]), stretch(min[2], max[2]));
	}

	private static IntUnaryOperator stretch(int min, int max) {
		return c -> max > min ? (c - min) * 255 / (max - min) : c;
	}

	/**
	 * Cross process: an S-curve on red and green, blue flattened and lifted.
	 */
	public static Bitmap applyEffectB(Bitmap src) {
		IntUnaryOperator sCurve = c -> {
			double v = c / 255.0;
			return (int) Math.round(255 * (v < 0.5 ? 2 * v * v : 1 - 2 * (1 - v) * (1 - v)));
		};
		return ImageFilters.channels(src, sCurve, sCurve, c -> 32 + c * 3 / 4);
	}

	/**
	 * Sharpen: the 3x3 kernel 0,-1,0 / -1,5,-1 / 0,-1,0.
	 */
	public static Bitmap applyEffectC(Bitmap src) {
		return ImageFilters.convolve(src, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 3);
	}
}
