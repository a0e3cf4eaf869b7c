/*
 * Per-pixel brightness and contrast adjustment that maps each color channel through one 256-entry
 * lookup table. The table is built on the first filterRow call from the brightness and contrast
 * fields, before the row is handed to PixelFilter.filterRow.
 */
package app.filter.color;

import app.collage.utils.ImageUtils;

public class ContrastFilter extends PixelFilter {

	public boolean tablesBuilt = false;
	public int[] redTable;
	public int[] greenTable;
	public int[] blueTable;

	public float brightness = 1f;
	public float contrast = 1f;


	@Override
	public int[] filterRow(int[] row, int y, int srcW) {
		// tablesBuilt is never reset here, so changing brightness or contrast after the first row
		// has no effect on this instance.
		if (!tablesBuilt) {
			tablesBuilt = true;

			// one lookup table shared by all three channels
			int[] newTable = new int[256];
			for (int i = 0; i < 256; i++) {
				float f = i / 255.0f; // [0;1]
				// Example: with brightness 1, contrast 1.5 and i 200, f 0.784 becomes (0.784 -
				// 0.5) * 1.5 + 0.5 = 0.926, and 0.926 * 255 truncates to 236 before
				// ImageUtils.clamp.
				f = (((f * brightness) - 0.5f) * contrast) + 0.5f;
				newTable[i] = ImageUtils.clamp((int) (f * 255));
			}

			redTable = greenTable = blueTable = newTable;
		}

		return super.filterRow(row, y, srcW);
	}

	@Override
	public int mapPixel(int x, int y, int rgb) {
		// Alpha is kept from the input, and each color channel is replaced by its table entry.
		return (0xff000000 & rgb)
				| (redTable[(rgb >> 16) & 0xff] << 16)
				| (greenTable[(rgb >> 8) & 0xff] << 8)
				| (blueTable[rgb & 0xff]);
	}

	@Override
	public String toString() {
		return "Colors/Contrast...";
	}

}
