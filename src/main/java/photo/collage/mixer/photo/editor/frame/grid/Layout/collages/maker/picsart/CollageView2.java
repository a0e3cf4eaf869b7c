/*
 * Renders a collage editing surface: a background bitmap fitted to the view, grid photo items, a
 * main image with its overlay and template clipped to the image's fitted rectangle, numbered slot
 * handles, text and sticker items, and freehand brush strokes. Touches go one of three ways: to
 * the brush path while drawing is set, to the photo picker when a press lands on a visible slot
 * handle, or else to a TouchGestureHandler. That handler calls back into findItemAt,
 * fillTransform, transformItem, bringToFront and onItemTapped. The shared photo list's order sets
 * both paint order within each draw pass and hit-test priority, which starts from the end.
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

import app.text.editor.BrushStroke;
import app.text.editor.DismissClickListener2;
import app.text.editor.ImageItem;
import app.text.editor.ImageItem.TransformCallback;
import collage.app.editor.core.main.module.feature.content.component.element.model.ShapeProvider;
import app.text.editor.RemoveItemDialogListener2;
import app.text.editor.StickerItem;
import app.text.editor.TextItem;
import app.text.editor.TouchGestureHandler;
import app.text.editor.TouchGestureHandler.TouchCallback;
import app.text.editor.TouchGestureHandler.TouchState;

import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CollageView2 extends View implements TouchCallback
{
	public TouchGestureHandler gestureDetector;
	public int count;
	public TapListener tapListener;
	public ButtonClickListener buttonClickListener;

	public Bitmap image;
	public Bitmap template;
	public Bitmap images;
	/**
	 * Holds TextItem and ImageItem objects; later entries paint above earlier ones in the same
	 * pass and are hit-tested first.
	 */
	public ArrayList<Object> photo=new ArrayList<Object>();
	/**
	 * Set by fillTransform to the last ImageItem whose geometry was reported to the gesture
	 * handler.
	 */
	public ImageItem selectedItem;
	public CollageView2(Context context,final AttributeSet atrs)
	{
		super(context, atrs, 0);
		count=0;
		// The handler is given this view as its TouchCallback, so gestures come back here as hit
		// tests, transforms and taps.
		gestureDetector = new TouchGestureHandler(this);
		touchState = new TouchState();
		
		drawC = -65536;
		strokeWidthC = 10;
		strokePaintC = new Paint();
		strokePaintC.setStrokeWidth(strokeWidthC);
		strokePaintC.setAntiAlias(true);
		strokePaintC.setDither(true);
		strokePaintC.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaintC.setStrokeJoin(Paint.Join.ROUND);
		strokePaintC.setStrokeCap(Paint.Cap.ROUND);
		// The live brush path comes from CollageUtils.createPath, given the stroke paint and
		// drawC; onDraw paints it after all committed strokes.
		currentPathC = CollageUtils.createPath(strokePaintC, drawC);
		// Committed strokes, painted in list order above every item.
		paths = new ArrayList<BrushStroke>();
		redoPaths = new ArrayList<BrushStroke>();
	}


	/**
	 * Hit-tests in three passes, each walking photo from the end backward: text items first, then
	 * ImageItems flagged isSticker, then the other ImageItems. A text item therefore wins even
	 * over an image added after it; with [image, text, sticker] all under the touch, the text at
	 * index 1 is returned. Returns null when no item contains the point.
	 */
	@Override
	public Object findItemAt(TouchState touchState)
	{
		float x = touchState.x;
		float y = touchState.y;
		int count = photo.size();
		for (int i = count-1; i >= 0; i--)
		{
			final Object item = photo.get(i);
			if (item  instanceof TextItem)
			{
				if (((TextItem) item).contains(x, y))
					return item;
			}
		}
		for (int i = count-1; i >= 0; i--)
		{
			final Object item = photo.get(i);
			if (item  instanceof ImageItem)
			{
				if (((ImageItem) item).isSticker)
				{
					if (((ImageItem) item).contains(x, y))
						return item;
				}
			}
		}
		for (int i = count-1; i >= 0; i--)
		{
			final Object item = photo.get(i);
			if (item  instanceof ImageItem)
			{
				if (((ImageItem) item).isSticker == false)
				{
					if (((ImageItem) item).contains(x, y))
						return item;
				}
			}
		}
		return null;
	}

	@Override
	public void onItemTapped(Object item, TouchState touch_state)
	{
		// tapListener must be a CollageEditorActivity2 or this cast throws ClassCastException; the
		// cast runs before the null check, so it applies even to taps on empty space.
		CollageEditorActivity2 activity = (CollageEditorActivity2) tapListener;
		if (item == null)
			return;
		// Non-sticker images get an options dialog; the item and touch state are stored on the
		// activity before the dialog's listeners are built.
		if (item instanceof ImageItem && !((ImageItem) item).isSticker)
		{
			activity.selectedItem = (ImageItem) item;
			activity.touchPoint = touch_state;
			Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			CollageUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.c9520, false);
			LinearLayout effectLayout = (LinearLayout) dialog.findViewById(R.id.linear_effect);
			LinearLayout changePhotoLayout = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
			((LinearLayout) dialog.findViewById(R.id.layoutcancel)).setOnClickListener(activity.new DismissDialogListener(dialog));
			((LinearLayout) dialog.findViewById(R.id.linear_flip)).setOnClickListener(activity.new FlipStickerClickListener(dialog, item));
			effectLayout.setOnClickListener(activity.new EditStickerClickListener(dialog, item));
			changePhotoLayout.setOnClickListener(activity.new PickPhotoClickListener(dialog));
			return;
		}
		// text items and isSticker stickers get a confirmation dialog
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.c958);
		Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.imageviewYes);
		Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
		// Confirming hands the item to RemoveItemDialogListener2; declining only dismisses through
		// DismissClickListener2.
		yesButton.setOnClickListener(new RemoveItemDialogListener2(activity, item, dialog));
		noButton.setOnClickListener(new DismissClickListener2(activity, dialog));
		dialog.show();
	}

	@Override
	public void fillTransform(Object item, TransformCallback out_touch_info)
	{
		boolean resizeable;
		float scale;
		boolean scaleable;
		float scaleX;
		float scaleY;
		boolean rotatable;
		float angle;
		float centerX;
		float centerY;

		// Reports centre, scales and angle, with flags taken from touchMode. With the default
		// touchMode 1, 1&2 is 0, so resizeable is true and scaleable false, and 1&1 is 1, so
		// rotatable is true. scale is the mean of the two axes; scaleX 1.0 and scaleY 2.0 give
		// 1.5.
		if (item instanceof TextItem)
		{
			centerX = ((TextItem) item).centerX;
			centerY = ((TextItem) item).centerY;
			resizeable = (touchMode & 0x02) == 0;
			scale = (((TextItem) item).scaleX + ((TextItem) item).scaleY) / 2;
			scaleable = (touchMode & 0x02) != 0;
			scaleX = ((TextItem) item).scaleX;
			scaleY = ((TextItem) item).scaleY;
			rotatable = (touchMode & 0x01) != 0;
			angle = ((TextItem) item).rotation;
		}
		else
		{
			// Any item that is not a TextItem must be a ImageItem. It also becomes selectedItem
			// as a side effect of each geometry report.
			selectedItem = (ImageItem) item;
			if (selectedItem instanceof ImageItem)
			{
				centerX = selectedItem.centerX;
				centerY = selectedItem.centerY;
				resizeable = (touchMode & 0x02) == 0;
				scale = (selectedItem.scaleX + selectedItem.scaleY) / 2;
				scaleable = (touchMode & 0x02) != 0;
				scaleX = selectedItem.scaleX;
				scaleY = selectedItem.scaleY;
				rotatable = (touchMode & 0x01) != 0;
				angle = selectedItem.rotation;
			}
			else
			{
				centerX = selectedItem.centerX;
				centerY = selectedItem.centerY;
				resizeable = (touchMode & 0x02) == 0;
				scale = (selectedItem.scaleX + selectedItem.scaleY) / 2;
				scaleable = (touchMode & 0x02) != 0;
				scaleX = selectedItem.scaleX;
				scaleY = selectedItem.scaleY;
				rotatable = (touchMode & 0x01) != 0;
				angle = selectedItem.rotation;
			}
		}

		out_touch_info.set(centerX, centerY, resizeable, scale, scaleable, scaleX, scaleY, rotatable, angle);
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int c;
		// The background bitmap is drawn alone only when no main image is set. It is fitted to the
		// view width first, then to the height if the scaled height exceeds the view.
		if (image == null && images!=null)
		{
			float aspectR = (float)images.getWidth()*1.0f/(float)images.getHeight()*1.0f;
			float newUnGHei = (float)getWidth()*1.0f/aspectR;
			float newUnGWid = getWidth();

			imageBounds.top =( (float) getHeight() - newUnGHei) / 2;
			imageBounds.bottom =( (float) getHeight() - newUnGHei) / 2;
			imageBounds.left = 0;
			imageBounds.right = 0;
			// Example: view 1080x1920, bitmap 1000x500 gives aspect 2.0, height 540 and top
			// (1920-540)/2 = 690. A 500x1000 bitmap gives height 2160 > 1920, so the width becomes
			// 960 and left becomes 60.
			if (newUnGHei > (float)getHeight()*1.0f)
			{
				newUnGHei = getHeight();
				newUnGWid = (float)getHeight()*1.0f*aspectR;
				imageBounds.left =(((float) getWidth() - newUnGWid) / 2);
				imageBounds.right =(((float) getWidth() - newUnGWid) / 2);
				imageBounds.top = 0;
				imageBounds.bottom = 0;
			}

			Rect destRect = new Rect((int) imageBounds.left,(int) imageBounds.top, (int) (imageBounds.left + newUnGWid), (int) (imageBounds.top + newUnGHei));

			canvas.drawBitmap(images, null, destRect, null);
		}
		// The same fit is recomputed for images to produce destRects, the rectangle handed to text
		// items in the second pass.
		float aspectR = (float)images.getWidth()*1.0f/(float)images.getHeight()*1.0f;
		float newUnGHei = (float)getWidth()*1.0f/aspectR;
		float newUnGWid = getWidth();

		imageBounds.top =( (float) getHeight() - newUnGHei) / 2;
		imageBounds.bottom =( (float) getHeight() - newUnGHei) / 2;
		imageBounds.left = 0;
		imageBounds.right = 0;
		if (newUnGHei > (float)getHeight()*1.0f)
		{
			newUnGHei = getHeight();
			newUnGWid = (float)getHeight()*1.0f*aspectR;
			imageBounds.left =(((float) getWidth() - newUnGWid) / 2);
			imageBounds.right =(((float) getWidth() - newUnGWid) / 2);
			imageBounds.top = 0;
			imageBounds.bottom = 0;
		}

		Rect destRects = new Rect((int) imageBounds.left,(int) imageBounds.top, (int) (imageBounds.left + newUnGWid), (int) (imageBounds.top + newUnGHei));

		c = photo.size();
		// First pass: text items and non-isSticker stickers are painted under the image drawn
		// below.
		for (int i = 0; i < c; i++)
		{
			// Only ImageItems with isSticker false are drawn here; text items and stickers wait
			// for the second pass.
			if (photo.get(i)  instanceof ImageItem)
				if (((ImageItem) photo.get(i)).isSticker == false)
					((ImageItem) photo.get(i)).draw(canvas);
		}
		// The main image is fitted the same way, and its rectangle becomes clipBounds and the
		// insets left in imageBounds.
		if (image != null)
		{
			float aspectR1 = (float)image.getWidth()*1.0f/(float)image.getHeight()*1.0f;
			float newUnGHei1 = (float)getWidth()*1.0f/aspectR1;
			float newUnGWid1 = getWidth();

			imageBounds.top =( (float) getHeight() - newUnGHei1) / 2;
			imageBounds.bottom =( (float) getHeight() - newUnGHei1) / 2;
			imageBounds.left = 0;
			imageBounds.right = 0;
			if (newUnGHei1 > (float)getHeight()*1.0f)
			{
				newUnGHei1 = getHeight();
				newUnGWid1 = (float)getHeight()*1.0f*aspectR1;
				imageBounds.left =(((float) getWidth() - newUnGWid1) / 2);
				imageBounds.right =(((float) getWidth() - newUnGWid1) / 2);
				imageBounds.top = 0;
				imageBounds.bottom = 0;
			}

			Rect destRect1 = new Rect((int) imageBounds.left,(int) imageBounds.top, (int) (imageBounds.left + newUnGWid1), (int) (imageBounds.top + newUnGHei1));
			// The clip is not wrapped in save/restore, so everything drawn later in this frame
			// (text, stickers, strokes and touch circles) is clipped to the main image's
			// rectangle.
			canvas.clipRect(clipBounds = destRect1);
			canvas.drawBitmap(image, null, clipBounds, null);
			// The overlay and then the template are stretched onto the same rectangle, above the
			// main image.
			if (images != null)
				canvas.drawBitmap(images, null, clipBounds, null);
			if (template != null)
				canvas.drawBitmap(template, null, clipBounds, null);

			if (!locked)
			{
				// Slot handles are built once, on the first unlocked frame where the ShapeProvider
				// returns points for layoutId; a null result is retried on the next frame. Because
				// pointsLoaded stays true once set here, a new layoutId yields new handles only if
				// something clears pointsLoaded and pointHandles.
				if (!pointsLoaded)
				{
					float points[][] = pointProvider.getPoints(layoutId);
					if (points != null)
					{
						for (int i = 0; i < points.length; i++)
						{
							float xOrig = points[i][0];
							float yOrig = points[i][1];
							// Each layout point is mapped into view coordinates, the same space
							// onTouchEvent hit-tests handles in.
							PointF pointOnImage = mapToImagePoint(origin, xOrig, yOrig);

							StickerItem pointSticker = new StickerItem(frame, pointOnImage.x, pointOnImage.y);
							// Slot numbers are 1-based; a tap on the handle copies this value into
							// the activity's selectedPoint.
							pointSticker.state = i + 1;
							pointHandles.add(pointSticker);
						}
						pointsLoaded = true;
					}
				}
				if (!locked)
					for (int i = 0; i < pointHandles.size(); i++)
					{
						// A flipped handle is neither drawn here nor tappable in onTouchEvent.
						if (!pointHandles.get(i).flipped)
							pointHandles.get(i).draw(canvas);
					}
			}
		}

		// Second pass draws text items and, only now, isSticker stickers, so these land on
		// top of the image, overlay and template.
		for (int i = 0; i < c; i++)
		{
			// TextItem.draw receives destRects, the background fit rectangle, rather than
			// clipBounds.
			if (photo.get(i)  instanceof TextItem)
				((TextItem) photo.get(i)).draw(canvas, destRects);
			else if (photo.get(i)  instanceof ImageItem)
				if (((ImageItem) photo.get(i)).isSticker == true)
					((ImageItem) photo.get(i)).draw(canvas);
		}

		// Committed strokes are drawn in list order, then the live path on top.
		for (Iterator<BrushStroke> iterator = paths.iterator(); iterator.hasNext();)
		{
			BrushStroke s = (BrushStroke) iterator.next();
			canvas.drawPath(s.path,s.paint);
		}
		canvas.drawPath(currentPathC, strokePaintC);


		// Debug overlay, on by default: a circle per pointer (at most two) with radius pressure ×
		// 40, plus a line joining two pointers. A pressure of 0.5 gives a 20 px circle.
		if (showTouches)
		{
			if (touchState.isDown)
			{
				debugPaint.setColor(0xff0000ff);
				debugPaint.setStrokeWidth(1.0f);
				debugPaint.setStyle(Paint.Style.STROKE);
				debugPaint.setAntiAlias(true);

				float[] xs = touchState.xs;
				float[] ys = touchState.ys;
				float[] radii = touchState.pressures;
				int count = Math.min(touchState.pointerCount, 2);

				for (int i = 0; i < count; i++)
					canvas.drawCircle(xs[i], ys[i], radii[i] * 20.0f * 2.0f, debugPaint);
				if (count == 2)
				{
					debugPaint.setStrokeWidth(2.0f);
					canvas.drawLine(xs[0], ys[0], xs[1], ys[1], debugPaint);
				}
			}
		}
	}
	public boolean pointsLoaded = false;
	public ArrayList<StickerItem> pointHandles = new ArrayList<StickerItem>();
	public Bitmap frame;
	public Point origin;

	public boolean locked = false;
	public ShapeProvider pointProvider = new ShapeProvider();
	public int layoutId;

	/**
	 * Scales a layout point per axis by (origin − 2 × inset) / image size and then offsets it by
	 * the inset. For example, origin.x 1080, imageBounds.left 0 and image width 540 give a factor
	 * of 2.0, so x 100 maps to 200. It reads whatever insets onDraw last left in imageBounds and
	 * needs the main image to be set.
	 */
	public PointF mapToImagePoint( Point origin, float x, float y)
	{
		PointF point = new PointF();
		Bitmap image = getImage();
		int unitW = image.getWidth() / 1;
		int unitH = image.getHeight() / 1;
		float originX = origin.x;
		float originY = origin.y;
		// The int cast truncates origin minus twice the inset before dividing, so 1000.6 becomes
		// 1000.
		float imgX = (int) (originX - (2 * (imageBounds.left))) * 1.0f / (float) unitW * 1.0f;
		float imgY = (int) (originY - (2 * (imageBounds.top))) * 1.0f / unitH * 1.0f;
		point.x = imageBounds.left + x * imgX;
		point.y = imageBounds.top + y * imgY;

		return point;
	}
	public boolean drawing;
	public float lastX, lastY;
	/**
	 * Ends the live path at the last touch point and stores it with a copy of the current paint,
	 * so later width or colour changes don't restyle it. The next stroke then begins on a new
	 * Path.
	 */
	private void commitStroke()
	{
		currentPathC.lineTo(lastX, lastY);
		paths.add(new BrushStroke(currentPathC, strokeWidthC, drawC,new Paint(strokePaintC)));
			currentPathC = new Path();

	}
	public void setOnTapListener(TapListener listener)
	{
		tapListener = listener;
	}
	public void setOnButtonClickListener(ButtonClickListener listener)
	{
		buttonClickListener = listener;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// While drawing is true every event goes to the brush and is consumed, so items cannot be
		// moved or tapped.
		if (drawing)
		{
			switch (event.getAction())
			{

			case MotionEvent.ACTION_DOWN:
				// Each press clears the live path; only strokes already committed to paths
				// survive.
				currentPathC.reset();
				float startX = event.getX();

				float startY = event.getY();
			
				lastX = CollageUtils.startPath(event, currentPathC, startX);
	            lastY = startY;
			
				break;

			case MotionEvent.ACTION_MOVE:
				Path currentPath = this.currentPathC;
		        float previousX = this.lastX;
		        float previousY = this.lastY;
		        // midX is the midpoint between the previous and current x. continuePath also gets
		        // the previous point and a 2 px tolerance, and returns the new lastX.
		        float midX = (event.getX() + lastX) / 2;
		  		float touchTolerance = 2f;  
				lastX = CollageUtils.continuePath(event.getY(), lastY, touchTolerance, currentPath, previousX, previousY, midX, event);
			 lastY = event.getY();
					break;
			// Release commits the stroke. ACTION_CANCEL and multi-pointer actions match no case
			// and only trigger a redraw.
			case MotionEvent.ACTION_UP:
				commitStroke();
				break;
			}

			invalidate();
			return true;
		}

		// Only a fresh press on a visible handle opens the picker. The event is then consumed, so
		// the gesture handler never sees it. Handles are tested against view coordinates.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			float x = event.getX();
			float y = event.getY();
			for (int i = 0; i < pointHandles.size(); i++)
			{
				StickerItem sticker = pointHandles.get(i);
				if (sticker == null)
					continue;
				if (sticker.contains(x, y))
				{
					if (!sticker.flipped)
					{
						// open the photo picker for the tapped slot
						CollageEditorActivity2 activity = (CollageEditorActivity2) this.buttonClickListener;
						// buttonClickListener must be a CollageEditorActivity2; the handle's
						// 1-based slot number is stored on it and drawing is switched off before
						// the picker starts with request code 100.
						activity.selectedPoint = sticker.state;
						activity.textLayout.setVisibility(View.GONE);
						activity.drawLayout.setVisibility(View.GONE);
						activity.collageView.drawing = false;
						activity.startActivityForResult(new Intent(activity, PhotoSelectionActivity.class), 100);
						return true;
					}
				}
			}
		}

		// Every other event, including moves after a press that missed all handles, goes to the
		// gesture handler.
		return this.gestureDetector.onTouchEvent(event);
	}

	public interface ButtonClickListener
	{
	}

	public TouchState touchState;
	public boolean showTouches = true;
	// bit 0 enables rotation, bit 1 separate x/y scaling
	public int touchMode = 1;
	public Paint debugPaint = new Paint();
	/**
	 * Holds the insets of the last rectangle fitted in onDraw; after a frame with a main image it
	 * describes that image, which mapToImagePoint relies on.
	 */
	public RectF imageBounds = new RectF();
	public int drawC;
	public Paint strokePaintC;
	public int strokeWidthC;
	public Path currentPathC;
	public ArrayList<BrushStroke> paths;
	public ArrayList<BrushStroke> redoPaths;
	public void reportUnsavedWork()
	{
	}

	public	Rect clipBounds;
	public interface TapListener
	{
	}

	/**
	 * Replaces the overlay bitmap and requests a redraw.
	 */
	public void setImages(Bitmap img)
	{
		images=img;
		invalidate();
	}

	public Bitmap getImage()
	{
		return image;
	}
	@Override
	public void bringToFront(final Object item, final TouchState touch_state)
	{
		// Moving the item to the end puts it on top within its draw pass and makes it hit-test
		// first within its group; ArrayList.remove drops only the first occurrence.
		touchState.set(touch_state);
		if (item != null)
		{
			photo.remove(item);
			photo.add(item);
		}
		invalidate();
	}

	@Override
	public boolean transformItem(final Object item,final TransformCallback touch_info, TouchState touch_state)
	{
		boolean dirty = false;
		touchState.set(touch_state);

		// Anything that is not a ImageItem is treated as a TextItem. The view redraws only when
		// the transform changed something.
		if (item instanceof ImageItem)
			dirty |= ((ImageItem)item).applyTransform(touch_info);
		else
			dirty |= ((TextItem)item).applyTransform(touch_info);
		if (dirty)
			invalidate();
		return dirty;
	}
	public ArrayList<Object> getPhoto() 
	{
		return photo;
	}
	public int getCount()
	{
		return count;
	}
	public Bitmap getImages() {
		return images;
	}


	/**
	 * Sets bounds on the most recently added item. An ImageItem is bounded by the path when one is
	 * given and by the rectangle alone otherwise. A TextItem gets only the rectangle even when a
	 * path is given. An empty list throws IndexOutOfBoundsException from get(-1).
	 */
	public void applyToLast(Context context,RectF rectf,Path path)
	{
		Resources resources = context.getResources();
		int count = photo.size();
		if(path!=null)
			{
			if((photo.get(count-1))  instanceof ImageItem )
			{
				((ImageItem) photo.get(count - 1)).setBoundsWithPath(resources, rectf,path);
				return;
			}
			}
		else
			{
			if((photo.get(count-1))  instanceof ImageItem )
			{
				((ImageItem) photo.get(count - 1)).setBounds(resources, rectf);
				return;
			}
			}
		((TextItem) photo.get(count - 1)).setBounds(resources, rectf);
	}
	public Bitmap getTemplate()
	{
		return template;
	}
	
	public void setTemplate(Bitmap bitmap)
	{
		// Unlike setImages this does not invalidate, so the template appears on the next redraw.
		template = bitmap;
	}

	public void refreshLast(Context context,boolean b)
	{
		Resources resources = context.getResources();
		int count = photo.size();
		// Nothing happens unless b is true and the last item is a ImageItem. With b true, an
		// empty list throws.
		if(b)
		{
			if((photo.get(count-1))  instanceof ImageItem )
			{
				((ImageItem) photo.get(count - 1)).updateScreenSize(resources);
			}
		}
	}
}
