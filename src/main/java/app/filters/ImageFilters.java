package app.filters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

import java.util.function.IntUnaryOperator;

import app.collage.ui.listeners.ImageEffects;
import app.collage.utils.ImageUtils;
import app.filter.color.ContrastFilter;
import app.filter.color.PixelFilter;

/**
 * The photo filters. Each returns a new mutable ARGB_8888 bitmap of the source's size and never
 * changes the source, since one thumbnail feeds every filter. They rest on four primitives: a
 * per-pixel filter, per-channel lookup tables, a colour matrix and a convolution kernel.
 */
public class ImageFilters {

	/**
	 * Runs f over every row of a copy of src.
	 */
	public static Bitmap filter(Bitmap src, PixelFilter f) {
		int w = src.getWidth();
		int h = src.getHeight();
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		int[] row = new int[w];
		for (int y = 0; y < h; y++) {
			src.getPixels(row, 0, w, 0, y, w, 1);
			out.setPixels(f.filterRow(row, y, w), 0, w, 0, y, w, 1);
		}
		return out;
	}

	/**
	 * Maps red, green and blue through their own functions of 0..255 (results clamped to 0..255);
	 * alpha is kept. Returns a new array.
	 */
	public static int[] channels(int[] argb, IntUnaryOperator r, IntUnaryOperator g, IntUnaryOperator b) {
		int[] tr = table(r), tg = table(g), tb = table(b);
		int[] out = new int[argb.length];
		for (int i = 0; i < argb.length; i++) {
			int c = argb[i];
			out[i] = (c & 0xff000000) | (tr[(c >> 16) & 0xff] << 16) | (tg[(c >> 8) & 0xff] << 8) | tb[c & 0xff];
		}
		return out;
	}

	public static Bitmap channels(Bitmap src, IntUnaryOperator r, IntUnaryOperator g, IntUnaryOperator b) {
		return create(channels(ImageUtils.getPixels(src), r, g, b), src.getWidth(), src.getHeight());
	}

