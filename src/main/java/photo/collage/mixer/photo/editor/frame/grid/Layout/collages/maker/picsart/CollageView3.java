/*
 * A custom View that builds a collage in layers: a fitted background, photos, a frame template
 * with tap targets for its cells, then text and stickers, then freehand brush strokes. Photos,
 * stickers and text share one list, photos, and their order in it is the stacking order;
 * findItemAt searches it from the top down and bringToFront moves an item to the end. A touch goes
 * to the brush path when drawMode is set, or to a marker, which opens photo selection. Any other
 * touch goes to TouchGestureHandler, which calls back into findItemAt, fillTransform,
 * transformItem, onItemTapped and bringToFront. Markers are built once, lazily during drawing,
 * from pointProvider's points for templateIndex mapped through origin.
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
import app.text.editor.CancelDialogListener;
import app.text.editor.ConfirmClickListener;
import app.text.editor.ImageItem;
import app.text.editor.ImageItem.TransformCallback;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TextureValues;
import app.text.editor.TouchGestureHandler;
import app.text.editor.TouchGestureHandler.TouchCallback;
import app.text.editor.TouchGestureHandler.TouchState;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;

public class CollageView3 extends View implements TouchCallback {
    /**
     * Has no methods; when the view needs the listener it casts it to CollageActivity.
     */
    public static interface OnTapListener
    {
    }

    // Construction
    public CollageView3(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The handler is given this view as its TouchCallback, so every gesture it recognises
        // comes back through the overridden callback methods below.
        this.gestureDetector = new TouchGestureHandler(this);
        this.touchInfo = new TouchState();
        this.photos = new ArrayList<Object>();
        this.count = 0;
        this.strokePaint=new Paint();
        // Field initialisers run before this body, so strokeWidth and color still hold 10 and red
        // here; changing those fields later does not restyle this paint.
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // currentPath is the stroke being drawn; finished strokes go to paths, and redoPaths
        // starts empty.
        this.currentPath = CollageUtils.createPath(this.strokePaint,color);
        this.paths = new ArrayList<BrushStroke>();
        this.redoPaths = new ArrayList<BrushStroke>();
    }

    // Definitions
    public static final int TOUCH_MODE_POSITION = 1;
    /**
     * Touch modes are bit flags and can be combined; fillTransform tests each bit on its own.
     */
    public static final int TOUCH_MODE_SIZE = 2;

    // Fields
    public ImageItem selectedItem;
    /**
     * When non-null, enables the template pass in onDraw and sets the clip rectangle; mapPoint
     * also divides by its size.
     */
    public Bitmap image;
    /**
     * Drawn over image and images inside clipRect, and only when image is non-null.
     */
    public Bitmap template;
    /**
     * Background bitmap: drawn fitted to the view on its own when image is null, otherwise
     * stretched into clipRect over image.
     */
    public Bitmap images;
    public ArrayList<Object> photos;
    /**
     * Returned by getCount; onDraw uses its own local count instead.
     */
    public int count;
    /**
     * Rebuilt on each draw that has an image, and used as the clip for every layer drawn after it.
     */
    public Rect clipRect;
    /**
     * When true, onDraw circles up to two pointers while touchInfo reports a press.
     */
    public boolean drawDebug = true;
    public TouchGestureHandler gestureDetector;
    /**
     * When true, onTouchEvent feeds every touch into the brush path and the gesture handler sees
     * none of them.
     */
    public boolean drawMode;

    // Runtime state
    public int touchMode = TOUCH_MODE_POSITION;
    /**
     * Copied from the handler's state in transformItem and bringToFront; only the debug overlay
     * reads it.
     */
    public TouchState touchInfo;
    public Paint debugPaint = new Paint();
    /**
     * Reused by each fit in onDraw and read by mapPoint, which takes its left and top as offsets.
     */
    public RectF imageRect = new RectF();

    /**
     * Tap targets for frame cells; each has a state equal to its frame point index plus one.
     */
    public ArrayList<StickerItem> markers = new ArrayList<StickerItem>();
    /**
     * Set once markers are built, so building runs only once; it stays false while the point
     * provider returns null.
     */
    public boolean markersLoaded = false;

    public Bitmap markerBitmap;
    public int templateIndex;

    /**
     * Hit-tests in three passes: text, then stickers, then photos, each from the end of the list
     * backwards. Text therefore wins over any sticker or photo it overlaps, and within one kind
     * the item drawn last wins. Returns null when nothing contains the point.
     */
    @Override
    public Object findItemAt(TouchState state) {

        float x = state.x;
        float y = state.y;
        int i;

        // Check for a text item
        for(i = this.photos.size() - 1; i >= 0; --i) {
            Object item = this.photos.get(i);
            if(item instanceof TextItem && ((TextItem)item).contains(x, y)) {
                return item;
            }
        }

        // Check for stickers drawn above the template
        for(i = this.photos.size() - 1; i >= 0; --i) {
            Object item = this.photos.get(i);
            if(item instanceof ImageItem && ((ImageItem)item).isSticker && ((ImageItem)item).contains(x, y)) {
                return item;
            }
        }

        // Check for photos drawn below the template
        for(i = this.photos.size() - 1; i >= 0; --i) {
            Object item = this.photos.get(i);
            if(item instanceof ImageItem && !((ImageItem)item).isSticker && ((ImageItem)item).contains(x, y)) {
                return item;
            }
        }

        return null;
    }

    /**
     * A tapped photo gets a menu with effect, change-photo, flip and cancel. A tapped sticker or
     * text item gets a yes/no dialog instead. tapListener must be the CollageActivity or the cast
     * fails, a null listener throws NullPointerException, and a null item does nothing.
     */
    @Override
    public void onItemTapped(Object item, TouchState state) {
        CollageActivity activity = (CollageActivity) this.tapListener;
        if(activity==null)
            throw new NullPointerException();

        if(item != null) {
            if(item instanceof ImageItem && !((ImageItem)item).isSticker) {
                // Kept on the activity before the menu opens; the replace-photo listener is given
                // only the dialog, not the item.
                activity.lastDecalInteracted = (ImageItem)item;
                activity.touchPoint = state;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);
                LinearLayout effectLayout = (LinearLayout)dialog.findViewById(R.id.linear_effect);
                LinearLayout changePhotoLayout = (LinearLayout)dialog.findViewById(R.id.linear_changephoto);
                LinearLayout layout = (LinearLayout)dialog.findViewById(R.id.layoutcancel);
                layout.setOnClickListener(activity.new DismissListener(dialog));
                layout = (LinearLayout)dialog.findViewById(R.id.linear_flip);
                layout.setOnClickListener(activity.new FlipClickListener(dialog, item));
                effectLayout.setOnClickListener(activity.new EditPhotoClickListener(dialog, item));
                changePhotoLayout.setOnClickListener(activity.new ReplacePhotoClickListener(dialog));
            } else {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.c958);
                Button yesButton = (Button)CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
                Button noButton = (Button)dialog.findViewById(R.id.imageviewNo);
                yesButton.setOnClickListener(new ConfirmClickListener(activity, item, dialog));
                noButton.setOnClickListener(new CancelDialogListener(activity, dialog));
                dialog.show();
            }

        }
    }

    /**
     * Reports an item's centre, scale and rotation to the gesture handler, together with the
     * transforms the touch mode allows. With TOUCH_MODE_POSITION alone (mode 1), uniformScale and
     * rotate are true and separateScale is false. Adding TOUCH_MODE_SIZE (mode 3) swaps uniform
     * scaling for separate X and Y scaling. Example: scaleX 2 and scaleY 1 report a uniform scale
     * of 1.5.
     */
    @Override
    public void fillTransform(Object item, TransformCallback info) {
        float centerX;
        float centerY;
        boolean uniformScale;
        float scale;
        boolean separateScale;
        float scaleX;
        float scaleY;
        boolean rotate;
        float angle;
        if(item instanceof TextItem) {
            centerX = ((TextItem)item).centerX;
            centerY = ((TextItem)item).centerY;
            if((this.touchMode & TOUCH_MODE_SIZE) == 0) {
                uniformScale = true;
            } else {
                uniformScale = false;
            }

            scale = (((TextItem)item).scaleX + ((TextItem)item).scaleY) / 2.0F;
            if((this.touchMode & TOUCH_MODE_SIZE) != 0) {
                separateScale = true;
            } else {
                separateScale = false;
            }

            scaleX = ((TextItem)item).scaleX;
            scaleY = ((TextItem)item).scaleY;
            if((this.touchMode & TOUCH_MODE_POSITION) != 0) {
                rotate = true;
            } else {
                rotate = false;
            }

            angle = ((TextItem)item).rotation;
        } else if(item instanceof ImageItem) {//Photo Sticker
            // Records the photo or sticker as selectedItem; a TextItem leaves selectedItem
            // unchanged.
            selectedItem =(ImageItem)item;
            centerX = selectedItem.centerX;
            centerY = selectedItem.centerY;
            if((this.touchMode & TOUCH_MODE_SIZE) == 0) {
                uniformScale = true;
            } else {
                uniformScale = false;
            }

            scale = (selectedItem.scaleX +selectedItem.scaleY) / 2.0F;
            if((this.touchMode & TOUCH_MODE_SIZE) != 0) {
                separateScale = true;
            } else {
                separateScale = false;
            }

            scaleX = selectedItem.scaleX;
            scaleY = selectedItem.scaleY;
            if((this.touchMode & TOUCH_MODE_POSITION) != 0) {
                rotate = true;
            } else {
                rotate = false;
            }

            angle = selectedItem.rotation;
        }else{
            // Anything that is not a TextItem is handled as a ImageItem; a null item fails
            // with NullPointerException on the next line.
            selectedItem =(ImageItem)item;
            centerX = selectedItem.centerX;
            centerY = selectedItem.centerY;
            if((this.touchMode & TOUCH_MODE_SIZE) == 0) {
                uniformScale = true;
            } else {
                uniformScale = false;
            }

            scale = (selectedItem.scaleX +selectedItem.scaleY) / 2.0F;
            if((this.touchMode & TOUCH_MODE_SIZE) != 0) {
                separateScale = true;
            } else {
                separateScale = false;
            }

            scaleX = selectedItem.scaleX;
            scaleY = selectedItem.scaleY;
            if((this.touchMode & TOUCH_MODE_POSITION) != 0) {
                rotate = true;
            } else {
                rotate = false;
            }

            angle = selectedItem.rotation;
        }

        info.set(centerX, centerY, uniformScale, scale, separateScale, scaleX, scaleY, rotate, angle);
    }

    /**
     * Draws bottom to top: background, photos, template bitmaps and markers, text and stickers,
     * brush strokes, then the debug overlay. Each fit scales a bitmap to the view width, or to the
     * height if that makes it too tall, and centres it on the other axis.
     */
    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // background image
        if (image == null && images != null) {
            // Example: a 1000x500 bitmap in a 600x800 view has ratio 2, giving height 300 and top
            // offset 250. A 500x1000 bitmap gives height 1200, which exceeds 800, so it is
            // refitted 400 wide at left offset 100.
            float bitmapRatio = (((float) images.getWidth()) * 1.0f) / (((float) images.getHeight()) * 1.0f);
            float imageHeight = (((float) getWidth()) * 1.0f) / bitmapRatio;
            float imageWidth = (float) getWidth();
            imageRect.top = (((float) getHeight()) - imageHeight) / 2.0f;
            imageRect.bottom = (((float) getHeight()) - imageHeight) / 2.0f;
            imageRect.left = 0.0f;
            imageRect.right = 0.0f;
            if (imageHeight > ((float) getHeight()) * 1.0f) {
                imageHeight = (float) getHeight();
                imageWidth = (((float) getHeight()) * 1.0f) * bitmapRatio;
                imageRect.left = (((float) getWidth()) - imageWidth) / 2.0f;
                imageRect.right = (((float) getWidth()) - imageWidth) / 2.0f;
                imageRect.top = 0.0f;
                imageRect.bottom = 0.0f;

            }
            Rect destination = new Rect((int) imageRect.left, (int) imageRect.top, (int) (imageRect.left + imageWidth), (int) (imageRect.top + imageHeight));
            canvas.drawBitmap(images, null, destination, null);

        }
        // This fit runs whether or not the block above ran, and reads images without a null check,
        // so images must be set before the view first draws; its rectangle, stickPort, is what
        // text items draw against.
        float bitmapRatio = ((float) images.getWidth()) * 1.0f / ((float) images.getHeight()) * 1.0f;
        float imageHeight = ((float) getWidth()) * 1.0f / bitmapRatio;
        float imageWidth = (float) getWidth();
        imageRect.top = (((float) getHeight()) - imageHeight) / 2.0f;
        imageRect.bottom = (((float) getHeight()) - imageHeight) / 2.0f;
        imageRect.left = 0.0f;
        imageRect.right = 0.0f;
        if (imageHeight > ((float) getHeight()) * 1.0f) {
            imageHeight = (float) getHeight();
            imageWidth = (((float) getHeight()) * 1.0f) * bitmapRatio;
            imageRect.left = (((float) getWidth()) - imageWidth) / 2.0f;
            imageRect.right = (((float) getWidth()) - imageWidth) / 2.0f;
            imageRect.top = 0.0f;
            imageRect.bottom = 0.0f;
        }
        Rect stickPort = new Rect((int) imageRect.left, (int) imageRect.top, (int) (imageRect.left + imageWidth), (int) (imageRect.top + imageHeight));
        // This local copy shadows the field and is taken once, before any item is drawn.
        int count = this.photos.size();
        // First pass covers photos, which sit beneath the template.
        for (int i = 0; i < count; i++) {
            if ((this.photos.get(i) instanceof ImageItem) && !((ImageItem) this.photos.get(i)).isSticker) {
                ((ImageItem) this.photos.get(i)).draw(canvas);
            }
        }
        // draw template
        if (this.image != null) {
            bitmapRatio = (((float) this.image.getWidth()) * 1.0f) / (((float) this.image.getHeight()) * 1.0f);
            imageHeight = (((float) getWidth()) * 1.0f) / bitmapRatio;
            imageWidth = (float) getWidth();
            imageRect.top = (((float) getHeight()) - imageHeight) / 2.0f;
            imageRect.bottom = (((float) getHeight()) - imageHeight) / 2.0f;
            imageRect.left = 0.0f;
            imageRect.right = 0.0f;
            if (imageHeight > ((float) getHeight()) * 1.0f) {
                imageHeight = (float) getHeight();
                imageWidth = (((float) getHeight()) * 1.0f) * bitmapRatio;
                imageRect.left = (((float) getWidth()) - imageWidth) / 2.0f;
                imageRect.right = (((float) getWidth()) - imageWidth) / 2.0f;
                imageRect.top = 0.0f;
                imageRect.bottom = 0.0f;
            }
            this.clipRect = new Rect((int) imageRect.left, (int) imageRect.top, (int) (imageRect.left + imageWidth), (int) (imageRect.top + imageHeight));
            // No save or restore follows, so every later layer in this draw, including markers,
            // text, stickers, strokes and the debug overlay, is cut to this area.
            canvas.clipRect(this.clipRect);
            canvas.drawBitmap(this.image, null, this.clipRect, null);
            if (this.images != null) {
                canvas.drawBitmap(this.images, null, this.clipRect, null);
            }

            if (this.template != null) {
                canvas.drawBitmap(this.template, null, this.clipRect, null);
            }

            // draw markers
            if (!locked) {
                if (!markersLoaded) {
                    // Built on the first unlocked draw that has an image, because mapPoint needs
                    // imageRect and the image size; origin must be non-null by then.
                    float[][] templateArray = pointProvider.getFramePoints(this.templateIndex);
                    if (templateArray != null) {
                        for (int i = 0; i < templateArray.length; i++) {
                            float coordX = templateArray[i][0];
                            float coordY = templateArray[i][1];
                            PointF markerPoint = mapPoint(this.origin, coordX, coordY);
                            StickerItem marker = new StickerItem(markerBitmap, markerPoint.x, markerPoint.y);
                            // Numbering starts at 1, and the tap handler hands this value to the
                            // activity as the selected cell.
                            marker.state = i + 1;
                            markers.add(marker);
                        }
                        markersLoaded = true;
                    }
                }

                if (!locked) {
                    for (int i = 0; i < markers.size(); i++) {
                        // A flipped marker is skipped here and in onTouchEvent, so it can be
                        // neither seen nor tapped.
                        if (!markers.get(i).flipped)
                            markers.get(i).draw(canvas);
                    }
                }
            }
        }
        // Second pass draws text, plus stickers, on top of the template and markers.
        for (int i = 0; i < count; i++) {
            if (this.photos.get(i) instanceof TextItem) {
                ((TextItem) this.photos.get(i)).draw(canvas, stickPort);
            } else if ((this.photos.get(i) instanceof ImageItem) && ((ImageItem) this.photos.get(i)).isSticker) {
                ((ImageItem) this.photos.get(i)).draw(canvas);
            }
        }

        // Draw existing paths
        for (BrushStroke stroke : paths) {
            // Each committed stroke carries its own paint copy, so later changes to strokePaint do
            // not restyle it.
            canvas.drawPath(stroke.path, stroke.paint);
        }

        // Finally, draw the path in progress
        canvas.drawPath(currentPath, strokePaint);
        // Circle radius is 40 times the pointer pressure, so a pressure of 0.5 gives 20; with two
        // pointers a line also joins them.
        if (drawDebug && touchInfo.isDown) {
            debugPaint.setColor(0xff0000ff);
            debugPaint.setStrokeWidth(1.0f);
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setAntiAlias(true);
            float r[] = touchInfo.xs;
            float t[] = touchInfo.ys;
            float p[] = touchInfo.pressures;
            int pc = Math.min(touchInfo.pointerCount, 2);
            for (int i = 0; i < pc; ++i) {
                float radius = 20 * p[i];
                canvas.drawCircle(r[i], t[i], radius * 2, debugPaint);
            }
            if (pc == 2) {
                debugPaint.setStrokeWidth(2.0f);
                canvas.drawLine(r[0], t[0], r[1], t[1], debugPaint);
            }
        }
    }

    /**
     * Touches are checked in order. In drawMode every event goes to the brush. Otherwise an
     * ACTION_DOWN on an unflipped marker opens photo selection and consumes the event. Everything
     * else goes to the gesture handler.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {


        if(this.drawMode)
        {
            switch (event.getAction()) {
                // getAction is unmasked, so extra-finger pointer events match none of them.
                case MotionEvent.ACTION_DOWN:
                    currentPath.reset();
                    // The helper starts the path at the touch, and its return value becomes lastX;
                    // lastY is the raw touch Y.
                    lastX = CollageUtils.startPath(event,currentPath,event.getX());
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger stores the stroke and starts a new path.
                    commitStroke();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Path path = currentPath;
                    float f = lastX;
                    float f2 = lastY;
                    // midX is halfway between the previous and current X; the helper also receives
                    // the previous point, and its return value becomes the new lastX.
                    float midX = (event.getX() + lastX) / 2.0f;
                    float eventY = event.getY();
                    lastX =CollageUtils.continuePath(eventY,lastY,2.0f,path,f,f2,midX,event);
                    lastY = event.getY();
                    break;
            }

            // Redraws after every event so the stroke in progress shows.
            invalidate();

            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Coordinates are relative to this view, matching the marker positions.
            float x = event.getX();
            float y = event.getY();
            for (int n = 0; n < markers.size(); n++) {
                StickerItem plane = markers.get(n);
                if (plane != null && plane.contains(x, y)) {
                    if (!plane.flipped) {
                        // Open photo selection for the tapped frame cell
                        CollageActivity activity = (CollageActivity) buttonListener;
                        activity.selectedIndex = plane.state;
                        activity.includePanel3.setVisibility(View.GONE);
                        activity.textPanel.setVisibility(View.GONE);
                        // Brush mode is turned off on the activity's collage view before leaving
                        // for selection.
                        activity.collageView.drawMode = false;
                        // Request code 100 marks this pick when the result comes back to the
                        // activity.
                        activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
                        return true;
                    }
                }
            }
        }
        return this.gestureDetector.onTouchEvent(event);

    }

    /**
     * Applies the gesture's transform and redraws only when the item reports a change; the same
     * flag goes back to the gesture handler.
     */
    @Override
    public boolean transformItem(Object item, TransformCallback info, TouchState state) {
        boolean changed;
        // touchInfo is refreshed for the debug overlay. Anything that is not a ImageItem is
        // handled as a TextItem.
        this.touchInfo.set(state);
        if(item instanceof ImageItem) {
            changed = ((ImageItem)item).applyTransform(info);
        } else {
            changed = ((TextItem)item).applyTransform(info);
        }

        if(changed) {
            this.invalidate();
        }

        return changed;
    }

    /**
     * Moving the item to the end makes it draw last within its pass and be found first among its
     * kind; a null item only causes a redraw.
     */
    @Override
    public void bringToFront(Object item, TouchState state) {
        touchInfo.set(state);
        if(item != null) {
            photos.remove(item);
            photos.add(item);
        }
        invalidate();
    }

    public void refresh() {
    }

    public static interface OnButtonClickListener
    {
    }

    public Bitmap getImage() {
        return this.image;
    }

    /**
     * Maps a frame point into view coordinates. Each span, p minus twice the offset, is divided by
     * image's size to give a scale factor, which is multiplied by x or y and then shifted by the
     * offset. Example: p (600, 800), left 0, top 100 and a 300x300 image give factors 2 and 2, so
     * (150, 150) maps to (300, 400).
     */
    public PointF mapPoint(Point p, float x, float y) {
        PointF outPointF = new PointF();
        Bitmap showWallpaper = getImage();
        int bh = showWallpaper.getHeight() / 1;
        int bw = showWallpaper.getWidth() / 1;
        float tx = (float) p.x;
        float ty = (float) p.y;
        // ox holds imageRect.top and oy holds imageRect.left, and each is applied to its matching
        // axis below.
        float ox = imageRect.top;
        float oy = imageRect.left;
        // The (int) casts drop the fraction of each span before dividing.
        tx = (int) (tx - oy * 2.0f);
        float bwf = (float) bw;
        tx /= bwf;
        tx /= 1.0f;
        float bhf = (float) bh;
        ty = (int) (ty - ox * 2.0f);
        ty /= bhf;
        ty /= 1.0f;
        tx *= 1.0f;
        tx *= x;
        tx *= 1.0f;
        outPointF.x = tx + oy;
        ty *= y;
        ty *= 1.0f;
        outPointF.y = ty + ox;
        return outPointF;
    }

    /**
     * Last brush point, updated on down and move events; commitStroke ends the path here.
     */
    public float lastX;
    public float lastY;
    public ArrayList<BrushStroke> paths;
    public ArrayList<BrushStroke> redoPaths;
    public Paint strokePaint;
    public Path currentPath;
    /**
     * When true, markers are neither built nor drawn, though onTouchEvent still tests any already
     * built.
     */
    public boolean locked = false;
    public int color = 0xffff0000;
    public int strokeWidth = 10;
    public TextureValues pointProvider = new TextureValues();
    /**
     * Passed to mapPoint as p; it must be set before markers are first built.
     */
    public Point origin;
    public OnTapListener tapListener;
    public OnButtonClickListener buttonListener;

    public int getCount(){return count;}
    public ArrayList<Object> getPhoto() {
        return this.photos;
    }

    public Bitmap getTemplate() {
        return this.template;
    }

    public Bitmap getImages() {
        return this.images;
    }

    /**
     * Does not invalidate, so a new template shows only on the next redraw.
     */
    public void setTemplate(Bitmap template) {
        this.template = template;
    }

    public void setImages(Bitmap images) {
        this.images = images;
        this.invalidate();
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonListener = listener;
    }

    /**
     * Sizes the most recently added item, the last in photos, to rect. The path is used only by an
     * image item, and text ignores it. An empty list throws IndexOutOfBoundsException.
     */
    public void renderItem(Context context, RectF rect, Path path) {
        Resources resources = context.getResources();
        int size = this.photos.size();
        if(path != null) {
            if(this.photos.get(size - 1) instanceof ImageItem) {
                ((ImageItem)this.photos.get(size - 1)).setBoundsWithPath(resources, rect, path);
            } else {
                ((TextItem)this.photos.get(size - 1)).setBounds(resources, rect);
            }
        } else if(this.photos.get(size - 1) instanceof ImageItem) {
            ((ImageItem)this.photos.get(size - 1)).setBounds(resources, rect);
        } else {
            ((TextItem)this.photos.get(size - 1)).setBounds(resources, rect);
        }

    }

    /**
     * Acts only when reload is true and the last item is an image; an empty list throws
     * IndexOutOfBoundsException.
     */
    public void refreshItem(Context context, boolean reload) {
        Resources resources = context.getResources();
        int size = this.photos.size();
        if(reload && this.photos.get(size - 1) instanceof ImageItem) {
            ((ImageItem)this.photos.get(size - 1)).updateScreenSize(resources);
        }

    }

    // Stores the path in progress as a finished stroke and starts a new one
    public final void commitStroke() {
        currentPath.lineTo(lastX, lastY);

        // The paint copy fixes this stroke's style at the moment it is committed.
        paths.add(new BrushStroke(currentPath, strokeWidth, color, new Paint(strokePaint)));
        currentPath = new Path();
    }
}
