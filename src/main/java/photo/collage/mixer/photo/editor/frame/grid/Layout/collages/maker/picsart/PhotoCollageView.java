/*
 * A custom View that draws a photo collage in fixed layers and routes touches to freehand drawing,
 * template slot selection or item gestures. It holds a mixed list of ImageItem and TextItem
 * objects, a base image, an overlay bitmap, a template bitmap, and numbered slot markers built
 * from FrameConstants centers. onDraw paints all of these back to front and then adds the freehand
 * strokes on top. As the TouchGestureHandler callback it answers findItemAt, fillTransform,
 * transformItem, bringToFront and onItemTapped, and it casts its two listeners to
 * CollageEditorActivity to open dialogs and the photo picker. When isDrawing is set, touches build
 * strokes and never reach the gesture handler.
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

import app.text.editor.BrushStroke;
import app.text.editor.DismissDialogListener2;
import app.text.editor.FrameConstants;
import app.text.editor.ImageItem;
import app.text.editor.RemoveItemClickListener2;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;

import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;

public class PhotoCollageView extends View implements TouchGestureHandler
    .TouchCallback {
    /**
     * Supplies the slot center points for templateIndex when the markers are first built.
     */
    public FrameConstants templateLoader = new FrameConstants();
    /**
     * Set once the markers exist, so onDraw builds them only one time.
     */
    public boolean pointsLoaded = false;
    /**
     * Slot markers. Each one's state holds its 1-based slot number.
     */
    public ArrayList<StickerItem> points = new ArrayList<>();
    public ButtonClickListener buttonClickListener;
    /**
     * List order is draw order within each layer: later entries are drawn over earlier ones and
     * win hit tests.
     */
    public ArrayList<Object> photos;
    /**
     * A size in view pixels that mapToImage scales template points against. It must be set before
     * the first draw that builds markers.
     */
    public Point offset;
    public Bitmap template;
    public Bitmap images;
    /**
     * The fitted rectangle of the base image from the last draw. It is also used as the clip for
     * everything drawn after it.
     */
    public Rect imageRect;
    public Bitmap image;
    public Bitmap pointBitmap;


    public Paint strokePaint;
    public Path path;

    public int color = Color.RED;
    public int strokeWidth = 10;

    public ArrayList<BrushStroke> paths;
    public ArrayList<BrushStroke> undoPaths;
    // Active touch
    public TouchGestureHandler.TouchState touchInfo;
    public boolean showDebug;
    public TapListener tapListener;
    public RectF imageBounds;
    /**
     * Bit 1 sets lockScale and bit 2 sets separateScale in fillTransform. The default of 1 locks
     * scaling with a single uniform scale.
     */
    public int flags = 1;
    /**
     * When true, slot markers are neither built nor drawn.
     */
    public boolean locked = false;
    public ImageItem selected;
    public int templateIndex;
    /**
     * Switches onTouchEvent into freehand stroke mode.
     */
    public boolean isDrawing;
    /**
     * lastX and lastY hold the previous touch point, which becomes the control point for the next
     * smoothed path segment.
     */
    public float lastX;
    public float lastY;

    public PhotoCollageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The handler calls back into this view through the TouchCallback methods below.
        this.gestureDetector = new TouchGestureHandler(this);
        this.photos = new ArrayList<>();
        this.touchInfo = new TouchGestureHandler.TouchState();
        this.showDebug = true;
        this.debugPaint = new Paint();
        this.imageBounds = new RectF();

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        path = CollageUtils.createPath(strokePaint, color);

        paths = new ArrayList<>();
        undoPaths = new ArrayList<>();

    }


    @Override
    public Object findItemAt(TouchGestureHandler.TouchState info) {
        float x = info.x;
        float y = info.y;

        // Each pass scans from the end, so the topmost item in draw order wins. The three passes
        // give text priority over stickers, and stickers over background photos. For example, a
        // text item under a sticker added later is still the one returned where they overlap.
        int n = photos.size() - 1;
        // Hit test text first
        for (int i = n; i >= 0; i--) {
            Object object = photos.get(i);
            if (object instanceof TextItem) {
                if (((TextItem) object).contains(x, y)) {
                    return object;
                }
            }
        }

        // Then items above the background
        for (int i = n; i >= 0; i--) {
            Object object = photos.get(i);
            if (object instanceof ImageItem && ((ImageItem) object).isSticker && ((ImageItem) object).contains(x, y)) {
                return object;
            }
        }

        // Then items below the background
        for (int i = n; i >= 0; i--) {
            Object object = photos.get(i);
            if (object instanceof ImageItem && !((ImageItem) object).isSticker &&
                    ((ImageItem) object).contains(x, y)) {
                return object;
            }
        }
        return null;
    }

    @Override
    public void onItemTapped(Object hit, TouchGestureHandler.TouchState info) {
        // tapListener must be a CollageEditorActivity, or this cast throws ClassCastException. A
        // null hit means an empty area was tapped, and nothing happens.
        CollageEditorActivity activity = (CollageEditorActivity) tapListener;
        if (hit != null) {
            // Photos below the background get the edit menu
            if (hit instanceof ImageItem && !((ImageItem) hit).isSticker) {
                // The hit item and touch are stored on the activity, so that the flip, effect and
                // change-photo actions know which photo to act on.
                activity.pendingSticker = (ImageItem) hit;
                activity.touchPoint = info;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);
                LinearLayout effectLayout = (LinearLayout) dialog.findViewById(R.id.linear_effect);
                LinearLayout changePhotoLayout = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
                ((LinearLayout) dialog.findViewById(R.id.layoutcancel))
                        .setOnClickListener(activity.new DismissClickListener(dialog));
                ((LinearLayout) dialog.findViewById(R.id.linear_flip))
                        .setOnClickListener(activity.new FlipClickListener(dialog, hit));
                effectLayout.setOnClickListener(activity.new EditStickerClickListener(dialog, hit));
                changePhotoLayout.setOnClickListener(activity.new PickPhotoClickListener(dialog));
                return;
            }

            // Any other item asks whether to remove it
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.c958);
            Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false,
                    R.id.imageviewYes);
            Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
            yesButton.setOnClickListener(new RemoveItemClickListener2(activity, hit, dialog));
            noButton.setOnClickListener(new DismissDialogListener2(activity, dialog));
            dialog.show();
        }
    }

    @Override
    public void fillTransform(Object hit, ImageItem.TransformCallback callback) {
        float cx;
        float cy;
        boolean flip;
        float scale;
        boolean separateScale;
        float flipX;
        float flipY;
        boolean lockScale;
        float rotation;
        if (hit instanceof TextItem) {
            TextItem text = (TextItem) hit;
            cx = text.centerX;
            cy = text.centerY;
            // With the default flags of 1, flip is true, separateScale is false and lockScale is
            // true. The scale passed is the mean of both axes: scaleX 1.2 and scaleY 0.8 give 1.0.
            flip = (flags & 2) == 0;
            scale = (text.scaleX + text.scaleY) / 2.0f;
            separateScale = (flags & 2) != 0;
            flipX = text.scaleX;
            flipY = text.scaleY;
            lockScale = (flags & 1) != 0;
            rotation = text.rotation;
        } else {

            // Any non-text hit is recorded as selected, and its scale and rotation are then read
            // from that field.
            selected = (ImageItem) hit;

            if (hit instanceof ImageItem){


            ImageItem image = (ImageItem) hit;
            cx = image.centerX;
            cy = image.centerY;
            flip = (flags & 2) == 0;
            scale = (selected.scaleX + selected.scaleY) / 2.0f;
            separateScale = (flags & 2) != 0;
            flipX = selected.scaleX;
            flipY = selected.scaleY;
            lockScale = (flags & 1) != 0;
            rotation = selected.rotation;
        }
        else {

            ImageItem image = (ImageItem) hit;
            cx = image.centerX;
            cy = image.centerY;
            flip = (flags & 2) == 0;
            scale = (selected.scaleX + selected.scaleY) / 2.0f;
            separateScale = (flags & 2) != 0;
            flipX = selected.scaleX;
            flipY = selected.scaleY;
            lockScale = (flags & 1) != 0;
            rotation = selected.rotation;
        }
        }
        callback.set(cx, cy, flip, scale, separateScale, flipX, flipY, lockScale, rotation);
    }






    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // With no base image but an overlay present, the overlay alone is fitted to the view width
        // and drawn.
        if (image == null && images != null) {
            int origWidth = images.getWidth();
            int origHeight = images.getHeight();
            int width = 1;
            int height = 1;




            // width and height are both 1, so this is just origWidth/origHeight. For example,
            // 800x600 gives 1.333.
            float aspectRatio = (float) origWidth * width / origHeight * height;

            float imageWidth = getWidth() * width;
            float imageHeight = imageWidth / aspectRatio;

            // The image is fitted to the view width and centered vertically: in a 1080x1920 view,
            // 810 of height leaves top = 555. right and bottom hold the same margin as left and
            // top, not the far edges.
            imageBounds.top = (getHeight() * height - imageHeight) / 2;
            imageBounds.bottom = imageBounds.top;
            imageBounds.left = 0;
            imageBounds.right = 0;

            // Too tall for the view, so the fit switches to height. A 600x1200 bitmap in 1080x1920
            // gets 960x1920 with left = 60.
            if (imageHeight > getHeight() * height) {
                imageHeight = getHeight() * height;
                imageWidth = imageHeight * aspectRatio;
                imageBounds.left = (getWidth() * width - imageWidth) / 2;
                imageBounds.right = imageBounds.left;
                imageBounds.top = 0;
                imageBounds.bottom = 0;

            }
            Rect rect = new Rect((int) imageBounds.left, (int) imageBounds.top,
                    (int) (imageBounds.left + imageWidth),
                    (int) (imageBounds.top + imageHeight));

            canvas.drawBitmap(images, null, rect, null);

        }
            // Bounds are recomputed from images on every draw, so setImages must have been called
            // before the view first draws. rect from this pass is the area that text items are
            // drawn into.
            int origWidth = images.getWidth();
            int origHeight = images.getHeight();
            int width = 1;
            int height = 1;

            float aspectRatio = (float) origWidth * width / origHeight * height;

            float imageWidth = getWidth() * width;
            float imageHeight = imageWidth / aspectRatio;

            imageBounds.top = (getHeight() * height - imageHeight) / 2;
            imageBounds.bottom = imageBounds.top;
            imageBounds.left = 0;
            imageBounds.right = 0;


            if (imageHeight > getHeight() * height) {
                imageHeight = getHeight() * height;
                imageWidth = imageHeight * aspectRatio;
                imageBounds.left = (getWidth() * width - imageWidth) / 2;
                imageBounds.right = imageBounds.left;
                imageBounds.top = 0;
                imageBounds.bottom = 0;


            }


        Rect rect = new Rect((int) imageBounds.left, (int) imageBounds.top,
                    (int) (imageBounds.left + imageWidth),
                    (int) (imageBounds.top + imageHeight));




        // Draw items below the background
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i) instanceof ImageItem && !((ImageItem) photos.get(i)).isSticker) {
                ((ImageItem) photos.get(i)).draw(canvas);

            }
        }


        // The base image is fitted the same way and stored in imageRect, which the overlay and
        // template then share.
        if (image != null){


            origWidth = image.getWidth();
            origHeight = image.getHeight();
             width = 1;
            height = 1;


            aspectRatio = (float) origWidth * width / origHeight * height;

            imageWidth = getWidth() * width;
            imageHeight = imageWidth / aspectRatio;

            imageBounds.top = (getHeight() * height - imageHeight) / 2;
            imageBounds.bottom = imageBounds.top;
            imageBounds.left = 0;
            imageBounds.right = 0;


            if (imageHeight > getHeight() * height) {
                imageHeight = getHeight() * height;
                imageWidth = imageHeight * aspectRatio;
                imageBounds.left = (getWidth() * width - imageWidth) / 2;
                imageBounds.right = imageBounds.left;
                imageBounds.top = 0;
                imageBounds.bottom = 0;

            }

            imageRect = new Rect((int) imageBounds.left, (int) imageBounds.top,
                    (int) (imageBounds.left + imageWidth),
                    (int) (imageBounds.top + imageHeight));

            // The clip is never restored in onDraw, so markers, text, stickers, strokes and the
            // touch overlay are all cut to imageRect.
            canvas.clipRect(imageRect);
            canvas.drawBitmap(image,null, imageRect,null );


            // Layer order inside the image area is base image, then overlay, then template on top.
            if (images != null){
                canvas.drawBitmap(images,null,imageRect,null);
            }



            if (template != null){
                canvas.drawBitmap(template,null,imageRect,null);

            }


            if (!this.locked) {



        // Markers are built lazily, because mapToImage needs the image and the offset. If
        // getCenters returns null, the build is retried on the next draw.
        if (!pointsLoaded) {
            float[][] templatePoints = this.templateLoader.getCenters(this.templateIndex);
            if (templatePoints != null) {
                for (int i = 0; i < templatePoints.length; ++i) {
                    float xCoord = templatePoints[i][0];
                    float yCoord = templatePoints[i][1];
                    PointF coords = this.mapToImage(this.offset, xCoord, yCoord);
                    StickerItem pointImage = new StickerItem(pointBitmap, coords.x, coords.y);
                    // 1-based slot number. onTouchEvent passes it to the activity as
                    // selectedIndex.
                    pointImage.state = i + 1;
                    points.add(pointImage);
                }
                pointsLoaded = true;
            }
        }
                if (!this.locked) {
                    for (int i = 0; i < points.size(); ++i) {
                        // Flipped markers are skipped here, and onTouchEvent also ignores them, so
                        // a flipped slot is both hidden and untappable.
                        if (!points.get(i).flipped) {
                            points.get(i).draw(canvas);
                        }
                    }
                }
            }
        }

        // Draw items above the background
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i) instanceof TextItem) {
                ((TextItem) photos.get(i)).draw(canvas,rect);
            }
            else if (photos.get(i) instanceof ImageItem && ((ImageItem) photos.get(i)).isSticker) {
                ((ImageItem) photos.get(i)).draw(canvas);
            }
        }

        // Finished strokes are drawn first, then the stroke still in progress.
        for (BrushStroke b : paths) {
            canvas.drawPath(b.path, b.paint);
        }
        canvas.drawPath(path, strokePaint);

        // Render touch points
        if (showDebug && touchInfo.isDown) {
            debugPaint.setColor(Color.BLUE);
            debugPaint.setStrokeWidth(1);
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setAntiAlias(true);
            float circleSize = 20;
            float lineWidth = 2;
            float[] xs = touchInfo.xs;
            float[] ys = touchInfo.ys;
            float[] pressures = touchInfo.pressures;
            int cnt = Math.min(touchInfo.pointerCount, 2);
            for (int i = 0; i < cnt; i++) {
                canvas.drawCircle(xs[i], ys[i], pressures[i] * circleSize * 2, debugPaint);
            }
            if (cnt == 2) {
                debugPaint.setStrokeWidth(lineWidth);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], debugPaint);
            }

        }
    }

    public void notifyChanged() {
    }

    public Bitmap getImage() {
        return this.image;
    }

    public int getCount() {
        return count;
    }

    public int count = 0;


    public Bitmap getTemplate() {
        return this.template;
    }

    public ArrayList<Object> getPhoto(){
        return this.photos;
    }

    public Bitmap getImages(){
        return this.images;
    }

    /**
     * Unlike setImages, this does not invalidate, so a new template appears on the next redraw.
     */
    public void setTemplate(Bitmap bitmap) {
        this.template = bitmap;
    }

    public void setImages(Bitmap bitmap) {
        this.images = bitmap;
        invalidate();
    }

    // Maps a template point onto the area the image is drawn in
    public PointF mapToImage(Point offset, float x, float y) {
        PointF p = new PointF();
        // Requires a non-null base image, since its pixel size is the scale denominator.
        Bitmap bitmap = this.getImage();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The offset minus both margins is split per image pixel, truncated to int before
        // dividing, and then shifted by the margin. For example, offset.x 1000, left 100, width
        // 400 and x 200 give (1000 - 200) / 400 * 200 + 100 = 500.
        p.x = (int) (offset.x - imageBounds.left * 2) * 1f / w * x + imageBounds.left;
        p.y = y * ((int) (offset.y - imageBounds.top * 2) * 1f / h) + imageBounds.top;
        return p;
    }

    @Override
    public boolean transformItem(Object hit, ImageItem.TransformCallback callback,
                             TouchGestureHandler.TouchState info) {
        boolean changed = false;
        // The touch is copied so the debug overlay in onDraw shows the current pointers.
        touchInfo.set(info);
        if (hit instanceof ImageItem) {
            ImageItem image = (ImageItem) hit;
            changed = image.applyTransform(callback);
        } else {
            // Any hit that is not an ImageItem is assumed to be a TextItem.
            TextItem text = (TextItem) hit;
            changed = text.applyTransform(callback);
        }
        if (changed) invalidate();
        return changed;

    }

    @Override
    public void bringToFront(Object hit,
                             TouchGestureHandler.TouchState info) {
        touchInfo.set(info);
        if (hit != null) {
            // Moving the item to the end of the list draws it last in its layer and makes it the
            // first match in findItemAt's reverse scans.
            photos.remove(hit);
            photos.add(hit);
        }
        invalidate();
    }


    public interface ButtonClickListener {
    }

    public interface TapListener {
    }



    public void applyToLast(Context context, RectF rectF, Path path) {
        Resources resources = context.getResources();
        // Acts on the last list entry only. An empty list makes get(index - 1) throw
        // IndexOutOfBoundsException.
        int index = photos.size();
        // A path is applied only to an ImageItem. A TextItem always gets plain rectangle bounds.
        if (path != null && (photos.get(index - 1) instanceof ImageItem)) {
            ((ImageItem) photos.get(index - 1)).setBoundsWithPath(resources, rectF, path);
        } else {
            if (photos.get(index - 1) instanceof ImageItem) {
                ((ImageItem) photos.get(index - 1)).setBounds(resources, rectF);
            } else {
                ((TextItem) photos.get(index - 1)).setBounds(resources, rectF);
            }
        }
    }



    public void applyLastFilter(Context context, boolean b) {
        Resources resources = context.getResources();
        int i = photos.size();
        // Only when the flag is set and the last item is an ImageItem is its screen size
        // refreshed. Otherwise this method does nothing.
        if (b) {
            if (photos.get(i - 1) instanceof ImageItem) {
                Object object = photos.get(i - 1);
                ((ImageItem) object).updateScreenSize(resources);
            }
        }

    }


    public void setOnTapListener(TapListener tapListener) {

        this.tapListener = tapListener;

    }

    public void setOnButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
    public final void finishPath() {
        path.lineTo(lastX, lastY);
        // The paint is copied, so later changes to strokePaint do not restyle strokes already
        // finished. A fresh Path then starts the next stroke.
        paths.add(new BrushStroke(path, strokeWidth, color, new Paint(strokePaint)));
        path = new Path();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In drawing mode every event is consumed and redrawn here, and none reach the gesture
        // handler.
        if (isDrawing) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    path.reset();
                    lastX = CollageUtils.startPath(event, path, event.getX());
                    lastY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The new segment is smoothed toward the midpoint between the previous and
                    // current x. The returned value becomes the next lastX.
                    lastX = CollageUtils.continuePath(event.getY(), lastY, 2,
                            path, lastX, lastY, (event.getX() + lastX) / 2, event);
                    lastY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    finishPath();
                    break;
                }
            }
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Slot markers are tested against view coordinates.
            float x = event.getX();
            float y = event.getY();
            // The first unflipped marker under the finger wins, checked in list order.
            for (int i = 0; i < points.size(); i++) {
                StickerItem p = points.get(i);
                if (p != null && p.contains(x, y) && !p.flipped) {
                    // Pick a photo for the tapped template slot
                    CollageEditorActivity activity = (CollageEditorActivity) buttonClickListener;
                    activity.selectedIndex = p.state;
                    activity.drawLayout.setVisibility(View.GONE);
                    activity.textLayout.setVisibility(View.GONE);
                    activity.collageView.isDrawing = false;
                    // Request code 100 marks the returning photo pick so the activity can tell it
                    // apart from other results.
                    activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
                    return true;
                }
            }
        }


        // Any touch not handled above, including non-DOWN events outside drawing mode, goes to the
        // gesture handler for hit tests, transforms and taps.
        return gestureDetector.onTouchEvent(event);
    }
    public TouchGestureHandler gestureDetector;
    public Paint debugPaint;
}
