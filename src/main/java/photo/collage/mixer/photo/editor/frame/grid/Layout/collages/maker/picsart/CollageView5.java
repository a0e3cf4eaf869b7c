/*
 * Renders a photo collage and turns touches into edits. It draws cell photos under a frame bitmap,
 * then text and overlay images above the frame, then freehand strokes. A drawing mode records
 * brush strokes. Otherwise, numbered add-photo markers open a photo picker on the editor activity.
 * Every other touch goes to a TouchGestureHandler, which calls back into findItemAt, bringToFront,
 * fillTransform and transformItem to pick, raise and move items. The list order of items sets both
 * stacking and hit-test priority. The tap and button listeners are cast to CollageEditorActivity8,
 * so they must be that activity.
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
import android.widget.Button;
import android.widget.LinearLayout;

import app.text.editor.DeleteObjectListener;
import app.text.editor.FrameConstants2;
import app.text.editor.ImageItem;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;
import app.text.editor.BrushStroke;

import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CollageView5 extends View implements TouchGestureHandler.TouchCallback {
    /**
     * Holds a mix of TextItem and ImageItem objects. A later index is drawn later within its
     * drawing pass and is hit-tested first, so the list order is the z-order.
     */
    public ArrayList<Object> items = new ArrayList();
    public int count = 0;
    public Bitmap images;
    /**
     * onDraw recomputes this on each pass from the last bitmap it fits. Only left and top are read
     * back as the letterbox offsets. right and bottom get the same values as left and top, not the
     * far edges.
     */
    public RectF imageRect;
    public Bitmap image;
    public Rect clipRect;
    public Bitmap markerBitmap,template;
    /**
     * Must be set before the first onDraw that builds handles, because mapPoint reads its
     * coordinates to scale the frame points.
     */
    public Point origin;
    public TouchGestureHandler gestureHandler;
    public ImageItem selectedItem;
    public TouchGestureHandler.TouchState touchState;
    /**
     * Finished strokes, each with its own copy of the paint, redrawn on every frame. The stroke
     * still being drawn lives in path.
     */
    public ArrayList<BrushStroke> paths;
    public ArrayList<BrushStroke> undoneStrokes;
    public Paint debugPaint;

    public Paint strokePaint;
    public Path path;
    public float lastX;
    public float lastY;
    public int strokeWidth = 10;
    public int strokeColor;
    public boolean drawingMode;
    /**
     * A bit field read by fillTransform. Bit 1 and bit 2 each switch one of the flags passed to
     * the transform callback.
     */
    public int mode;
    /**
     * Chooses which point set frameConstants returns for the add-photo markers.
     */
    public int layoutIndex;
    public boolean handlesHidden;
    /**
     * Guards the one-time creation of handles in onDraw. Without it, each redraw would add a
     * duplicate marker at every point.
     */
    public boolean pointsLoaded;
    public boolean showDebug;
    public FrameConstants2 frameConstants;

    /**
     * Add-photo markers. Each one's state holds its 1-based point index, which a tap copies to the
     * activity as selectedIndex.
     */
    public ArrayList<StickerItem> handles;
    public CollageView5.OnTapListener tapListener;
    public CollageView5.OnButtonClickListener buttonListener;

 
    /**
     * Sets up the gesture handler with this view as its callback, turns on the debug touch overlay
     * and sets mode to 1. It also configures a round-capped, anti-aliased stroke paint at width 10
     * in red for freehand drawing.
     */
    public CollageView5(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        this.gestureHandler = new TouchGestureHandler(this);
        this.imageRect = new RectF();
        this.touchState = new TouchGestureHandler.TouchState();
        this.showDebug = true;
        this.mode = 1;
        this.debugPaint = new Paint();

        this.handles = new ArrayList();
        this.pointsLoaded = false;
        this.strokeColor = Color.RED;
        this.handlesHidden = false;
        this.frameConstants = new FrameConstants2();

        this.strokePaint = new Paint();
        this.strokePaint.setStrokeWidth((float)this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.path = CollageUtils.createPath(this.strokePaint,this.strokeColor);
        this.paths = new ArrayList();
        this.undoneStrokes = new ArrayList();

    }

    public void reset() {
        
    }

    @Override
    public Object findItemAt(TouchGestureHandler.TouchState state) {
        float x = state.x;
        float y = state.y;
        int i;
        Object item;
        for(i = this.items.size() - 1; i >= 0; --i) {
            item = this.items.get(i);
            if (item instanceof TextItem && ((TextItem)item).contains(x, y)) {
                return item;
            }
        }

        // overlay images take precedence over the images placed in the frame cells
        for(i = this.items.size() - 1; i >= 0; --i) {
            item = this.items.get(i);
            if (item instanceof ImageItem) {
                ImageItem sticker = (ImageItem)item;
                if (sticker.isSticker && sticker.contains(x, y)) {
                    return item;
                }
            }
        }

        for(i = this.items.size() - 1; i >= 0; --i) {
            item = this.items.get(i);
            if (item instanceof ImageItem) {
                ImageItem sticker = (ImageItem)item;
                if (!sticker.isSticker && sticker.contains(x, y)) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public void onItemTapped(Object item, TouchGestureHandler.TouchState state) {
        CollageEditorActivity8 activity = (CollageEditorActivity8) this.tapListener;
        if (item != null) {
            Dialog dialog;
            if (item instanceof ImageItem) {
                ImageItem sticker = (ImageItem)item;
                if (!sticker.isSticker) {
                    activity.selectedSticker = sticker;
                    activity.touchPoint = state;
                    dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);
                    LinearLayout effectButton = (LinearLayout) dialog.findViewById(R.id.linear_effect);
                    LinearLayout changePhotoButton = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
                    LinearLayout cancelButton = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
                    cancelButton.setOnClickListener(activity.new DismissClickListener(dialog));
               
                    LinearLayout flipButton = (LinearLayout) dialog.findViewById(R.id.linear_flip);
                    flipButton.setOnClickListener(activity.new FlipClickListener(dialog, item));
                    effectButton.setOnClickListener(activity.new EditWithClickListener(dialog, item));
                    changePhotoButton.setOnClickListener(activity.new PhotoSelectClickListener(dialog));
                    return;
                }
            }

            // Reached for text items and overlay images alike: both are offered only for deletion.
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.c958);
            Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
            Button noButton = (Button)dialog.findViewById(R.id.imageviewNo);
            yesButton.setOnClickListener(new DeleteObjectListener(activity, item, dialog));
            noButton.setOnClickListener(activity.new DismissClickListener(dialog));
            dialog.show();
        }

    }

    @Override
    public void fillTransform(Object item, ImageItem.TransformCallback callback) {
        boolean constrainX;
        boolean constrainY;
        boolean constrainRotation;
        if (item instanceof TextItem) {
            TextItem textSticker = (TextItem)item;
            float centerX = textSticker.centerX;
            float centerY = textSticker.centerY;
            // The third argument is true when bit 2 of mode is clear, and the fifth when it is
            // set. With the default mode of 1, the third is true and the fifth false.
            constrainX = (this.mode & 2) == 0;
            // The uniform scale is the mean of both axes: scaleX 1.0 and scaleY 2.0 give 1.5. The
            // raw axis scales are still passed separately.
            float scale = (textSticker.scaleX + textSticker.scaleY) / 2.0F;
            constrainY = (this.mode & 2) != 0;
            float minZoom = textSticker.scaleX;
            float maxZoom = textSticker.scaleY;
            constrainRotation = (this.mode & 1) != 0;
            float rotation = textSticker.rotation;
            callback.set(centerX, centerY, constrainX, scale, constrainY, minZoom, maxZoom, constrainRotation, rotation);
        } else {
            boolean isImageItem;
            if (item instanceof ImageItem) {
                isImageItem = true;
                this.selectedItem = (ImageItem)item;

                if (isImageItem) {
                    float centerX = this.selectedItem.centerX;
                    float centerY = this.selectedItem.centerY;
                    constrainX = (this.mode & 2) == 0;
                    float scale = (this.selectedItem.scaleX + this.selectedItem.scaleY) / 2.0F;
                    constrainY = (this.mode & 2) != 0;
                    float minZoom = this.selectedItem.scaleX;
                    float maxZoom = this.selectedItem.scaleY;
                    constrainRotation = (this.mode & 1) != 0;
                    float rotation = this.selectedItem.rotation;
                    callback.set(centerX, centerY, constrainX, scale, constrainY, minZoom, maxZoom, constrainRotation, rotation);
                    return;
                }
            }

            isImageItem = false;
            this.selectedItem = (ImageItem)item;
            if (isImageItem) {
                float centerX = this.selectedItem.centerX;
                float centerY = this.selectedItem.centerY;
                constrainX = (this.mode & 2) == 0;
                float scale = (this.selectedItem.scaleX + this.selectedItem.scaleY) / 2.0F;
                constrainY = (this.mode & 2) != 0;
                float minZoom = this.selectedItem.scaleX;
                float maxZoom = this.selectedItem.scaleY;
                constrainRotation = (this.mode & 1) != 0;
                float rotation = this.selectedItem.rotation;
                callback.set(centerX, centerY, constrainX, scale, constrainY, minZoom, maxZoom, constrainRotation, rotation);
            } else {
                float centerX = this.selectedItem.centerX;
                float centerY = this.selectedItem.centerY;
                constrainX = (this.mode & 2) == 0;
                float scale = (this.selectedItem.scaleX + this.selectedItem.scaleY) / 2.0F;
                constrainY = (this.mode & 2) != 0;
                float minZoom = this.selectedItem.scaleX;
                float maxZoom = this.selectedItem.scaleY;
                constrainRotation = (this.mode & 1) != 0;
                float rotation = this.selectedItem.rotation;
                callback.set(centerX, centerY, constrainX, scale, constrainY, minZoom, maxZoom, constrainRotation, rotation);
            }
        }

    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw( canvas);
        float aspect;
        Rect itemsRect;
        // Fits the bitmap to the view width, and to the height if that is too tall, centring it on
        // the other axis. For example, a 1000x500 bitmap in a 1080x1920 view has aspect 2.0, so it
        // is 1080 wide, 540 high, with top offset (1920-540)/2 = 690.
        if (image == null && images!= null) {
            aspect = (float)images.getWidth() * 1.0F / (float)images.getHeight() * 1.0F;
            float drawHeight =1.0F * (float) this.getWidth() / aspect;
            float drawWidth = (float) this.getWidth();
            this.imageRect.top = ((float) this.getHeight() - drawHeight) / 2.0F;
            this.imageRect.bottom = ((float) this.getHeight() - drawHeight) / 2.0F;
            this.imageRect.left = 0.0F;
            this.imageRect.right = 0.0F;
            // The width-fit is too tall, so the bitmap is fitted to the height instead. A 500x1000
            // bitmap in 1080x1920 gives 2160 > 1920, so it becomes 960x1920 with left offset
            // (1080-960)/2 = 60.
            if (drawHeight > 1.0F * (float) this.getHeight()) {
                drawHeight = (float) this.getHeight();
                drawWidth = 1.0F * (float) this.getHeight() * aspect;
                this.imageRect.left = ((float) this.getWidth() - drawWidth) / 2.0F;
                this.imageRect.right = ((float) this.getWidth() - drawWidth) / 2.0F;
                this.imageRect.top = 0.0F;
                this.imageRect.bottom = 0.0F;
            }

            itemsRect = new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)(this.imageRect.left + drawWidth), (int)(this.imageRect.top + drawHeight));
            canvas.drawBitmap(this.images, null, itemsRect, null);
        }

        // Fits images again, unconditionally, so itemsRect always describes the base bitmap. That
        // rectangle is later passed to every TextItem draw.
        aspect = (float)images.getWidth() * 1.0F / (float)images.getHeight() * 1.0F;
        float drawHeight =1.0F * (float)this.getWidth() / aspect;
        float drawWidth = (float)this.getWidth();
        this.imageRect.left = 0.0F;
        this.imageRect.right = 0.0F;
        this.imageRect.top = ((float)this.getHeight() - drawHeight) / 2.0F;
        this.imageRect.bottom = ((float)this.getHeight() - drawHeight) / 2.0F;
        if (drawHeight > 1.0F * (float)this.getHeight()) {
            drawHeight = (float)this.getHeight();
            drawWidth = 1.0F * (float)this.getHeight() * aspect;
            this.imageRect.left = ((float)this.getWidth() - drawWidth) / 2.0F;
            this.imageRect.right = ((float)this.getWidth() - drawWidth) / 2.0F;
            this.imageRect.top = 0.0F;
            this.imageRect.bottom = 0.0F;
        }

        itemsRect = new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)(this.imageRect.left + drawWidth), (int)(this.imageRect.top + drawHeight));
        // The count is read once, so every pass below draws the same number of items.
        int itemCount = this.items.size();

        // items below the frame image
        for(int i = 0; i < itemCount; ++i) {
            if (this.items.get(i) instanceof ImageItem && !((ImageItem)this.items.get(i)).isSticker) {
                ((ImageItem)this.items.get(i)).draw(canvas);
            }
        }

        // When a frame bitmap is present it is refitted, and imageRect ends up describing the
        // frame. mapPoint relies on that for placing markers.
        if (this.image != null) {
            aspect = (float)this.image.getWidth() * 1.0F / (float)this.image.getHeight() * 1.0F;
            drawHeight =1.0F * (float)this.getWidth() / aspect;
            drawWidth = (float)this.getWidth();
            this.imageRect.top = ((float)this.getHeight() - drawHeight) / 2.0F;
            this.imageRect.bottom = ((float)this.getHeight() - drawHeight) / 2.0F;
            this.imageRect.left = 0.0F;
            this.imageRect.right = 0.0F;
            if (drawHeight > 1.0F * (float)this.getHeight()) {
                drawHeight = (float)this.getHeight();
                drawWidth = 1.0F * (float)this.getHeight() * aspect;
                this.imageRect.left = ((float)this.getWidth() - drawWidth) / 2.0F;
                this.imageRect.right = ((float)this.getWidth() - drawWidth) / 2.0F;
                this.imageRect.top = 0.0F;
                this.imageRect.bottom = 0.0F;
            }

            this.clipRect = new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)(this.imageRect.left + drawWidth), (int)(this.imageRect.top + drawHeight));
            // The clip is never restored in this method. Everything drawn later in this frame,
            // including text, overlays, strokes and the debug overlay, is confined to the frame
            // rectangle.
            canvas.clipRect(this.clipRect);

            // The frame, the overlay bitmap images and the template are all stretched into the
            // same rectangle, in that order, so each later one covers the earlier ones.
            canvas.drawBitmap(this.image, null, this.clipRect, null);
            if(images!=null)
                canvas.drawBitmap(this.images,null,this.clipRect,null);
            if(template!=null)
                canvas.drawBitmap(this.template,null,this.clipRect,null);
            if (!this.handlesHidden) {
                // create the add-photo handles once, numbered from 1
                if (!this.pointsLoaded) {
                    // Points are in the frame bitmap's pixel space and mapped to view space. If
                    // getPoints returns null, no markers are made and the lookup is retried on the
                    // next draw.
                    float[][] points = this.frameConstants.getPoints(this.layoutIndex);
                    if (points != null) {
                        for(int i = 0; i < points.length; ++i) {
                            float pointX = points[i][0];
                            float pointY = points[i][1];
                            PointF mapped = this.mapPoint(this.origin, pointX, pointY);
                            StickerItem handle = new StickerItem(this.markerBitmap, mapped.x, mapped.y);
                            // Numbering starts at 1, so the first point yields selectedIndex 1 on
                            // the activity.
                            handle.state = i + 1;
                            this.handles.add(handle);
                        }

                        this.pointsLoaded = true;
                    }
                }

                if (!this.handlesHidden) {
                    for(int i = 0; i < this.handles.size(); ++i) {
                        if (!this.handles.get(i).flipped) {
                            this.handles.get(i).draw(canvas);
                        }
                    }
                }
            }
        }

        // items above the frame image
        for(int i = 0; i < itemCount; ++i) {
            // Text items get the base bitmap rectangle as their bounds. Cell photos were already
            // drawn below the frame and are skipped here.
            if (this.items.get(i) instanceof TextItem) {
                ((TextItem)this.items.get(i)).draw(canvas, itemsRect);
            } else if (this.items.get(i) instanceof ImageItem && ((ImageItem)this.items.get(i)).isSticker) {
                ((ImageItem)this.items.get(i)).draw(canvas);
            }
        }

        // Committed strokes are drawn first, then the live stroke, so the stroke in progress shows
        // on top.
        Iterator iterator = paths.iterator();
        while (iterator.hasNext()) {
            BrushStroke value = (BrushStroke) iterator.next();
            canvas.drawPath(value.path, value.paint);
        }
        canvas.drawPath(this.path, this.strokePaint);
        
        // Shows up to two touch points while a finger is down. The circle radius is 40 times the
        // pressure: pressure 0.5 gives 20 px. With two pointers a line joins them.
        if (this.showDebug && this.touchState.isDown) {
            this.debugPaint.setColor(-16776961);
            this.debugPaint.setStrokeWidth(1.0F);
            this.debugPaint.setStyle(Paint.Style.STROKE);
            this.debugPaint.setAntiAlias(true);
            TouchGestureHandler.TouchState state = this.touchState;
            float[] xs = state.xs;
            float[] ys = state.ys;
            float[] pressures = state.pressures;
            int pointCount = Math.min(state.pointerCount, 2);

            for(int i = 0; i < pointCount; ++i) {
                canvas.drawCircle(xs[i], ys[i], 20.0F * pressures[i] * 2.0F, this.debugPaint);
            }

            if (pointCount == 2) {
                this.debugPaint.setStrokeWidth(2.0F);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.debugPaint);
            }
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (this.drawingMode) {
            int action = event.getAction();
            switch(action) {
            // The path is cleared at the start of each stroke.
            case MotionEvent.ACTION_DOWN:
                // Clears the live path so the new stroke does not join points left from an earlier
                // one.
                this.path.reset();
                this.lastX = CollageUtils.startPath(event, this.path, event.getX());
                this.lastY = event.getY();
                break;
            // Finishing the stroke swaps in a fresh path, so the next stroke does not alter the
            // one just saved.
            case MotionEvent.ACTION_UP:
                this.commitStroke();
                break;
            case MotionEvent.ACTION_MOVE:
                // The helper returns the new lastX. Its arguments include the midpoint between the
                // previous and current x. lastY is then updated separately from the event.
                this.lastX = CollageUtils.continuePath(event.getY(), this.lastY, 2.0F, this.path, this.lastX, this.lastY, (event.getX() + this.lastX) / 2.0F, event);
                this.lastY = event.getY();
            }

            this.invalidate();
            return true;
        } else {
           // Handle hits are tested only on a down event, using view coordinates.
           if (event.getAction() == MotionEvent.ACTION_DOWN){
            float touchX = event.getX();
            float touchY = event.getY();

            // Markers are checked in list order, and the first non-flipped hit wins. A hit returns
            // true, so the gesture handler never sees that down event.
            for(int i = 0; i < this.handles.size(); ++i) {
                StickerItem handle = this.handles.get(i);
                if (handle != null && handle.contains(touchX, touchY) && !handle.flipped) {
                    CollageView5.OnButtonClickListener buttonListener = this.buttonListener;    
                    int state = handle.state;
                    CollageEditorActivity8 activity = (CollageEditorActivity8) buttonListener;     

                    // Records which marker was tapped, so the photo returned from the picker can
                    // be matched to it. The text and draw panels are hidden and drawing is turned
                    // off before the picker starts with request code 100.
                    activity.selectedIndex = state;
                        LinearLayout lin = activity.textPanel;
                        lin.setVisibility(View.GONE);
                        View lin1 = activity.drawPanel;
                        lin1.setVisibility(View.GONE);
                        CollageView5 collageView5 = activity.collageView;
                        collageView5.drawingMode = false;
                        Intent intent = new Intent(activity, PhotoSelectionActivity.class);
                        activity.startActivityForResult(intent, 100);

                    return true;
                }
            }}
        }

        // Events that hit no handle go to the gesture handler, which calls back into findItemAt,
        // bringToFront and transformItem.
        return this.gestureHandler.onTouchEvent(event);
    }

    @Override
    public void bringToFront(Object item, TouchGestureHandler.TouchState state) {
        this.touchState.set(state);
        if (item != null) {
            this.items.remove(item);
            this.items.add(item);
        }

        this.invalidate();
    }

    @Override
    public boolean transformItem(Object item, ImageItem.TransformCallback callback, TouchGestureHandler.TouchState state) {
        this.touchState.set(state);
        boolean changed;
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

    public Bitmap getTemplate() {
        return this.template;
    }

    /**
     * Only stores the bitmap; no redraw is requested here, so it appears at the next draw.
     */
    public void setTemplate(Bitmap template) {
        this.template = template;
    }

    /**
     * Sizes the last item in the list, which is the most recently added or raised one. The list
     * must not be empty. When a path is given, an image is bounded by that path as well as the
     * rectangle. A text item uses only the rectangle either way.
     */
    public void drawTopItem(Context context, RectF rectF, Path path) {
        Resources resources = context.getResources();
        int size = items.size();

        if(path!=null){
            if (items.get(size-1) instanceof ImageItem) {
                ((ImageItem)items.get(size-1)).setBoundsWithPath(resources,rectF,path);
            }
            else {
                  ((TextItem)items.get(size-1)).setBounds(resources,rectF);
            }
        }
        else{
            if (items.get(size-1) instanceof ImageItem) {
             ((ImageItem)items.get(size-1)).setBounds(resources,rectF);
            }
            else {
                ((TextItem)items.get(size-1)).setBounds(resources,rectF);
            }
        }

    }

    /**
     * Updates the last item for the screen size only when flag is true and that item is an
     * ImageItem. The list must not be empty when flag is true.
     */
    public void refreshTopItem(Context context, boolean flag) {
        Resources resources = context.getResources();
        int size = items.size();
        if(flag){
            if (items.get(size-1) instanceof ImageItem) {
                ((ImageItem)items.get(size-1)).updateScreenSize(resources);
            }
        }
    }

    public ArrayList<Object> getPhoto() {
        return items;
    }

    public int getCount() {
        return count;
    }

    /**
     * Maps a point from frame-bitmap pixels to view coordinates, using the origin and the offsets
     * left in imageRect by onDraw. For example, with origin (1080,1920), left 60, top 0 and a
     * 500x1000 bitmap, scaleX = (1080-120)/500 = 1.92 and scaleY = 1920/1000 = 1.92. Point
     * (250,500) then maps to (540,960).
     */
    public PointF mapPoint(Point point, float pointX, float pointY) {
        PointF result = new PointF();
        Bitmap image = this.getImage();
        float originX = (float)point.x;
        float originY = (float)point.y;
        int height = image.getHeight() / 1;
        int width = image.getWidth() / 1;
        // Twice the offset is taken off the origin before truncating to int, which removes the
        // margin on both sides of the fitted image.
        float scaleX = (float)((int)(originX - this.imageRect.left * 2.0F) * 1) / (float)width * 1.0F;
        float scaleY = (float)((int)(originY - this.imageRect.top * 2.0F) * 1) / (float)height * 1.0F;
        result.x = this.imageRect.left + pointX * scaleX;
        result.y = this.imageRect.top + pointY * scaleY;
        return result;
    }
    /**
     * Ends the live stroke at the last touch point and saves it. The paint is copied, so later
     * width or colour changes to strokePaint do not restyle strokes already saved.
     */
    public final void commitStroke() {
        this.path.lineTo(this.lastX, this.lastY);
        BrushStroke stroke = new BrushStroke(this.path, this.strokeWidth, this.strokeColor, new Paint(this.strokePaint));
        this.paths.add(stroke);
        this.path = new Path();
    }
    public Bitmap getImage() {
        return image;
    }

    public Bitmap getImages() {
        return images;
    }

    /**
     * Replaces the base and overlay bitmap and requests a redraw at once.
     */
    public void setImages(Bitmap image) {
        this.images = image;
        this.invalidate();
    }

    
    public void setOnButtonClickListener(CollageView5.OnButtonClickListener listener) {
        this.buttonListener = listener;
    }

   

    public void setOnTapListener(CollageView5.OnTapListener listener) {
        this.tapListener = listener;
    }

    /**
     * Both listener interfaces declare no methods. The view reaches the editor only by casting the
     * registered listener to CollageEditorActivity8.
     */
    public interface OnTapListener {
    }

    public interface OnButtonClickListener {
    }
}
