/*
 * Draws a collage editing surface and routes touches to freehand drawing, to frame anchor dots or
 * to item gestures. onDraw stacks the layers in this order: a letterboxed background, the
 * non-sticker photos, the frame bitmap with background and template inside its rectangle, numbered
 * anchor dots, then text and sticker overlays, brush strokes and touch guides. The gesture handler
 * calls back into findItemAt, fillTransform, transformItem, bringToFront and onItemTapped. All of
 * these share the elements list, whose order is also the draw order. The tap and anchor paths cast
 * the registered listeners to CollageEditorActivity3, so both listeners must be that activity.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import app.text.editor.FrameLayoutProvider;
import app.text.editor.ImageItem;
import app.text.editor.RemoveItemListener2;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;
import app.text.editor.BrushStroke;

import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;

/**
 * Implements the gesture handler's callbacks, so the handler can hit-test items and read or write
 * their transforms without knowing the item types.
 */
public class CollageEditorView extends View implements TouchGestureHandler.TouchCallback {

    /**
     * Later entries are drawn above earlier ones within their layer and are hit-tested first;
     * bringToFront moves an item to the end.
     */
    public ArrayList<Object> elements = new ArrayList();   // image and text items
    public int count = 0;
    public TouchGestureHandler gestureHandler = new TouchGestureHandler(this);
    /**
     * Set by fillTransform to the ImageItem whose transform was last read; text items leave it
     * unchanged.
     */
    public ImageItem selected;
    /**
     * Copy of the latest touch state from the gesture callbacks; onDraw reads it to draw the guide
     * circles.
     */
    public TouchGestureHandler.TouchState touchState = new TouchGestureHandler.TouchState();
    public boolean showGuides = true;
    /**
     * Bit 1 allows rotation. Bit 2 switches from one uniform scale to separate x/y scales (see
     * fillTransform). The default of 1 means rotation plus uniform scale.
     */
    public int selectionMode = 1;
    /**
     * Reconfigured on each draw that shows guides.
     */
    public Paint guidePaint = new Paint();
    /**
     * Background bitmap. The second sizing pass in onDraw reads its width and height on every
     * draw, so it must be set before the view first draws.
     */
    public Bitmap images;
    /**
     * Frame bitmap. When set, drawing is clipped to its letterboxed rectangle and anchors are
     * placed relative to it.
     */
    public Bitmap image;
    public Bitmap template;
    /**
     * Passed to mapToScreen when anchors are created.
     */
    public Point origin;
    /**
     * Previous freehand touch point, from which the next curve segment starts.
     */
    public float lastX, lastY;
    public OnTapListener tapListener;
    /**
     * Only top and left are read, as the letterbox offsets of the bitmap sized last in onDraw.
     */
    public RectF imageBounds = new RectF();
    /**
     * Rebuilt on each draw while a frame bitmap is set.
     */
    public Rect clipBounds;
    /**
     * Selects which point set maskProvider returns when anchors are created.
     */
    public int frameIndex;
    /**
     * Tap targets for frame slots; each one's state holds its 1-based slot number.
     */
    public ArrayList<StickerItem> anchors = new ArrayList<>();
    public Bitmap dotBitmap;
    /**
     * Keeps anchors from being created again on every draw. It stays false while getPoints returns
     * null, so creation is retried on the next draw.
     */
    public boolean anchorsLoaded = false;
    public Path currentPath;
    public Paint strokePaint;
    public ArrayList<BrushStroke> strokes;
    public int strokeColor = Color.RED;
    public int strokeWidth = 10;
    public ArrayList<BrushStroke> undoneStrokes;
    /**
     * When true, onDraw neither creates nor draws anchors.
     */
    public boolean locked = false;
    public OnButtonClickListener buttonListener;
    public FrameLayoutProvider maskProvider = new FrameLayoutProvider();
    /**
     * When true, every touch feeds the stroke path and bypasses both anchors and the gesture
     * handler.
     */
    public boolean freehandMode;


