/*
 * Keeps one Matrix for the picture and rebuilds it on every move from a snapshot taken when the
 * gesture began, so changes never pile up from event to event. A first finger starts a pan, a
 * second finger far enough away starts zoom-and-turn, and any finger leaving ends the gesture.
 */
package app.collage.ui.listeners;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the picture of an ImageView inside it: one finger pans, two fingers scale by their span and
 * turn by their angle about their midpoint.
 */
public class ImageTouchListener implements View.OnTouchListener {

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private int mode = NONE;
    private final Matrix matrix = new Matrix();
    /**
     * The matrix as it stood when the current pan or pinch began; every move copies it back before
     * applying the new offset, scale and turn.
     */
    private final Matrix savedMatrix = new Matrix();
    private float startX, startY, startSpan, midX, midY;
    private final Vector2 startVector = new Vector2();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // start from where the picture is drawn now, whatever the scale type was
                matrix.set(view.getImageMatrix());
                // setImageMatrix only takes effect under the MATRIX scale type, so it is switched
                // on at the start of each gesture.
                view.setScaleType(ImageView.ScaleType.MATRIX);
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event);
                // Spans of 10 or less are ignored, which keeps startSpan, the divisor of the
                // scale, well away from zero; the gesture then stays a pan.
                if (startSpan > 10f) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    startVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (span > 10f) {
                        Vector2 from = new Vector2();
                        from.set(startVector.x, startVector.y);
                        Vector2 to = new Vector2();
                        to.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                        matrix.set(savedMatrix);
                        // Fingers 100 px apart that spread to 150 px give a scale of 1.5, about
                        // the midpoint fixed at POINTER_DOWN rather than the current one.
                        matrix.postScale(span / startSpan, span / startSpan, midX, midY);
                        matrix.postRotate(Vector2.angleBetween(from, to), midX, midY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting either finger of a pinch also ends the gesture, so the finger left down
                // does not pan until a new ACTION_DOWN.
                mode = NONE;
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    private static float span(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
