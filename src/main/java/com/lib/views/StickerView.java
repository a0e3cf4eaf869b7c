/*
 * Composites a centered bottom image, stickers, a top image and bitmap cutouts into one view, and
 * turns raw touches into gesture input. onDraw draws the bottom bitmap and clips to its rectangle.
 * It then draws stickers in two passes around the top bitmap, then the cutouts, then optional
 * touch markers. onTouchEvent copies each pointer sample into TouchGestureHandler's static buffers
 * and swaps the controller's TouchState buffers before letting the controller process the sample.
 * The images list is shared by drawing, hit testing and placement, and its order is the z-order,
 * last on top. LoadTask replaces one of the two bitmaps on a worker thread and then redraws.
 */
package com.lib.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.collage.ui.listeners.ImageEffects;
import app.collage.ui.listeners.ScaleMode;
import app.collage.utils.ImageUtils;
import android.graphics.RectF;
import app.text.editor.ImageItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;
import editor.sticker.core.StickerItem;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class StickerView extends View implements TouchGestureHandler.TouchCallback {
    /**
     * Holds TextItem, StickerItem, ImageItem and RectF entries. Drawing walks it forward and
     * findItemAt walks it backward, so the last element is both painted last and hit first.
     */
    public ArrayList<Object> images = new ArrayList<>();
    /**
     * With DST_OVER, the top bitmap's pixels land only where the canvas is still transparent or
     * partly transparent, so they end up behind everything already drawn.
     */
    public Paint xferPaint;

    public Bitmap topBitmap;

    public Bitmap bottomBitmap;
    public TouchGestureHandler touchController = new TouchGestureHandler(this);
    /**
     * Copy of the latest touch, stored by bringToFront and transformItem, and read by onDraw to
     * draw the touch markers.
     */
    public TouchGestureHandler.TouchState touchState = new TouchGestureHandler.TouchState();
    public boolean showTouchPoints = true;
    /**
     * Passed to ImageEffects.blurBitmap when LoadTask processes the top bitmap.
     */
    public int padding;

    public Paint touchPaint = new Paint();
    public LoadTask loadTask = null;
    /**
     * Chooses LoadTask's target: true turns the bottom bitmap grayscale, false blurs the top
     * bitmap.
     */
    public boolean editBottom = false;
    public Context context;
    public OnTapListener tapListener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        xferPaint = new Paint();
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        this.context = context;
        this.xferPaint = new Paint();
        this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // The transfer modes in onDraw need a layer of the view's own to work on.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Compares the point against each item's stored left/top/right/bottom box with inclusive
     * edges. A box from 10 to 50 therefore matches x = 50. Returns null when the list is empty or
     * nothing matches.
     */
    public Object findItemAt(TouchGestureHandler.TouchState touch) {
        float x = touch.x;
        float y = touch.y;
        // Walks from the end so that, where items overlap, the one drawn last is the one picked.
        for (int i = images.size() - 1; i >= 0; i--) {
            Object object = images.get(i);
            if (object instanceof TextItem) {
                TextItem b = (TextItem) object;
                boolean found =
                        (x >= b.left &&
                                x <= b.right &&
                                y >= b.top &&
                                y <= b.bottom);
                if (found) {
                    return object;
                }
            } else if (object instanceof StickerItem) {
                StickerItem b = (StickerItem) object;
                boolean found =
                        (x >= b.left &&
                                x <= b.right &&
                                y >= b.top &&
                                y <= b.bottom);
                if (found) {
                    return object;
                }
            } else if (object instanceof ImageItem) {
                ImageItem b = (ImageItem) object;
                boolean found =
                        (x >= b.left &&
                                x <= b.right &&
                                y >= b.top &&
                                y <= b.bottom);
                if (found) {
                    return object;
                }
            }
        }

        // RectF entries are tried only after no text, sticker or cutout matched, so they
        // never shadow those kinds.
        for (int i = images.size() - 1; i >= 0; i--) {
            Object object = images.get(i);
            if (object instanceof RectF) {
                RectF b = (RectF) object;
                boolean found =
                        (x >= b.left &&
                                x <= b.right &&
                                y >= b.top &&
                                y <= b.bottom);
                if (found) {
                    return object;
                }
            }
        }

        return null;
    }

    public ArrayList<Object> getImages() {
        return images;
    }

    /**
     * draw() runs the same onDraw path, so the result matches the screen, touch markers included
     * when a touch is down. The size is the view's current size, so it needs a laid-out view with
     * nonzero width and height.
     */
    public Bitmap getFinalBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bottomBitmap != null) {
            // Centers using integer division: in a 1080-wide view, a 1000-wide bitmap is drawn at
            // x = (1080 - 1000) / 2 = 40.
            canvas.drawBitmap(bottomBitmap, (getWidth() - bottomBitmap.getWidth()) / 2,
                    (getHeight() - bottomBitmap.getHeight()) / 2, null);

            // The clip uses the same centered rectangle, so the stickers, the top bitmap and the
            // cutouts drawn afterwards are cut to the bottom image's area. With no bottom bitmap,
            // nothing is clipped.
            canvas.clipRect(new Rect((getWidth() - bottomBitmap.getWidth()) / 2,
                    (getHeight() - bottomBitmap.getHeight()) / 2,
                    (getWidth() - bottomBitmap.getWidth()) / 2 + bottomBitmap.getWidth(),
                    (getHeight() - bottomBitmap.getHeight()) / 2 + bottomBitmap.getHeight()));
        }

        // The count is read once and reused by all three passes over the list.
        int imageCount = images.size();
        for (int i = 0; i < imageCount; i++) {
            Object obj = images.get(i);
            if (obj instanceof TextItem) {
                // text items cannot be drawn by this view
                canvas.save();
                throw new NullPointerException();
            } else if (obj instanceof StickerItem) {
                StickerItem item = (StickerItem) obj;
                // First sticker pass, flags (true, false). It runs before the top bitmap, so under
                // DST_OVER these pixels stay in front of it.
                item.draw(canvas, true, false);
            }
        }

        if (topBitmap != null) {
            // Centered like the bottom bitmap. Because of xferPaint, it shows only through pixels
            // that the bottom bitmap and first-pass stickers left transparent.
            canvas.drawBitmap(topBitmap, (getWidth() - topBitmap.getWidth()) / 2,
                    (getHeight() - topBitmap.getHeight()) / 2, xferPaint);
        }

        for (int i = 0; i < imageCount; i++) {
            Object obj = images.get(i);
            if (obj instanceof TextItem) {
                // text items cannot be drawn by this view
                canvas.save();
                throw new NullPointerException();
            } else if (obj instanceof StickerItem) {
                StickerItem item = (StickerItem) obj;
                // Second sticker pass, flags (false, true). It runs after the top bitmap with
                // normal blending, so it paints over it.
                item.draw(canvas, false, true);
            }
        }

        //now draw bitmap cutouts
        for (int i = 0; i < imageCount; i++) {
            Object obj = images.get(i);
            // The cutout pass takes ImageItem entries except StickerItem ones, which the two
            // passes above already handled.
            if (obj instanceof ImageItem && !(obj instanceof StickerItem)) {
                ImageItem item = (ImageItem) obj;
                // The item's alpha is written into its own paint on every frame, so alpha changes
                // take effect on the next draw.
                item.paint.setAlpha(item.alpha);
                canvas.save();
                // Rotation pivots on the center of the item's box.
                float px = (item.right + item.left) / 2;
                float py = (item.bottom + item.top) / 2;
                if (item.bitmap == null) {
                    // With no bitmap, the restore only balances the save above and nothing is
                    // drawn.
                    canvas.restore();
                } else {
                    // The whole bitmap is scaled into the box, truncated to ints. The source
                    // rectangle is null.
                    Rect src = new Rect((int) item.left, (int) item.top,
                            (int) item.right, (int) item.bottom);
                    canvas.translate(px, py);
                    // Rotation is stored in radians and converted to degrees here: π/2 becomes 90.
                    canvas.rotate(180f * item.rotation / (float) Math.PI);
                    canvas.translate(-px, -py);
                    canvas.drawBitmap(item.bitmap, null, src, item.paint);
                    canvas.restore();
                }
            }
        }

        if (showTouchPoints && touchState.isDown) {
            touchPaint.setColor(Color.GREEN);
            touchPaint.setStrokeWidth(1f);
            touchPaint.setStyle(Paint.Style.STROKE);
            touchPaint.setAntiAlias(true);

            float[] x = touchState.xs;
            float[] y = touchState.ys;
            float[] pr = touchState.pressures;

            // At most two pointers are marked, even when more are down.
            int pointerCount = Math.min(touchState.pointerCount, 2);

            for (int i = 0; i < pointerCount; i++) {
                // Radius is pressure × 40 px: a pressure of 0.5 gives a 20 px circle.
                float radius = pr[i] * 20f * 2f;
                canvas.drawCircle(x[i], y[i], radius, touchPaint);
            }

            if (pointerCount == 2) {
                touchPaint.setStrokeWidth(2f);
                // With exactly two pointers, a line joins them.
                canvas.drawLine(x[0], y[0], x[1], y[1], touchPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchGestureHandler controller = touchController;
        boolean handled = false;
        try {
            int pointerCount;
            if (TouchGestureHandler.multiTouchSupported) {
                // The count comes through a reflected Method when TouchGestureHandler reports
                // multi-touch support. Otherwise a single pointer is assumed.
                pointerCount = (Integer) TouchGestureHandler.getPointerCountMethod.invoke(event);
            } else {
                pointerCount = 1;
            }
            // A lone pointer is ignored unless the controller's mode is nonzero or it handles
            // single touches. In that case handled stays false and the event is not consumed.
            if (controller.mode != 0 || controller.handleSingleTouchEvents || pointerCount != 1) {
                int action = event.getAction();
                int historySize = event.getHistorySize() / pointerCount;
                // replay the historical samples first, then the current one
                for (int historyIndex = 0; historyIndex <= historySize; historyIndex++) {
                    // The loop runs historySize + 1 times. Every pass but the last reads
                    // historical samples, and the last reads the current values.
                    boolean processingHistory = historyIndex < historySize;
                    if (TouchGestureHandler.multiTouchSupported && pointerCount != 1) {
                        // Caps the pointers copied into the static arrays at 20.
                        int count = Math.min(pointerCount, 20);
                        for (int pointer = 0; pointer < count; pointer++) {
                            TouchGestureHandler.pointerIds[pointer] =
                                    (Integer) TouchGestureHandler.getPointerIdMethod.invoke(event, pointer);
                            TouchGestureHandler.pointerXs[pointer] = (Float) (processingHistory
                                    ? TouchGestureHandler.getHistoricalXMethod.invoke(event, pointer, historyIndex)
                                    : TouchGestureHandler.getXMethod.invoke(event, pointer));
                            TouchGestureHandler.pointerYs[pointer] = (Float) (processingHistory
                                    ? TouchGestureHandler.getHistoricalYMethod.invoke(event, pointer, historyIndex)
                                    : TouchGestureHandler.getYMethod.invoke(event, pointer));
                            TouchGestureHandler.pointerPressures[pointer] = (Float) (processingHistory
                                    ? TouchGestureHandler.getHistoricalPressureMethod.invoke(event, pointer, historyIndex)
                                    : TouchGestureHandler.getPressureMethod.invoke(event, pointer));
                        }
                    } else {
                        // The single-pointer path uses the plain MotionEvent getters and leaves
                        // pointerIds unchanged.
                        TouchGestureHandler.pointerXs[0] =
                                processingHistory ? event.getHistoricalX(historyIndex) : event.getX();
                        TouchGestureHandler.pointerYs[0] =
                                processingHistory ? event.getHistoricalY(historyIndex) : event.getY();
                        TouchGestureHandler.pointerPressures[0] =
                                processingHistory ? event.getHistoricalPressure(historyIndex) : event.getPressure();
                    }
                    if (processingHistory) {
                        // Historical samples are replayed as ACTION_MOVE, so only the final pass
                        // carries the event's real action.
                        action = MotionEvent.ACTION_MOVE;
                    }
                    // Because && binds tighter than ||, history passes always count as down. The
                    // current sample is not down on ACTION_UP, ACTION_CANCEL, or when the low
                    // action bits equal actionPointerUp. For example, a shift of 8 gives the mask
                    // 0xFF.
                    boolean down = processingHistory
                            || action != MotionEvent.ACTION_UP
                            && ((1 << TouchGestureHandler.actionPointerIndexShift) - 1 & action)
                            != TouchGestureHandler.actionPointerUp
                            && action != MotionEvent.ACTION_CANCEL;
                    long eventTime = processingHistory
                            ? event.getHistoricalEventTime(historyIndex)
                            : event.getEventTime();
                    // The two TouchState buffers are swapped rather than reallocated, so
                    // previousPoints holds the prior sample and the old previous buffer is
                    // refilled.
                    TouchGestureHandler.TouchState points = controller.previousPoints;
                    controller.previousPoints = controller.currentPoints;
                    controller.currentPoints = points;
                    TouchGestureHandler.TouchState.update(points, pointerCount,
                            TouchGestureHandler.pointerXs, TouchGestureHandler.pointerYs,
                            TouchGestureHandler.pointerPressures, TouchGestureHandler.pointerIds,
                            action, down, eventTime);
                    // The gesture detector receives the whole event on every pass, before the
                    // controller processes the new TouchState.
                    controller.gestureDetector.onTouchEvent(event);
                    controller.processTouch();
                }
                handled = true;
            }
        } catch (Exception e) {
            // Any failure, including a reflection error, is logged and the method returns false.
            Log.e("MultiTouchController", "onTouchEvent() failed", e);
        }
        return handled;
    }

    /**
     * Positions the last entry of images. The foreground branch reads images.get(imageCount - 1),
     * so it requires a non-empty list. Resources and p are passed to StickerItem.placeInto.
     */
    public void placeLastItem(Context context, boolean isForeground, int[] p) {
        Resources resources = context.getResources();
        int imageCount = images.size();

        // This branch acts only when the last item is a StickerItem. It places that item.
        if (!isForeground) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i) instanceof StickerItem) {
                    if (images.size() == i + 1) {
                        StickerItem removeItem = (StickerItem) images.get(i);
                        removeItem.placeInto(resources, p);
                        break;
                    }
                }
            }
        } else {
            // In the foreground branch a last StickerItem places itself. A last ImageItem is
            // instead given a screen position and scale here.
            if (images.get(imageCount - 1) instanceof StickerItem) {
                StickerItem item = (StickerItem) images.get(imageCount - 1);
                item.placeInto(resources, p);
            } else if (images.get(imageCount - 1) instanceof ImageItem) {
                ImageItem cutout = (ImageItem) images.get(imageCount - 1);
                cutout.updateScreenSize(resources);
                // Size comes from the cutout's bitmap, so the bitmap must be set before placement.
                cutout.width = cutout.bitmap.getWidth();
                cutout.height = cutout.bitmap.getHeight();
                float x, y, a, b;
                // First placement picks a random center at least 100 px inside each screen edge,
                // so x lies in [100, screenWidth - 100). The scale is random in [0.2, 0.2 + 0.3r),
                // where r is the larger screen side over the larger bitmap side. For example, on
                // 1080×1920 with an 800×600 bitmap, r = 2.4 and the scale falls in [0.2, 0.92).
                if (cutout.needsInit) {
                    x = 100 + (float) (Math.random() * (cutout.screenWidth - 200f));
                    y = 100 + (float) (Math.random() * (cutout.screenHeight - 200f));
                    a = (float) Math.max(cutout.screenWidth, cutout.screenHeight) /
                            (float) Math.max(cutout.width, cutout.height);
                    a = (float) (Math.random() * a * 0.3 + 0.2);
                    b = a;
                } else {
                    // Later placements keep the current center and scale. A box that lies wholly
                    // within 100 px of an edge or beyond it is pulled back: with screenWidth 1080
                    // and left at 1000, x becomes 980.
                    x = cutout.centerX;
                    y = cutout.centerY;
                    a = cutout.scaleX;
                    b = cutout.scaleY;
                    if (cutout.right < 100f) {
                        x = 100;
                    } else {
                        if (cutout.left > cutout.screenWidth - 100f) {
                            x = cutout.screenWidth - 100f;
                        }
                    }
                    if (cutout.bottom < 100f) {
                        y = 100;
                    } else {
                        if (cutout.top > cutout.screenHeight - 100f) {
                            y = cutout.screenHeight - 100f;
                        }
                    }
                }

                cutout.setPos(x, y, a, b, 0);
            }
        }
    }

    /**
     * Moving the item to the end makes it draw last and win hit tests. An item not already in the
     * list is still appended. A null item only records the touch and redraws.
     */
    public void bringToFront(Object bc, TouchGestureHandler.TouchState touch) {
        touchState.set(touch);

        if (bc != null) {
            images.remove(bc);
            images.add(bc);
        }

        invalidate();
    }

    public void setBottomBitmap(Bitmap bitmap) {
        // Fits the bitmap to the view's current size. The method does not invalidate, so the new
        // image appears on the next draw.
        bottomBitmap = ImageUtils.fitBitmap(bitmap, getWidth(), getHeight(), ScaleMode.FIT);
    }

    public Bitmap getBottomBitmap() {
        return bottomBitmap;
    }

    public void setOnTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface OnTapListener {
        void showDeleteDialog(Object item);
    }

    public void fillTransform(Object item, ImageItem.TransformCallback callback) {
        ImageItem image = (ImageItem) item;
        // Passes both the separate scales and their average: scaleX 0.8 with scaleY 1.2 gives 1.0.
        callback.set(image.centerX, image.centerY, true, (image.scaleX + image.scaleY) / 2, false,
                image.scaleX, image.scaleY, true, image.rotation);
    }

    public boolean transformItem(Object item, ImageItem.TransformCallback callback, TouchGestureHandler.TouchState touch) {
        touchState.set(touch);
        // Redraws only when applyTransform reports a change, and returns that result to the
        // caller.
        boolean changed = ((ImageItem) item).applyTransform(callback);
        if (changed) {
            invalidate();
        }
        return changed;
    }

    /**
     * A tapped sticker gets the remove dialog; the picture-in-picture frame does not.
     */
    public void onItemTapped(Object item, TouchGestureHandler.TouchState touch) {
        // Only ImageItem entries that are not StickerItem reach showDeleteDialog, while taps on
        // stickers, text or RectF entries do nothing. A listener must be set before such a tap.
        if (item instanceof ImageItem && !(item instanceof StickerItem)) {
            tapListener.showDeleteDialog(item);
        }
    }

    /**
     * onPreExecute shows a progress dialog on the main thread. doInBackground replaces the chosen
     * bitmap on a worker thread. onPostExecute dismisses the dialog and redraws. The view's
     * context must be an Activity.
     */
    public class LoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog((Activity) context, R.style.AppCompatAlertDialogStyle);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            if (editBottom) {
                // editBottom is read when the worker runs, not when the task is created.
                bottomBitmap = ImageEffects.toGrayscale(bottomBitmap);
            } else {
                topBitmap = ImageEffects.blurBitmap(((Activity) context), topBitmap, padding);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            invalidate();
        }
    }

    public void setTopBitmap(Bitmap bitmap) {
        // Fits to the current view size like setBottomBitmap, and likewise does not trigger a
        // redraw.
        this.topBitmap = ImageUtils.fitBitmap(bitmap, getWidth(), getHeight(), ScaleMode.FIT);
    }

    public Bitmap getTexture() {
        // Returns the same bitmap as getTopBitmap.
        return topBitmap;
    }

    public Bitmap getTopBitmap() {
        return topBitmap;
    }
}