    /**
     * Sets up a round-capped, anti-aliased stroke paint, then builds the first path from that
     * paint and the default red color.
     */
    public CollageEditorView(Context contextiv, AttributeSet iv) {
        super(contextiv, iv, 0);
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        currentPath = CollageUtils.createPath(strokePaint, strokeColor);
        strokes = new ArrayList<BrushStroke>();
        undoneStrokes = new ArrayList<BrushStroke>();
    }

    @Override
    public Object findItemAt(TouchGestureHandler.TouchState touchState) {
        float x = touchState.x;
        float y = touchState.y;
        int count = elements.size();
        Object selected;
        for (int i = count - 1; i >= 0; i--) {
            selected = elements.get(i);
            if (!(selected instanceof TextItem)) {
                continue;
            }

            if (((TextItem) selected).contains(x, y)) {
                return selected;
            }
        }

        for (int i = count - 1; i >= 0; i--) {
            selected = elements.get(i);
            if (((selected instanceof ImageItem)) && (((ImageItem) selected).isSticker)) {
                if (((ImageItem) selected).contains(x, y)) {
                    return selected;
                }
            }
        }

        for (int i = count - 1; i >= 0; i--) {
            selected = elements.get(i);
            if (((selected instanceof ImageItem)) && (!((ImageItem) selected).isSticker)) {
                if (((ImageItem) selected).contains(x, y)) {
                    return selected;
                }
            }
        }

        return null;
    }

    @Override
    public void onItemTapped(final Object selected, TouchGestureHandler.TouchState touchState) {

        CollageEditorActivity3 al = (CollageEditorActivity3) tapListener;
        if (selected != null) {
            if ((selected instanceof ImageItem) && (!(((ImageItem) selected).isSticker))) {

                al.selectedItem = ((ImageItem) selected);
                al.touchHandler = touchState;
                final Dialog dialog = new Dialog(al);


                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = dialog.getWindow();

                CollageUtils.setupDialog(0, window, dialog, R.layout.c9520, false);

                LinearLayout linearEffect = (LinearLayout) dialog.findViewById(R.id.linear_effect);
                LinearLayout linearchangeimg = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
                LinearLayout linearCancel = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
                linearCancel.setOnClickListener(al.new DismissDialogListener(dialog));
                LinearLayout linearFlip = (LinearLayout) dialog.findViewById(R.id.linear_flip);
                linearFlip.setOnClickListener(al.new ShareImageListener(dialog, selected));
                linearEffect.setOnClickListener(al.new EditImageListener(dialog, selected));
                linearchangeimg.setOnClickListener(al.new PickPhotoListener(dialog));
            } else {

                final Dialog deldialog = new Dialog(al);


                deldialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                deldialog.setContentView(R.layout.c958);
                Button imageviewYes = (Button) CollageUtils.setupDialogView(0, deldialog.getWindow(), deldialog, false, R.id.imageviewYes);
                Button imageviewNo = (Button) deldialog.findViewById(R.id.imageviewNo);

                imageviewYes.setOnClickListener(new RemoveItemListener2(al, selected, deldialog));
                imageviewNo.setOnClickListener(al.new DismissDialogListener(deldialog));
                // Only the delete dialog is shown here.
                deldialog.show();
            }
        }
    }


    @Override
    public void fillTransform(Object mode, ImageItem.TransformCallback imageItem) {
        boolean canScale, canScaleXY, canRotate;
        float scale, scaleX, scaleY, rotation, x, y;
        if (mode instanceof TextItem) {
            x = ((TextItem) mode).centerX;
            y = ((TextItem) mode).centerY;
            canScale = (selectionMode & 2) == 0;
            scale = (((TextItem) mode).scaleX + ((TextItem) mode).scaleY) / 2;
            canScaleXY = (selectionMode & 2) != 0;
            scaleX = ((TextItem) mode).scaleX;
            scaleY = ((TextItem) mode).scaleY;
            canRotate = (selectionMode & 1) != 0;
            rotation = ((TextItem) mode).rotation;
        } else {
            selected = ((ImageItem) mode);
            x = ((ImageItem) mode).centerX;
            y = ((ImageItem) mode).centerY;
            canScale = (selectionMode & 2) == 0;
            scale = (((ImageItem) mode).scaleX + ((ImageItem) mode).scaleY) / 2;
            canScaleXY = (selectionMode & 2) != 0;
            scaleX = ((ImageItem) mode).scaleX;
            scaleY = ((ImageItem) mode).scaleY;
            canRotate = (selectionMode & 1) != 0;
            rotation = ((ImageItem) mode).rotation;
        }

        imageItem.set(x, y, canScale, scale, canScaleXY, scaleX, scaleY, canRotate, rotation);
    }