	/**
	 * Applies the colour matrix to red, green and blue; alpha is kept.
	 */
	public static Bitmap matrix(Bitmap src, ColorMatrix colorMatrix) {
		final float[] m = colorMatrix.getArray();
		return filter(src, new PixelFilter() {
			@Override
			public int mapPixel(int x, int y, int c) {
				int a = Color.alpha(c), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
				return Color.argb(a,
						ImageUtils.clamp(Math.round(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4])),
						ImageUtils.clamp(Math.round(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9])),
						ImageUtils.clamp(Math.round(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14])));
			}
		});
	}

	/**
	 * Convolves red, green and blue with a kernel kw wide (its height is kernel.length / kw),
	 * centred on each pixel, with the edge pixels repeated outside the picture; alpha is kept.
	 */
	public static Bitmap convolve(Bitmap src, float[] kernel, int kw) {
		int w = src.getWidth();
		int h = src.getHeight();
		int kh = kernel.length / kw;
		int[] in = ImageUtils.getPixels(src);
		int[] out = new int[in.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				float r = 0, g = 0, b = 0;
				for (int j = 0; j < kh; j++) {
					int row = Math.min(h - 1, Math.max(0, y + j - kh / 2)) * w;
					for (int i = 0; i < kw; i++) {
						int c = in[row + Math.min(w - 1, Math.max(0, x + i - kw / 2))];
						float k = kernel[j * kw + i];
						r += k * ((c >> 16) & 0xff);
						g += k * ((c >> 8) & 0xff);
						b += k * (c & 0xff);
					}
				}
				out[y * w + x] = (in[y * w + x] & 0xff000000) | (ImageUtils.clamp(Math.round(r)) << 16)
						| (ImageUtils.clamp(Math.round(g)) << 8) | ImageUtils.clamp(Math.round(b));
			}
		}
		return create(out, w, h);
	}

	/**
	 * Contrast by pct percent about mid-grey (factor 1 + pct/100), through ContrastFilter.
	 */
	public static Bitmap adjustContrast(Bitmap src, int pct) {
		ContrastFilter contrast = new ContrastFilter();
		contrast.contrast = 1 + pct / 100f;
		return filter(src, contrast);
	}

	/**
	 * Adds pct percent of full scale to red, green and blue.
	 */
	public static Bitmap adjustBrightness(Bitmap src, int pct) {
		int d = pct * 255 / 100;
		IntUnaryOperator f = c -> c + d;
		return channels(src, f, f, f);
	}

	/**
	 * Saturation 1 + pct/100: -100 is grey, 0 leaves the colours.
	 */
	public static Bitmap adjustSaturation(Bitmap src, int pct) {
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(1 + pct / 100f);
		return matrix(src, colorMatrix);
	}

	public static Bitmap offsetChannels(Bitmap src, int deltaRed, int deltaGreen, int deltaBlue) {
		return channels(src, c -> c + deltaRed, c -> c + deltaGreen, c -> c + deltaBlue);
	}

	/**
	 * Per channel, a factor f above 0 moves the value the fraction f towards 255, below 0 towards
	 * 0; 0 leaves the channel.
	 */
	public static Bitmap scaleChannels(Bitmap src, float red, float green, float blue) {
		return channels(src, boost(red), boost(green), boost(blue));
	}

	private static IntUnaryOperator boost(float f) {
		return c -> Math.round(c + (f > 0 ? (255 - c) * f : c * f));
	}

	/**
	 * Exposure curve 1 - (1 - v)^(1 + pct/100): above 0 brightens with white kept, below 0
	 * darkens, 0 leaves the picture.
	 */
	public static Bitmap applyCurve(Bitmap src, int pct) {
		double k = 1 + pct / 100.0;
		IntUnaryOperator f = c -> (int) Math.round(255 * (1 - Math.pow(1 - c / 255.0, k)));
		return channels(src, f, f, f);
	}

	/**
	 * Gamma 1 + pct/100: v^(1/gamma), so a positive value lifts the mid-tones.
	 */
	public static Bitmap applyGamma(Bitmap src, int pct) {
		double inverse = 1 / (1 + pct / 100.0);
		IntUnaryOperator f = c -> (int) Math.round(255 * Math.pow(c / 255.0, inverse));
		return channels(src, f, f, f);
	}

	/**
	 * Turns the hue by hue degrees and adds to saturation and value (each kept in 0..1).
	 */
	public static Bitmap adjustHsv(Bitmap src, float hue, float saturation, float value) {
		return filter(src, new PixelFilter() {
			float[] hsv = new float[3];

			@Override
			public int mapPixel(int x, int y, int c) {
				Color.colorToHSV(c, hsv);
				hsv[0] = ((hsv[0] + hue) % 360 + 360) % 360;
				hsv[1] = Math.min(1, Math.max(0, hsv[1] + saturation));
				hsv[2] = Math.min(1, Math.max(0, hsv[2] + value));
				return Color.HSVToColor(Color.alpha(c), hsv);
			}
		});
	}

	/**
	 * Tints towards the full colour of hue hue degrees by the fraction amount.
	 */
	public static Bitmap adjustLevels(Bitmap src, float hue, float amount) {
		int tint = Color.HSVToColor(new float[]{hue, 1, 1});
		return channels(src, c -> Math.round(c + (Color.red(tint) - c) * amount),
				c -> Math.round(c + (Color.green(tint) - c) * amount),
				c -> Math.round(c + (Color.blue(tint) - c) * amount));
	}

	/**
	 * Stack blur: weights radius + 1 - |d| along each axis, as two passes.
	 */
	public static Bitmap applyStackBlur(Bitmap src, int radius) {
		int size = 2 * Math.max(0, radius) + 1;
		float[] kernel = new float[size];
		float sum = (size / 2 + 1) * (size / 2 + 1);
		for (int i = 0; i < size; i++) {
			kernel[i] = (size / 2 + 1 - Math.abs(i - size / 2)) / sum;
		}
		return convolve(convolve(src, kernel, size), kernel, 1);
	}

	public static Bitmap applySepia(Bitmap src) {
		return matrix(src, new ColorMatrix(new float[]{
				0.393f, 0.769f, 0.189f, 0, 0,
				0.349f, 0.686f, 0.168f, 0, 0,
				0.272f, 0.534f, 0.131f, 0, 0,
				0, 0, 0, 1, 0}));
	}

	/**
	 * Darkens towards the corners; alpha (0..255) is the strength, 0 leaves the picture.
	 */
	public static Bitmap applyVignette(Bitmap src, int alpha) {
		return applyRadialGlow(src, 0, Color.BLACK, alpha);
	}

	/**
	 * Lays a radial gradient from centerColor (centre) to edgeColor (corners) over the picture, at
	 * opacity alpha (0..255) times the gradient's own alpha; the picture's alpha is kept.
	 */
	public static Bitmap applyRadialGlow(Bitmap src, int centerColor, int edgeColor, int alpha) {
		float cx = src.getWidth() / 2f;
		float cy = src.getHeight() / 2f;
		float radius = (float) Math.hypot(cx, cy);
		return filter(src, new PixelFilter() {
			@Override
			public int mapPixel(int x, int y, int c) {
				float t = Math.min(1, (float) Math.hypot(x + 0.5f - cx, y + 0.5f - cy) / radius);
				int glow = mix(centerColor, edgeColor, t);
				return (c & 0xff000000) | (mix(c, glow, Color.alpha(glow) / 255f * alpha / 255f) & 0xffffff);
			}
		});
	}

	/**
	 * Gradient map: luminance 0..255 runs from startRgb through midRgb to endRgb; only their RGB is
	 * used and the picture's alpha is kept.
	 */
	public static Bitmap applyLumaCurve(Bitmap src, int startRgb, int midRgb, int endRgb) {
		return filter(src, new PixelFilter() {
			@Override
			public int mapPixel(int x, int y, int c) {
				float t = (0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c)) / 255f;
				int rgb = t < 0.5f ? mix(startRgb, midRgb, t * 2) : mix(midRgb, endRgb, t * 2 - 1);
				return (c & 0xff000000) | (rgb & 0xffffff);
			}
		});
	}

	public static Bitmap toGrayscale(Bitmap src) {
		return ImageEffects.toGrayscale(src);
	}

	/**
	 * Soft light of two channel values 0..255 (blend over base), as 0..255.
	 */
	public static double blendSoftLight(int base, int blend) {
		double b = base / 255.0;
		double s = blend / 255.0;
		double d = b <= 0.25 ? ((16 * b - 12) * b + 4) * b : Math.sqrt(b);
		return 255 * (s <= 0.5 ? b - (1 - 2 * s) * b * (1 - b) : b + (2 * s - 1) * (d - b));
	}

	/**
	 * Each of the four bytes moved the fraction t from c0 towards c1.
	 */
	private static int mix(int c0, int c1, float t) {
		int out = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int a = (c0 >>> shift) & 0xff;
			int b = (c1 >>> shift) & 0xff;
			out |= Math.round(a + (b - a) * t) << shift;
		}
		return out;
	}

	private static int[] table(IntUnaryOperator f) {
		int[] table = new int[256];
		for (int i = 0; i < 256; i++) {
			table[i] = ImageUtils.clamp(f.applyAsInt(i));
		}
		return table;
	}

	private static Bitmap create(int[] argb, int w, int h) {
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(argb, 0, w, 0, 0, w, h);
		return out;
	}
}
