package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the one-photo layouts, keyed by frame drawable id. All frames share one cell: a
 * round shape in the middle of the 600 by 600 frame bitmap, in frame-bitmap pixels.
 */
public class FrameConstants
{
	public static int frameType = 20;

	/**
	 * Same order and length as ResourceIdArrays.layoutIdsA, whose thumbnails the selector shows.
	 */
	public static final int[] frames = {R.drawable.gridframe1_1, R.drawable.gridframe1_2, R.drawable.gridframe1_3, R.drawable.gridframe1_4, R.drawable.gridframe1_5,
									  R.drawable.gridframe1_6, R.drawable.gridframe1_7, R.drawable.gridframe1_8, R.drawable.gridframe1_9, R.drawable.gridframe1_10,
									  R.drawable.gridframe1_11, R.drawable.gridframe1_12, R.drawable.gridframe1_13, R.drawable.gridframe1_14, R.drawable.gridframe1_15,
									  R.drawable.gridframe1_16, R.drawable.gridframe1_17, R.drawable.gridframe1_18, R.drawable.gridframe1_19, R.drawable.gridframe1_20,
									  R.drawable.gridframe1_21, R.drawable.gridframe1_22, R.drawable.gridframe1_23, R.drawable.gridframe1_24, R.drawable.gridframe1_25,
									  R.drawable.gridframe1_26, R.drawable.gridframe1_27, R.drawable.gridframe1_28, R.drawable.gridframe1_29, R.drawable.gridframe1_30,
									  R.drawable.gridframe1_31, R.drawable.gridframe1_32, R.drawable.gridframe1_33, R.drawable.gridframe1_34, R.drawable.gridframe1_35,
									  R.drawable.gridframe1_36, R.drawable.gridframe1_37, R.drawable.gridframe1_38, R.drawable.gridframe1_39, R.drawable.gridframe1_40,
									  R.drawable.gridframe1_41, R.drawable.gridframe1_42, R.drawable.gridframe1_43, R.drawable.gridframe1_44, R.drawable.gridframe1_45,
									  R.drawable.gridframe1_46, R.drawable.gridframe1_47, R.drawable.gridframe1_48, R.drawable.gridframe1_49, R.drawable.gridframe1_50};

	/**
	 * One closed polygon per cell, ending on its first point.
	 */
	public static final float[][][] regions;

	static
	{
		float[][] shape = new float[33][];
		for (int i = 0; i < 32; i++)
		{
			double a = Math.PI * 2 * i / 32;
			shape[i] = new float[]{(float) Math.round(300 + 260 * Math.cos(a)), (float) Math.round(300 + 260 * Math.sin(a))};
		}
		shape[32] = shape[0];
		regions = new float[][][]{shape};
	}

	/**
	 * Instance table, as FrameApplication's: one {x, y} cell centre per cell.
	 */
	public final float[][] centers = {{300, 300}};

	/**
	 * Cell centres of a frame; null for an id that is not one of frames.
	 */
	public final float[][] getCenters(int id)
	{
		return getRegions(id) == null ? null : centers;
	}

	/**
	 * Cell outlines of a frame; null for an id that is not one of frames.
	 */
	public static float[][][] getRegions(int id)
	{
		return Arrays.stream(frames).anyMatch(frame -> frame == id) ? regions : null;
	}
}
