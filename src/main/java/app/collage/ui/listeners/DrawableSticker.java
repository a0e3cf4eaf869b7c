/*
 * Sticker that paints a Drawable through the inherited matrix, sized by the drawable's intrinsic
 * width and height.
 */
package app.collage.ui.listeners;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public Rect bounds;

    /**
     * drawable must be assigned before bounds, because getWidth and getHeight read it. bounds is
     * fixed here, so a later change in the drawable's intrinsic size is not picked up.
     */
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        matrix = new Matrix();
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the concat from affecting later drawing on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        if (drawable != null) {
            drawable = null;
        }
    }
}
