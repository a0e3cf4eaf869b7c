/*
 * Application subclass that holds lookup tables for the fifty collage frame drawables. Each frame
 * has an outline polygon and a width/height pair. frameResIds lists the drawables in order.
 * getFrameOutline and getFrameSize map a drawable id back to its entries through switch
 * statements, so position i in frameResIds matches frameSizes[i]. Outlines are static and shared
 * by every frame. Sizes are per instance and are filled by an instance initializer, so
 * getFrameSize needs an object of this class.
 */
package app.text.editor;

import android.app.Application;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FrameApplication extends Application
{
	/**
	 * Mutable static default, starting at 20, that any code can overwrite for every later reader.
	 */
	public static int defaultSize = 20;

	/**
	 * Indexed as outline index, polygon, point, then coordinate pair.
	 */
	public static final float[][][][] frameOutlines;

	static
	{
		// Room is made for 100 outlines, but only slot 0 is filled, so slots 1 to 99 stay null.
		float[][][][] frames = new float[100][][][];
		// One closed polygon describing a 600 by 753 rectangle, listed corner by corner: (0,0),
		// (600,0), (600,753), (0,753). It repeats (0,0) at the end so the last edge returns to the
		// start.
		frames[0] = new float[][][]{new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 753}, new float[]{0, 753}, new float[]{0, 0}}};
		// The static final field is assigned once, here, after the local array is fully built.
		frameOutlines = frames;
	}

	/**
	 * Order matters: getFrameSize maps framecollageN to slot N-1. Indexing frameSizes by a
	 * position in this array therefore gives the same frame.
	 */
	public static final int[] frameResIds = {R.drawable.framecollage1, R.drawable.framecollage2, R.drawable.framecollage3, R.drawable.framecollage4, R.drawable.framecollage5,
									  R.drawable.framecollage6, R.drawable.framecollage7, R.drawable.framecollage8, R.drawable.framecollage9, R.drawable.framecollage10,
									  R.drawable.framecollage11, R.drawable.framecollage12, R.drawable.framecollage13, R.drawable.framecollage14, R.drawable.framecollage15,
									  R.drawable.framecollage16, R.drawable.framecollage17, R.drawable.framecollage18, R.drawable.framecollage19, R.drawable.framecollage20,
									  R.drawable.framecollage21, R.drawable.framecollage22, R.drawable.framecollage23, R.drawable.framecollage24, R.drawable.framecollage25,
									  R.drawable.framecollage26, R.drawable.framecollage27, R.drawable.framecollage28, R.drawable.framecollage29, R.drawable.framecollage30,
									  R.drawable.framecollage31, R.drawable.framecollage32, R.drawable.framecollage33, R.drawable.framecollage34, R.drawable.framecollage35,
									  R.drawable.framecollage36, R.drawable.framecollage37, R.drawable.framecollage38, R.drawable.framecollage39, R.drawable.framecollage40,
									  R.drawable.framecollage41, R.drawable.framecollage42, R.drawable.framecollage43, R.drawable.framecollage44, R.drawable.framecollage45,
									  R.drawable.framecollage46, R.drawable.framecollage47, R.drawable.framecollage48, R.drawable.framecollage49, R.drawable.framecollage50};
	/**
	 * One entry per frame, each holding a single {width, height} pair; it is filled by the
	 * instance initializer below before any constructor body runs.
	 */
	public final float[][][] frameSizes;

	{
		// As with the outlines, 100 slots are made but only 0 to 49 are filled, so indices 50 to
		// 99 read as null.
		float[][][] sizes = new float[100][][];
		// Slot k belongs to framecollage(k+1); for example, this {300, 375} pair is what
		// getFrameSize returns for framecollage1.
		sizes[0] = new float[][]{{300, 375}};
		sizes[1] = new float[][]{{300, 375}};
		sizes[2] = new float[][]{{315, 375}};
		sizes[3] = new float[][]{{310, 350}};
		sizes[4] = new float[][]{{300, 375}};
		sizes[5] = new float[][]{{300, 375}};
		sizes[6] = new float[][]{{300, 375}};
		sizes[7] = new float[][]{{300, 375}};
		sizes[8] = new float[][]{{300, 375}};
		sizes[9] = new float[][]{{300, 375}};
		sizes[10] = new float[][]{{300, 400}};
		sizes[11] = new float[][]{{300, 375}};
		sizes[12] = new float[][]{{300, 375}};
		sizes[13] = new float[][]{{300, 330}};
		sizes[14] = new float[][]{{300, 375}};
		sizes[15] = new float[][]{{275, 350}};
		sizes[16] = new float[][]{{300, 340}};
		sizes[17] = new float[][]{{300, 375}};
		// Slot 18 is the widest-to-tallest entry here: framecollage19 maps to 315 wide by 250
		// high.
		sizes[18] = new float[][]{{315, 250}};
		sizes[19] = new float[][]{{300, 300}};
		sizes[20] = new float[][]{{300, 375}};
		sizes[21] = new float[][]{{345, 310}};
		sizes[22] = new float[][]{{300, 375}};
		sizes[23] = new float[][]{{350, 265}};
		sizes[24] = new float[][]{{300, 300}};
		sizes[25] = new float[][]{{320, 380}};
		// Slot 25 (framecollage26) is taller than wide at 230 by 400.
		sizes[26] = new float[][]{{230, 400}};
		sizes[27] = new float[][]{{300, 300}};
		sizes[28] = new float[][]{{280, 315}};
		sizes[29] = new float[][]{{300, 300}};
		sizes[30] = new float[][]{{300, 350}};
		// Slot 31 (framecollage32) has the largest height in the table, 500.
		sizes[31] = new float[][]{{240, 500}};
		sizes[32] = new float[][]{{350, 340}};
		sizes[33] = new float[][]{{275, 265}};
		sizes[34] = new float[][]{{340, 315}};
		sizes[35] = new float[][]{{330, 340}};
		sizes[36] = new float[][]{{300, 320}};
		sizes[37] = new float[][]{{300, 320}};
		sizes[38] = new float[][]{{265, 340}};
		sizes[39] = new float[][]{{250, 320}};
		sizes[40] = new float[][]{{300, 350}};
		sizes[41] = new float[][]{{300, 375}};
		sizes[42] = new float[][]{{300, 375}};
		sizes[43] = new float[][]{{300, 375}};
		sizes[44] = new float[][]{{300, 375}};
		sizes[45] = new float[][]{{310, 310}};
		sizes[46] = new float[][]{{330, 285}};
		sizes[47] = new float[][]{{300, 330}};
		sizes[48] = new float[][]{{265, 275}};
		sizes[49] = new float[][]{{300, 350}};
		// Assigned once after every filled slot is set, which the final field requires.
		frameSizes = sizes;
	}

	/**
	 * Returns the outline set for a frame drawable id. Every id in frameResIds currently maps to
	 * frameOutlines[0], the single 600 by 753 rectangle. Any other id gives null, so callers must
	 * handle null.
	 */
	public static float[][][] getFrameOutline(int id)
	{
		// Case labels must be compile-time constants, so this switch builds only while the
		// R.drawable fields are final constants.
		switch(id)
		{
			// All fifty cases return the same shared array, so changing it through one frame's
			// result affects every frame.
			case R.drawable.framecollage1:
				return frameOutlines[0];
			case R.drawable.framecollage2:
				return frameOutlines[0];
			case R.drawable.framecollage3:
				return frameOutlines[0];
			case R.drawable.framecollage4:
				return frameOutlines[0];
			case R.drawable.framecollage5:
				return frameOutlines[0];
			case R.drawable.framecollage6:
				return frameOutlines[0];
			case R.drawable.framecollage7:
				return frameOutlines[0];
			case R.drawable.framecollage8:
				return frameOutlines[0];
			case R.drawable.framecollage9:
				return frameOutlines[0];
			case R.drawable.framecollage10:
				return frameOutlines[0];
			case R.drawable.framecollage11:
				return frameOutlines[0];
			case R.drawable.framecollage12:
				return frameOutlines[0];
			case R.drawable.framecollage13:
				return frameOutlines[0];
			case R.drawable.framecollage14:
				return frameOutlines[0];
			case R.drawable.framecollage15:
				return frameOutlines[0];
			case R.drawable.framecollage16:
				return frameOutlines[0];
			case R.drawable.framecollage17:
				return frameOutlines[0];
			case R.drawable.framecollage18:
				return frameOutlines[0];
			case R.drawable.framecollage19:
				return frameOutlines[0];
			case R.drawable.framecollage20:
				return frameOutlines[0];
			case R.drawable.framecollage21:
				return frameOutlines[0];
			case R.drawable.framecollage22:
				return frameOutlines[0];
			case R.drawable.framecollage23:
				return frameOutlines[0];
			case R.drawable.framecollage24:
				return frameOutlines[0];
			case R.drawable.framecollage25:
				return frameOutlines[0];
			case R.drawable.framecollage26:
				return frameOutlines[0];
			case R.drawable.framecollage27:
				return frameOutlines[0];
			case R.drawable.framecollage28:
				return frameOutlines[0];
			case R.drawable.framecollage29:
				return frameOutlines[0];
			case R.drawable.framecollage30:
				return frameOutlines[0];
			case R.drawable.framecollage31:
				return frameOutlines[0];
			case R.drawable.framecollage32:
				return frameOutlines[0];
			case R.drawable.framecollage33:
				return frameOutlines[0];
			case R.drawable.framecollage34:
				return frameOutlines[0];
			case R.drawable.framecollage35:
				return frameOutlines[0];
			case R.drawable.framecollage36:
				return frameOutlines[0];
			case R.drawable.framecollage37:
				return frameOutlines[0];
			case R.drawable.framecollage38:
				return frameOutlines[0];
			case R.drawable.framecollage39:
				return frameOutlines[0];
			case R.drawable.framecollage40:
				return frameOutlines[0];
			case R.drawable.framecollage41:
				return frameOutlines[0];
			case R.drawable.framecollage42:
				return frameOutlines[0];
			case R.drawable.framecollage43:
				return frameOutlines[0];
			case R.drawable.framecollage44:
				return frameOutlines[0];
			case R.drawable.framecollage45:
				return frameOutlines[0];
			case R.drawable.framecollage46:
				return frameOutlines[0];
			case R.drawable.framecollage47:
				return frameOutlines[0];
			case R.drawable.framecollage48:
				return frameOutlines[0];
			case R.drawable.framecollage49:
				return frameOutlines[0];
			case R.drawable.framecollage50:
				return frameOutlines[0];
			// Ids outside the fifty frame drawables fall through to here, including 0 and ids of
			// other resources.
			default:
				return null;
		}
	}

	/**
	 * Maps a frame drawable id to its {width, height} entry by position. For example,
	 * framecollage19 gives frameSizes[18], which is {315, 250}. Unknown ids give null. The
	 * returned array is the stored one, so callers that write into it change the table.
	 */
	public final float[][] getFrameSize(int id)
	{
		// Same constant-label requirement as getFrameOutline; each case N returns slot N-1.
		switch(id)
		{
			case R.drawable.framecollage1:
				return frameSizes[0];
			case R.drawable.framecollage2:
				return frameSizes[1];
			case R.drawable.framecollage3:
				return frameSizes[2];
			case R.drawable.framecollage4:
				return frameSizes[3];
			case R.drawable.framecollage5:
				return frameSizes[4];
			case R.drawable.framecollage6:
				return frameSizes[5];
			case R.drawable.framecollage7:
				return frameSizes[6];
			case R.drawable.framecollage8:
				return frameSizes[7];
			case R.drawable.framecollage9:
				return frameSizes[8];
			case R.drawable.framecollage10:
				return frameSizes[9];
			case R.drawable.framecollage11:
				return frameSizes[10];
			case R.drawable.framecollage12:
				return frameSizes[11];
			case R.drawable.framecollage13:
				return frameSizes[12];
			case R.drawable.framecollage14:
				return frameSizes[13];
			case R.drawable.framecollage15:
				return frameSizes[14];
			case R.drawable.framecollage16:
				return frameSizes[15];
			case R.drawable.framecollage17:
				return frameSizes[16];
			case R.drawable.framecollage18:
				return frameSizes[17];
			case R.drawable.framecollage19:
				return frameSizes[18];
			// framecollage20 reads slot 19, giving {300, 300}.
			case R.drawable.framecollage20:
				return frameSizes[19];
			case R.drawable.framecollage21:
				return frameSizes[20];
			case R.drawable.framecollage22:
				return frameSizes[21];
			case R.drawable.framecollage23:
				return frameSizes[22];
			case R.drawable.framecollage24:
				return frameSizes[23];
			case R.drawable.framecollage25:
				return frameSizes[24];
			case R.drawable.framecollage26:
				return frameSizes[25];
			case R.drawable.framecollage27:
				return frameSizes[26];
			case R.drawable.framecollage28:
				return frameSizes[27];
			case R.drawable.framecollage29:
				return frameSizes[28];
			case R.drawable.framecollage30:
				return frameSizes[29];
			case R.drawable.framecollage31:
				return frameSizes[30];
			case R.drawable.framecollage32:
				return frameSizes[31];
			case R.drawable.framecollage33:
				return frameSizes[32];
			case R.drawable.framecollage34:
				return frameSizes[33];
			case R.drawable.framecollage35:
				return frameSizes[34];
			case R.drawable.framecollage36:
				return frameSizes[35];
			case R.drawable.framecollage37:
				return frameSizes[36];
			case R.drawable.framecollage38:
				return frameSizes[37];
			case R.drawable.framecollage39:
				return frameSizes[38];
			case R.drawable.framecollage40:
				return frameSizes[39];
			case R.drawable.framecollage41:
				return frameSizes[40];
			case R.drawable.framecollage42:
				return frameSizes[41];
			case R.drawable.framecollage43:
				return frameSizes[42];
			case R.drawable.framecollage44:
				return frameSizes[43];
			case R.drawable.framecollage45:
				return frameSizes[44];
			case R.drawable.framecollage46:
				return frameSizes[45];
			case R.drawable.framecollage47:
				return frameSizes[46];
			case R.drawable.framecollage48:
				return frameSizes[47];
			case R.drawable.framecollage49:
				return frameSizes[48];
			case R.drawable.framecollage50:
				return frameSizes[49];
			// Any id not in frameResIds returns null rather than a default size.
			default:
				return null;
		}
	}
}
