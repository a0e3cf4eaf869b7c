package app.text.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Multi-touch controller for the collage views. One finger drags the item under it (the view brings
 * it to front), two fingers scale it by their span and rotate it by their angle about their
 * midpoint, and a single tap reports the item tapped. The view (a View implementing TouchCallback)
 * finds the items and applies the geometry.
 */
public class TouchGestureHandler {

	public static final int MODE_NOTHING = 0, MODE_DRAG = 1, MODE_PINCH = 2;
	private static final float MIN_PINCH_SPAN = 30f;
	public static final int MAX_POINTERS = 20;

	// MotionEvent methods looked up once; StickerView's own touch loop calls them.
	public static boolean multiTouchSupported = true;
	public static Method getPointerCountMethod, getPointerIdMethod, getXMethod, getYMethod, getPressureMethod,
			getHistoricalXMethod, getHistoricalYMethod, getHistoricalPressureMethod;
	public static int actionPointerUp = MotionEvent.ACTION_POINTER_UP;
	public static int actionPointerIndexShift = 8;

	public static int[] pointerIds = new int[MAX_POINTERS];
	public static float[] pointerXs = new float[MAX_POINTERS];
	public static float[] pointerYs = new float[MAX_POINTERS];
	public static float[] pointerPressures = new float[MAX_POINTERS];

	static {
		try {
			getPointerCountMethod = MotionEvent.class.getMethod("getPointerCount");
			getPointerIdMethod = MotionEvent.class.getMethod("getPointerId", Integer.TYPE);
			getXMethod = MotionEvent.class.getMethod("getX", Integer.TYPE);
			getYMethod = MotionEvent.class.getMethod("getY", Integer.TYPE);
			getPressureMethod = MotionEvent.class.getMethod("getPressure", Integer.TYPE);
			getHistoricalXMethod = MotionEvent.class.getMethod("getHistoricalX", Integer.TYPE, Integer.TYPE);
			getHistoricalYMethod = MotionEvent.class.getMethod("getHistoricalY", Integer.TYPE, Integer.TYPE);
			getHistoricalPressureMethod = MotionEvent.class.getMethod("getHistoricalPressure", Integer.TYPE, Integer.TYPE);
		} catch (Exception e) {
			multiTouchSupported = false;
		}
	}

	public int mode = MODE_NOTHING;
	public boolean handleSingleTouchEvents = true;
	public TouchState currentPoints = new TouchState();
	public TouchState previousPoints = new TouchState();
	public GestureDetector gestureDetector;

	private final TouchCallback callback;
	private Object selected;
	private final ImageItem.TransformCallback xform = new ImageItem.TransformCallback();
	// geometry and touch at the moment the gesture was anchored
	private float startX, startY, startSpan, startDx, startDy, startAngle;
	private float startCenterX, startCenterY, startScale, startScaleX, startScaleY, startRotation;

