package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the eight-photo layouts
 * (CollageGridActivity, CollageEditorActivity7, PhotoCollageView3, FrameHelper),
 * keyed by frame drawable id. Frames are 600 by 600 pixels.
 */
public class FrameResources
{
	/** The "type" extra the selector passes on. */
	public static int frameType = 20;

	/**
	 * Frame drawables in the order of ResourceIdArrays.layoutIdsH (position i pairs with
	 * thumbnail i). There are 19 entries.
	 */
	public static final int[] frames = {R.drawable.gridframe8_1, R.drawable.gridframe8_2, R.drawable.gridframe8_3, R.drawable.gridframe8_4, R.drawable.gridframe8_5,
			R.drawable.gridframe8_6, R.drawable.gridframe8_7, R.drawable.gridframe8_8, R.drawable.gridframe8_9, R.drawable.gridframe8_10,
			R.drawable.gridframe8_11, R.drawable.gridframe8_12, R.drawable.gridframe8_13, R.drawable.gridframe8_14, R.drawable.gridframe8_15,
			R.drawable.gridframe8_16, R.drawable.gridframe8_17, R.drawable.gridframe8_18, R.drawable.gridframe8_19};

	/**
	 * One closed polygon per cell (the first point repeated at the end), in frame-bitmap pixels.
	 * Every frame of this family shares this table.
	 */
	private static final float[][][] cellOutlines = {new float[][]{new float[]{12, 12}, new float[]{147, 12}, new float[]{147, 294}, new float[]{12, 294}, new float[]{12, 12}},
			new float[][]{new float[]{159, 12}, new float[]{294, 12}, new float[]{294, 294}, new float[]{159, 294}, new float[]{159, 12}},
			new float[][]{new float[]{306, 12}, new float[]{441, 12}, new float[]{441, 294}, new float[]{306, 294}, new float[]{306, 12}},
			new float[][]{new float[]{453, 12}, new float[]{588, 12}, new float[]{588, 294}, new float[]{453, 294}, new float[]{453, 12}},
			new float[][]{new float[]{12, 306}, new float[]{147, 306}, new float[]{147, 588}, new float[]{12, 588}, new float[]{12, 306}},
			new float[][]{new float[]{159, 306}, new float[]{294, 306}, new float[]{294, 588}, new float[]{159, 588}, new float[]{159, 306}},
			new float[][]{new float[]{306, 306}, new float[]{441, 306}, new float[]{441, 588}, new float[]{306, 588}, new float[]{306, 306}},
			new float[][]{new float[]{453, 306}, new float[]{588, 306}, new float[]{588, 588}, new float[]{453, 588}, new float[]{453, 306}}};

	/**
	 * One cell centre {x, y} per cell, in the same order as cellOutlines.
	 */
	private static final float[][] cellCentres = {{79.5f, 153}, {226.5f, 153}, {373.5f, 153}, {520.5f, 153}, {79.5f, 447}, {226.5f, 447}, {373.5f, 447}, {520.5f, 447}};

	/**
	 * The cell centres of the frame id (cell i has marker number i+1), or null for an unknown id.
	 */
	public float[][] getFramePoints(int id)
	{
		return getFrameBounds(id) == null ? null : cellCentres;
	}

	/**
	 * The cell outlines of the frame id, or null for an unknown id.
	 */
	public static float[][][] getFrameBounds(int id)
	{
		return Arrays.stream(frames).anyMatch(frameId -> frameId == id) ? cellOutlines : null;
	}
}
