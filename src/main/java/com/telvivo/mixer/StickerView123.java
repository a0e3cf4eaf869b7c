/*
 * Draws a list of stickers, in list order, over the layout's children, and edits the selected one
 * with touch. Each gesture starts on ACTION_DOWN. That event either runs a corner control at once
 * or records the down matrix and the starting span and angle. Each later move rebuilds the
 * sticker's matrix from that snapshot rather than adding to it, so small steps never pile up
 * error. The corners buffer is shared by drawing and hit testing, and each of them refills it
 * before reading it. The mode, moved flag and last-click fields carry a gesture's state from its
 * down event to its up event.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.collage.ui.listeners.Sticker;

/**
 * A FrameLayout that draws Stickers over its children. A sticker is dragged with one finger and
 * scaled and turned with two; the selected one shows its outline and delete (top-left), flip
 * (top-right) and scale/rotate (bottom-right) controls. When locked, touches pass through and no
 * outline or control is drawn, so the view can be captured as the picture.
 */
public class StickerView123 extends FrameLayout {

    /**
     * Gesture modes: DRAG is one finger on a sticker's body, ZOOM is two fingers, and ICON_ZOOM is
     * one finger on the bottom-right control.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON_ZOOM = 3;
    /**
     * Corner numbers into the eight-float corners buffer, where corner k is at (corners[2k],
     * corners[2k+1]). The outline joins corners 0, 1, 3 and 2 in that order, so corner 3 is
     * diagonally opposite corner 0.
     */
    private static final int ICON_DELETE = 0, ICON_FLIP = 1, ICON_SCALE = 3;

    /**
     * Kept in drawing order, so the last sticker is drawn on top and is the first one hit.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * The selected sticker, or null. Only this sticker gets an outline and controls.
     */
    private Sticker current;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener listener;

    /**
     * The density-scaled sizes of these paints are set in the constructor.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    private int mode = NONE;
    /**
     * Stays false until the finger leaves the touch-slop circle around the down point. A
     * one-finger gesture that ends with moved still false is treated as a click.
     */
    private boolean moved;
    /**
     * Time of the last single click, and the sticker it hit, used to spot a second click on the
     * same sticker within the double-tap timeout.
     */
    private long lastClickTime;
    private Sticker lastClicked;
    /**
     * Copy of the sticker's matrix when the gesture began. Every move starts again from it.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX, downY, startSpan, startAngle;
    private final PointF startMid = new PointF();
    /**
     * Eight floats: the x and y of each of the four mapped corners.
     */
    private final float[] corners = new float[8];