    @Override
    public void bringToFront(Object selected, TouchGestureHandler.TouchState touchState) {
        this.touchState.set(touchState);
        if (selected != null) {

            elements.remove(selected);
            elements.add(selected);
        }
        invalidate();
    }

    @Override
    public boolean transformItem(Object selected, ImageItem.TransformCallback matrix, TouchGestureHandler.TouchState touchState) {
        this.touchState.set(touchState);
        boolean result;
        if (selected instanceof ImageItem) {
            result = ((ImageItem) selected).applyTransform(matrix);
        } else {
            result = ((TextItem) selected).applyTransform(matrix);
        }
        if (result) {
            invalidate();
        }
        return result;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background is drawn on its own only when there is no frame bitmap; otherwise it is
        // drawn later, inside the frame's rectangle.
        if (images != null && image == null) {
            float w = images.getWidth() * 1.0f / images.getHeight() * 1.0f;
            float newh = getWidth() * 1.0f / w;
            float neww = getWidth();
            imageBounds.top = (getHeight() - newh) / 2f;
            imageBounds.bottom = (getHeight() - newh) / 2f;
            imageBounds.left = 0;
            imageBounds.right = 0;

            if (newh > getHeight() * 1.0f) {
                newh = getHeight();
                neww = getHeight() * 1.0f * w;
                imageBounds.left = (getWidth() - neww) / 2f;
                imageBounds.right = (getWidth() - neww) / 2f;
                imageBounds.top = 0;
                imageBounds.bottom = 0;
            }
            Rect clip = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (imageBounds.left + neww), (int) (imageBounds.top + newh));
            canvas.drawBitmap(images, null, clip, null);
        }
        /* make bounds same size as background image */
        float w = images.getWidth() * 1.0f / images.getHeight() * 1.0f;
        float newh = getWidth() * 1.0f / w;
        float neww = getWidth();
        imageBounds.top = (getHeight() - newh) / 2f;
        imageBounds.bottom = (getHeight() - newh) / 2f;
        imageBounds.left = 0;
        imageBounds.right = 0;

        if (newh > getHeight() * 1.0f) {
            newh = getHeight();
            neww = getHeight() * 1.0f * w;
            imageBounds.left = (getWidth() - neww) / 2f;
            imageBounds.right = (getWidth() - neww) / 2f;
            imageBounds.top = 0;
            imageBounds.bottom = 0;
        }

