/*
 * Draws a collage editing canvas and turns touches into edits. onDraw paints a background bitmap
 * and the non-sticker slot photos first. Then comes the clipped frame bitmap with its background
 * and template overlays and numbered slot markers. Last come text and sticker items, saved brush
 * strokes, the stroke in progress and touch circles. With freeDrawing set, touches build brush
 * strokes; otherwise a tap on a marker opens photo selection. Any other touch goes to
 * TouchGestureHandler, which calls back findItemAt, fillTransform, transformItem, bringToFront and
 * onItemTapped.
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

import app.util.CollageUtils;
import app.text.editor.BrushStroke;
import app.text.editor.DismissDialogClickListener;
import app.text.editor.FrameApplication;
import app.text.editor.ImageItem;
import app.text.editor.RemoveItemListener;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CollageView extends View implements TouchGestureHandler.TouchCallback
{
    /**
     * Cast to CollageEditActivity when a slot marker is tapped, so it must be set by then or the
     * tap throws NullPointerException.
     */
    public OnButtonClickListener buttonClickListener;
    /**
     * Starts at 0 and is only read through getCount.
     */
    public int count;
    /**
     * Last touch point of the stroke being drawn; finishStroke closes the path here.
     */
    public float dx;
    public float dy;
    /**
     * Bit 1 allows rotation and bit 2 allows separate X and Y scaling in fillTransform, so the
     * constructor's value 1 gives rotation with uniform scale.
     */
    public int flags;
    public boolean freeDrawing;
    /**
     * Frame bitmap; while it is null, no clip is set and no slot markers are built or drawn.
     */
    public Bitmap image;
    /**
     * Background bitmap; its fit gives the bounds that text items are drawn against, and it is
     * also stretched over the frame.
     */
    public Bitmap images;
    /**
     * Screen rect of the fitted frame, rebuilt on each draw that has a frame bitmap and used as
     * the clip.
     */
    public Rect clipBounds;
    
    public TouchGestureHandler gestureHandler;
    public TouchGestureHandler.TouchState touchState;
    public boolean touchEnabled;
    /**
     * Passed to mapToView when markers are built, so it must be set before the first draw that
     * builds them.
     */
    public Point origin;

    /**
     * Holds the last fit from onDraw; only left and top serve as an offset, since right and bottom
     * copy the margins rather than the far edges.
     */
    public RectF imageRect;
    public Bitmap pointImage;
    /**
     * Paint for the touch feedback circles.
     */
    public Paint circlePaint;
    /**
     * Set to the last image passed to fillTransform.
     */
    public ImageItem selectedItem;

    public OnTapListener tapListener;
    /**
     * Overlay drawn over the frame and background inside the clip.
     */
    public Bitmap template;
    /**
     * List order is z-order, and the last entry is on top. It holds TextItem and ImageItem
     * entries, and each ImageItem's isSticker flag decides whether it is drawn below or above the
     * frame.
     */
    public ArrayList<Object> photos;

    public int strokeColor;
    /**
     * Set once markers are built, so later draws reuse controlPoints instead of appending
     * duplicates.
     */
    public boolean pointsLoaded;
    public int strokeWidth;
    /**
     * Stops markers from being built and drawn; a tap still checks any markers already in
     * controlPoints.
     */
    public boolean controlsHidden;
    /**
     * Selects which point set pointsProvider.getFrameSize returns.
     */
    public int templateIndex;
    public FrameApplication pointsProvider;

    /**
     * Stroke in progress, drawn with strokePaint until finishStroke stores it.
     */
    public Path currentPath;

    public Paint strokePaint;
    /**
     * Finished strokes, drawn in insertion order.
     */
    public ArrayList<BrushStroke> strokes;
    public ArrayList<BrushStroke> strokeHistory;

    /**
     * Slot markers; each state holds a 1-based slot number, and a flipped marker is neither drawn
     * nor tappable.
     */
    public ArrayList<StickerItem> controlPoints;

    public CollageView(Context context, AttributeSet attrs) {

        super(context, attrs, 0);
        this.photos = new ArrayList();
        this.count = 0;
        this.gestureHandler = new TouchGestureHandler(this);
        this.touchState = new TouchGestureHandler.TouchState();
        this.touchEnabled = true;
        this.flags = 1;
        this.circlePaint = new Paint();
        this.imageRect = new RectF();
        this.controlPoints = new ArrayList<StickerItem>();
        this.pointsLoaded = false;
        // -65536 is the color int 0xFFFF0000, opaque red.
        this.strokeColor = -65536;
        this.strokeWidth = 10;
        this.controlsHidden = false;
        this.pointsProvider = new FrameApplication();
        (this.strokePaint = new Paint()).setStrokeWidth((float)this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.currentPath = CollageUtils.createPath(this.strokePaint, this.strokeColor);
        this.strokes = new ArrayList<BrushStroke>();
        this.strokeHistory = new ArrayList<BrushStroke>();
    }

    /**
     * Sets the bounds of the top item, the last entry in photos. An ImageItem gets
     * setBoundsWithPath when path is non-null and setBounds otherwise. Any other entry is cast to
     * TextItem and the path is ignored. An empty list throws IndexOutOfBoundsException, so add the
     * item first.
     */
    public void applyToItem(Context context, RectF rect, Path path) {
        Resources resources = context.getResources();
        int last = this.photos.size();
        if(path != null) {
            --last;
            if((this.photos.get(last) instanceof ImageItem)) {
                ((ImageItem)this.photos.get(last)).setBoundsWithPath(resources, rect, path);
                return;
            }
        } else {
            --last;
            if((this.photos.get(last) instanceof ImageItem)) {
                ((ImageItem)this.photos.get(last)).setBounds(resources, rect);
                return;
            }
        }

        ((TextItem)this.photos.get(last)).setBounds(resources, rect);
    }

    /**
     * Moving the item to the end puts it on top of its draw layer and makes it hit-test first.
     * Removing before adding keeps one entry per item. A null item only copies the touch state and
     * redraws.
     */
    @Override public void bringToFront(Object item, TouchGestureHandler.TouchState state) {
        this.touchState.set(state);
        if(item != null) {
            this.photos.remove(item);
            this.photos.add(item);
        }

        this.invalidate();
    }

    public void clearSelection() {
    }

    /**
     * Reports an item's center, scale and rotation to the gesture handler, together with what
     * flags allows. scale is the mean of scaleX and scaleY, so 1.2 and 0.8 give 1.0.
     */
    @Override public void fillTransform(Object item, ImageItem.TransformCallback callback) {
        float centerY = 0f;
        boolean scaleUniform = false;
        float scale = 0f;
        float centerX;
        if((item instanceof TextItem)) {
            centerX = ((TextItem)item).centerX;
            centerY = ((TextItem)item).centerY;
            if((this.flags & 2) == 0) {
                scaleUniform = true;
            }

            scale = (((TextItem)item).scaleX + ((TextItem)item).scaleY) / 2f;
            boolean scaleSeparate = (this.flags & 2) != 0;
            float scaleX = ((TextItem)item).scaleX;
            float scaleY = ((TextItem)item).scaleY;
            boolean rotate = (this.flags & 1) != 0;
            callback.set(centerX, centerY, scaleUniform, scale, scaleSeparate, scaleX, scaleY, rotate, ((TextItem)item).rotation);
            return;
        } 
        if((item instanceof ImageItem)) {
            // Also remembers the image as selectedItem.
            this.selectedItem = (ImageItem)item;
            centerX = this.selectedItem.centerX;
            centerY = this.selectedItem.centerY;
            if((this.flags & 2) == 0) {
                scaleUniform = true;
            }

            scale = (this.selectedItem.scaleX + this.selectedItem.scaleY) / 2f;
            callback.set(centerX, centerY, scaleUniform, scale, (this.flags & 2) != 0, this.selectedItem.scaleX, this.selectedItem.scaleY, (this.flags & 1) != 0, this.selectedItem.rotation);
            return;
        } 

        this.selectedItem = (ImageItem)item;
        centerX = this.selectedItem.centerX;
        centerY = this.selectedItem.centerY;
        if((this.flags & 2) == 0) {
            scaleUniform = true;
        }

        scale = (this.selectedItem.scaleX + this.selectedItem.scaleY) / 2f;
        callback.set(centerX, centerY, scaleUniform, scale, (this.flags & 2) != 0, this.selectedItem.scaleX, this.selectedItem.scaleY, (this.flags & 1) != 0, this.selectedItem.rotation);
    }

    /**
     * Hit-tests in three passes, each from the top of the list down: text items, then sticker
     * images, then slot images. A text item therefore wins even when a sticker sits above it in
     * the list. Null means nothing was hit.
     */
    @Override public Object findItemAt(TouchGestureHandler.TouchState state) {
        float x = state.x;
        float y = state.y;
        int index = this.photos.size() - 1;
        while(index >= 0) {
            Object item = this.photos.get(index);
            if(((item instanceof TextItem)) && (((TextItem)item).contains(x, y))) {
                return item;
            }
            --index;
        }

        // overlay images take precedence over images placed in the frame slots
        index = this.photos.size() - 1;
        while(index >= 0) {
            Object item = this.photos.get(index);
            if((!(item instanceof ImageItem)) || (!((ImageItem)item).isSticker) || (!((ImageItem)item).contains(x, y))) {
                --index;
                continue;
            }
            return item;
        }

        index = this.photos.size() - 1;
        while(index >= 0) {
            Object item = this.photos.get(index);
            if((!(item instanceof ImageItem)) || ((((ImageItem)item).isSticker)) || (!((ImageItem)item).contains(x, y))) {
                --index;
                continue;
            }
            return item;
        }

        return null;
    }

    /**
     * Closes the path at the last touch point and stores it with a copy of strokePaint, so later
     * paint changes leave it as drawn. A fresh Path follows so the next stroke does not extend
     * this one.
     */
    public final void finishStroke() {
        this.currentPath.lineTo(this.dx, this.dy);
        this.strokes.add(new BrushStroke(this.currentPath, this.strokeWidth, this.strokeColor, new Paint(this.strokePaint)));
        this.currentPath = new Path();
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
     * A null item does nothing. Text items and sticker images get a delete confirmation, and slot
     * images get an options dialog. tapListener must be a CollageEditActivity; when it is null
     * this throws NullPointerException.
     */
    @Override public void onItemTapped(Object selectedItem, TouchGestureHandler.TouchState touchState) {
        final CollageEditActivity activity = (CollageEditActivity)this.tapListener;
        if (activity == null) throw null;

        if (selectedItem != null) {
            if ((!(selectedItem instanceof ImageItem)) || (((ImageItem) selectedItem).isSticker)) {

                final Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.c958);

                Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
                Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);

                yesButton.setOnClickListener(new RemoveItemListener(activity, selectedItem, dialog));
                noButton.setOnClickListener(new DismissDialogClickListener(activity, dialog));

                dialog.show();
                return;
            }

            // Stored on the activity so its flip, edit and replace handlers can reach the item and
            // touch state.
            activity.pendingSticker = (ImageItem) selectedItem;
            activity.touchState = touchState;

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);

            LinearLayout effectLayout = (LinearLayout) dialog.findViewById(R.id.linear_effect);
            LinearLayout changePhotoLayout = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
            LinearLayout cancelLayout = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
            LinearLayout flipLayout = (LinearLayout) dialog.findViewById(R.id.linear_flip);

            cancelLayout.setOnClickListener(activity.new DismissClickListener(dialog));
            flipLayout.setOnClickListener(activity.new FlipClickListener(dialog, selectedItem));
            effectLayout.setOnClickListener(activity.new EditClickListener(dialog, selectedItem));
            changePhotoLayout.setOnClickListener(activity.new ReplaceClickListener(dialog));
        }
    }

    /**
     * Maps relative coordinates to view pixels. x is (point.x − 2 × imageRect.left), truncated to
     * int, divided by the frame bitmap width, times relativeX, plus imageRect.left; y uses top and
     * height the same way. image must be non-null, and imageRect must hold the frame fit from
     * onDraw.
     */
    public PointF mapToView(Point point, float relativeX, float relativeY) {
        PointF mapped = new PointF();
        int imageHeight = this.getImage().getHeight() / 1;
        int imageWidth = this.getImage().getWidth() / 1;
        mapped.x = (((float)(((int)(point.x - (this.imageRect.left * 2f)))) * 1f / (((float)imageWidth)) * 1f) * ((float)relativeX)) + this.imageRect.left;
        mapped.y = (((float)(((int)(point.y - (this.imageRect.top * 2f)))) * 1f / (((float)imageHeight)) * 1f) * ((float)relativeY)) + this.imageRect.top;
        return mapped;
    }

    /**
     * Fitting rule: fill the view width, and if the resulting height exceeds the view, fit the
     * height and center horizontally instead. For a 1000×500 bitmap in a 1080×1920 view, ratio 2
     * gives height 540 and top 690. For a 500×1000 bitmap, height 2160 is too tall, so the size
     * becomes 960×1920 with left 60. left is reset to 0 before each fit.
     */
    @SuppressLint(value={"DrawAllocation"}) @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.image == null) {
            if(this.images != null) {
                float ratio = (((float)this.images.getWidth())) * 1f / (((float)this.images.getHeight())) * 1f;
                float height = (((float)this.getWidth())) * 1f / ratio;
                float width = ((float)this.getWidth());
                this.imageRect.top = ((((float)this.getHeight())) - height) / 2f;
                this.imageRect.bottom = ((((float)this.getHeight())) - height) / 2f;
                this.imageRect.left = 0f;
                this.imageRect.right = 0f;
                if(height > (((float)this.getHeight())) * 1f) {
                    height = (((float)this.getHeight())) * 1f;
                    width = (((float)this.getHeight())) * 1f * ratio;
                    this.imageRect.left = ((((float)this.getWidth())) - width) / 2f;
                    this.imageRect.right = ((((float)this.getWidth())) - width) / 2f;
                    this.imageRect.top = 0f;
                    this.imageRect.bottom = 0f;
                }
                canvas.drawBitmap(this.images, null, new Rect(((int)this.imageRect.left), ((int)this.imageRect.top), ((int)(this.imageRect.left + width)), ((int)(this.imageRect.top + height))), null);
            }
        }

        // Runs on every draw and reads images, so images must be set even when image is set. This
        // fit yields bounds for the text items.
        float ratio = (((float)this.images.getWidth())) * 1f / (((float)this.images.getHeight())) * 1f;
        float height = (((float)this.getWidth())) * 1f / ratio;
        float width = ((float)this.getWidth());
        this.imageRect.top = ((((float)this.getHeight())) - height) / 2f;
        this.imageRect.bottom = ((((float)this.getHeight())) - height) / 2f;
        this.imageRect.left = 0f;
        this.imageRect.right = 0f;
        if(height > (((float)this.getHeight())) * 1f) {
            height = (((float)this.getHeight())) * 1f;
            width = (((float)this.getHeight())) * 1f * ratio;
            this.imageRect.left = ((((float)this.getWidth())) - width) / 2f;
            this.imageRect.right = ((((float)this.getWidth())) - width) / 2f;
            this.imageRect.top = 0f;
            this.imageRect.bottom = 0f;
        }
        Rect bounds = new Rect(((int)this.imageRect.left), ((int)this.imageRect.top), ((int)(this.imageRect.left + width)), ((int)(this.imageRect.top + height)));

        // items below the frame are drawn first
        int size = this.photos.size();
        // The first pass draws only slot images, so they sit under the frame bitmap.
        int index;
        for(index = 0; index < size; ++index) {
            if((this.photos.get(index) instanceof ImageItem)) {
                if(!((ImageItem)this.photos.get(index)).isSticker) {
                    ((ImageItem)this.photos.get(index)).draw(canvas);
                }
            }
        }

        // Refits imageRect to the frame bitmap, and mapToView then uses this fit.
        if(this.image != null) {
            float imageRatio = (((float)this.image.getWidth())) * 1f / (((float)this.image.getHeight())) * 1f;
            float imageHeight = (((float)this.getWidth())) * 1f / imageRatio;
            float imageWidth = ((float)this.getWidth());
            this.imageRect.top = ((((float)this.getHeight())) - imageHeight) / 2f;
            this.imageRect.bottom = ((((float)this.getHeight())) - imageHeight) / 2f;
            this.imageRect.left = 0f;
            this.imageRect.right = 0f;
            if(imageHeight > (((float)this.getHeight())) * 1f) {
                imageHeight = (((float)this.getHeight())) * 1f;
                imageWidth = (((float)this.getHeight())) * 1f * imageRatio;
                this.imageRect.left = ((((float)this.getWidth())) - imageWidth) / 2f;
                this.imageRect.right = ((((float)this.getWidth())) - imageWidth) / 2f;
                this.imageRect.top = 0f;
                this.imageRect.bottom = 0f;
            }

            this.clipBounds = new Rect((int)this.imageRect.left, ((int)this.imageRect.top), ((int)(this.imageRect.left + imageWidth)), ((int)(this.imageRect.top + imageHeight)));
            // The clip stays for the rest of the draw, so stickers, text, strokes and touch
            // circles are clipped to the frame too.
            canvas.clipRect(this.clipBounds);
            canvas.drawBitmap(this.image, null, this.clipBounds, null);
            if(this.images != null) {
                // Background and template are stretched over the same rect, on top of the frame
                // bitmap.
                canvas.drawBitmap(this.images, null, this.clipBounds, null);
            }

            if(this.template != null) {
                canvas.drawBitmap(this.template, null, this.clipBounds, null);
            }

            if((!this.controlsHidden) && (!this.pointsLoaded)) {
                // Each row is a relative x, y pair; slot numbers count from 1, so row 0 becomes
                // slot 1.
                float[][] points = this.pointsProvider.getFrameSize(this.templateIndex);
                if(points != null) {
                    for(int point = 0; point < points.length; ++point) {
                        float pointX = points[point][0];
                        float pointY = points[point][1];
                        PointF mapped = this.mapToView(this.origin, pointX, pointY);
                        StickerItem controlPoint = new StickerItem(this.pointImage, mapped.x, mapped.y);
                        int slot = point + 1;
                        controlPoint.state = slot;
                        this.controlPoints.add(controlPoint);
                    }

                    this.pointsLoaded = true;
                }
            }

            if(!this.controlsHidden) {
                int pointIndex;
                for(pointIndex = 0; pointIndex < this.controlPoints.size(); ++pointIndex) {
                    // Flipped markers are skipped.
                    if(!this.controlPoints.get(pointIndex).flipped) {
                        this.controlPoints.get(pointIndex).draw(canvas);
                    }
                }
            }
        }

        // Text items and stickers draw in list order, so bringToFront changes their stacking; text
        // is laid out against bounds.
        for(index = 0; index < size; ++index) {
            if((this.photos.get(index) instanceof TextItem)) {
                ((TextItem)this.photos.get(index)).draw(canvas, bounds);
            } else if((this.photos.get(index) instanceof ImageItem)) {
                if(((ImageItem)this.photos.get(index)).isSticker) {
                    ((ImageItem)this.photos.get(index)).draw(canvas);
                }
            }
        }

        Iterator strokeIterator = this.strokes.iterator();
        while(strokeIterator.hasNext()) {
            Object stroke = strokeIterator.next();
            canvas.drawPath(((BrushStroke)stroke).path, ((BrushStroke)stroke).paint);
        }

        // Stroke in progress, drawn last so it stays above the finished strokes.
        canvas.drawPath(this.currentPath, this.strokePaint);

        if((this.touchEnabled) && (this.touchState.isDown)) {
            this.circlePaint.setColor(-16776961);
            this.circlePaint.setStrokeWidth(1f);
            this.circlePaint.setStyle(Paint.Style.STROKE);
            this.circlePaint.setAntiAlias(true);
            TouchGestureHandler.TouchState state = this.touchState;
            float[] xs = state.xs;
            float[] ys = state.ys;
            float[] pressures = state.pressures;
            // Circles at most two pointers, with radius 40 times pressure, so pressure 0.5 gives
            // 20 px. -16776961 is opaque blue.
            int pointCount = Math.min(this.touchState.pointerCount, 2);
            for(index = 0; index < pointCount; ++index) {
                canvas.drawCircle(xs[index], ys[index], (20f * pressures[index]) * 2f, this.circlePaint);
            }

            // With two pointers, a thicker line joins them.
            if(pointCount == 2) {
                this.circlePaint.setStrokeWidth(2f);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.circlePaint);
            }
        }
    }

    /**
     * In free drawing mode every event is consumed here, and the gesture handler never sees it.
     * Any action other than down, up or move only redraws.
     */
    @SuppressLint(value={"ClickableViewAccessibility"}) @Override public boolean onTouchEvent(MotionEvent event) {
        if(this.freeDrawing) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Reset drops any earlier path in progress; dx takes startPath's return value
                    // and dy the touch y.
                    this.currentPath.reset();
                    this.dx = CollageUtils.startPath(event, this.currentPath, event.getX());
                    this.dy = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Stores the stroke, ending it at the last move point.
                    this.finishStroke();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // continuePath gets the midpoint of the previous and current x, and its result
                    // becomes the new dx.
                    this.dx = CollageUtils.continuePath(event.getY(), this.dy, 2f, this.currentPath, this.dx, this.dy, (event.getX() + this.dx) / 2f, event);
                    this.dy = event.getY();
                    break;
                }
            }

            this.invalidate();
            return true;
        }

        // A tap on a visible marker opens photo selection for that slot with request code 100. It
        // consumes the event before gesture handling and hides both panels. buttonClickListener
        // must be a CollageEditActivity.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();
            int index;
            for(index = 0; index < this.controlPoints.size(); ++index) {
                StickerItem controlPoint = this.controlPoints.get(index);
                if((controlPoint != null) && (controlPoint.contains(touchX, touchY)) && (!controlPoint.flipped)) {
                    int slot = controlPoint.state;
                    CollageEditActivity activity = (CollageEditActivity)this.buttonClickListener;
                    activity.selectedIndex = slot;
                    activity.textPanel.setVisibility(View.GONE);
                    activity.drawPanel.setVisibility(View.GONE);
                    activity.collageView.freeDrawing = false;
                    activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
                    return true;
                }
            }
        }

        // Other events, and taps that miss every marker, go to the gesture handler.
        return this.gestureHandler.onTouchEvent(event);
    }

    /**
     * With reload set, the top entry updates its screen size when it is an ImageItem, and an empty
     * list throws IndexOutOfBoundsException. With reload false nothing happens.
     */
    public void refreshItem(Context context, boolean reload) {
        Resources resources = context.getResources();
        int last = this.photos.size();
        if(reload) {
            --last;
            if((this.photos.get(last) instanceof ImageItem)) {
                ((ImageItem)this.photos.get(last)).updateScreenSize(resources);
            }
        }
    }

    /**
     * Applies the handler's transform to an ImageItem, or casts the item to TextItem otherwise. It
     * redraws only when the item reports a change and returns that result.
     */
    @Override public boolean transformItem(Object item, ImageItem.TransformCallback callback, TouchGestureHandler.TouchState state) {
        boolean changed = false;
        this.touchState.set(state);
        if((item instanceof ImageItem)) {
            changed = ((ImageItem)item).applyTransform(callback);
        } else {
            changed = ((TextItem)item).applyTransform(callback);
        }

        if(changed) {
            this.invalidate();
        }

        return changed;
    }

    public void setImages(Bitmap bitmap) {
        this.images = bitmap;
        // Redraws so the new background shows at once.
        this.invalidate();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    /**
     * Does not invalidate, so the template shows on the next draw.
     */
    public void setTemplate(Bitmap bitmap) {
        this.template = bitmap;
    }

    /**
     * Has no methods; the listener is used only by casting it to CollageEditActivity.
     */
    public static interface OnButtonClickListener {
    }

    public static interface OnTapListener {
    }
}
