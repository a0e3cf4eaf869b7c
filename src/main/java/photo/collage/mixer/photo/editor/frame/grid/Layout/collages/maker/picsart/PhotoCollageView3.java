/*
 * Renders an editable collage and routes touches to drawing, slot picking or item gestures. photos
 * holds ImageItem and TextItem objects, and its order sets the draw order within each layer.
 * onDraw paints, in order: the overlay bitmap, photo cells, the base image clipped to its fitted
 * rectangle with its overlay and template on top, the slot control points, text and stickers, and
 * finally the brush strokes. onTouchEvent sends events to pen strokes when penMode is on.
 * Otherwise a touch that lands on a control point opens the photo picker. Any other touch goes to
 * TouchGestureHandler, which calls back findItemAt, fillTransform, transformItem, bringToFront and
 * onItemTapped. Both listeners are cast to CollageEditorActivity7, so they must be that activity.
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
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util.CollageUtils;
import app.text.editor.BrushStroke;
import app.text.editor.DeleteItemListener;
import app.text.editor.DialogDismissListener3;
import app.text.editor.FrameResources;
import app.text.editor.ImageItem;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;

public class PhotoCollageView3 extends View implements TouchGestureHandler.TouchCallback {
    public ArrayList<Object> photos = new ArrayList<>();
    public int count = 0;
    public TouchGestureHandler touchController;
    public TouchGestureHandler.TouchState touchState;
    public ImageItem selectedItem;
    public boolean showGuides = true;
    /**
     * Bit 1 turns on rotation and bit 2 switches to separate x/y scaling in fillTransform; the
     * default 1 gives rotation with uniform scale.
     */
    public int flags = 1;
    public Paint guidePaint;
    public Bitmap image, images,template;
    public RectF bounds;
    public Rect clipBounds;
    public float lastX, lastY;
    public Paint strokePaint;
    /**
     * paths holds finished strokes, which are redrawn on every frame after all items.
     */
    public ArrayList<BrushStroke> paths, history;
    public Bitmap pointBitmap;
    /**
     * Slot markers built from the template's frame points; each stores its 1-based slot in state.
     */
    public ArrayList<StickerItem> controlPoints;
    public int strokeColor = -65536,strokeWidth = 10;
    public Path currentPath;
    public int templateIndex;
    public FrameResources templateLayout;
    /**
     * Once true, the control points are not rebuilt, even if templateIndex changes.
     */
    public boolean gridLoaded = false;
    /**
     * Used by toViewPoint to scale frame points, and must be set before the first draw that builds
     * control points.
     */
    public Point origin;
    public interface TapListener {
    }
    public PhotoCollageView3.TapListener tapListener;
    /**
     * penMode makes every touch draw a stroke; locked hides the control points and skips building
     * them.
     */
    public boolean penMode, locked = false;
    public interface ButtonClickListener {

    }
    public PhotoCollageView3.ButtonClickListener buttonListener;


    public PhotoCollageView3(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchController = new TouchGestureHandler(this);
        this.touchState = new TouchGestureHandler.TouchState();
        this.guidePaint = new Paint();
        bounds = new RectF();
        controlPoints = new ArrayList<>();
        templateLayout = new FrameResources();
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        currentPath = CollageUtils.createPath(strokePaint, strokeColor);
        paths = new ArrayList<>();
        history = new ArrayList<>();
    }

    public void setImages(Bitmap w){
        this.images =w;
        invalidate();
    }
    public Bitmap getImages(){
        return images;
    }
    public void setTemplate(Bitmap t){
        this.template =t;
    }
    public Bitmap getTemplate(){
        return template;
    }

    public void setOnTapListener(PhotoCollageView3.TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setOnButtonClickListener(PhotoCollageView3.ButtonClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }


    @Override
    public Object findItemAt(TouchGestureHandler.TouchState state) {
        // Search order is all text items first, then stickers, then photo cells, each from the end
        // of the list, so the most recently added or raised item of the highest layer wins. For
        // example, a text item under a sticker is still picked first.
        final float x = state.x, y = state.y;
        int size = photos.size();
        for (int i = size - 1; i >= 0; i--) {
            final Object item = photos.get(i);
            if (item instanceof TextItem) {
                if (((TextItem) item).contains(x, y)) {
                    return item;
                }
            }
        }
        for (int i = size - 1; i >= 0; i--) {
            final Object item = photos.get(i);
            if (item instanceof ImageItem && ((ImageItem) item).isSticker) {
                if (((ImageItem) item).contains(x, y)) {
                    return item;
                }
            }
        }
        for (int i = size - 1; i >= 0; i--) {
            final Object item = photos.get(i);
            if (item instanceof ImageItem && !((ImageItem) item).isSticker) {
                if (((ImageItem) item).contains(x, y)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onItemTapped(final Object item, TouchGestureHandler.TouchState state) {
        // tapListener must be a CollageEditorActivity7, since its fields and inner listener
        // classes are used directly.
        CollageEditorActivity7 listener = (CollageEditorActivity7) tapListener;
        if (item != null) {
            // Text items and stickers get a delete-confirmation dialog; photo cells get the
            // options branch below.
            if (!(item instanceof ImageItem) || ((ImageItem) item).isSticker) {
                final Dialog dialog = new Dialog(listener);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.c958);


                final Button yes = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false,
                        R.id.imageviewYes);
                final Button no = (Button) dialog
                        .findViewById(R.id.imageviewNo);
                yes.setOnClickListener(new DeleteItemListener(listener, item, dialog));
                no.setOnClickListener(new DialogDismissListener3(listener, dialog));

                dialog.show();
            } else {
                // The editor records the tapped cell and touch state so that its flip, effect and
                // change-photo listeners know which item to act on.
                listener.selectedSticker = (ImageItem) item;
                listener.touchState = state;
                final Dialog dialog = new Dialog(listener);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);

                final LinearLayout effectlayout = (LinearLayout)
                        dialog.findViewById(R.id.linear_effect);
                final LinearLayout changelayout = (LinearLayout)
                        dialog.findViewById(R.id.linear_changephoto);


                final LinearLayout cancel = (LinearLayout)
                        dialog.findViewById(R.id.layoutcancel);


                cancel.setOnClickListener(listener.new DismissDialogListener(dialog));

                LinearLayout flip = (LinearLayout) dialog.findViewById(R.id.linear_flip);
                flip.setOnClickListener(listener.new FlipClickListener(dialog, item));

                effectlayout.setOnClickListener((listener.new EffectClickListener(dialog, item)));
                changelayout.setOnClickListener((listener.new ChangePhotoClickListener(dialog)));
            }
        }
    }


    @Override
    public void fillTransform(final Object item, final ImageItem.TransformCallback cb) {
        if (item instanceof TextItem) {
            final TextItem textItem = (TextItem) item;
            // When bit 2 is clear, the uniform scale is the mean of scaleX and scaleY, for example
            // 1.2 and 0.8 give 1.0; when it is set, the separate scales are passed instead.
            cb.set(textItem.centerX, textItem.centerY,
                    (flags & 2) == 0, (textItem.scaleX + textItem.scaleY) / 2,
                    (flags & 2) != 0, textItem.scaleX, textItem.scaleY,
                    (flags & 1) != 0, textItem.rotation);
        } else if (item instanceof ImageItem) {
            // Reading an image's transform also marks it as the selected item.
            this.selectedItem = (ImageItem) item;
            final ImageItem imageItem = (ImageItem) item;
            cb.set(imageItem.centerX, imageItem.centerY,
                    (flags & 2) == 0, (selectedItem.scaleX + selectedItem.scaleY) / 2,
                    (flags & 2) != 0, selectedItem.scaleX, selectedItem.scaleY,
                    (flags & 1) != 0, selectedItem.rotation);
        } else {

            this.selectedItem = (ImageItem) item;
            final ImageItem imageItem = (ImageItem) item;
            cb.set(imageItem.centerX, imageItem.centerY,
                    (flags & 2) == 0, (selectedItem.scaleX + selectedItem.scaleY) / 2,
                    (flags & 2) != 0, selectedItem.scaleX, selectedItem.scaleY,
                    (flags & 1) != 0, selectedItem.rotation);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a base image, the overlay is drawn fitted and centered on its own, before the
        // photo cells.
        if (image == null && images != null) {
            final int bmw = images.getWidth(), bmh = images.getHeight();
            bounds.left = 0;
            // Fits the bitmap to the view width, or to the height if it would be too tall. For a
            // 1000x500 bitmap in an 800x1000 view, k=2, w=800 and h=400, giving rect
            // (0,300,800,700). For a 500x1000 bitmap, h would be 1600, so h=1000, w=500 and the
            // rect is (150,0,650,1000).
            final float k = 1.0F * bmw / bmh;
            float w = 1.0F * getWidth();
            float h = w / k;
            bounds.top = (getHeight() - h) / 2;
            bounds.bottom = (getHeight() - h) / 2;

            if (h > getHeight() * 1.0F) {
                h = getHeight();
                w = getHeight() * 1.0F * k;
                bounds.left = (getWidth() - w) / 2;
                bounds.right = (getWidth() - w) / 2;
                bounds.top = 0;
                bounds.bottom = 0;
            }
            final Rect rect = new Rect((int) bounds.left,
                    (int) bounds.top, (int) (bounds.left + w),
                    (int) (bounds.top + h));
            canvas.drawBitmap(images, null, rect,null);

        }
        final int bmw = images.getWidth(), bmh = images.getHeight();
        final float k = 1.0F * bmw / bmh;
        float w = 1.0F * getWidth();
        float h = w / k;
        bounds.left = 0;
        bounds.top = (getHeight() - h) / 2;
        bounds.bottom = (getHeight() - h) / 2;

        if (h > getHeight() * 1.0F) {
            h = getHeight();
            w = getHeight() * 1.0F * k;
            bounds.left = (getWidth() - w) / 2;
            bounds.right = (getWidth() - w) / 2;
            bounds.top = 0;
            bounds.bottom = 0;
        }

        // This rect is the overlay's fitted area, and text items are drawn against it further
        // down.
        final Rect rect = new Rect((int) bounds.left,
                (int) bounds.top, (int) (bounds.left + w),
                (int) (bounds.top + h));
        final int size = photos.size();
        for (int i = 0; i < size; i++) {
            // Photo cells are drawn first, so the base image, overlay and template drawn next sit
            // on top of them.
            if (photos.get(i) instanceof ImageItem && !((ImageItem) photos.get(i)).isSticker) {
                ((ImageItem)photos.get(i)).draw(canvas);
            }
        }
            if (image != null) {
                final int bm_w = image.getWidth(), bm_h = image.getHeight();
                final float keepaspect = 1.0F * bm_w / bm_h;
                float width = 1.0F * getWidth();
                float height = width / keepaspect;
                bounds.left = 0;
                bounds.top = (getHeight() - height) / 2;
                bounds.bottom = (getHeight() - height) / 2;

                if (height > getHeight() * 1.0F) {
                    height = getHeight();
                    width = getHeight() * 1.0F * keepaspect;
                    bounds.left = (getWidth() - width) / 2;
                    bounds.right = (getWidth() - width) / 2;
                    bounds.top = 0;
                    bounds.bottom = 0;
                }

                clipBounds = new Rect((int) bounds.left,
                        (int) bounds.top, (int) (bounds.left + width),
                        (int) (bounds.top + height));
                // The clip is never restored, so everything drawn afterwards (control points,
                // text, stickers, strokes and touch guides) is limited to the image's fitted
                // rectangle.
                canvas.clipRect(clipBounds);
                canvas.drawBitmap(image, null, clipBounds, null);
                if (images != null ) {
                    canvas.drawBitmap(images, null, clipBounds, null);
                }
                if (template != null) {
                    canvas.drawBitmap(template, null, clipBounds, null);
                }

                if (!locked) {
                    if (!gridLoaded) {  // add grid control points
                        // Frame points are in base-image pixel coordinates and are converted to
                        // view coordinates once, when the markers are built.
                        float[][] m = templateLayout.getFramePoints(templateIndex);
                        if (m != null) {
                            for (int index = 0; index < m.length; index++) {
                                float x = m[index][0];
                                float y = m[index][1];
                                PointF p = toViewPoint(origin, x, y);
                                StickerItem b = new StickerItem(pointBitmap, p.x, p.y);
                                // 1-based slot number. A tap copies it into selectedIndex.
                                b.state = index + 1;
                                controlPoints.add(b);
                            }
                            // Stays false while getFramePoints returns null, so the build is
                            // retried on each draw.
                            gridLoaded = true;
                        }
                    }
                    if (!locked) {
                        for (int i = 0; i < controlPoints.size(); i++) {
                            // Flipped markers are hidden here and also ignored by the tap test in
                            // onTouchEvent.
                            if (!controlPoints.get(i).flipped)
                                controlPoints.get(i).draw(canvas);
                        }
                    }
                }
            }
            // Text and stickers come last among the items, above the template, in list order.
            for (int i = 0; i < size; i++) {
                if (photos.get(i) instanceof TextItem) {
                    ((TextItem) photos.get(i)).draw(canvas, rect);
                }
                else if (photos.get(i) instanceof ImageItem && ((ImageItem) photos.get(i)).isSticker) {
                    ((ImageItem)photos.get(i)).draw(canvas);
                }
            }
            for (BrushStroke bs : paths)
                canvas.drawPath(bs.path, bs.paint);
            // The stroke in progress is drawn last, over the finished strokes.
            canvas.drawPath(currentPath, strokePaint);

        // While a finger is down, each of the first two pointers gets a circle of radius 40 times
        // its pressure (pressure 0.5 gives 20), and two pointers are joined by a line.
        if (showGuides && this.touchState.isDown) {
            final Paint guidePaint = this.guidePaint;
            guidePaint.setColor(0xFF0000FF);
            guidePaint.setStrokeWidth(1);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setAntiAlias(true);

            final TouchGestureHandler.TouchState state = this.touchState;
            final float[] px = state.xs, py = state.ys, prad = state.pressures;
            final int n = Math.min(state.pointerCount, 2);
            for (int i = 0; i < n; ++i) {
                canvas.drawCircle(px[i], py[i], 20 * prad[i] * 2, guidePaint);
            }
            if (n == 2) {
                guidePaint.setStrokeWidth(2);
                canvas.drawLine(px[0], py[0], px[1], py[1], guidePaint);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // In pen mode every event is consumed here, so items can't be moved or tapped until
        // penMode is cleared.
        if (penMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentPath.reset();
                    lastX = CollageUtils.startPath(event, currentPath, event.getX());
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // continuePath receives the midpoint between the previous and current x and
                    // returns the new lastX; lastY is then taken straight from the event.
                    lastX = CollageUtils.continuePath(event.getY(), lastY, 2.0F, currentPath, lastX, lastY,
                            (event.getX() + lastX) / 2.0F, event);
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only ACTION_UP ends a stroke, so a cancelled gesture leaves the partial path
                    // in currentPath.
                    finishStroke();
                    break;
            }
        invalidate();
        return true;}

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // View coordinates, the same space the control point hit areas are stored in.
            final float touchX = event.getX(), touchY = event.getY();
            final int n = controlPoints.size();
            // The first visible marker hit in list order wins, and the touch is consumed without
            // reaching the gesture handler.
            for (int i = 0; i < n; ++i) {
                final StickerItem item = controlPoints.get(i);
                if (item != null && item.contains(touchX, touchY)) {
                    if (!item.flipped) {
                        CollageEditorActivity7 editor = (CollageEditorActivity7) this.buttonListener;
                        // The marker's slot number tells the editor which cell the picked photo is
                        // for. Pen mode and the drawing and text panels are switched off before
                        // the picker starts with request code 100.
                        editor.selectedIndex = item.state;
                        editor.drawView.setVisibility(View.GONE);
                        editor.textPanel.setVisibility(View.GONE);
                        editor.collageView.penMode = false;
                        editor.startActivityForResult(new Intent(editor, PhotoSelectionActivity.class), 100);
                        return true;
                    }
                }
            }
        }
        return touchController.onTouchEvent(event);
    }

    /**
     * Maps a point in image pixels to view coordinates as left + x * (origin.x - 2*left) /
     * imageWidth, and the same for y with top and height. If origin holds the view size, origin.x
     * - 2*left equals the fitted width; for example, view width 800, left 0 and image width 1600
     * give a scale of 0.5, so x=400 maps to 200. This needs image to be non-null, and the
     * difference is truncated to an int before dividing.
     */
    public PointF toViewPoint(Point p, float x, float y) {
        PointF pf = new PointF();
        Bitmap target = getImage();
        float px = p.x;
        float py = p.y;
        int h = target.getHeight() / (1);
        int w = target.getWidth() / (1);
        float top = bounds.top;
        float left = bounds.left;
        pf.x = (int) (px - 2 * left) * 1.0f / w * 1.0f * x + left;
        pf.y = y * ((int) (py - top * 2) * 1.0f / h * 1.0f) + top;
        return pf;
    }

    public int getCount() {
        return count;
    }

    public Bitmap getImage() {
        return image;
    }

    public ArrayList<Object> getPhoto() {
        return photos;
    }

    @Override
    public void bringToFront(Object item, TouchGestureHandler.TouchState state) {
        // Copies the gesture state so the touch guides in onDraw follow the current touch.
        this.touchState.set(state);
        if (item != null) {
            // Moving the item to the end of the list makes it draw last and be hit first within
            // its layer.
            photos.remove(item);
            photos.add(item);
        }
        invalidate();
    }


    @Override
    public boolean transformItem(final Object item, final ImageItem.TransformCallback cb,
                                 final TouchGestureHandler.TouchState state) {
        this.touchState.set(state);
        boolean changed;
        // Any item that is not an ImageItem is treated as a TextItem, and the view redraws only
        // when the transform reports a change.
        if (item instanceof ImageItem) {
            changed = ((ImageItem) item).applyTransform(cb);
        } else {
            changed = ((TextItem) item).applyTransform(cb);
        }
        if (changed) {
            invalidate();
        }
        return changed;
    }

    public void reset() {
    }

    public void applyToLastItem(Context context, RectF desiredScreenPosition, Path path) {
        Resources res = context.getResources();
        // Acts on the last element of photos, so the list must not be empty. Image items with a
        // path get path-shaped bounds; text items get plain bounds.
        int item = photos.size();
        if (path != null && photos.get(item - 1) instanceof ImageItem) {
            ((ImageItem) photos.get(item - 1)).setBoundsWithPath(res, desiredScreenPosition, path);
        } else if (path == null && photos.get(item - 1) instanceof ImageItem) {
            ((ImageItem) photos.get(item - 1)).setBounds(res, desiredScreenPosition);
        } else {
            ((TextItem) photos.get(item - 1)).setBounds(res, desiredScreenPosition);
        }
    }

    public void refreshLastItem(Context context, boolean active) {
        Resources res = context.getResources();
        int item = photos.size();
        // Only image items are updated, and only when active is true.
        if (active) {
            if (photos.get(item - 1) instanceof ImageItem) {
                ((ImageItem) photos.get(item - 1)).updateScreenSize(res);
            }
        }
    }
    public final void finishStroke() {
        // Ends the stroke at the last smoothed point. The paint is copied so that later changes to
        // strokePaint don't restyle saved strokes, and a fresh Path keeps the next stroke from
        // sharing this one.
        currentPath.lineTo(lastX, lastY);
        paths.add(new BrushStroke(currentPath, strokeWidth, strokeColor, new Paint(strokePaint)));
        currentPath = new Path();
    }
}
