package editor.sticker.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.text.editor.ImageItem;

/**
 * The picture-in-picture frame of the Player screen: a mask that punches a window into what is
 * drawn below it, and a frame drawn on top. Its geometry and touch handling are those of ImageItem
 * (the mask bitmap gives the size).
 */
public class StickerItem extends ImageItem {

    public Bitmap frame;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public StickerItem(Bitmap mask, Bitmap frame, Resources resources) {
        super(mask, resources);
        this.frame = frame;
        isSticker = true;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * The mask pass clears the canvas under the mask's opaque pixels; the frame pass draws the
     * frame over the item box.
     */
    public void draw(Canvas canvas, boolean maskPass, boolean framePass) {
        canvas.save();
        canvas.rotate(rotation * 180f / (float) Math.PI, (left + right) / 2, (top + bottom) / 2);
        RectF box = new RectF(left, top, right, bottom);
        if (maskPass && bitmap != null) {
            canvas.drawBitmap(bitmap, null, box, maskPaint);
        }
        if (framePass && frame != null) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(frame, null, box, paint);
        }
        canvas.restore();
    }

    /** Places the item unscaled and unturned with its top-left at (p[0], p[1]). */
    public void placeInto(Resources resources, int[] p) {
        readScreenSize(resources);
        needsInit = false;
        setPos(p[0] + width / 2f, p[1] + height / 2f, 1, 1, 0);
    }
}
