/*
 * Places a bitmap around a point and can draw it and hit-test it. The constructor derives a hit
 * rectangle, a centred drawing offset and a translation matrix from the bitmap size. draw paints
 * at the offset, and contains tests a point against the rectangle.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class StickerItem {

    public Bitmap bitmap;
    public RectF bounds = new RectF();
    public float bottom;
    public float drawX;
    public float drawY;
    public boolean flipped = false;
    public float left;
    public Matrix matrix = new Matrix();
    public Paint paint;
    public float right;
    public int state = 0;
    public float top;

    public StickerItem(Bitmap newBitmap, float x, float y) {
        new Matrix();
        this.paint = new Paint();
        this.bitmap = newBitmap;
        // bounds reaches one full bitmap width and height on each side of (x, y). For a 100x40
        // bitmap at (200, 300) this gives left 100, top 260, right 300 and bottom 340.
        this.left = x - newBitmap.getWidth();
        this.top = y - newBitmap.getHeight();
        this.right = newBitmap.getWidth() + x;
        this.bottom = newBitmap.getHeight() + y;
        this.bounds.set(this.left, this.top, this.right, this.bottom);
        // The drawing offset centres the bitmap on (x, y) instead; the same example draws at (150,
        // 280).
        this.drawX = x - (((float) this.bitmap.getWidth()) / 2.0f);
        this.drawY = y - (((float) this.bitmap.getHeight()) / 2.0f);
        this.matrix.reset();
        this.matrix.postTranslate(this.left, this.top);
    }

    /**
     * Only bitmap, drawX, drawY and paint are used here; matrix and bounds play no part in
     * drawing.
     */
    public void draw(Canvas c) {
        this.paint.setAntiAlias(true);
        c.save();
        c.drawBitmap(this.bitmap, this.drawX, this.drawY, this.paint);
        c.restore();
    }

    public Boolean contains(float x, float y) {
        return this.bounds.contains(x, y);
    }
}
