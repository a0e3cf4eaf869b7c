package app.collage.ui.listeners;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.filters.ImageFilters;

public class ImageEffects extends Application {
    /**
     * The result stays at 40 % of the source size. A radius of 0 or below becomes 1, and
     * the radius counts pixels of that scaled copy.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float f) {
        float radius = f;
        System.out.println("r=" + radius);
        if (radius <= 0.0f) {
            radius = 1.0f;
        }
        // The blur runs on a copy scaled down to 40 %.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmap.getWidth()) * 0.4f), Math.round(((float) bitmap.getHeight()) * 0.4f), false);
        // The output has the scaled size, for example 1000×500 gives 400×200.
        Bitmap output = ImageFilters.applyStackBlur(scaled, Math.round(radius));
        return output;
    }

    /**
     * Saturation 0 removes colour. The result is always ARGB_8888 at the source size, and Paint
     * flag 1 is ANTI_ALIAS_FLAG.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(1);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }
}
