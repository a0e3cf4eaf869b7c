package collage.app.editor.core.main.module.feature.content.component.element.model;

import java.util.Arrays;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Frame data of the two-photo layouts, keyed by frame drawable id. All frames share one cell
 * table: a left and a right half of the 600 by 600 frame bitmap, in frame-bitmap pixels.
 */
public class ShapeProvider {

    public static int type = 20;

    /**
     * Same order and length as ResourceIdArrays.layoutIdsB, the thumbnails of the selector and of
     * the layout strip.
     */
    public static final int[] frameIds = {R.drawable.gridframe2_1, R.drawable.gridframe2_2, R.drawable.gridframe2_3, R.drawable.gridframe2_4, R.drawable.gridframe2_5,
            R.drawable.gridframe2_6, R.drawable.gridframe2_7, R.drawable.gridframe2_8, R.drawable.gridframe2_9, R.drawable.gridframe2_10,
            R.drawable.gridframe2_11, R.drawable.gridframe2_12, R.drawable.gridframe2_13, R.drawable.gridframe2_14, R.drawable.gridframe2_15,
            R.drawable.gridframe2_16, R.drawable.gridframe2_17, R.drawable.gridframe2_18, R.drawable.gridframe2_19, R.drawable.gridframe2_20,
            R.drawable.gridframe2_21, R.drawable.gridframe2_22, R.drawable.gridframe2_23, R.drawable.gridframe2_24, R.drawable.gridframe2_25,
            R.drawable.gridframe2_26, R.drawable.gridframe2_27, R.drawable.gridframe2_28, R.drawable.gridframe2_29, R.drawable.gridframe2_30,
            R.drawable.gridframe2_31, R.drawable.gridframe2_32, R.drawable.gridframe2_33, R.drawable.gridframe2_34, R.drawable.gridframe2_35,
            R.drawable.gridframe2_36, R.drawable.gridframe2_37, R.drawable.gridframe2_38, R.drawable.gridframe2_39, R.drawable.gridframe2_40,
            R.drawable.gridframe2_41, R.drawable.gridframe2_42, R.drawable.gridframe2_43, R.drawable.gridframe2_44, R.drawable.gridframe2_45,
            R.drawable.gridframe2_46, R.drawable.gridframe2_47, R.drawable.gridframe2_48, R.drawable.gridframe2_49};

    /**
     * One closed polygon per cell, ending on its first point.
     */
    public static final float[][][] paths = {
            {{12, 12}, {294, 12}, {294, 588}, {12, 588}, {12, 12}},
            {{306, 12}, {588, 12}, {588, 588}, {306, 588}, {306, 12}}};

    /**
     * Instance table, as FrameApplication's: one {x, y} cell centre per cell, in cell order.
     */
    public final float[][] points = {{153, 300}, {447, 300}};

    /**
     * Cell centres of a frame; null for an id that is not one of frameIds.
     */
    public final float[][] getPoints(int id) {
        return getPaths(id) == null ? null : points;
    }

    /**
     * Cell outlines of a frame; null for an id that is not one of frameIds.
     */
    public static float[][][] getPaths(int id) {
        return Arrays.stream(frameIds).anyMatch(frameId -> frameId == id) ? paths : null;
    }
}