        // This background-sized rectangle bounds text drawing later in the pass.
        Rect clip = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (imageBounds.left + neww), (int) (imageBounds.top + newh));


        Object element;
        int count = elements.size();
        // Photos are drawn before the frame so that the frame covers their edges.
        for (int i = 0; i < count; i++) {
            element = elements.get(i);
            if (element instanceof ImageItem) {
                if (!((ImageItem) element).isSticker) {
                    ((ImageItem) element).draw(canvas);
                }
            }
        }


        if (this.image != null) {
            w = image.getWidth() * 1.0f / image.getHeight() * 1.0f;
            newh = getWidth() * 1.0f / w;
            neww = getWidth();
            imageBounds.top = (getHeight() - newh) / 2f;
            imageBounds.bottom = (getHeight() - newh) / 2f;
            imageBounds.left = 0;
            imageBounds.right = 0;

            if (newh > getHeight() * 1.0f) {
                newh = getHeight();
                neww = getHeight() * 1.0f * w;
                imageBounds.left = (getWidth() - neww) / 2f;
                imageBounds.right = (getWidth() - neww) / 2f;
                imageBounds.top = 0;
                imageBounds.bottom = 0;
            }
            clipBounds = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (imageBounds.left + neww), (int) (imageBounds.top + newh));
            // The clip is never restored within this pass, so overlays, strokes and guides drawn
            // later are clipped to the frame rectangle too.
            canvas.clipRect(clipBounds);

            canvas.drawBitmap(image, null, clipBounds, null);

            // The background is drawn over the frame, inside the same rectangle.
            if (this.images != null) {
                canvas.drawBitmap(images, null, clipBounds, null);
            }
            float[][] pts;


            if (this.template != null) {
                canvas.drawBitmap(template, null, clipBounds, null);
            }
            if (!locked) {

                // anchors are created once, numbered from 1 in the frame's point order
                if (!anchorsLoaded) {
                    pts = maskProvider.getPoints(frameIndex);
                    if (pts != null) {
                        for (int i = 0; i < pts.length; i++) {
                            PointF p = mapToScreen(origin, pts[i][0], pts[i][1]);
                            StickerItem selected = new StickerItem(dotBitmap, p.x, p.y);
                            selected.state = i + 1;
                            anchors.add(selected);
                        }

                        anchorsLoaded = true;
                    }
                }
                if (!locked) {

                    for (int i = 0; i < anchors.size(); i++) {
                        // Flipped anchors are hidden here and are also skipped by touch
                        // hit-testing.
                        if (!anchors.get(i).flipped) {
                            anchors.get(i).draw(canvas);
                        }
                    }
                }
            }

        }

        // overlay items are drawn above the frame
        for (int i = 0; i < count; i++) {
            element = elements.get(i);
            if (element instanceof TextItem) {
                ((TextItem) element).draw(canvas, clip);
            } else if (element instanceof ImageItem) {
                if (((ImageItem) element).isSticker) {
                    ((ImageItem) element).draw(canvas);
                }
            }
        }
        // Finished strokes are drawn first, then the stroke still in progress.
        for (BrushStroke p : strokes)
            canvas.drawPath(p.path, p.paint);
        canvas.drawPath(currentPath, strokePaint);


        // Marks up to two pointers with circles of radius 40 times the pressure, so a pressure of
        // 0.5 gives a 20-pixel circle. With two pointers a line joins them.
        if (showGuides) {
            if (touchState.isDown) {
                guidePaint.setColor(Color.BLUE);
                guidePaint.setStrokeWidth(1f);
                guidePaint.setStyle(Paint.Style.STROKE);
                guidePaint.setAntiAlias(true);

                float[] touchPointX = touchState.xs;
                float[] touchPointY = touchState.ys;
                float[] touchPressure = touchState.pressures;
                int pointerCount = Math.min(touchState.pointerCount, 2);
                for (int i = 0; i < pointerCount; i++)
                    canvas.drawCircle(touchPointX[i], touchPointY[i], 20 * touchPressure[i] * 2, guidePaint);

                if (pointerCount == 2) {
                    guidePaint.setStrokeWidth(2f);
                    canvas.drawLine(touchPointX[0], touchPointY[0], touchPointX[1], touchPointY[1], guidePaint);
                }
            }
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (freehandMode) {
            int m = event.getAction();
            if (m == MotionEvent.ACTION_DOWN) {
                currentPath.reset();
                this.lastX = CollageUtils.startPath(event, currentPath, event.getX());
                this.lastY = event.getY();
            } else if (m == MotionEvent.ACTION_MOVE) {
                Path p = currentPath;
                float x0 = this.lastX;
                float y0 = this.lastY;
                // Curves run to the midpoint between the previous and current x, which smooths the
                // line. The next x to curve from comes back from continuePath.
                float x1 = (this.lastX + event.getX()) / 2f;
                this.lastX = CollageUtils.continuePath(event.getY(), y0, 2f, p, x0, y0, x1, event);

                this.lastY = event.getY();
            } else if (m == MotionEvent.ACTION_UP) {
                finishStroke();
            }

            invalidate();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Anchors are hit-tested with view-local coordinates (getX/getY), matching where they
            // are drawn.
            float touchX = event.getX();
            float touchY = event.getY();
            for (int i = 0; i < anchors.size(); i++) {
                StickerItem anchor = (StickerItem) anchors.get(i);
                if (anchor != null && anchor.contains(touchX, touchY) && !anchor.flipped) {

                    // an anchor was tapped: pick a photo for that frame slot
                    CollageEditorActivity3 activity = (CollageEditorActivity3) buttonListener;
                    // Stores the anchor's 1-based slot number so the picked photo can be matched
                    // to its slot.
                    activity.selectedIndex = anchor.state;
                    activity.drawContainer.setVisibility(View.GONE);
                    activity.textContainer.setVisibility(View.GONE);
                    activity.magicView.freehandMode = false;
                    // Request code 100 must match the activity's result handling for the picked
                    // photo to land in selectedIndex.
                    activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
                    return true;
                }
            }
        }
        return gestureHandler.onTouchEvent(event);
    }

    public void clearSelection() {

    }

    /**
     * Reshapes the last element, the one most recently added or brought to front. An image gets
     * the path-based bounds when a path is given and plain bounds otherwise; any non-image element
     * is treated as text. The list must not be empty.
     */
    public void updateElementShape(Context context, RectF rect, Path newPath) {
        Resources res = context.getResources();
        final int count = elements.size();
        Object element;
        if (newPath != null && (element = elements.get(count - 1)) instanceof ImageItem) {
            ((ImageItem) element).setBoundsWithPath(res, rect, newPath);
        } else if ((element = elements.get(count - 1)) instanceof ImageItem) {
            ((ImageItem) element).setBounds(res, rect);
        } else {
            element = elements.get(count - 1);
            ((TextItem) element).setBounds(res, rect);
        }
    }

    /**
     * Acts only when changeColor is true and the last element is an image, recomputing that
     * image's screen size.
     */
    public void refreshLastElement(Context context, boolean changeColor) {
        Resources res = context.getResources();

        final int count = elements.size();

        Object element;
        if (changeColor) {
            element = (elements.get(count - 1));
            if (element instanceof ImageItem) {
                ((ImageItem) element).updateScreenSize(res);
            }
        }
    }

    /**
     * Ends the stroke at the last touch point and stores it with a copy of the paint, so later
     * paint changes leave it unchanged. A fresh Path is needed because the next press resets
     * currentPath, which would otherwise erase the stored stroke.
     */
    public final void finishStroke() {
        currentPath.lineTo(this.lastX, this.lastY);
        strokes.add(new BrushStroke(this.currentPath, strokeWidth, strokeColor, new Paint(strokePaint)));
        currentPath = new Path();
    }

    /**
     * Maps a point in frame-bitmap pixels to view coordinates as (origin minus twice the offset) /
     * bitmap size * point + offset. For example, origin.y 1920, top 690 and height 270 give (1920
     * - 1380) / 270 = 2, so faceY 50 maps to 790. The frame bitmap must be set.
     */
    public PointF mapToScreen(Point origin, float faceX, float faceY) {
        PointF p = new PointF();
        Bitmap image = getImage();

        float x = origin.x;
        float y = origin.y;
        int height = image.getHeight() / 1;
        int width = image.getWidth() / 1;
        float top = imageBounds.top;
        float left = imageBounds.left;

        p.x = (int) (x - left * 2) * 1.0f / width * 1.0f * faceX + left;
        p.y = (int) (y - top * 2) * 1.0f / height * 1.0f * faceY + top;
        return p;
    }

    /**
     * Returns the count field, not the size of elements.
     */
    public int getCount() {
        return count;
    }

    public Bitmap getImage() {
        return image;
    }

    public Bitmap getImages() {
        return images;
    }

    /**
     * Returns the live list, so changes made by callers affect drawing and hit-testing.
     */
    public ArrayList<Object> getPhoto() {

        return elements;
    }

    public Bitmap getTemplate() {
        return template;
    }

    /**
     * Redraws at once.
     */
    public void setImages(Bitmap newimg) {
        images = newimg;
        invalidate();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    /**
     * Unlike setImages, this does not redraw; the template appears on the next draw.
     */
    public void setTemplate(Bitmap template) {
        this.template = template;
    }

    /**
     * Has no methods; the view casts the registered listener to CollageEditorActivity3 to use it.
     */
    public interface OnButtonClickListener {

    }

    public interface OnTapListener {

    }


}
