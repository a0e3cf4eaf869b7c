package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the five-photo layouts (FrameSelectActivity, CollageEditorActivity4,
 * PhotoCollageView2, TextureThumbnails), keyed by frame drawable id. Frames are 600 by 600 pixels.
 */
public class PointProvider
{
	/**
	 * Frame drawables in the order of ResourceIdArrays.layoutIdsE (position i pairs with
	 * thumbnail i). There are 42 entries.
	 */
	public static final int[] frameIds = {R.drawable.gridframe5_1, R.drawable.gridframe5_2, R.drawable.gridframe5_3, R.drawable.gridframe5_4, R.drawable.gridframe5_5,
			R.drawable.gridframe5_6, R.drawable.gridframe5_7, R.drawable.gridframe5_8, R.drawable.gridframe5_9, R.drawable.gridframe5_10,
			R.drawable.gridframe5_11, R.drawable.gridframe5_12, R.drawable.gridframe5_13, R.drawable.gridframe5_14, R.drawable.gridframe5_15,
			R.drawable.gridframe5_16, R.drawable.gridframe5_17, R.drawable.gridframe5_18, R.drawable.gridframe5_19, R.drawable.gridframe5_20,
			R.drawable.gridframe5_21, R.drawable.gridframe5_22, R.drawable.gridframe5_23, R.drawable.gridframe5_24, R.drawable.gridframe5_25,
			R.drawable.gridframe5_26, R.drawable.gridframe5_27, R.drawable.gridframe5_28, R.drawable.gridframe5_29, R.drawable.gridframe5_30,
			R.drawable.gridframe5_31, R.drawable.gridframe5_32, R.drawable.gridframe5_33, R.drawable.gridframe5_34, R.drawable.gridframe5_35,
			R.drawable.gridframe5_36, R.drawable.gridframe5_37, R.drawable.gridframe5_38, R.drawable.gridframe5_39, R.drawable.gridframe5_40,
			R.drawable.gridframe5_41, R.drawable.gridframe5_42};

	/**
	 * One closed polygon per cell (the first point repeated at the end), in frame-bitmap pixels.
	 * Every frame of this family shares this table.
	 */
	private static final float[][][] cellOutlines = {new float[][]{new float[]{12, 12}, new float[]{294, 12}, new float[]{294, 294}, new float[]{12, 294}, new float[]{12, 12}},
			new float[][]{new float[]{306, 12}, new float[]{588, 12}, new float[]{588, 294}, new float[]{306, 294}, new float[]{306, 12}},
			new float[][]{new float[]{12, 306}, new float[]{196, 306}, new float[]{196, 588}, new float[]{12, 588}, new float[]{12, 306}},
			new float[][]{new float[]{208, 306}, new float[]{392, 306}, new float[]{392, 588}, new float[]{208, 588}, new float[]{208, 306}},
			new float[][]{new float[]{404, 306}, new float[]{588, 306}, new float[]{588, 588}, new float[]{404, 588}, new float[]{404, 306}}};

	/**
	 * One cell centre {x, y} per cell, in the same order as cellOutlines.
	 */
	private static final float[][] cellCentres = {{153, 153}, {447, 153}, {104, 447}, {300, 447}, {496, 447}};

	/**
	 * The cell centres of the frame id (cell i has marker number i+1), or null for an unknown id.
	 */
	public float[][] getPoints(int id)
	{
		return getPathPoints(id) == null ? null : cellCentres;
	}

	/**
	 * The cell outlines of the frame id, or null for an unknown id.
	 */
	public static float[][][] getPathPoints(int id)
	{
		return Arrays.stream(frameIds).anyMatch(frameId -> frameId == id) ? cellOutlines : null;
	}
}
