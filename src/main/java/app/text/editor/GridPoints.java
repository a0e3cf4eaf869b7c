package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the six-photo layouts (FrameSelectActivity2, CollageEditorActivity5, CollageView4,
 * FilterThumbnails), keyed by frame drawable id. Frames are 600 by 600 pixels.
 */
public class GridPoints
{
	/** The "type" extra the selector passes on. */
	public static int subPicNum = 20;

	/**
	 * Frame drawables in the order of ResourceIdArrays.layoutIdsF (position i pairs with
	 * thumbnail i). There are 31 entries.
	 */
	public static final int[] frames = {R.drawable.gridframe6_1, R.drawable.gridframe6_2, R.drawable.gridframe6_3, R.drawable.gridframe6_4, R.drawable.gridframe6_5,
			R.drawable.gridframe6_6, R.drawable.gridframe6_7, R.drawable.gridframe6_8, R.drawable.gridframe6_9, R.drawable.gridframe6_10,
			R.drawable.gridframe6_11, R.drawable.gridframe6_12, R.drawable.gridframe6_13, R.drawable.gridframe6_14, R.drawable.gridframe6_15,
			R.drawable.gridframe6_16, R.drawable.gridframe6_17, R.drawable.gridframe6_18, R.drawable.gridframe6_19, R.drawable.gridframe6_20,
			R.drawable.gridframe6_21, R.drawable.gridframe6_22, R.drawable.gridframe6_23, R.drawable.gridframe6_24, R.drawable.gridframe6_25,
			R.drawable.gridframe6_26, R.drawable.gridframe6_27, R.drawable.gridframe6_28, R.drawable.gridframe6_29, R.drawable.gridframe6_30,
			R.drawable.gridframe6_31};

	/**
	 * One closed polygon per cell (the first point repeated at the end), in frame-bitmap pixels.
	 * Every frame of this family shares this table.
	 */
	private static final float[][][] cellOutlines = {new float[][]{new float[]{12, 12}, new float[]{196, 12}, new float[]{196, 294}, new float[]{12, 294}, new float[]{12, 12}},
			new float[][]{new float[]{208, 12}, new float[]{392, 12}, new float[]{392, 294}, new float[]{208, 294}, new float[]{208, 12}},
			new float[][]{new float[]{404, 12}, new float[]{588, 12}, new float[]{588, 294}, new float[]{404, 294}, new float[]{404, 12}},
			new float[][]{new float[]{12, 306}, new float[]{196, 306}, new float[]{196, 588}, new float[]{12, 588}, new float[]{12, 306}},
			new float[][]{new float[]{208, 306}, new float[]{392, 306}, new float[]{392, 588}, new float[]{208, 588}, new float[]{208, 306}},
			new float[][]{new float[]{404, 306}, new float[]{588, 306}, new float[]{588, 588}, new float[]{404, 588}, new float[]{404, 306}}};

	/**
	 * One cell centre {x, y} per cell, in the same order as cellOutlines.
	 */
	private static final float[][] cellCentres = {{104, 153}, {300, 153}, {496, 153}, {104, 447}, {300, 447}, {496, 447}};

	/**
	 * The cell centres of the frame id (cell i has marker number i+1), or null for an unknown id.
	 */
	public float[][] getPoints(int id)
	{
		return getAllPoints(id) == null ? null : cellCentres;
	}

	/**
	 * The cell outlines of the frame id, or null for an unknown id.
	 */
	public static float[][][] getAllPoints(int id)
	{
		return Arrays.stream(frames).anyMatch(frameId -> frameId == id) ? cellOutlines : null;
	}
}
