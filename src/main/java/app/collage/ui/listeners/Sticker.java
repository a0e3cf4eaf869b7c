package app.collage.ui.listeners;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A sticker of StickerView123: its content spans 0..width x 0..height and matrix places it on the
 * view.
 */
public abstract class Sticker {

    public Matrix matrix = new Matrix();
    public boolean flipped;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public void release() {
    }

    /** Maps the point through the inverse matrix and tests it against the content box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    /** Fills corners with the mapped top-left, top-right, bottom-left and bottom-right corners. */
    public void getMappedCorners(float[] corners) {
        float w = getWidth(), h = getHeight();
        float[] src = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(corners, src);
    }

    public PointF getMappedCenter() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }
}
