package app.filter.color;

/**
 * Base of the per-pixel filters: filterRow passes each pixel of one row through mapPixel.
 */
public abstract class PixelFilter {

	/**
	 * Maps row[0 .. width-1] in place, pixel x of row y, and returns the row.
	 */
	public int[] filterRow(int[] row, int y, int width) {
		for (int x = 0; x < width; x++) {
			row[x] = mapPixel(x, y, row[x]);
		}
		return row;
	}

	/**
	 * Returns the new ARGB colour of the pixel at (x, y) whose colour is rgb.
	 */
	public abstract int mapPixel(int x, int y, int rgb);
}
