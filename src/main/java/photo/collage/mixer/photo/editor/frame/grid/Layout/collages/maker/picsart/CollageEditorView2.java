/*
 * Renders a photo collage and routes touches either to freehand drawing or to gestures on collage
 * items. The items list holds frame photos, photo stickers and text stickers. onDraw paints the
 * frame photos first, then the overlay bitmap with the background and template stretched into the
 * same rect, then the numbered cell buttons, then stickers, brush strokes and touch guides.
 * TouchGestureHandler calls back into findItemAt, fillTransform, bringToFront and transformItem.
 * Taps on items and on cell buttons are handed to the CollageEditorActivity6 stored as the
 * listeners. drawingMode picks the stroke path or the gesture path, and cell buttons are built on
 * the first overlay draw and then cached.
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

import app.text.editor.RemoveItemClickListener;
import app.text.editor.TextItem;
import app.text.editor.DialogDismissListener2;
import app.text.editor.FrameData2;
import app.text.editor.ImageItem;
import app.text.editor.StickerItem;
import app.text.editor.TouchGestureHandler;
import app.text.editor.BrushStroke;

import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CollageEditorView2 extends View implements TouchGestureHandler.TouchCallback {
    /**
     * Drawing order and hit-testing priority both follow this list: later entries are drawn above
     * earlier ones and are hit first. bringToFront moves a touched item to the end.
     */
    public ArrayList<Object> items = new ArrayList();
    public int count = 0;
    /**
     * Receives every touch that is outside drawing mode and misses a cell button, and calls back
     * into this view as its TouchCallback.
     */
    public TouchGestureHandler gestureHandler = new TouchGestureHandler(this);
    public OnButtonClickListener buttonListener;
    /**
     * Set by setImages. Without an overlay it is drawn fitted to the view; with one it is
     * stretched into the overlay rect, on top of the overlay.
     */
    public Bitmap backgroundImage;
    /**
     * When non-null, this bitmap decides imageRect and the clip for everything drawn after it, and
     * mapPoint divides by its size.
     */
    public Bitmap overlayImage;
    /**
     * Recomputed on each draw that has an overlay.
     */
    public Rect imageRect;
    public ImageItem selectedItem;
    /**
     * Copy of the gesture handler's latest state, refreshed in bringToFront and transformItem and
     * read by onDraw for the touch guides.
     */
    public TouchGestureHandler.TouchState touchState = new TouchGestureHandler.TouchState();
    public boolean guidesEnabled = true;
    /**
     * Bit value 2 decides which scale flag goes to the transform callback as true: clear marks the
     * averaged scale, set marks the separate x and y scales. Bit value 1 is passed along with the
     * rotation. The default 1 gives the averaged scale with the rotation flag on.
     */
    public int modeFlags = 1;
    public Paint guidePaint = new Paint();
    /**
     * Field initializers such as strokeWidth run before this body, so the stroke paint starts at
     * width 10 with round joins and caps.
     */
    public CollageEditorView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.strokePaint = new Paint();
        this.strokePaint.setStrokeWidth((float)this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.currentPath = CollageUtils.createPath(this.strokePaint, this.strokeColor);
        this.completedPaths = new ArrayList();
        this.redoPaths = new ArrayList();
    }

    /**
     * Fitted-rect scratch shared by onDraw and mapPoint. Only left and top are read back. mapPoint
     * sees whatever the last fit in onDraw left here.
     */
    public RectF contentRect = new RectF();

    public float lastX;
    public float lastY;
    public boolean drawingMode;
    public Path currentPath;
    public ArrayList<BrushStroke> completedPaths;
    public ArrayList<BrushStroke> redoPaths;
    public Paint strokePaint;
    public int strokeColor = -65536;
    public int strokeWidth = 10;
    /**
     * Cell buttons. Each StickerItem's state holds its 1-based cell number, and flipped hides it
     * from both drawing and taps.
     */
    public ArrayList<StickerItem> pointList = new ArrayList();
    /**
     * Bitmap for every cell button. It must be set before the first overlay draw that builds them.
     */
    public Bitmap pointBitmap;
    public int layoutIndex;
    public Point origin;
    /**
     * Guards the one-time creation of cell buttons. The build appends to pointList without
     * clearing it, so clear the list before setting this back to false.
     */
    public boolean pointsLoaded = false;
    public CollageEditorView2.OnTapListener tapListener;


    /**
     * Text stickers always win over photos. Photos flagged isSticker come next, and photos inside the
     * frame come last. Each pass walks from the end of the list, so the item drawn last is found
     * first. Returns null if nothing contains the point.
     */
    @Override
    public Object findItemAt(TouchGestureHandler.TouchState touchState) {
        float x = touchState.x;
        float y = touchState.y;

        int i;
        Object item;
        for(i = this.items.size() - 1; i >= 0; --i) {
            item = this.items.get(i);
            if (item instanceof TextItem && ((TextItem)item).contains(x, y)) {
                return item;
            }
        }

        for(i = this.items.size() - 1; i >= 0; --i) {
            item = this.items.get(i);
            if (item instanceof ImageItem && ((ImageItem)item).isSticker && ((ImageItem)item).contains(x, y)) {
                return item;
            }
        }

        for(i = this.items.size() - 1; i >= 0; --i) {
            item = this.items.get(i);
            if (item instanceof ImageItem && !((ImageItem)item).isSticker && ((ImageItem)item).contains(x, y)) {
                return item;
            }
        }

        return null;
    }

    @Override
    public void onItemTapped(Object obj, TouchGestureHandler.TouchState touchState) {
        // The cast runs even when nothing was hit, so tapListener must always be a
        // CollageEditorActivity6.
        CollageEditorActivity6 activity = (CollageEditorActivity6) this.tapListener;
        if (obj != null) {
            // photos inside the frame get the photo options menu
            if (obj instanceof ImageItem) {
                ImageItem photo = (ImageItem) obj;
                // This branch returns without reaching the removal dialog. Photos flagged isSticker
                // and text stickers fall through to the removal prompt instead.
                if (!photo.isSticker) {
                    // Stores the photo and touch state on the activity so the menu's listeners can
                    // act on them later.
                    activity.stickerItem = photo;
                    activity.touchPoint = touchState;
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);
                    LinearLayout effectLayout = (LinearLayout) dialog.findViewById(R.id.linear_effect);
                    LinearLayout changePhotoLayout = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
                    ((LinearLayout) dialog.findViewById(R.id.layoutcancel)).setOnClickListener(activity.new DialogDismissListener(dialog));
                    ((LinearLayout) dialog.findViewById(R.id.linear_flip)).setOnClickListener(activity.new FlipClickListener(dialog, obj));
                    effectLayout.setOnClickListener(activity.new EditStickerClickListener(dialog, obj));
                    changePhotoLayout.setOnClickListener(activity.new PhotoPickClickListener(dialog));
                    return;
                }
            }
            // anything else asks whether to remove it
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.c958);
            Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
            Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
            yesButton.setOnClickListener(new RemoveItemClickListener(activity, obj, dialog));
            noButton.setOnClickListener(new DialogDismissListener2(activity, dialog));
            dialog.show();
        }
    }

    @Override
    public void fillTransform(Object obj, ImageItem.TransformCallback callback) {
        // The averaged scale is the mean of the two axes. For example, scaleX 1.2 and scaleY 0.8
        // give 1.0.
        if (obj instanceof TextItem) {
            TextItem sticker = (TextItem)obj;
            callback.set(sticker.centerX, sticker.centerY, (this.modeFlags & 2) == 0, (sticker.scaleX + sticker.scaleY) / 2.0F, (this.modeFlags & 2) != 0, sticker.scaleX, sticker.scaleY, (this.modeFlags & 1) != 0, sticker.rotation);
        } else {
            // Only photo stickers are recorded as selectedItem. Any object that is not a
            // TextItem is assumed to be a ImageItem.
            this.selectedItem = (ImageItem)obj;
            callback.set(this.selectedItem.centerX, this.selectedItem.centerY, (this.modeFlags & 2) == 0, (this.selectedItem.scaleX + this.selectedItem.scaleY) / 2.0F, (this.modeFlags & 2) != 0, this.selectedItem.scaleX, this.selectedItem.scaleY, (this.modeFlags & 1) != 0, this.selectedItem.rotation);
        }

    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float multiple;
        float imageWidth;
        float imageHeight;
        Rect rect;
        // Without an overlay, the background alone is fitted to the view. Here imageWidth holds
        // the aspect ratio, multiple the fitted height and imageHeight the fitted width. For
        // example, a 400x300 bitmap in a 1080x1920 view gives ratio 1.333 and height 810, with top
        // (1920-810)/2 = 555, so the rect is (0,555,1080,1365).
        if (this.overlayImage == null) {
            if (this.backgroundImage != null) {
                imageWidth = (float)this.backgroundImage.getWidth();
                imageWidth = (float)this.backgroundImage.getWidth() * 1.0F / (float)this.backgroundImage.getHeight() * 1.0F;
                multiple = (float)this.getWidth() * 1.0F / imageWidth;
                imageHeight = (float)this.getWidth();
                RectF rec = this.contentRect;
                rec.top = ((float)this.getHeight() - multiple) / 2.0F;
                contentRect.left = 0.0F;
                contentRect.bottom = ((float)this.getHeight() - multiple) / 2.0F;
                // If the fitted height is taller than the view, the fit is limited by height. A
                // 1080x600 view gives height 600, width 600*1.333 = 800 and left (1080-800)/2 =
                // 140, so the rect is (140,0,940,600).
                if (multiple > (float)this.getHeight() * 1.0F) {
                    multiple = (float)this.getHeight();
                    imageHeight = (float)this.getHeight() * 1.0F * imageWidth;
                    rec = this.contentRect;
                    rec.left = ((float)this.getWidth() - imageHeight) / 2.0F;
                    contentRect.right = ((float)this.getWidth() - imageHeight) / 2.0F;
                    contentRect.top = 0.0F;
                    contentRect.bottom = 0.0F;
                }
                rect = new Rect((int)contentRect.left, (int)contentRect.top, (int)(contentRect.left + imageHeight), (int)(contentRect.top + multiple));
                canvas.drawBitmap(this.backgroundImage, (Rect)null, rect, (Paint)null);
            }
        }

        // fit the image into the view while keeping its aspect ratio
        imageWidth = (float)backgroundImage.getWidth();
        // This fit reads backgroundImage whether or not an overlay exists, so the background must
        // be set before the first draw. The resulting rect is later passed to every TextItem draw.
        imageWidth = (float)backgroundImage.getWidth() * 1.0F / (float)backgroundImage.getHeight() * 1.0F;
        multiple = (float)getWidth() * 1.0F / imageWidth;
        imageHeight = (float)getWidth();
        RectF recF = this.contentRect;
        recF.top = ((float)this.getHeight() - multiple) / 2.0F;
        contentRect.left = 0.0F;
        contentRect.bottom = ((float)this.getHeight() - multiple) / 2.0F;
        if (multiple > (float)this.getHeight() * 1.0F) {
            multiple = (float)this.getHeight();
            imageHeight = (float)this.getHeight() * 1.0F * imageWidth;
            recF = this.contentRect;
            recF.left = ((float)this.getWidth() - imageHeight) / 2.0F;
            contentRect.right = ((float)this.getWidth() - imageHeight) / 2.0F;
            contentRect.top = 0.0F;
            contentRect.bottom = 0.0F;
        }
        rect = new Rect((int)contentRect.left, (int)contentRect.top, (int)(contentRect.left + imageHeight), (int)(contentRect.top + multiple));
        // Item count is read once and then used for both item passes.
        int itemCount = this.items.size();


        int j;
        // First pass: only frame photos (ImageItems not flagged isSticker), so they sit beneath
        // the overlay.
        for(j = 0; j < itemCount; ++j) {
            if (this.items.get(j) instanceof ImageItem && !((ImageItem)this.items.get(j)).isSticker) {
                ((ImageItem)this.items.get(j)).draw(canvas);
            }
        }
        int r;
        StickerItem point;
        float xx;
        float yy;
        // Same fit as above, applied to the overlay and kept in imageRect for later clipping and
        // drawing.
        if (this.overlayImage != null) {
            imageWidth = (float)overlayImage.getWidth();
            imageWidth = (float)overlayImage.getWidth() * 1.0F / (float)overlayImage.getHeight() * 1.0F;
            multiple = (float)getWidth() * 1.0F / imageWidth;
            imageHeight = (float)getWidth();
            recF = this.contentRect;
            recF.top = ((float)getHeight() - multiple) / 2.0F;
            contentRect.left = 0.0F;
            contentRect.bottom = ((float)getHeight() - multiple) / 2.0F;
            if (multiple > (float)getHeight() * 1.0F) {
                multiple = (float)getHeight();
                imageHeight = (float)getHeight() * 1.0F * imageWidth;
                recF = this.contentRect;
                recF.left = ((float)getWidth() - imageHeight) / 2.0F;
                contentRect.right = ((float)getWidth() - imageHeight) / 2.0F;
                contentRect.top = 0.0F;
                contentRect.bottom = 0.0F;
            }
            this.imageRect = new Rect((int)contentRect.left, (int)contentRect.top, (int)(contentRect.left + imageHeight), (int)(contentRect.top + multiple));
            // The clip is never restored, so every later draw in this method is limited to the
            // overlay rect. That includes isSticker photos, strokes and touch guides.
            canvas.clipRect(this.imageRect);
            // Overlay, then background, then template, each stretched into the same rect and drawn
            // above the previous one.
            canvas.drawBitmap(this.overlayImage, (Rect)null, imageRect, (Paint)null);
            if (this.backgroundImage != null) {
                canvas.drawBitmap(this.backgroundImage, (Rect)null, imageRect, (Paint)null);
            }
            if (this.templateBitmap != null) {
                canvas.drawBitmap(this.templateBitmap, (Rect)null, imageRect, (Paint)null);
            }
            if (!this.disabled) {
                if (!this.pointsLoaded) {
                    // The layout positions for layoutIndex are mapped through mapPoint into view
                    // coordinates, one button per [x, y] pair. If getPositions returns null,
                    // pointsLoaded stays false and the build is retried on the next draw.
                    float[][] points = this.layoutPoints.getPositions(this.layoutIndex);
                    if (points != null) {
                        r = 0;

                        int count;
                        for(count = points.length; r < count; ) {
                            imageWidth = points[r][0];
                            xx = points[r][1];
                            PointF pointf = this.mapPoint(this.origin, imageWidth, xx);
                            imageWidth = pointf.x;
                            yy = pointf.y;
                            point = new StickerItem(this.pointBitmap, imageWidth, yy);
                            // r is incremented before it is stored, so cell numbers start at 1.
                            // That number becomes selectedPosition when the button is tapped.
                            r = r + 1;
                            point.state = r;
                            this.pointList.add(point);
                        }

                        this.pointsLoaded = true;
                    }
                }

                // Buttons flagged flipped are skipped here, and onTouchEvent ignores them as well.
                if (!this.disabled) {
                    for(r = 0; r < this.pointList.size(); ++r) {
                        if (!((StickerItem)this.pointList.get(r)).flipped) {
                            ((StickerItem)this.pointList.get(r)).draw(canvas);
                        }
                    }
                }
            }


        }

        // Second pass, drawn above the overlay: text stickers plus photos flagged isSticker.
        for(j = 0; j < itemCount; ++j) {
            if (this.items.get(j) instanceof TextItem) {
                ((TextItem)this.items.get(j)).draw(canvas, rect);
            } else if (this.items.get(j) instanceof ImageItem && ((ImageItem)this.items.get(j)).isSticker) {
                ((ImageItem)this.items.get(j)).draw(canvas);
            }
        }

        // Finished strokes are drawn in the order they were completed, and the stroke in progress
        // is drawn last.
        Iterator iterator = this.completedPaths.iterator();

        while(iterator.hasNext()) {
            BrushStroke path = (BrushStroke)iterator.next();
            canvas.drawPath(path.path, path.paint);
        }

        canvas.drawPath(this.currentPath, this.strokePaint);
        // While a finger is down, draws a circle of radius pressure*40 at each of up to two
        // pointers; pressure 0.5 gives radius 20. With two pointers a line joins them.
        if (this.guidesEnabled && this.touchState.isDown) {
            this.guidePaint.setColor(-16776961);
            this.guidePaint.setStrokeWidth(1.0F);
            this.guidePaint.setStyle(Paint.Style.STROKE);
            this.guidePaint.setAntiAlias(true);
            TouchGestureHandler.TouchState state = this.touchState;
            float[] xs = state.xs;
            float[] ys = state.ys;
            float[] pressures = state.pressures;
            yy = 20.0F;
            j = Math.min(this.touchState.pointerCount, 2);

            for(r = 0; r < j; ++r) {
                canvas.drawCircle(xs[r], ys[r], pressures[r] * yy * 2.0F, this.guidePaint);
            }

            if (j == 2) {
                this.guidePaint.setStrokeWidth(2.0F);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.guidePaint);
            }
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        // In drawing mode every event is consumed and redrawn. One action code resets the path and
        // starts it, one extends it and one finishes the stroke. Other actions only redraw.
        if (this.drawingMode) {
            action = event.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        Path path = this.currentPath;
                        float y1 = this.lastY;
                        float x2 = event.getX();
                        float f = this.lastX;
                        // The midpoint between the previous and current x is passed to
                        // continuePath, whose return value becomes the new lastX.
                        float x = (x2 + f) / 2.0F;
                        this.lastX = CollageUtils.continuePath(event.getY(), this.lastY, 2.0F, path, f, y1, x, event);
                        this.lastY = event.getY();
                    }
                } else {
                    this.finishStroke();
                }
            } else {
                this.currentPath.reset();
                this.lastX = CollageUtils.startPath(event, this.currentPath, event.getX());
                this.lastY = event.getY();
            }

            this.invalidate();
            return true;
        } else {
            // a tap on a cell button opens the photo picker for that cell
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Cell buttons are tested against view coordinates.
                float x = event.getX();
                float y = event.getY();

                // Buttons are tested before the gesture handler, so a button lying over a photo
                // wins the tap.
                for (int ii = 0; ii < pointList.size(); ii++) {
                    StickerItem item = pointList.get(ii);
                    if (item != null) {
                        if (item.contains(x, y)) {
                            if (!item.flipped) {
                                // buttonListener must be a CollageEditorActivity6. Result code 100
                                // carries the picked photo back for selectedPosition.
                                CollageEditorActivity6 activity = (CollageEditorActivity6) buttonListener;
                                activity.selectedPosition = item.state;
                                activity.drawMenu.setVisibility(View.GONE);
                                activity.textMenu.setVisibility(View.GONE);
                                activity.collageView.drawingMode = false;
                                activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
                                return true;
                            }
                        }
                    }
                }
            }


            return gestureHandler.onTouchEvent(event);
        }



    }

    /**
     * Removing and re-adding moves the object to the end of the list, so it draws on top and is
     * hit first. An object not in the list is simply appended. A null object only updates the
     * touch state and redraws.
     */
    @Override
    public void bringToFront(Object obj, TouchGestureHandler.TouchState touchState) {
        this.touchState.set(touchState);
        if(obj != null) {
            this.items.remove(obj);
            this.items.add(obj);
        }

        this.invalidate();
    }

    @Override
    public boolean transformItem(Object obj, ImageItem.TransformCallback callback, TouchGestureHandler.TouchState touchState) {
        this.touchState.set(touchState);
        // Any object that is not a ImageItem is treated as a TextItem. The view is redrawn
        // only when the transform actually changed something.
        boolean updated = obj instanceof ImageItem ? ((ImageItem)obj).applyTransform(callback) : ((TextItem)obj).applyTransform(callback);
        if(updated) {
            this.invalidate();
        }

        return updated;
    }

    public void refresh() {
    }

    /**
     * Invalidates so the new background shows at once.
     */
    public void setImages(Bitmap images) {
        this.backgroundImage = images;
        this.invalidate();
    }

    public void setOnButtonClickListener(OnButtonClickListener onbtnclicklistener) {
        this.buttonListener = onbtnclicklistener;
    }

    public void setOnTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    /**
     * Unlike setImages this does not invalidate, so the template appears at the next redraw.
     */
    public void setTemplate(Bitmap template) {
        this.templateBitmap = template;
    }

    /**
     * When set, cell buttons are neither built nor drawn, although onTouchEvent still tests
     * buttons already in pointList.
     */
    public boolean disabled = false;
    public FrameData2 layoutPoints = new FrameData2();

    public int getCount() {
        return this.count;
    }

    public Bitmap getImage() {
        return this.overlayImage;
    }

    public Bitmap getImages() {
        return this.backgroundImage;
    }

    /**
     * Returns the live list, so changes made by callers affect drawing and hit order.
     */
    public ArrayList<Object> getPhoto() {
        return this.items;
    }

    public Bitmap getTemplate() {
        return this.templateBitmap;
    }

    public Bitmap templateBitmap;
    /**
     * Subtracts twice contentRect's left and top from the point, divides each coordinate by the
     * overlay's size, then scales the given position and offsets it by contentRect. For example,
     * point (1080,1000), contentRect left 0 top 200 and a 540x300 overlay give x 1080 and y 600,
     * and scales 2.0 and 2.0. Position (100,50) then maps to (200,300). The overlay and point must
     * be non-null.
     */
    public PointF mapPoint(Point point, float widths, float heights) {
        PointF pf = new PointF();
        Bitmap bmp = getImage();
        float x = point.x;
        float y = point.y;
        int imageHeight = bmp.getHeight() / 1;
        int imageWidth = bmp.getWidth() / 1;
        RectF bounds = this.contentRect;
        y -= 2.0F * bounds.top;
        x -= 2.0F * bounds.left;
        float scaleX = (float)((int)x) * 1.0F / (float)imageWidth * 1.0F;
        float scaleY = 1.0F * ((float)((int)y) * 1.0F / (float)imageHeight * 1.0F);
        pf.x = contentRect.left + scaleX * widths;
        pf.y = contentRect.top + scaleY * heights;
        return pf;
    }

    /**
     * Acts on the last item in the list, which is the most recently selected one. Throws if items
     * is empty. A non-photo last item is assumed to be a TextItem.
     */
    public void applyEffect(Context context, RectF rect2F, Path path) {
        Resources resource = context.getResources();
        int checker = this.items.size();
        // A path is used only for photos. Text items get plain bounds either way.
        if(path != null) {
            if(this.items.get(checker - 1) instanceof ImageItem) {
                ((ImageItem)this.items.get(checker - 1)).setBoundsWithPath(resource, rect2F, path);
                return;
            }
        } else if(this.items.get(checker - 1) instanceof ImageItem) {
            ((ImageItem)this.items.get(checker - 1)).setBounds(resource, rect2F);
            return;
        }

        ((TextItem)this.items.get(checker - 1)).setBounds(resource, rect2F);
    }

    /**
     * The size check is short-circuited, so an empty list throws only when apply is true.
     */
    public void applyLastEffect(Context context, boolean apply) {
        Resources resource = context.getResources();
        int checker = this.items.size();
        if(apply && this.items.get(checker - 1) instanceof ImageItem) {

            ((ImageItem)this.items.get(checker - 1)).updateScreenSize(resource);
        }

    }

    /**
     * Closes the path at the last point and records it with a copy of the paint, so later paint
     * changes leave finished strokes alone. A fresh Path replaces the recorded one so the next
     * stroke's reset does not erase it.
     */
    public final void finishStroke() {
        this.currentPath.lineTo(this.lastX, this.lastY);
        this.completedPaths.add(new BrushStroke(this.currentPath, this.strokeWidth, this.strokeColor, new Paint(this.strokePaint)));
        this.currentPath = new Path();
    }

    /**
     * Declares no methods. The stored listener is cast to CollageEditorActivity6 wherever it is
     * used.
     */
    public interface OnButtonClickListener {

    }
    public interface OnTapListener {

    }

}
