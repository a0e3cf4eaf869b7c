/*
 * Draws a bitmap scaled to fit inside the view while keeping its aspect ratio, centred along
 * whichever axis has spare room. setBitmap stores the image and requests a redraw, onDraw
 * recomputes the target rectangle from the current view size on every pass, and getResultBitmap
 * returns the stored bitmap as it was set.
 */
package com.telvivo.maker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FittedBitmapView extends View {
    public Bitmap bitmap;
    public RectF destRect = new RectF();
    public static String appFolder = "/MixingApp/";
    public FittedBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public Bitmap getResultBitmap(){
        return  bitmap;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setBitmap has supplied a bitmap.
        if (bitmap == null) {
            return;
        }

        // Width over height of the source, e.g. 400x200 gives 2.0.
        final float paddingAspectRatio = bitmap.getWidth() * 1.0F / bitmap.getHeight() * 1.0F;

        // First fit to the full view width: a 300x500 view with ratio 2.0 gives height 150 and top
        // (500-150)/2 = 175.
        float actualHeight = getWidth() * 1.0F / paddingAspectRatio;
        float actualWidth = getWidth();

        destRect.top = (getHeight() - actualHeight) / 2;
        destRect.bottom = (getHeight() -actualHeight) / 2;
        destRect.left = 0;
        destRect.right = 0;

        // If the width fit is too tall, fit to height instead: a 300x100 view with ratio 2.0 gives
        // height 100, width 200 and left 50.
        if(actualHeight > getHeight() * 1.0F) {
            actualHeight = getHeight();
            actualWidth = getHeight() * 1.0F * paddingAspectRatio;

            destRect.left = (getWidth() - actualWidth) / 2;
            destRect.right = (getWidth() -actualWidth) / 2;
            destRect.top = 0;
            destRect.bottom = 0;
        }

        // The size comes from actualWidth and actualHeight; only left and top are read from
        // destRect.
        final Rect dest = new Rect((int) destRect.left, (int) destRect.top, (int)(destRect.left + actualWidth), (int)(destRect.top + actualHeight));

        canvas.clipRect(dest);

        canvas.drawBitmap(bitmap, null, dest, null);
    }

    public void setBitmap(final Bitmap newBitmap) {
        bitmap = newBitmap;
        invalidate();
    }
}