    public StickerView123(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Control circles are 12 dp in radius. Their glyphs use half of that, so they stay inside
        // the circle.
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.DKGRAY);
        glyphPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setStrokeWidth(2 * density);
        glyphPaint.setColor(Color.WHITE);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Redraws so that the outline and controls appear or disappear at once.
        invalidate();
    }

    /** Keeps the centre of a moved sticker inside the view. */
    public void setConstrained(boolean constrained) {
        // Applied only during ACTION_MOVE, so a sticker already outside the view stays there until
        // it is moved.
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Centres the sticker at half the size that fits the view, and selects it. */
    public void addSticker(final Sticker sticker) {
        // The view's size is needed to centre the sticker, so before layout the call is posted and
        // runs again once the view is laid out.
        if (!isLaidOut()) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        // Example: in a 1000 x 800 view, a 200 x 100 sticker is moved to (400, 350) so it is
        // centred. Then scale = min(5, 8) / 2 = 2.5 about the view's centre, which gives 500 x
        // 250, half of the 1000 x 500 that would fit.
        float w = sticker.getWidth(), h = sticker.getHeight();
        sticker.matrix.reset();
        sticker.matrix.postTranslate((getWidth() - w) / 2f, (getHeight() - h) / 2f);
        // With a zero size the division would give infinity, so the sticker is only centred,
        // unscaled.
        if (w > 0 && h > 0 && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / w, getHeight() / h) / 2f;
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        // Selects the new sticker, so its outline and controls show.
        current = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always cover them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && current != null) {
            // Fills corners with the selected sticker's current corners, which drawIcon reads.
            current.getMappedCorners(corners);
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
            drawIcon(canvas, ICON_DELETE);
            drawIcon(canvas, ICON_FLIP);
            drawIcon(canvas, ICON_SCALE);
        }
    }

    private void drawIcon(Canvas canvas, int corner) {
        // Reads the corner from the corners buffer, so it must run after getMappedCorners in the
        // same draw.
        float x = corners[corner * 2], y = corners[corner * 2 + 1], r = iconRadius / 2;
        canvas.drawCircle(x, y, iconRadius, iconPaint);
        if (corner == ICON_DELETE) {
            // Delete glyph: two crossed diagonals.
            canvas.drawLine(x - r, y - r, x + r, y + r, glyphPaint);
            canvas.drawLine(x - r, y + r, x + r, y - r, glyphPaint);
        } else if (corner == ICON_FLIP) {
            // Flip glyph: a horizontal bar with an arrowhead stroke at each end, pointing opposite
            // ways.
            canvas.drawLine(x - r, y, x + r, y, glyphPaint);
            canvas.drawLine(x - r, y, x - r / 2, y - r / 2, glyphPaint);
            canvas.drawLine(x + r, y, x + r / 2, y + r / 2, glyphPaint);
        } else {
            // Scale glyph: a diagonal with a corner tick at its bottom-right end.
            canvas.drawLine(x - r, y - r, x + r, y + r, glyphPaint);
            canvas.drawLine(x + r, y + r, x, y + r, glyphPaint);
            canvas.drawLine(x + r, y + r, x + r, y, glyphPaint);
        }
    }

    /** The control of the selected sticker at (x, y), or -1. */
    private int iconAt(float x, float y) {
        if (current == null) {
            return -1;
        }
        // Refreshes the shared buffer from the live matrix, since the sticker may have moved since
        // the last draw.
        current.getMappedCorners(corners);
        // When circles overlap on a small sticker, delete wins first, then flip, then scale.
        for (int corner : new int[] {ICON_DELETE, ICON_FLIP, ICON_SCALE}) {
            float dx = x - corners[corner * 2], dy = y - corners[corner * 2 + 1];
            if (dx * dx + dy * dy <= iconRadius * iconRadius) {
                return corner;
            }
        }
        return -1;
    }

    private Sticker stickerAt(float x, float y) {
        // Walks from the end so the topmost sticker wins where stickers overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture away from the children only when the down event lands on a control or
        // on a sticker. All other touches go to the children as usual.
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (iconAt(ev.getX(), ev.getY()) >= 0 || stickerAt(ev.getX(), ev.getY()) != null)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, this view acts as a plain FrameLayout, with no selection and no editing.
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                moved = false;
                downX = x;
                downY = y;
                // Controls are tested before sticker bodies, because a corner circle reaches past
                // the sticker's own outline.
                int icon = iconAt(x, y);
                if (icon == ICON_DELETE) {
                    Sticker deleted = current;
                    // current is non-null here, because iconAt only finds a control on a selected
                    // sticker.
                    stickers.remove(deleted);
                    current = null;
                    invalidate();
                    if (listener != null) {
                        listener.onStickerDeleted(deleted);
                    }
                    return true;
                }
                if (icon == ICON_FLIP) {
                    PointF c = current.getMappedCenter();
                    // Mirrors the sticker horizontally about its mapped centre, so it flips in
                    // place.
                    current.matrix.postScale(-1, 1, c.x, c.y);
                    current.flipped = !current.flipped;
                    invalidate();
                    if (listener != null) {
                        listener.onStickerFlipped(current);
                    }
                    return true;
                }
                if (icon == ICON_SCALE) {
                    mode = ICON_ZOOM;
                    downMatrix.set(current.matrix);
                    PointF c = current.getMappedCenter();
                    // The pivot is the centre at down time. Later moves compare against this
                    // distance and angle.
                    startSpan = distance(c.x, c.y, x, y);
                    startAngle = angle(c.x, c.y, x, y);
                    return true;
                }
                // A down event on empty space clears the selection.
                current = stickerAt(x, y);
                invalidate();
                if (current == null) {
                    // Returning false for ACTION_DOWN means the rest of this gesture is not
                    // delivered here.
                    return false;
                }
                mode = DRAG;
                downMatrix.set(current.matrix);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && event.getPointerCount() >= 2) {
                    mode = ZOOM;
                    // Marked as moved so that lifting the fingers is never taken as a click.
                    moved = true;
                    downMatrix.set(current.matrix);
                    startSpan = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // The starting midpoint of the two fingers. The move code translates by how
                    // far the midpoint has travelled.
                    startMid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null || mode == NONE) {
                    return true;
                }
                // Until the finger leaves the slop circle, a drag does nothing, so a shaky tap
                // still counts as a click.
                if (!moved && distance(downX, downY, x, y) > touchSlop) {
                    moved = true;
                }
                if (mode == DRAG && moved) {
                    current.matrix.set(downMatrix);
                    // Uses the total offset from the down point, added to the down matrix.
                    current.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && startSpan > 0) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float span = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // angle returns values in -180..180. A difference that is 360 too large or too
                    // small still gives the same rotation.
                    float turn = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle;
                    current.matrix.set(downMatrix);
                    // Translation comes first, so the scale and rotation pivot on the current
                    // midpoint. For example, fingers moving from 40 to 80 apart around a fixed
                    // midpoint double the sticker's size about that point.
                    current.matrix.postTranslate(midX - startMid.x, midY - startMid.y);
                    current.matrix.postScale(span / startSpan, span / startSpan, midX, midY);
                    current.matrix.postRotate(turn, midX, midY);
                } else if (mode == ICON_ZOOM && startSpan > 0) {
                    current.matrix.set(downMatrix);
                    float[] c = {current.getWidth() / 2f, current.getHeight() / 2f};
                    // The pivot is the sticker's centre mapped through the down matrix, which
                    // matches the centre used on ACTION_DOWN. So the pivot does not drift while
                    // the sticker turns.
                    downMatrix.mapPoints(c);
                    float scale = distance(c[0], c[1], x, y) / startSpan;
                    current.matrix.postScale(scale, scale, c[0], c[1]);
                    current.matrix.postRotate(angle(c[0], c[1], x, y) - startAngle, c[0], c[1]);
                }
                if (constrained) {
                    PointF c = current.getMappedCenter();
                    // Clamps the centre into 0..width and 0..height and shifts the sticker by the
                    // difference. For example, a centre at (-30, 200) in a 400-wide view is moved
                    // right by 30.
                    float cx = Math.max(0, Math.min(getWidth(), c.x)), cy = Math.max(0, Math.min(getHeight(), c.y));
                    current.matrix.postTranslate(cx - c.x, cy - c.y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM && listener != null) {
                    listener.onStickerZoomFinished(current);
                }
                // After one finger lifts from a two-finger zoom, the mode returns to NONE, so the
                // remaining finger does not drag until a new down event.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null && listener != null) {
                    if (mode == DRAG && !moved) {
                        long now = event.getEventTime();
                        // A second quick click on the same sticker is a double tap. lastClicked is
                        // then cleared, so a third click counts as a single click again.
                        if (lastClicked == current && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            lastClicked = null;
                            listener.onStickerDoubleTapped(current);
                        } else {
                            lastClickTime = now;
                            lastClicked = current;
                            listener.onStickerClicked(current);
                        }
                    } else if (mode == DRAG) {
                        listener.onStickerDragFinished(current);
                    } else if (mode == ICON_ZOOM) {
                        listener.onStickerZoomFinished(current);
                    }
                }
                mode = NONE;
                // Redraws after the mode is reset once the finger is lifted.
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends no listener callbacks.
                mode = NONE;
                return true;
        }
        return true;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /** In degrees, as Matrix.postRotate takes. */
    private static float angle(float x0, float y0, float x1, float y1) {
        // atan2 gives the angle from the first point to the second, in radians from -pi to pi,
        // which is converted to degrees here.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
