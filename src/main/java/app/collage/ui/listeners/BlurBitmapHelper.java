package app.collage.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapHelper {

    /**
     * This function helps blur the image
     *
     * @param context - Context used to create the RenderScript
     * @param image - Bitmap
     * @param bitMapScale - Blur radius
     * @return Blurred, scaled-down Bitmap
     */
    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Context context, Bitmap image, float bitMapScale) {

        // Scaled-down width and height of the bitmap
        int width = Math.round(image.getWidth() * 0.4f);
        // Both sides are scaled to 40%, so 1000x750 becomes 400x300. Each side must be at least 2
        // px, because 1 px rounds to 0 and createScaledBitmap rejects a zero size.
        int height = Math.round(image.getHeight() * 0.4f);

        // Image with scaling done
        Bitmap configuredImage = Bitmap.createScaledBitmap(image, width, height, false);
        // This copy has the same size as the input, which the two allocations need to match.
        Bitmap blurredConfiguredImage = Bitmap.createBitmap(configuredImage);

        // ScriptIntrinsicBlur only accepts a radius greater than 0 and at most 25, so bitMapScale
        // must fall in that range. U8_4 matches four-byte-per-pixel bitmaps.
        RenderScript rs = RenderScript.create(context);

        // Create a simple blurring script
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(
                rs, Element.U8_4(rs));

        // Allocate memory for RenderScript to work with
        Allocation inputAlloc = Allocation.createFromBitmap(
                rs, configuredImage);
        Allocation outputAlloc = Allocation.createFromBitmap(
                rs, blurredConfiguredImage);
        // Set blur radius
        blurScript.setRadius(bitMapScale);
        // Set the input of the ScriptIntrinsicBlur
        blurScript.setInput(inputAlloc);
        // Perform the Renderscript
        blurScript.forEach(outputAlloc);
        // forEach only fills outputAlloc. copyTo moves the result into the bitmap that is
        // returned.
        outputAlloc.copyTo(blurredConfiguredImage);
        inputAlloc.destroy();
        outputAlloc.destroy();
        blurScript.destroy();
        rs.destroy();
        return blurredConfiguredImage;
    }
}
