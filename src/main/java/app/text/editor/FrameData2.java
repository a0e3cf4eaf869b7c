package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the seven-photo layouts
 * (FrameSelectActivity3, CollageEditorActivity6, CollageEditorView2, FrameListLoader),
 * keyed by frame drawable id. Frames are 600 by 600 pixels.
 */
public class FrameData2
{
	/**
	 * Frame drawables in the order of ResourceIdArrays.layoutIdsG (position i pairs with
	 * thumbnail i). There are 19 entries.
	 */
	public static final int[] frames = {R.drawable.gridframe7_1, R.drawable.gridframe7_2, R.drawable.gridframe7_3, R.drawable.gridframe7_4, R.drawable.gridframe7_5,
			R.drawable.gridframe7_6, R.drawable.gridframe7_7, R.drawable.gridframe7_8, R.drawable.gridframe7_9, R.drawable.gridframe7_10,
			R.drawable.gridframe7_11, R.drawable.gridframe7_12, R.drawable.gridframe7_13, R.drawable.gridframe7_14, R.drawable.gridframe7_15,
			R.drawable.gridframe7_16, R.drawable.gridframe7_17, R.drawable.gridframe7_18, R.drawable.gridframe7_19};

	/**
	 * One closed polygon per cell (the first point repeated at the end), in frame-bitmap pixels.
	 * Every frame of this family shares this table.
	 */
	private static final float[][][] cellOutlines = {new float[][]{new float[]{12, 12}, new float[]{196, 12}, new float[]{196, 294}, new float[]{12, 294}, new float[]{12, 12}},
			new float[][]{new float[]{208, 12}, new float[]{392, 12}, new float[]{392, 294}, new float[]{208, 294}, new float[]{208, 12}},
			new float[][]{new float[]{404, 12}, new float[]{588, 12}, new float[]{588, 294}, new float[]{404, 294}, new float[]{404, 12}},
			new float[][]{new float[]{12, 306}, new float[]{147, 306}, new float[]{147, 588}, new float[]{12, 588}, new float[]{12, 306}},
			new float[][]{new float[]{159, 306}, new float[]{294, 306}, new float[]{294, 588}, new float[]{159, 588}, new float[]{159, 306}},
			new float[][]{new float[]{306, 306}, new float[]{441, 306}, new float[]{441, 588}, new float[]{306, 588}, new float[]{306, 306}},
			new float[][]{new float[]{453, 306}, new float[]{588, 306}, new float[]{588, 588}, new float[]{453, 588}, new float[]{453, 306}}};

	/**
	 * One cell centre {x, y} per cell, in the same order as cellOutlines.
	 */
	private static final float[][] cellCentres = {{104, 153}, {300, 153}, {496, 153}, {79.5f, 447}, {226.5f, 447}, {373.5f, 447}, {520.5f, 447}};

	/**
	 * The cell centres of the frame id (cell i has marker number i+1), or null for an unknown id.
	 */
	public float[][] getPositions(int id)
	{
		return getShapes(id) == null ? null : cellCentres;
	}

	/**
	 * The cell outlines of the frame id, or null for an unknown id.
	 */
	public static float[][][] getShapes(int id)
	{
		return Arrays.stream(frames).anyMatch(frameId -> frameId == id) ? cellOutlines : null;
	}
}
