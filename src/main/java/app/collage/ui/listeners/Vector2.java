package app.collage.ui.listeners;

import android.graphics.PointF;

public class Vector2 extends PointF {
    // Returns the signed angle in degrees from the first vector to the second; both are normalized in place.
    public static float angleBetween(Vector2 first, Vector2 second) {
        first.normalize();
        second.normalize();
        // The factor 57.2957… is 180/π. For example, (1,0) to (0,1) gives 90.
        return (float) ((Math.atan2(second.y, second.x) - Math.atan2(first.y, first.x)) * 57.29577951308232);
    }

    public void normalize() {
        float x = this.x;
        float y = this.y;
        // A zero-length vector ends up as NaN.
        float length = (float) Math.sqrt(y * y + x * x);
        this.x /= length;
        this.y /= length;
    }
}
