package app.effects.filters;

import app.filters.ImageFilters;

/**
 * Shadow lift: each of red, green and blue (as 0..1) becomes v + offset + amount * (1 - v), so
 * amount lifts dark values more than light ones and offset shifts all of them.
 */
public class ShadowParams {

	public float offset;
	public float amount;

	/**
	 * Returns the w x h ARGB pixels lifted; the input array is left as it is.
	 */
	public int[] apply(int[] argb, int w, int h) {
		return ImageFilters.channels(argb, this::lift, this::lift, this::lift);
	}

	private int lift(int c) {
		float v = c / 255f;
		return Math.round(255 * (v + offset + amount * (1 - v)));
	}
}
