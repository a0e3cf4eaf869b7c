/*
 * A custom view that composes a collage: it draws a base image fitted to the view, background
 * photo items, the overlay and template bitmaps clipped to the base image area, numbered slot
 * handles, then text, stickers and freehand brush strokes. When drawing is true, touches build
 * brush strokes; otherwise a press on an unflipped handle records its slot on
 * CollageEditorActivity4 and opens photo selection, and other touches go to TouchGestureHandler,
 * which calls back findItemAt, onItemTapped, fillTransform, bringToFront and transformItem. The
 * photo list is shared state: its order sets draw and hit-test order, and applyEffect and
 * applyStyle act on its last element. Both listeners are cast to CollageEditorActivity4.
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
import app.text.editor.CancelDialogBetaListener;
import app.text.editor.ImageItem;
import app.text.editor.PointProvider;
import app.text.editor.RemoveItemDialogListener;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;

public class PhotoCollageView2 extends View implements TouchGestureHandler.TouchCallback {
  /**
   * Holds only TextItem and ImageItem objects. Index 0 is drawn first, and bringToFront moves the
   * dragged item to the end.
   */
  public ArrayList<Object> photo = new ArrayList<>();
  public int count = 0;
  /**
   * Reference size for mapPoint; it must be set before the first unlocked draw that builds
   * handles.
   */
  public Point origin;
  public Bitmap image;
  /**
   * Overlay bitmap drawn over the base image; its fitted rectangle is also the bounds passed to
   * each text item's draw.
   */
  public Bitmap images;
  public Bitmap template;
  public TouchGestureHandler touchDetector = new TouchGestureHandler(this);
  public TouchGestureHandler.TouchState touchState = new TouchGestureHandler.TouchState();
  public OnButtonClickListener buttonListener;
  public OnTapListener tapListener;
  public boolean drawingEnabled = true;
  /**
   * Bit flags read by fillTransform: bit 1 allows rotation, bit 2 allows independent x/y
   * scaling. The default 1 means uniform scaling with rotation.
   */
  public int mode = 1;
  public Paint circlePaint = new Paint();
  /**
   * Scratch rectangle rewritten by every fit calculation in onDraw; mapPoint reads only its left
   * and top.
   */
  public RectF imageRect = new RectF();
  public ImageItem selectedItem;
  /**
   * Slot markers built once in onDraw from layoutProvider. A handle with flipped set is neither
   * drawn nor hit by a press.
   */
  public ArrayList<StickerItem> handles = new ArrayList<>();
  public boolean handlesLoaded = false;
  public Bitmap handleBitmap;
  public int strokeColor = 0xFFFF0000;
  /**
   * When true, handles are neither built nor drawn, but onTouchEvent still checks them.
   */
  public boolean locked = false;
  public int strokeWidth = 10;
  public Paint strokePaint;
  /**
   * Stroke in progress; finishStroke stores it and replaces it with a fresh Path.
   */
  public Path currentPath;
  public float lastX;
  public float lastY;
  public Rect clipBounds;
  public boolean drawing;
  public PointProvider layoutProvider = new PointProvider();
  /**
   * Selects which point set getPoints returns; changing it after handlesLoaded is true has no
   * effect on the existing handles.
   */
  public int layoutIndex;
  public ArrayList<BrushStroke> strokes, undoStrokes;

  public PhotoCollageView2(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // drawing path
    strokePaint = new Paint();
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    currentPath = CollageUtils.createPath(strokePaint, strokeColor);
    strokes = new ArrayList<>();
    undoStrokes = new ArrayList<>();
  }

  /**
   * Text always wins over images, and foreground stickers over background images; within each
   * category the scan runs from the end of photo. For example, with a text at index 0 and a
   * sticker at index 3 both under the finger, the text is returned.
   */
  @Override public Object findItemAt(TouchGestureHandler.TouchState touchPoint) {
    float x = touchPoint.x;
    float y = touchPoint.y;

    int count = photo.size();

    // top-zorder text
    for (int i = count - 1; i >= 0; i--)
    {
      Object obj = photo.get(i);

      if(obj instanceof TextItem)
      {
        TextItem ti = (TextItem)obj;

        if (ti.contains(x, y))
        {
          return obj;
        }
      }
    }

    // foreground sticker
    for(int i = count-1; i>=0; i--)
    {
      Object obj = photo.get(i);

      if(obj instanceof ImageItem)
      {
        ImageItem ci = (ImageItem)obj;

        if(ci.isSticker)
        {
          if(ci.contains(x, y))
          {
            return obj;
          }
        }
      }
    }

    // background sticker
    for(int i = count-1; i>=0; i--)
    {
      Object obj = photo.get(i);

      if(obj instanceof ImageItem)
      {
        ImageItem ci = (ImageItem)obj;

        if(!ci.isSticker)
        {
          if(ci.contains(x, y))
          {
            return obj;
          }
        }
      }
    }

    return null;
  }

  /**
   * A background image opens the photo options dialog. Text or a foreground image opens a remove
   * confirmation. A null object does nothing. tapListener must be a CollageEditorActivity4 or the
   * cast throws.
   */
  @Override public void onItemTapped(Object selobj, TouchGestureHandler.TouchState tapPoint) {
    CollageEditorActivity4 activity = (CollageEditorActivity4) this.tapListener;
    if(selobj != null)
    {
      if(selobj instanceof ImageItem)
      {
        ImageItem item = (ImageItem)selobj;
        if(!item.isSticker)
        {
          activity.currentSticker = item;
          activity.touchPoint = tapPoint;
          Dialog dialog = new Dialog(activity);
          dialog.requestWindowFeature(1);
          CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);
          LinearLayout effectLayout = (LinearLayout) dialog.findViewById(R.id.linear_effect);
          LinearLayout changePhotoLayout = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
          ((LinearLayout) dialog.findViewById(R.id.layoutcancel)).setOnClickListener(activity.new DismissClickListener(dialog));
          ((LinearLayout) dialog.findViewById(R.id.linear_flip)).setOnClickListener(activity.new FlipClickListener(dialog, selobj));
          effectLayout.setOnClickListener(activity.new EditPhotoClickListener(dialog, selobj));
          changePhotoLayout.setOnClickListener(activity.new ReplacePhotoClickListener(dialog));
          return;
        }
      }
      // Reached for text items and for images whose isSticker is true.
      Dialog dialog = new Dialog(activity);
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.c958);
      Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
      Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
      yesButton.setOnClickListener(new RemoveItemDialogListener(activity, selobj, dialog));
      noButton.setOnClickListener(new CancelDialogBetaListener(activity, dialog));
      dialog.show();
    }
  }

  /**
   * scale is the mean of the two axes, so scaleX 1.2 and scaleY 0.8 give 1.0. Mode 1 gives uniform
   * scaling with rotation, mode 2 gives independent scaling without rotation, and mode 3 gives
   * independent scaling with rotation.
   */
  @Override public void fillTransform(Object selobj, ImageItem.TransformCallback param) {
    float px, py, scale, sx, sy, degree;
    boolean uniformScale, independentScale, rotatable;

    // mode bit 2 enables independent x/y scaling, bit 1 enables rotation
    if(selobj instanceof TextItem)
    {
      TextItem ti = (TextItem)selobj;

      px = ti.centerX;
      py = ti.centerY;
      uniformScale = (mode & 2) == 0;

      scale = (ti.scaleX + ti.scaleY)/2;
      independentScale = (mode & 2) != 0;
      sx = ti.scaleX;
      sy = ti.scaleY;

      degree = ti.rotation;
      rotatable = (mode & 1) != 0;
    }
    else
    {
      ImageItem ci;
      if(selobj instanceof ImageItem)
      {
        ci = (ImageItem)selobj;
      }
      else
      {
        // Any object that is neither a TextItem nor an ImageItem fails this cast.
        ci = (ImageItem)selobj;
      }
      // selectedItem follows whichever image item most recently had its transform read by a
      // gesture.
      selectedItem = ci;

      px = ci.centerX;
      py = ci.centerY;
      uniformScale = (mode & 2) == 0;

      scale = (selectedItem.scaleX + selectedItem.scaleY)/2;
      independentScale = (mode & 2) != 0;
      sx = selectedItem.scaleX;
      sy = selectedItem.scaleY;

      degree = selectedItem.rotation;
      rotatable = (mode & 1) != 0;
    }

    param.set(px, py, uniformScale, scale, independentScale, sx, sy, rotatable, degree);
  }

  @SuppressLint("DrawAllocation") @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float ratio;

    // With no base image, the overlay is drawn alone, fitted to the view.
    if (image == null)
    {
      if (this.images != null)
      {
        // Fit by width first: a 1000x500 bitmap (ratio 2) in an 800x1000 view gets h 400 and top
        // 300, giving (0,300)-(800,700). In an 800x300 view h 400 exceeds 300, so h becomes 300, w
        // 600 and left 100, giving (100,0)-(700,300).
        ratio = this.images.getWidth() * 1.0f / this.images.getHeight() * 1.0f;
        float w1 = getWidth() * 1.0f;
        float h = w1 / ratio;
        float w = getWidth();

        this.imageRect.top = ((getHeight() - h) / 2.0f);
        this.imageRect.bottom = ((getHeight() - h) / 2.0f);
        this.imageRect.left = 0.0f;
        this.imageRect.right = 0.0f;
        if (h > getHeight() * 1.0f)
        {
          h = getHeight();
          w = h * 1.0f * ratio;
          this.imageRect.left = ((getWidth() - w) / 2.0f);
          this.imageRect.right = ((getWidth() - w) / 2.0f);

          this.imageRect.top = 0.0f;
          this.imageRect.bottom = 0.0f;
        }
        Rect bitmapRect = new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)(this.imageRect.left + w), (int)(this.imageRect.top + h));
        canvas.drawBitmap(this.images, null, bitmapRect, null);
      }
    }

    ratio = this.images.getWidth() * 1.0F / this.images.getHeight() * 1.0F;
    float w1 = getWidth() * 1.0F;
    float h = w1 / ratio;
    float w = getWidth();
    this.imageRect.top = ((getHeight() - h) / 2.0F);
    this.imageRect.bottom = ((getHeight() - h) / 2.0F);
    this.imageRect.left = 0.0F;
    this.imageRect.right = 0.0F;
    if (h > getHeight() * 1.0F) {
      h = getHeight();
      w = h * 1.0F * ratio;
      this.imageRect.left = ((getWidth() - w) / 2.0F);
      this.imageRect.right = ((getWidth() - w) / 2.0F);
      this.imageRect.top = 0.0F;
      this.imageRect.bottom = 0.0F;
    }

    // This rectangle, fitted from the overlay, is the bounds that text items draw against further
    // down.
    Rect bitmapRect = new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)(this.imageRect.left + w), (int)(this.imageRect.top + h));
    int count = photo.size();
    // Background images are drawn first and before any clipping, so they are not limited to the
    // base image area.
    for (int i = 0; i < count; i++) {
      if (((this.photo.get(i) instanceof ImageItem)) && (!((ImageItem)this.photo.get(i)).isSticker)) {
        ((ImageItem)this.photo.get(i)).draw(canvas);
      }
    }

    if (this.image != null) {
      ratio = this.image.getWidth() * 1.0F / this.image.getHeight() * 1.0F;
      w1 = getWidth() * 1.0F;
      h = w1 / ratio;
      w = getWidth();
      this.imageRect.top = ((getHeight() - h) / 2.0F);
      this.imageRect.bottom = ((getHeight() - h) / 2.0F);
      this.imageRect.left = 0.0F;
      this.imageRect.right = 0.0F;
      if (h > getHeight() * 1.0F) {
        h = getHeight();
        w = h * 1.0F * ratio;
        this.imageRect.left = ((getWidth() - w) / 2.0F);
        this.imageRect.right = ((getWidth() - w) / 2.0F);
        this.imageRect.top = 0.0F;
        this.imageRect.bottom = 0.0F;
      }

      this.clipBounds = new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)(this.imageRect.left + w), (int)(this.imageRect.top + h));
      // The clip is never restored in this method, so everything drawn after it, including
      // handles, text, stickers, strokes and touch circles, is confined to the base image area.
      canvas.clipRect(this.clipBounds);
      canvas.drawBitmap(this.image, null, this.clipBounds, null);
      if (this.images != null) {
        canvas.drawBitmap(this.images, null, this.clipBounds, null);
      }

      if (this.template != null) {
        canvas.drawBitmap(this.template, null, this.clipBounds, null);
      }

      if (!this.locked) {
        // Handles are built once. Each layout point for layoutIndex is mapped to view coordinates.
        // state is the 1-based slot number, later copied to the activity's selectedIndex. If getPoints
        // returns null, this retries on the next draw. It needs origin, handleBitmap and image to
        // be set.
        if (!this.handlesLoaded) {
          float[][] pix = this.layoutProvider.getPoints(this.layoutIndex);

          if (pix != null) {
            for (int i = 0; i < pix.length; i++) {
              float touchX = pix[i][0];
              float touchY = pix[i][1];
              PointF dispPoint = mapPoint(this.origin, touchX, touchY);
              StickerItem handle = new StickerItem(this.handleBitmap, dispPoint.x, dispPoint.y);
              handle.state = (i + 1);
              this.handles.add(handle);
            }
            this.handlesLoaded = true;
          }
        }

        if (!this.locked) {
          for (int i = 0; i < this.handles.size(); i++) {
            if (!((StickerItem)this.handles.get(i)).flipped) {
              ((StickerItem)this.handles.get(i)).draw(canvas);
            }
          }
        }
      }
    }
    // Text and stickers are drawn in list order after the handles, so they cover them.
    for (int i = 0; i < count; i++) {
      if (((this.photo.get(i) instanceof TextItem))) {
        ((TextItem)this.photo.get(i)).draw(canvas, bitmapRect);
      } else if (((this.photo.get(i) instanceof ImageItem)) && (((ImageItem)this.photo.get(i)).isSticker)) {
        ((ImageItem)this.photo.get(i)).draw(canvas);
      }
    }
    for (BrushStroke str : this.strokes)
    {
      canvas.drawPath(str.path, str.paint);
    }
    // The stroke in progress is drawn with the live paint after all finished strokes, so it shows
    // on top.
    canvas.drawPath(this.currentPath, this.strokePaint);

    if (this.drawingEnabled)
    {
      if (this.touchState.isDown)
      {
        this.circlePaint.setColor(0xFF0000FF);
        this.circlePaint.setStrokeWidth(1.0F);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setAntiAlias(true);

        float[] touchX = this.touchState.xs;
        float[] touchY = this.touchState.ys;
        float[] size = this.touchState.pressures;
        // At most two pointers are shown; the radius is 40 times the pressure, so a pressure of
        // 0.5 draws a circle of radius 20.
        int tic = Math.min(this.touchState.pointerCount, 2);
        for (int i = 0; i < tic; i++) {
          canvas.drawCircle(touchX[i], touchY[i], 20.0f * size[i] * 2.0f, this.circlePaint);
        }
        if (tic == 2)
        {
          this.circlePaint.setStrokeWidth(2.0F);
          canvas.drawLine(touchX[0], touchY[0], touchX[1], touchY[1], this.circlePaint);
        }
      }
    }
  }

  @SuppressLint({"ClickableViewAccessibility"}) @Override
  public boolean onTouchEvent(MotionEvent event) {
    // In drawing mode every event is consumed and triggers a redraw, so gestures and handles are
    // bypassed.
    if (this.drawing) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          this.currentPath.reset();
          this.lastX = CollageUtils.startPath(event, this.currentPath, event.getX());
          this.lastY = event.getY();
          break;
        case MotionEvent.ACTION_MOVE:
          // midX is halfway between the new x and the previous x. continuePath returns the next
          // lastX, and lastY is updated from the event afterwards.
          float midX = (event.getX() + this.lastX) / 2;
          this.lastX = CollageUtils.continuePath(
                  event.getY(),
                  this.lastY,
                  2.0F,
                  this.currentPath,
                  this.lastX,
                  this.lastY,
                  midX,
                  event);

          this.lastY = event.getY();
          break;
        case MotionEvent.ACTION_UP:
          // Lifting the finger commits the stroke to strokes.
          finishStroke();
          break;
      }
      invalidate();
      return true;
    }
    else
    {
      if(event.getAction() == MotionEvent.ACTION_DOWN)
      {
        // Coordinates relative to this view, matching the handle positions.
        float touchX = event.getX();
        float touchY = event.getY();

        // Handles are checked in list order and the first hit wins. The handle's slot is stored,
        // the panels are hidden, drawing is cleared and selection starts with request code 100;
        // returning here keeps the press from reaching the gesture detector.
        for (int i = 0; i < handles.size(); i++) {
          StickerItem handle = handles.get(i);
          boolean condition = false;
          if (handle != null) {
            condition = handle.contains(touchX, touchY);
          }
          if ((condition) && (!handle.flipped)) {
            CollageEditorActivity4 activity = (CollageEditorActivity4) buttonListener;
            activity.selectedIndex = handle.state;
            activity.textPanel.setVisibility(View.GONE);
            activity.drawPanel.setVisibility(View.GONE);
            activity.collageView.drawing = false;
            activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
            return true;
          }
        }
      }

      // Presses that miss every handle, and every non-down event, go to the gesture detector.
      return touchDetector.onTouchEvent(event);
    }
  }

  /**
   * Removing and re-adding moves the object to the end of `photo`. It then draws last in its layer
   * and is found first by findItemAt within its category.
   */
  @Override public void bringToFront(Object selobj, TouchGestureHandler.TouchState touchPoint) {
    // The touch is copied into touchState so onDraw can draw the finger circles.
    touchState.set(touchPoint);

    if(selobj != null)
    {
      photo.remove(selobj);
      photo.add(selobj);
    }
    invalidate();
  }
  /**
   * The view is redrawn only when applyTransform reports a change. Any object that is not an
   * ImageItem is cast to TextItem.
   */
  @Override public boolean transformItem(Object selobj, ImageItem.TransformCallback param, TouchGestureHandler.TouchState touchPoint) {
    touchState.set(touchPoint);

    boolean ret;

    if(selobj instanceof ImageItem)
    {
      ImageItem ci = (ImageItem)selobj;
      ret = ci.applyTransform(param);

    }
    else
    {
      TextItem ti = (TextItem)selobj;
      ret = ti.applyTransform(param);

    }

    if(ret)
    {
      invalidate();
    }

    return ret;
  }

  public void reset() {

  }

  /**
   * Maps layout coordinates in base-bitmap pixels onto the fitted display area. With origin
   * (800,1000), left 0, top 300 and a 1000x500 image, both factors are 0.8, so (500,250) maps to
   * (400,500). The span is truncated to int before dividing.
   */
  public PointF mapPoint(Point origin, float x, float y) {
    PointF dispPoint = new PointF();

    Bitmap imageBitmap = getImage();
    float originX = origin.x;
    float originY = origin.y;
    int h = imageBitmap.getHeight() / 1;
    int w = imageBitmap.getWidth() / 1;

    dispPoint.x = (int)(originX - 2.0F * imageRect.left) * 1.0F / w * 1.0F * x + imageRect.left;
    dispPoint.y = y * ((int)(originY - imageRect.top * 2.0F) * 1.0F / h * 1.0F) + imageRect.top;

    return dispPoint;
  }

  public int getCount() {
    return this.count;
  }

  public Bitmap getImage() {
    return image;
  }

  public Bitmap getImages() {
    return this.images;
  }

  public ArrayList<Object> getPhoto() {
    return this.photo;
  }

  public Bitmap getTemplate() {
    return this.template;
  }

  /**
   * Acts only on the last item in photo, the one most recently added or brought to front, so the
   * list must not be empty. With a path, image items get path bounds, while text items ignore the
   * path.
   */
  public void applyEffect(Context context, RectF cropRect, Path showpath) {
    Resources res = context.getResources();

    int count = photo.size();

    if(showpath != null)
    {
      if(photo.get(count-1) instanceof ImageItem)
      {
        ((ImageItem)photo.get(count-1)).setBoundsWithPath(res, cropRect, showpath);
      }
      else
      {
        ((TextItem)photo.get(count-1)).setBounds(res, cropRect);
      }
    }
    else
    {
      if(photo.get(count-1) instanceof ImageItem)
      {
        ((ImageItem)photo.get(count-1)).setBounds(res, cropRect);
      }
      else
      {
        ((TextItem)photo.get(count-1)).setBounds(res, cropRect);
      }
    }
  }

  /**
   * Does something only when outer is true and the last item is an ImageItem; text items and outer
   * false leave everything unchanged.
   */
  public void applyStyle(Context context, boolean outer) {
    Resources res = context.getResources();

    int count = photo.size();

    if(outer)
    {
      if(photo.get(count-1) instanceof ImageItem)
      {
        ((ImageItem)photo.get(count-1)).updateScreenSize(res);
      }
    }
  }

  /**
   * The paint is copied so later changes to strokePaint do not alter saved strokes, and a new Path
   * is created so the next press cannot reset the stored one.
   */
  public final void finishStroke() {
    currentPath.lineTo(lastX, lastY);
    strokes.add(new BrushStroke(currentPath, strokeWidth, strokeColor, new Paint(strokePaint)));
    currentPath = new Path();
  }

  public void setImages(Bitmap images) {
    // setImages redraws immediately, whereas setTemplate below waits for the next redraw.
    this.images = images;
    invalidate();
  }

  public void setOnButtonClickListener(OnButtonClickListener listener) {
    this.buttonListener = listener;
  }

  public void setOnTapListener(OnTapListener listener) {
    this.tapListener = listener;
  }

  public void setTemplate(Bitmap template) {
    this.template = template;
  }

  public interface OnButtonClickListener {
  }


  public interface OnTapListener {
  }

}
