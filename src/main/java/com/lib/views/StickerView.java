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
import editor.image.util.BitmapUtils;
import editor.sticker.bitmap.BitmapSticker;
import editor.sticker.core.BoundsItem;
import editor.sticker.core.MultiTouchController;
import editor.sticker.core.StickerItem;
import editor.sticker.core.TextItem;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class StickerView extends View implements MultiTouchController.Listener {
    public ArrayList<Object> images = new ArrayList<>();
    public Paint xferPaint;

    public Bitmap topBitmap;

    public Bitmap bottomBitmap;
    public MultiTouchController touchController = new MultiTouchController(this);
    public MultiTouchController.TouchPoints touchState = new MultiTouchController.TouchPoints();
    public boolean showTouchPoints = true;
    public int padding;

    public Paint touchPaint = new Paint();
    public LoadTask loadTask = null;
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
    }

    /**
     * Searches from the end of the list, which is drawn last, so the topmost hit wins. Edges count
     * as inside. Returns null for an empty list or a miss.
     */
    public Object findItemAt(MultiTouchController.TouchPoints touch) {
        float x = touch.x;
        float y = touch.y;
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
            } else if (object instanceof BitmapSticker) {
                BitmapSticker b = (BitmapSticker) object;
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

        // BoundsItem entries are tried only after no text, sticker or cutout matched, so they
        // never shadow those kinds.
        for (int i = images.size() - 1; i >= 0; i--) {
            Object object = images.get(i);
            if (object instanceof BoundsItem) {
                BoundsItem b = (BoundsItem) object;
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
     * Renders through draw() at the view's current size in ARGB_4444, so the touch-point overlay
     * is included whenever it is active.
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
            // The bottom bitmap is centred with integer division. For a 1080x1920 view and a
            // 1080x1440 bitmap the offset is (0, 240).
            canvas.drawBitmap(bottomBitmap, (getWidth() - bottomBitmap.getWidth()) / 2,
                    (getHeight() - bottomBitmap.getHeight()) / 2, null);

            // Everything drawn after this, including stickers and the top bitmap, is confined to
            // the bottom bitmap's rectangle, e.g. (0, 240, 1080, 1680) in the example above.
            canvas.clipRect(new Rect((getWidth() - bottomBitmap.getWidth()) / 2,
                    (getHeight() - bottomBitmap.getHeight()) / 2,
                    (getWidth() - bottomBitmap.getWidth()) / 2 + bottomBitmap.getWidth(),
                    (getHeight() - bottomBitmap.getHeight()) / 2 + bottomBitmap.getHeight()));
        }

        int imageCount = images.size();
        for (int i = 0; i < imageCount; i++) {
            Object obj = images.get(i);
            if (obj instanceof TextItem) {
                // text items cannot be drawn by this view
                canvas.save();
                throw new NullPointerException();
            } else if (obj instanceof StickerItem) {
                StickerItem item = (StickerItem) obj;
                // Sticker items are drawn in two passes with the top bitmap between them. The
                // flags passed here and in the second pass decide which part of each item lands
                // under or over it.
                item.draw(canvas, true, false);
            }
        }

        if (topBitmap != null) {
            // DST_OVER places the top bitmap behind pixels already on the canvas, so it shows only
            // where the bottom bitmap and first-pass stickers left transparency.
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
                item.draw(canvas, false, true);
            }
        }

        //now draw bitmap cutouts
        for (int i = 0; i < imageCount; i++) {
            Object obj = images.get(i);
            if (obj instanceof BitmapSticker) {
                BitmapSticker item = (BitmapSticker) obj;
                item.paint.setAlpha(item.alpha);
                canvas.save();
                // Cutouts rotate about their own centre. The angle is in radians, so pi/2 becomes
                // 90 degrees.
                float px = (item.right + item.left) / 2;
                float py = (item.bottom + item.top) / 2;
                if (item.bitmap == null) {
                    Bitmap bit = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bit);
                } else {
                    Rect src = new Rect((int) item.left, (int) item.top,
                            (int) item.right, (int) item.bottom);
                    canvas.translate(px, py);
                    canvas.rotate(180f * item.angle / (float) Math.PI);
                    canvas.translate(-px, -py);
                    canvas.drawBitmap(item.bitmap, null, src, item.paint);
                    canvas.restore();
                }
            }
        }

        if (showTouchPoints && touchState.active) {
            touchPaint.setColor(Color.GREEN);
            touchPaint.setStrokeWidth(1f);
            touchPaint.setStyle(Paint.Style.STROKE);
            touchPaint.setAntiAlias(true);

            float[] x = touchState.xs;
            float[] y = touchState.ys;
            float[] pr = touchState.pressures;

            // The overlay shows at most two pointers. The radius is pressure * 40, so pressure 0.5
            // draws a 20 px circle.
            int pointerCount = Math.min(touchState.pointerCount, 2);

            for (int i = 0; i < pointerCount; i++) {
                float radius = pr[i] * 20f * 2f;
                canvas.drawCircle(x[i], y[i], radius, touchPaint);
            }

            if (pointerCount == 2) {
                touchPaint.setStrokeWidth(2f);
                canvas.drawLine(x[0], y[0], x[1], y[1], touchPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MultiTouchController controller = touchController;
        boolean handled = false;
        try {
            int pointerCount;
            if (MultiTouchController.multiTouchSupported) {
                pointerCount = (Integer) MultiTouchController.getPointerCountMethod.invoke(event);
            } else {
                pointerCount = 1;
            }
            // Single-pointer events are consumed only while a gesture mode is active or single
            // touches are enabled. Otherwise the method returns false and the event goes to other
            // handlers.
            if (controller.mode != 0 || controller.handleSingleTouchEvents || pointerCount != 1) {
                int action = event.getAction();
                int historySize = event.getHistorySize() / pointerCount;
                // replay the historical samples first, then the current one
                for (int historyIndex = 0; historyIndex <= historySize; historyIndex++) {
                    boolean processingHistory = historyIndex < historySize;
                    if (MultiTouchController.multiTouchSupported && pointerCount != 1) {
                        // At most 20 pointers are copied into the shared static arrays.
                        int count = Math.min(pointerCount, 20);
                        for (int pointer = 0; pointer < count; pointer++) {
                            MultiTouchController.pointerIds[pointer] =
                                    (Integer) MultiTouchController.getPointerIdMethod.invoke(event, pointer);
                            MultiTouchController.pointerXs[pointer] = (Float) (processingHistory
                                    ? MultiTouchController.getHistoricalXMethod.invoke(event, pointer, historyIndex)
                                    : MultiTouchController.getXMethod.invoke(event, pointer));
                            MultiTouchController.pointerYs[pointer] = (Float) (processingHistory
                                    ? MultiTouchController.getHistoricalYMethod.invoke(event, pointer, historyIndex)
                                    : MultiTouchController.getYMethod.invoke(event, pointer));
                            MultiTouchController.pointerPressures[pointer] = (Float) (processingHistory
                                    ? MultiTouchController.getHistoricalPressureMethod.invoke(event, pointer, historyIndex)
                                    : MultiTouchController.getPressureMethod.invoke(event, pointer));
                        }
                    } else {
                        MultiTouchController.pointerXs[0] =
                                processingHistory ? event.getHistoricalX(historyIndex) : event.getX();
                        MultiTouchController.pointerYs[0] =
                                processingHistory ? event.getHistoricalY(historyIndex) : event.getY();
                        MultiTouchController.pointerPressures[0] =
                                processingHistory ? event.getHistoricalPressure(historyIndex) : event.getPressure();
                    }
                    if (processingHistory) {
                        action = MotionEvent.ACTION_MOVE;
                    }
                    // A historical sample always counts as a press. The current sample counts as
                    // released on ACTION_UP, ACTION_CANCEL, or a pointer-up whose action, masked
                    // to the low bits, matches actionPointerUp.
                    boolean down = processingHistory
                            || action != MotionEvent.ACTION_UP
                            && ((1 << MultiTouchController.actionPointerIndexShift) - 1 & action)
                            != MultiTouchController.actionPointerUp
                            && action != MotionEvent.ACTION_CANCEL;
                    long eventTime = processingHistory
                            ? event.getHistoricalEventTime(historyIndex)
                            : event.getEventTime();
                    // The two TouchPoints buffers are swapped rather than reallocated, so
                    // previousPoints holds the prior sample and the old previous buffer is
                    // refilled.
                    MultiTouchController.TouchPoints points = controller.previousPoints;
                    controller.previousPoints = controller.currentPoints;
                    controller.currentPoints = points;
                    MultiTouchController.TouchPoints.update(points, pointerCount,
                            MultiTouchController.pointerXs, MultiTouchController.pointerYs,
                            MultiTouchController.pointerPressures, MultiTouchController.pointerIds,
                            action, down, eventTime);
                    controller.gestureDetector.onTouchEvent(event);
                    controller.processTouch();
                }
                handled = true;
            }
        } catch (Exception e) {
            Log.e("MultiTouchController", "onTouchEvent() failed", e);
        }
        return handled;
    }

    public void placeLastItem(Context context, boolean isForeground, int[] p) {
        Resources resources = context.getResources();
        int imageCount = images.size();

        // This branch acts only when the last item is a StickerItem. It places the item just
        // before it, or the item itself when it is the only entry.
        if (!isForeground) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i) instanceof StickerItem) {
                    if (images.size() == i + 1) {
                        StickerItem removeItem = (StickerItem) images.get(i != 0 ? i - 1 : i);
                        removeItem.placeInto(resources, p);
                        break;
                    }
                }
            }
        } else {
            // The foreground path reads the last entry, so the list must not be empty.
            if (images.get(imageCount - 1) instanceof StickerItem) {
                StickerItem item = (StickerItem) images.get(imageCount - 1);
                item.placeInto(resources, p);
            } else if (images.get(imageCount - 1) instanceof BitmapSticker) {
                BitmapSticker cutout = (BitmapSticker) images.get(imageCount - 1);
                cutout.prepare(resources);
                cutout.screenSize = p;
                // Needs a non-null cutout bitmap.
                cutout.bitmapWidth = cutout.bitmap.getWidth();
                cutout.bitmapHeight = cutout.bitmap.getHeight();
                float x, y, a, b;
                if (cutout.randomPlacement) {
                    // Random centres keep 100 px from each edge. x falls in [100, screenWidth -
                    // 100).
                    x = 100 + (float) (Math.random() * (cutout.screenWidth - 200f));
                    y = 100 + (float) (Math.random() * (cutout.screenHeight - 200f));
                    // Scale is random in [0.2, 0.2 + 0.3 * ratio). For a 1080x1920 screen and a
                    // 960x960 bitmap the ratio is 2.0, giving [0.2, 0.8).
                    a = (float) Math.max(cutout.screenWidth, cutout.screenHeight) /
                            (float) Math.max(cutout.bitmapWidth, cutout.bitmapHeight);
                    a = (float) (Math.random() * a * 0.3 + 0.2);
                    b = a;
                } else {
                    x = cutout.x;
                    y = cutout.y;
                    a = cutout.scale;
                    b = cutout.rotation;
                    // Keeps at least 100 px of a stored position reachable by pulling the centre
                    // back when the item lies beyond an edge.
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

                cutout.setTransform(x, y, a, b, 0);
            }
        }
    }

    /**
     * Moving the item to the end makes it draw last and be found first by findItemAt. A null item
     * only records the touch state for the overlay and redraws.
     */
    public void bringToFront(Object bc, MultiTouchController.TouchPoints touch) {
        touchState.copyFrom(touch);

        if (bc != null) {
            images.remove(bc);
            images.add(bc);
        }

        invalidate();
    }

    public void setBottomBitmap(Bitmap bitmap) {
        // Scales to fit the view's current size, which is zero before the first layout.
        bottomBitmap = BitmapUtils.scaleBitmap(bitmap, getWidth(), getHeight(), ScaleMode.FIT);
    }

    public Bitmap getBottomBitmap() {
        return bottomBitmap;
    }

    public void setOnTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface OnTapListener {

    }

    /**
     * Replaces the bottom bitmap with a grayscale copy or the top bitmap with a blurred copy,
     * using padding as the blur argument, off the UI thread. The context must be an Activity.
     */
    public class LoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog((Activity) context, R.style.AppCompatAlertDialogStyle);
        }

        @Override
        public Void doInBackground(Void... params) {
            if (editBottom) {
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
        this.topBitmap = BitmapUtils.scaleBitmap(bitmap, getWidth(), getHeight(), ScaleMode.FIT);
    }

    /**
     * Returns the same bitmap as getTopBitmap.
     */
    public Bitmap getTexture() {
        return topBitmap;
    }

    public Bitmap getTopBitmap() {
        return topBitmap;
    }
}