	public TouchGestureHandler(TouchCallback callback) {
		this.callback = callback;
		gestureDetector = new GestureDetector(((View) callback).getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				TouchState s = new TouchState();
				TouchState.update(s, 1, new float[] {e.getX()}, new float[] {e.getY()},
						new float[] {e.getPressure()}, new int[] {e.getPointerId(0)}, e.getAction(), false, e.getEventTime());
				TouchGestureHandler.this.callback.onItemTapped(TouchGestureHandler.this.callback.findItemAt(s), s);
				return true;
			}
		});
	}

	public boolean onTouchEvent(MotionEvent event) {
		int pointerCount = event.getPointerCount();
		if (mode == MODE_NOTHING && !handleSingleTouchEvents && pointerCount == 1) {
			return false;
		}
		gestureDetector.onTouchEvent(event);
		int count = Math.min(pointerCount, MAX_POINTERS);
		int action = event.getActionMasked();
		int historySize = event.getHistorySize();
		// the historical samples first, then the current one
		for (int h = 0; h <= historySize; h++) {
			boolean history = h < historySize;
			for (int p = 0; p < count; p++) {
				pointerIds[p] = event.getPointerId(p);
				pointerXs[p] = history ? event.getHistoricalX(p, h) : event.getX(p);
				pointerYs[p] = history ? event.getHistoricalY(p, h) : event.getY(p);
				pointerPressures[p] = history ? event.getHistoricalPressure(p, h) : event.getPressure(p);
			}
			boolean down = history || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_POINTER_UP
					&& action != MotionEvent.ACTION_CANCEL);
			TouchState points = previousPoints;
			previousPoints = currentPoints;
			currentPoints = points;
			TouchState.update(points, count, pointerXs, pointerYs, pointerPressures, pointerIds,
					history ? MotionEvent.ACTION_MOVE : action, down,
					history ? event.getHistoricalEventTime(h) : event.getEventTime());
			processTouch();
		}
		return true;
	}

	public void processTouch() {
		TouchState cur = currentPoints;
		switch (mode) {
			case MODE_NOTHING:
				if (cur.isDown) {
					selected = callback.findItemAt(cur);
					if (selected != null) {
						mode = cur.isMultiTouch ? MODE_PINCH : MODE_DRAG;
						callback.bringToFront(selected, cur);
						anchor();
					}
				}
				break;
			case MODE_DRAG:
				if (!cur.isDown) {
					release(cur);
				} else if (cur.isMultiTouch) {
					mode = MODE_PINCH;
					anchor();
				} else {
					move();
				}
				break;
			case MODE_PINCH:
				if (!cur.isDown) {
					release(cur);
				} else if (!cur.isMultiTouch) {
					mode = MODE_DRAG;
					anchor();
				} else {
					move();
				}
				break;
		}
	}

	private void release(TouchState cur) {
		mode = MODE_NOTHING;
		selected = null;
		callback.bringToFront(null, cur);
	}

	private void anchor() {
		TouchState cur = currentPoints;
		callback.fillTransform(selected, xform);
		startCenterX = xform.centerX;
		startCenterY = xform.centerY;
		startScale = xform.scale;
		startScaleX = xform.scaleX;
		startScaleY = xform.scaleY;
		startRotation = xform.rotationValue;
		startX = cur.x;
		startY = cur.y;
		startSpan = Math.max(MIN_PINCH_SPAN, cur.diameter);
		startDx = Math.max(MIN_PINCH_SPAN, Math.abs(cur.dx));
		startDy = Math.max(MIN_PINCH_SPAN, Math.abs(cur.dy));
		startAngle = cur.angle;
	}

	private void move() {
		TouchState cur = currentPoints;
		float cx, cy, scale = startScale, sx = startScaleX, sy = startScaleY, rot = startRotation;
		if (mode == MODE_PINCH) {
			float factor = Math.max(MIN_PINCH_SPAN, cur.diameter) / startSpan;
			if (xform.hasUniformScale) {
				scale = startScale * factor;
			}
			if (xform.hasScale) {
				sx = startScaleX * Math.max(MIN_PINCH_SPAN, Math.abs(cur.dx)) / startDx;
				sy = startScaleY * Math.max(MIN_PINCH_SPAN, Math.abs(cur.dy)) / startDy;
			}
			float turn = 0;
			if (xform.hasRotation) {
				turn = cur.angle - startAngle;
				rot = startRotation + turn;
			}
			// the point under the fingers stays under them: the centre's offset from the anchor
			// touch scales and turns with the item
			if (!xform.hasUniformScale) {
				factor = xform.hasScale ? (sx / startScaleX + sy / startScaleY) / 2 : 1;
			}
			float ox = (startCenterX - startX) * factor, oy = (startCenterY - startY) * factor;
			double cos = Math.cos(turn), sin = Math.sin(turn);
			cx = cur.x + (float) (ox * cos - oy * sin);
			cy = cur.y + (float) (ox * sin + oy * cos);
		} else {
			cx = startCenterX + cur.x - startX;
			cy = startCenterY + cur.y - startY;
		}
		xform.set(cx, cy, xform.hasUniformScale, scale, xform.hasScale, sx, sy, xform.hasRotation, rot);
		callback.transformItem(selected, xform, cur);
	}

	/** Implemented by the view that holds the items. */
	public interface TouchCallback {
		/** The item under state.x/state.y, or null. */
		Object findItemAt(TouchState state);

		/** A single tap; item is null when nothing was hit. */
		void onItemTapped(Object item, TouchState state);

		/** Reports the item's centre, scale and rotation. */
		void fillTransform(Object item, ImageItem.TransformCallback out);

		/** Called with the item when a gesture takes it, and with null when the fingers lift. */
		void bringToFront(Object item, TouchState state);

		/** Applies new geometry; true when the item changed. */
		boolean transformItem(Object item, ImageItem.TransformCallback transform, TouchState state);
	}

	/** The pointers of one touch sample. x/y is the first pointer, or the midpoint of the first two. */
	public static class TouchState {
		public float x, y;
		public float[] xs = new float[MAX_POINTERS];
		public float[] ys = new float[MAX_POINTERS];
		public float[] pressures = new float[MAX_POINTERS];
		public int pointerCount;
		public boolean isDown;
		public boolean isMultiTouch;
		/** Distance and angle (radians) from pointer 0 to pointer 1. */
		public float dx, dy, diameter, angle;

		public void set(TouchState other) {
			x = other.x;
			y = other.y;
			System.arraycopy(other.xs, 0, xs, 0, MAX_POINTERS);
			System.arraycopy(other.ys, 0, ys, 0, MAX_POINTERS);
			System.arraycopy(other.pressures, 0, pressures, 0, MAX_POINTERS);
			pointerCount = other.pointerCount;
			isDown = other.isDown;
			isMultiTouch = other.isMultiTouch;
			dx = other.dx;
			dy = other.dy;
			diameter = other.diameter;
			angle = other.angle;
		}

		public static void update(TouchState s, int count, float[] xs, float[] ys, float[] pressures, int[] ids,
				int action, boolean down, long eventTime) {
			int n = Math.min(count, MAX_POINTERS);
			System.arraycopy(xs, 0, s.xs, 0, Math.min(n, xs.length));
			System.arraycopy(ys, 0, s.ys, 0, Math.min(n, ys.length));
			System.arraycopy(pressures, 0, s.pressures, 0, Math.min(n, pressures.length));
			s.pointerCount = count;
			s.isDown = down;
			s.isMultiTouch = count >= 2;
			if (s.isMultiTouch) {
				s.x = (s.xs[0] + s.xs[1]) / 2;
				s.y = (s.ys[0] + s.ys[1]) / 2;
				s.dx = s.xs[1] - s.xs[0];
				s.dy = s.ys[1] - s.ys[0];
				s.diameter = (float) Math.hypot(s.dx, s.dy);
				s.angle = (float) Math.atan2(s.dy, s.dx);
			} else {
				s.x = s.xs[0];
				s.y = s.ys[0];
				s.dx = s.dy = s.diameter = s.angle = 0;
			}
		}
	}
}
