/*
 * Two mutable static fields shared across the process: a default text string and a bitmap.
 */
package app.collage.ui.listeners;

import android.graphics.Bitmap;

public class TextDefaults {
    public static String defaultText = "Text";
    public static Bitmap bitmap;
}
