package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the nine-photo layouts
 * (FrameGridActivity3, CollageEditorActivity8, CollageView5, TextureGridBuilder),
 * keyed by frame drawable id. Frames are 600 by 600 pixels.
 */
public class FrameConstants2
{
	/** The "type" extra the selector passes on. */
	public static int frameCount = 20;

	/**
	 * Frame drawables in the order of ResourceIdArrays.layoutIdsI (position i pairs with
	 * thumbnail i). There are 22 entries.
	 */
	public static final int[] frameIds = {R.drawable.gridframe9_1, R.drawable.gridframe9_2, R.drawable.gridframe9_3, R.drawable.gridframe9_4, R.drawable.gridframe9_5,
			R.drawable.gridframe9_6, R.drawable.gridframe9_7, R.drawable.gridframe9_8, R.drawable.gridframe9_9, R.drawable.gridframe9_10,
			R.drawable.gridframe9_11, R.drawable.gridframe9_12, R.drawable.gridframe9_13, R.drawable.gridframe9_14, R.drawable.gridframe9_15,
			R.drawable.gridframe9_16, R.drawable.gridframe9_17, R.drawable.gridframe9_18, R.drawable.gridframe9_19, R.drawable.gridframe9_20,
			R.drawable.gridframe9_21, R.drawable.gridframe9_22};

	/**
	 * One closed polygon per cell (the first point repeated at the end), in frame-bitmap pixels.
	 * Every frame of this family shares this table.
	 */
	private static final float[][][] cellOutlines = {new float[][]{new float[]{12, 12}, new float[]{196, 12}, new float[]{196, 196}, new float[]{12, 196}, new float[]{12, 12}},
			new float[][]{new float[]{208, 12}, new float[]{392, 12}, new float[]{392, 196}, new float[]{208, 196}, new float[]{208, 12}},
			new float[][]{new float[]{404, 12}, new float[]{588, 12}, new float[]{588, 196}, new float[]{404, 196}, new float[]{404, 12}},
			new float[][]{new float[]{12, 208}, new float[]{196, 208}, new float[]{196, 392}, new float[]{12, 392}, new float[]{12, 208}},
			new float[][]{new float[]{208, 208}, new float[]{392, 208}, new float[]{392, 392}, new float[]{208, 392}, new float[]{208, 208}},
			new float[][]{new float[]{404, 208}, new float[]{588, 208}, new float[]{588, 392}, new float[]{404, 392}, new float[]{404, 208}},
			new float[][]{new float[]{12, 404}, new float[]{196, 404}, new float[]{196, 588}, new float[]{12, 588}, new float[]{12, 404}},
			new float[][]{new float[]{208, 404}, new float[]{392, 404}, new float[]{392, 588}, new float[]{208, 588}, new float[]{208, 404}},
			new float[][]{new float[]{404, 404}, new float[]{588, 404}, new float[]{588, 588}, new float[]{404, 588}, new float[]{404, 404}}};

	/**
	 * One cell centre {x, y} per cell, in the same order as cellOutlines.
	 */
	private static final float[][] cellCentres = {{104, 104}, {300, 104}, {496, 104}, {104, 300}, {300, 300}, {496, 300}, {104, 496}, {300, 496}, {496, 496}};

	/**
	 * The cell centres of the frame id (cell i has marker number i+1), or null for an unknown id.
	 */
	public float[][] getPoints(int id)
	{
		return getPointGroups(id) == null ? null : cellCentres;
	}

	/**
	 * The cell outlines of the frame id, or null for an unknown id.
	 */
	public static float[][][] getPointGroups(int id)
	{
		return Arrays.stream(frameIds).anyMatch(frameId -> frameId == id) ? cellOutlines : null;
	}
}
