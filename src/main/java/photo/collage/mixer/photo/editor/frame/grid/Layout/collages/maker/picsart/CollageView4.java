/*
 * Composes a collage on a custom view. The `photos` list holds photo cells, overlay images and
 * text. `onDraw` fits the background bitmaps to the view and draws photo cells below the frame
 * bitmap, then overlays, text and freehand strokes above it. Touches go either to the freehand
 * path (`drawMode`) or, after the add-photo handles are checked, to `TouchGestureHandler`. That
 * handler calls back `findItemAt`, `fillTransform`, `bringToFront`, `transformItem` and
 * `onItemTapped`. `drawArea`, filled during drawing, is read by `mapToView` to place the handles,
 * so handles appear only on a draw after `image`, `origin` and `handleBitmap` are set. Both
 * listeners are cast to `CollageEditorActivity5`.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.text.editor.BrushStroke;
import app.text.editor.DialogDismissListener;
import app.text.editor.GridPoints;
import app.text.editor.ImageItem;
import app.text.editor.RemoveItemAltDialogListener;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;

import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;

public class CollageView4 extends View implements TouchGestureHandler.TouchCallback
{
    /**
     * Frame bitmap. When non-null it is drawn over the photo cells, it clips the rest of the frame
     * to its area, and its pixel size scales the grid points in `mapToView`.
     */
    public Bitmap image;
    /**
     * Background bitmap fitted to the view; `onDraw` reads its size on every draw, whether or not
     * `image` is set.
     */
    public Bitmap images;
    public Bitmap template;
    /**
     * Draw order is list order, so later items paint on top; `findItemAt` scans from the end so
     * that the same items win hit tests.
     */
    public ArrayList<Object> photos;
    public int count;
    /**
     * Rectangle of the fitted frame image, recomputed on each draw while `image` is set.
     */
    public Rect clipRect;
    /**
     * Holds margins, not edges: left and right both store the horizontal margin, top and bottom
     * both store the vertical margin of the last bitmap fitted in `onDraw`.
     */
    public RectF drawArea;
    public TouchGestureHandler touchHandler;
    public TouchGestureHandler.TouchState touchState;
    public boolean touchEnabled;
    /**
     * Last image item whose transform was read by `fillTransform`.
     */
    public ImageItem selectedSticker;
    /**
     * Bit 1 turns rotation on; bit 2 switches from uniform to per-axis scaling. The default 1
     * gives rotation with uniform scale.
     */
    public int blendFlags;
    public Paint debugPaint;
    public TapListener tapListener;
    public Bitmap handleBitmap;
    public ArrayList<StickerItem> handles;
    /**
     * Selects which point set `gridPoints` returns for the add-photo handles.
     */
    public int gridIndex;
    /**
     * Passed to `mapToView` when handles are built, so it must be set before the first draw with a
     * frame image.
     */
    public Point origin;
    /**
     * Set once the handles exist, so later draws do not add a second set.
     */
    public boolean pointsLoaded;
    public ButtonListener buttonListener;
    public boolean drawMode;
    public Paint paint;
    public int strokeColor;
    public int strokeWidth;
    public ArrayList<app.text.editor.BrushStroke> strokes;
    public ArrayList<app.text.editor.BrushStroke> undoStrokes;
    public Path currentPath;
    /**
     * Last touch point of the freehand stroke; `finishStroke` ends the path here.
     */
    public float lastX, lastY;
    /**
     * When true, the handles are neither built nor drawn.
     */
    public boolean drawingDone;
    public GridPoints gridPoints;

    public CollageView4(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.photos = new ArrayList();
        this.count = 0;
        this.touchHandler = new TouchGestureHandler(this);
        this.touchState = new TouchGestureHandler.TouchState();
        this.touchEnabled = true;
        this.blendFlags = 1;
        this.debugPaint = new Paint();
        this.drawArea = new RectF();
        this.handles = new ArrayList();
        this.pointsLoaded = false;
        // -65536 is opaque red in ARGB.
        this.strokeColor = -65536;
        this.strokeWidth = 10;
        this.drawingDone = false;
        this.gridPoints = new GridPoints();
        this.paint = new Paint();
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.currentPath = CollageUtils.createPath(this.paint, this.strokeColor);
        this.strokes = new ArrayList();
        this.undoStrokes = new ArrayList();
    }

    /**
     * Within each kind of item, the scan from the end returns the topmost one; for example,
     * overlapping cells at indexes 1 and 3 that both contain the point give index 3. Returns null
     * when no item contains the point.
     */
    @Override
    public Object findItemAt(TouchGestureHandler.TouchState state) {
        float x = state.x;
        float y = state.y;

        int index;
        Object item;
        // Text stickers first, then overlay images, then the photo cells
        for(index = this.photos.size() - 1; index >= 0; --index) {
            item = this.photos.get(index);
            if (item instanceof TextItem && ((TextItem)item).contains(x, y)) {
                return item;
            }
        }

        for(index = this.photos.size() - 1; index >= 0; --index) {
            item = this.photos.get(index);
            if (item instanceof ImageItem && ((ImageItem)item).isSticker && ((ImageItem)item).contains(x, y)) {
                return item;
            }
        }

        for(index = this.photos.size() - 1; index >= 0; --index) {
            item = this.photos.get(index);
            if (item instanceof ImageItem && !((ImageItem)item).isSticker && ((ImageItem)item).contains(x, y)) {
                return item;
            }
        }

        return null;
    }

    @Override
    public void onItemTapped(Object item,
                           TouchGestureHandler.TouchState state) {
        // `tapListener` must be a `CollageEditorActivity5`; the cast runs even when nothing was
        // hit.
        CollageEditorActivity5 activity = (CollageEditorActivity5) this.tapListener;
        if (item != null) {
            // Photo cells get an options panel with cancel, flip, edit-path and change-photo
            // actions; overlay images and text get a delete confirmation instead.
            if (item instanceof ImageItem && !((ImageItem) item).isSticker) {
                // The cell and the touch state are stored on the activity before the panel's
                // listeners are attached.
                activity.selectedItem = (ImageItem) item;
                activity.touchPoint = state;
                Dialog panel = new Dialog(activity);
                // Feature 1 is `Window.FEATURE_NO_TITLE`.
                panel.requestWindowFeature(1);
                CollageUtils.setupDialog(0, panel.getWindow(), panel, R.layout.c9520, false);
                LinearLayout effectLayout = (LinearLayout) panel.findViewById(R.id.linear_effect);
                LinearLayout changePhotoLayout = (LinearLayout) panel.findViewById(R.id.linear_changephoto);
                ((LinearLayout) panel.findViewById(R.id.layoutcancel)).setOnClickListener(activity.new DialogDismissListener(panel));
                ((LinearLayout) panel.findViewById(R.id.linear_flip)).setOnClickListener(activity.new FlipItemListener(panel, item));
                effectLayout.setOnClickListener(activity.new EditPathListener(panel, item));
                changePhotoLayout.setOnClickListener(activity.new PickPhotoListener(panel));
                return;
            }

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.c958);
            // Yes removes the item through `RemoveItemAltDialogListener`; No only dismisses the
            // dialog.
            Button button = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
            Button btn_ok = (Button) dialog.findViewById(R.id.imageviewNo);
            button.setOnClickListener(new RemoveItemAltDialogListener(activity, item, dialog));
            btn_ok.setOnClickListener(new DialogDismissListener(activity, dialog));
            dialog.show();
        }
    }

    /**
     * Reports the item's center, scale and rotation to the gesture handler, with `blendFlags`
     * choosing the modes. With flags 1, uniform scale and rotation are on; with flags 2, per-axis
     * scale is on and rotation is off. The uniform scale is the mean of the two axis scales, so
     * 1.2 and 0.8 give 1.0. Image items are also recorded in `selectedSticker`.
     */
    @Override
    public void fillTransform(Object item, ImageItem.TransformCallback callback) {
        float centerX;
        float centerY;
        boolean uniformScale;
        float scale;
        boolean axisScale;
        float scaleX;
        float scaleY;
        boolean rotate;
        float rotation;
        if (item instanceof TextItem) {
            TextItem sticker = (TextItem)item;
            centerX = sticker.centerX;
            centerY = sticker.centerY;
            uniformScale = (this.blendFlags & 2) == 0;
            scale = (sticker.scaleX + sticker.scaleY) / 2.0F;
            axisScale = (this.blendFlags & 2) != 0;
            scaleX = sticker.scaleX;
            scaleY = sticker.scaleY;
            rotate = (this.blendFlags & 1) != 0;
            rotation = sticker.rotation;
        } else if (item instanceof ImageItem) {
            this.selectedSticker = (ImageItem) item;
            centerX = this.selectedSticker.centerX;
            centerY = this.selectedSticker.centerY;
            uniformScale = (this.blendFlags & 2) == 0;
            scale = (this.selectedSticker.scaleX + this.selectedSticker.scaleY) / 2.0F;
            axisScale = (this.blendFlags & 2) != 0;
            scaleX = this.selectedSticker.scaleX;
            scaleY = this.selectedSticker.scaleY;
            rotate = (this.blendFlags & 1) != 0;
            rotation = this.selectedSticker.rotation;
        } else {
            this.selectedSticker = (ImageItem) item;
            centerX = this.selectedSticker.centerX;
            centerY = this.selectedSticker.centerY;
            uniformScale = (this.blendFlags & 2) == 0;
            scale = (this.selectedSticker.scaleX + this.selectedSticker.scaleY) / 2.0F;
            axisScale = (this.blendFlags & 2) != 0;
            scaleX = this.selectedSticker.scaleX;
            scaleY = this.selectedSticker.scaleY;
            rotate = (this.blendFlags & 1) != 0;
            rotation = this.selectedSticker.rotation;
        }

        callback.set(centerX, centerY, uniformScale, scale, axisScale, scaleX, scaleY, rotate, rotation);
    }

    /**
     * Moving the item to the end of the list draws it last and makes findItemAt hit it first.
     */
    @Override
    public void bringToFront(Object item, TouchGestureHandler.TouchState state) {
        // The copied touch state feeds the pointer circles drawn in `onDraw`.
        this.touchState.set(state);
        if (item != null) {
            // An item that is not yet in the list is simply appended.
            this.photos.remove(item);
            this.photos.add(item);
        }

        this.invalidate();
    }

    @Override
    public boolean transformItem(Object item, ImageItem.TransformCallback callback, TouchGestureHandler.TouchState state) {
        // Any item that is not an `ImageItem` is treated as a `TextItem`. The view redraws only
        // when `applyTransform` reports a change, and that result goes back to the gesture
        // handler.
        this.touchState.set(state);
        boolean changed = false;
        if (item instanceof ImageItem) {
            changed = ((ImageItem)item).applyTransform(callback);
        } else {
            changed = ((TextItem)item).applyTransform(callback);
        }

        if (changed) {
            this.invalidate();
        }

        return changed;
    }

    public void setOnTapListener(TapListener listener) {
        this.tapListener = listener;
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect;
        // Without a frame image, the background is drawn alone, fitted to the view. Cells are then
        // painted over it.
        if (this.image == null && this.images != null) {
            // The fit fills the view width first. For a 1000x500 bitmap (ratio 2) in an 800x1000
            // view, height is 400 and the top margin is 300, giving rect (0,300,800,700). For a
            // 500x1000 bitmap (ratio 0.5), height would be 1600, which exceeds 1000. The height is
            // then clamped to 1000, width becomes 500 and the left margin 150, giving
            // (150,0,650,1000).
            float ratio = (float)this.images.getWidth() * 1.0F / (float)this.images.getHeight() * 1.0F;
            float height = (float)this.getWidth() * 1.0F / ratio;
            float width = (float)this.getWidth();
            this.drawArea.left = 0.0F;
            this.drawArea.right = 0.0F;
            this.drawArea.top = ((float)this.getHeight() - height) / 2.0F;
            this.drawArea.bottom = ((float)this.getHeight() - height) / 2.0F;
            if (height > (float)this.getHeight() * 1.0F) {
                height = (float)this.getHeight();
                width = (float)this.getHeight() * 1.0F * ratio;
                this.drawArea.left = ((float)this.getWidth() - width) / 2.0F;
                this.drawArea.right = ((float)this.getWidth() - width) / 2.0F;
                this.drawArea.top = 0.0F;
                this.drawArea.bottom = 0.0F;
            }

            // The rectangle is built from the margins plus the fitted size, because right and
            // bottom hold margins rather than edges.
            rect = new Rect((int)this.drawArea.left, (int)this.drawArea.top, (int)(this.drawArea.left + width), (int)(this.drawArea.top + height));
            canvas.drawBitmap(this.images, (Rect)null, rect, (Paint)null);
        }

        // Recomputed on every draw so that `rect`, which text items are drawn against, always
        // matches the background fit. `drawArea` is overwritten below when `image` is set.
        float ratio = (float)this.images.getWidth() * 1.0F / (float)this.images.getHeight() * 1.0F;
        float height = (float)this.getWidth() * 1.0F / ratio;
        float width = (float)this.getWidth();
        this.drawArea.left = 0.0F;
        this.drawArea.right = 0.0F;
        this.drawArea.top = ((float)this.getHeight() - height) / 2.0F;
        this.drawArea.bottom = ((float)this.getHeight() - height) / 2.0F;
        if (height > (float)this.getHeight() * 1.0F) {
            height = (float)this.getHeight();
            width = (float)this.getHeight() * 1.0F * ratio;
            this.drawArea.left = ((float)this.getWidth() - width) / 2.0F;
            this.drawArea.right = ((float)this.getWidth() - width) / 2.0F;
            this.drawArea.top = 0.0F;
            this.drawArea.bottom = 0.0F;
        }

        rect = new Rect((int)this.drawArea.left, (int)this.drawArea.top, (int)(this.drawArea.left + width), (int)(this.drawArea.top + height));
        int size = this.photos.size();

        // Photo cells are drawn below the frame image
        for(int index = 0; index < size; ++index) {
            if (this.photos.get(index) instanceof ImageItem && !((ImageItem)this.photos.get(index)).isSticker) {
                ((ImageItem)this.photos.get(index)).draw(canvas);
            }
        }

        if (this.image != null) {
            float imageRatio = (float)this.image.getWidth() * 1.0F / (float)this.image.getHeight() * 1.0F;
            float imageHeight = (float)this.getWidth() * 1.0F / imageRatio;
            float imageWidth = (float)this.getWidth();
            this.drawArea.left = 0.0F;
            this.drawArea.right = 0.0F;
            this.drawArea.top = ((float)this.getHeight() - imageHeight) / 2.0F;
            this.drawArea.bottom = ((float)this.getHeight() - imageHeight) / 2.0F;
            if (imageHeight > (float)this.getHeight() * 1.0F) {
                imageHeight = (float)this.getHeight();
                imageWidth = (float)this.getHeight() * 1.0F * imageRatio;
                this.drawArea.left = ((float)this.getWidth() - imageWidth) / 2.0F;
                this.drawArea.right = ((float)this.getWidth() - imageWidth) / 2.0F;
                this.drawArea.top = 0.0F;
                this.drawArea.bottom = 0.0F;
            }

            this.clipRect = new Rect((int)this.drawArea.left, (int)this.drawArea.top, (int)(this.drawArea.left + imageWidth), (int)(this.drawArea.top + imageHeight));
            // The clip is never restored, so overlays, text, strokes and touch circles drawn later
            // in this pass are cut to the frame area.
            canvas.clipRect(this.clipRect);
            // The frame image, background and template are stacked in that order, each stretched
            // to the same rectangle.
            canvas.drawBitmap(this.image, (Rect)null, this.clipRect, (Paint)null);
            if (this.images != null) {
                canvas.drawBitmap(this.images, (Rect)null, this.clipRect, (Paint)null);
            }

            if (this.template != null) {
                canvas.drawBitmap(this.template, (Rect)null, this.clipRect, (Paint)null);
            }

            if (!this.drawingDone) {
                // Create the add-photo handles once, at the grid's points
                if (!this.pointsLoaded) {
                    // Each point is an x,y pair in the frame bitmap's pixels, mapped into the
                    // view. If the grid has no points, `pointsLoaded` stays false and the lookup
                    // repeats on the next draw.
                    float[][] points = this.gridPoints.getPoints(this.gridIndex);
                    if (points != null) {
                        for(int pointIndex = 0; pointIndex < points.length; ++pointIndex) {
                            float pointX = points[pointIndex][0];
                            float pointY = points[pointIndex][1];
                            PointF mapped = this.mapToView(this.origin, pointX, pointY);
                            StickerItem handle = new StickerItem(this.handleBitmap, mapped.x, mapped.y);
                            // One-based index that a tap on this handle hands to the activity as
                            // `selectedPointIndex`.
                            handle.state = pointIndex + 1;
                            this.handles.add(handle);
                        }

                        this.pointsLoaded = true;
                    }
                }

                if (!this.drawingDone) {
                    for(int index = 0; index < this.handles.size(); ++index) {
                        // Flipped handles are hidden here and also ignored by `onTouchEvent`.
                        if (!((StickerItem)this.handles.get(index)).flipped) {
                            ((StickerItem)this.handles.get(index)).draw(canvas);
                        }
                    }
                }
            }
        }

        // Overlay images are drawn above the frame image
        for(int index = 0; index < size; ++index) {
            if (this.photos.get(index) instanceof TextItem) {
                ((TextItem)this.photos.get(index)).draw(canvas, rect);
            } else if (this.photos.get(index) instanceof ImageItem && ((ImageItem)this.photos.get(index)).isSticker) {
                ((ImageItem)this.photos.get(index)).draw(canvas);
            }
        }

        // Finished strokes are drawn first; the stroke in progress comes last, on top of them.
        for (BrushStroke stroke : this.strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }

        canvas.drawPath(this.currentPath, this.paint);
        // Touch feedback: a blue circle of radius pressure × 40 per pointer (pressure 0.5 gives 20
        // px), for at most two pointers, plus a line joining two pointers.
        if (this.touchEnabled && this.touchState.isDown) {
            this.debugPaint.setColor(-16776961);
            this.debugPaint.setStrokeWidth(1.0F);
            this.debugPaint.setStyle(Paint.Style.STROKE);
            this.debugPaint.setAntiAlias(true);
            TouchGestureHandler.TouchState state = this.touchState;
            float[] xs = state.xs;
            float[] ys = state.ys;
            float[] pressures = state.pressures;
            int pointers = Math.min(state.pointerCount, 2);

            for(int index = 0; index < pointers; ++index) {
                canvas.drawCircle(xs[index], ys[index], pressures[index] * 20.0F * 2.0F, this.debugPaint);
            }

            if (pointers == 2) {
                this.debugPaint.setStrokeWidth(2.0F);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.debugPaint);
            }

        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Draw mode consumes every event, so gestures and handles are inactive while drawing.
        if (this.drawMode) {
            float previousX;
            float previousY;
            // `getAction()` is compared unmasked, so secondary-pointer events match no case and
            // only trigger a redraw.
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.currentPath.reset();
                    this.lastX = CollageUtils.startPath(event, this.currentPath, event.getX());
                    this.lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.finishStroke();
                    break;
                case MotionEvent.ACTION_MOVE:
                    previousX = this.lastX;
                    previousY = this.lastY;
                    // The midpoint of the previous and current x (100 and 120 give 110) is handed
                    // to `CollageUtils.continuePath` along with the previous point, and the
                    // returned x becomes the new `lastX`.
                    float midX = (event.getX() + this.lastX) / 2.0F;
                    this.lastX = CollageUtils.continuePath(event.getY(), this.lastY, 2.0F, this.currentPath, previousX, previousY, midX, event);
                    this.lastY = event.getY();
            }

            this.invalidate();
            return true;
        } else {
            // Handles are hit-tested only on ACTION_DOWN, and a hit keeps that event from the
            // gesture handler.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float touchX = event.getX();
                float touchY = event.getY();

                // Handles are tested with view coordinates.
                for(int index = 0; index < this.handles.size(); ++index) {
                    StickerItem handle = (StickerItem)this.handles.get(index);
                    if (handle != null && handle.contains(touchX, touchY) && !handle.flipped) {
                        // `buttonListener` must be a `CollageEditorActivity5`. The activity
                        // records the handle's one-based point index, hides the text and draw
                        // panels, turns drawing off on `magicView` and opens the photo picker with
                        // request code 100.
                        ButtonListener listener = this.buttonListener;
                        int pointIndex = handle.state;
                        CollageEditorActivity5 activity = (CollageEditorActivity5)listener;
                        activity.selectedPointIndex = pointIndex;
                        activity.textPanel.setVisibility(View.GONE);
                        activity.drawPanel.setVisibility(View.GONE);
                        activity.magicView.drawMode = false;
                        Intent intent = new Intent((Context)activity, PhotoSelectionActivity.class);
                        activity.startActivityForResult(intent, 100);
                        return true;
                    }
                }
            }

            // Every other event goes to the gesture handler, which drives the callbacks above.
            return this.touchHandler.onTouchEvent(event);
        }
    }

    /**
     * Has no methods; both listener interfaces only mark the holder, which is cast to the activity
     * where used.
     */
    public interface ButtonListener {
    }

    public interface TapListener {
    }

    public void onReset() {
    }

    // Maps a grid point of the frame image to view coordinates
    public PointF mapToView(Point origin, float xx, float yy) {
        // The scale per axis is (origin − 2 × margin) ÷ frame bitmap size, truncated to int before
        // the division. For example, with origin.x 800, left margin 150 and a 1000-pixel-wide
        // frame, the scale is (800 − 300) / 1000 = 0.5, so grid x 400 maps to 150 + 200 = 350. It
        // requires `image` to be set.
        PointF dst = new PointF();
        int templateWidth = getImage().getWidth() / 1;
        int templateHeight = getImage().getHeight() / 1;
        float xNorm = ((float) ((int) (((float) origin.x) - (2.0f * this.drawArea.left))) * 1.0f) / ((float) templateWidth);
        float yNorm = (((float) ((int) (((float) origin.y) - (2.0f * this.drawArea.top))) * 1.0f) / ((float) templateHeight)) * 1.0f;
        float x = this.drawArea.left + (xNorm * 1.0f * xx);
        dst.x = x;
        float y = (yNorm * yy) + this.drawArea.top;
        dst.y = y;
        return dst;
    }


    public int getCount() {
        return this.count;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public Bitmap getImages() {
        return this.images;
    }

    public ArrayList<Object> getPhoto() {
        return this.photos;
    }

    public Bitmap getTemplate() {
        return this.template;
    }

    /**
     * Works on the last item in the list, i.e. the most recently added or dragged one. The list
     * must not be empty. An item that is not an ImageItem is treated as a TextItem.
     */
    public void applyEffect(Context context, RectF rect, Path path) {
        Resources resources = context.getResources();
        int size = this.photos.size();
        int last;
        // Image items take the path when one is given and plain bounds otherwise. Text items
        // always get plain bounds and the path is ignored.
        if (path != null) {
            last = size - 1;
            if (this.photos.get(last) instanceof ImageItem) {
                ((ImageItem)this.photos.get(last)).setBoundsWithPath(resources, rect, path);
                return;
            }
        } else {
            last = size - 1;
            if (this.photos.get(last) instanceof ImageItem) {
                ((ImageItem)this.photos.get(last)).setBounds(resources, rect);
                return;
            }
        }

        ((TextItem)this.photos.get(last)).setBounds(resources, rect);
    }

    /**
     * Acts only when `reload` is true and the last item is an image; the list must then be
     * non-empty. Text items are left untouched.
     */
    public void applyStyle(Context context, boolean reload) {
        Resources resources = context.getResources();
        int size = this.photos.size();
        if (reload) {
            int last = size - 1;
            if (this.photos.get(last) instanceof ImageItem) {
                ((ImageItem)this.photos.get(last)).updateScreenSize(resources);
            }
        }

    }

    public final void finishStroke() {
        // The path is ended at the last touch point and stored with a copy of the paint, so later
        // paint changes leave finished strokes unchanged. Then a fresh path starts.
        this.currentPath.lineTo(this.lastX, this.lastY);
        this.strokes.add(new BrushStroke(this.currentPath, this.strokeWidth, this.strokeColor, new Paint(this.paint)));
        this.currentPath = new Path();
    }

    public void setImages(Bitmap bitmap) {
        // Redraws at once; `setTemplate` below waits for the next redraw.
        this.images = bitmap;
        this.invalidate();
    }

    public void setOnButtonClickListener(ButtonListener listener) {
        this.buttonListener = listener;
    }

    public void setTemplate(Bitmap bitmap) {
        this.template = bitmap;
    }
}
