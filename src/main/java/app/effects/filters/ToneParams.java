package app.effects.filters;

import app.filters.ImageFilters;

/**
 * Tone: each of red, green and blue (as 0..1) becomes v^(1 / gamma); when enabled, contrast
 * strength about mid-grey follows.
 */
public class ToneParams {

	public float strength;
	public float gamma;
	public boolean enabled;

	/**
	 * Returns the w x h ARGB pixels toned; the input array is left as it is.
	 */
	public int[] apply(int[] argb, int w, int h) {
		return ImageFilters.channels(argb, this::tone, this::tone, this::tone);
	}

	private int tone(int c) {
		double v = Math.pow(c / 255.0, 1 / gamma);
		if (enabled) {
			v = (v - 0.5) * strength + 0.5;
		}
		return (int) Math.round(255 * v);
	}
}
