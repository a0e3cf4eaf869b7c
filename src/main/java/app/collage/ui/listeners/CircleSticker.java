/*
 * Extends DrawableSticker with a filled circle drawn under the drawable at centerX and centerY,
 * which start at zero, with a radius that starts at 30.
 */
package app.collage.ui.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleSticker extends DrawableSticker {
    public float centerX;
    public float centerY;
    public float radius = 30f;

    public CircleSticker(Drawable drawable) {
        super(drawable);
    }

    public void drawWithDot(Canvas canvas, Paint dot){
        // Drawn before concat, so changing the sticker's matrix never moves the dot; save and
        // restore then confine the matrix to the drawable.
        canvas.drawCircle(centerX, centerY, radius, dot);
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }
}
