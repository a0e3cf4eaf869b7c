package app.text.editor;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the three-photo layouts, keyed by frame drawable id. All frames share one cell
 * table on the 600 by 600 frame bitmap, in frame-bitmap pixels: the left half, then the top and
 * the bottom of the right half.
 */
public class FrameLayoutProvider {

    public static int frameType = 20;

    /**
     * Same order and length as ResourceIdArrays.layoutIdsC, the thumbnails of the selector and of
     * the layout strip.
     */
    public static final int[] frameIds = {R.drawable.gridframe3_1, R.drawable.gridframe3_2, R.drawable.gridframe3_3, R.drawable.gridframe3_4, R.drawable.gridframe3_5,
            R.drawable.gridframe3_6, R.drawable.gridframe3_7, R.drawable.gridframe3_8, R.drawable.gridframe3_9, R.drawable.gridframe3_10,
            R.drawable.gridframe3_11, R.drawable.gridframe3_12, R.drawable.gridframe3_13, R.drawable.gridframe3_14, R.drawable.gridframe3_15,
            R.drawable.gridframe3_16, R.drawable.gridframe3_17, R.drawable.gridframe3_18, R.drawable.gridframe3_19, R.drawable.gridframe3_20,
            R.drawable.gridframe3_21, R.drawable.gridframe3_22, R.drawable.gridframe3_23, R.drawable.gridframe3_24, R.drawable.gridframe3_25,
            R.drawable.gridframe3_26, R.drawable.gridframe3_27, R.drawable.gridframe3_28, R.drawable.gridframe3_29, R.drawable.gridframe3_30,
            R.drawable.gridframe3_31, R.drawable.gridframe3_32, R.drawable.gridframe3_33, R.drawable.gridframe3_34, R.drawable.gridframe3_35,
            R.drawable.gridframe3_36, R.drawable.gridframe3_37, R.drawable.gridframe3_38, R.drawable.gridframe3_39, R.drawable.gridframe3_40,
            R.drawable.gridframe3_41, R.drawable.gridframe3_42, R.drawable.gridframe3_43, R.drawable.gridframe3_44, R.drawable.gridframe3_45,
            R.drawable.gridframe3_46, R.drawable.gridframe3_47, R.drawable.gridframe3_48, R.drawable.gridframe3_49, R.drawable.gridframe3_50,
            R.drawable.gridframe3_51, R.drawable.gridframe3_52, R.drawable.gridframe3_53, R.drawable.gridframe3_54, R.drawable.gridframe3_55,
            R.drawable.gridframe3_56, R.drawable.gridframe3_57, R.drawable.gridframe3_58, R.drawable.gridframe3_59, R.drawable.gridframe3_60,
            R.drawable.gridframe3_61, R.drawable.gridframe3_62, R.drawable.gridframe3_63, R.drawable.gridframe3_64, R.drawable.gridframe3_65,
            R.drawable.gridframe3_66, R.drawable.gridframe3_67, R.drawable.gridframe3_68, R.drawable.gridframe3_69, R.drawable.gridframe3_70,
            R.drawable.gridframe3_71, R.drawable.gridframe3_72, R.drawable.gridframe3_73, R.drawable.gridframe3_74};

    /**
     * One closed polygon per cell, ending on its first point.
     */
    public static final float[][][] segments = {
            {{12, 12}, {294, 12}, {294, 588}, {12, 588}, {12, 12}},
            {{306, 12}, {588, 12}, {588, 294}, {306, 294}, {306, 12}},
            {{306, 306}, {588, 306}, {588, 588}, {306, 588}, {306, 306}}};

    /**
     * Instance table, as FrameApplication's: one {x, y} cell centre per cell, in cell order.
     */
    public final float[][] points = {{153, 300}, {447, 153}, {447, 447}};

    /**
     * Cell centres of a frame; null for an id that is not one of frameIds.
     */
    public final float[][] getPoints(int id) {
        return getSegments(id) == null ? null : points;
    }

    /**
     * Cell outlines of a frame; null for an id that is not one of frameIds.
     */
    public static float[][][] getSegments(int id) {
        return Arrays.stream(frameIds).anyMatch(frameId -> frameId == id) ? segments : null;
    }
}
