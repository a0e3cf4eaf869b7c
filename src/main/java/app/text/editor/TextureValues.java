package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the four-photo layouts (FrameSelectionActivity3, CollageActivity, CollageView3,
 * TextureLoader), keyed by frame drawable id. Frames are 600 by 600 pixels.
 */
public class TextureValues
{
	/**
	 * Frame drawables in the order of ResourceIdArrays.layoutIdsD (position i pairs with
	 * thumbnail i). There are 39 entries.
	 */
	public static final int[] frameIds = {R.drawable.gridframe4_1, R.drawable.gridframe4_2, R.drawable.gridframe4_3, R.drawable.gridframe4_4, R.drawable.gridframe4_5,
			R.drawable.gridframe4_6, R.drawable.gridframe4_7, R.drawable.gridframe4_8, R.drawable.gridframe4_9, R.drawable.gridframe4_10,
			R.drawable.gridframe4_11, R.drawable.gridframe4_12, R.drawable.gridframe4_13, R.drawable.gridframe4_14, R.drawable.gridframe4_15,
			R.drawable.gridframe4_16, R.drawable.gridframe4_17, R.drawable.gridframe4_18, R.drawable.gridframe4_19, R.drawable.gridframe4_20,
			R.drawable.gridframe4_21, R.drawable.gridframe4_22, R.drawable.gridframe4_23, R.drawable.gridframe4_24, R.drawable.gridframe4_25,
			R.drawable.gridframe4_26, R.drawable.gridframe4_27, R.drawable.gridframe4_28, R.drawable.gridframe4_29, R.drawable.gridframe4_30,
			R.drawable.gridframe4_31, R.drawable.gridframe4_32, R.drawable.gridframe4_33, R.drawable.gridframe4_34, R.drawable.gridframe4_35,
			R.drawable.gridframe4_36, R.drawable.gridframe4_37, R.drawable.gridframe4_38, R.drawable.gridframe4_39};

	/**
	 * One closed polygon per cell (the first point repeated at the end), in frame-bitmap pixels.
	 * Every frame of this family shares this table.
	 */
	private static final float[][][] cellOutlines = {new float[][]{new float[]{12, 12}, new float[]{294, 12}, new float[]{294, 294}, new float[]{12, 294}, new float[]{12, 12}},
			new float[][]{new float[]{306, 12}, new float[]{588, 12}, new float[]{588, 294}, new float[]{306, 294}, new float[]{306, 12}},
			new float[][]{new float[]{12, 306}, new float[]{294, 306}, new float[]{294, 588}, new float[]{12, 588}, new float[]{12, 306}},
			new float[][]{new float[]{306, 306}, new float[]{588, 306}, new float[]{588, 588}, new float[]{306, 588}, new float[]{306, 306}}};

	/**
	 * One cell centre {x, y} per cell, in the same order as cellOutlines.
	 */
	private static final float[][] cellCentres = {{153, 153}, {447, 153}, {153, 447}, {447, 447}};

	/**
	 * The cell centres of the frame id (cell i has marker number i+1), or null for an unknown id.
	 */
	public float[][] getFramePoints(int id)
	{
		return getFramePaths(id) == null ? null : cellCentres;
	}

	/**
	 * The cell outlines of the frame id, or null for an unknown id.
	 */
	public static float[][][] getFramePaths(int id)
	{
		return Arrays.stream(frameIds).anyMatch(frameId -> frameId == id) ? cellOutlines : null;
	}
}
