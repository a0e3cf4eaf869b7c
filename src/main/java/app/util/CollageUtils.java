package app.util;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * Small helpers shared by the editors, their views and the save tasks.
 */
public class CollageUtils {

	public static AdRequest buildAdRequest() {
		return new AdRequest.Builder().build();
	}

	public static void putInt(SharedPreferences prefs, String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	/** Sets the dialog's background, content and cancelability, then shows it. */
	public static void setupDialog(int bgColor, Window window, Dialog dialog, int layoutRes, boolean cancelable) {
		window.setBackgroundDrawable(new ColorDrawable(bgColor));
		dialog.setContentView(layoutRes);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/** Sets the dialog's background and cancelability and finds a view in it; the caller shows it. */
	public static View setupDialogView(int bgColor, Window window, Dialog dialog, boolean cancelable, int viewId) {
		window.setBackgroundDrawable(new ColorDrawable(bgColor));
		dialog.setCancelable(cancelable);
		return dialog.findViewById(viewId);
	}

	public static Path createPath(Paint paint, int color) {
		paint.setColor(color);
		return new Path();
	}

	/** Starts a stroke at (x, event y); returns the event's x. */
	public static float startPath(MotionEvent event, Path path, float x) {
		path.moveTo(x, event.getY());
		return event.getX();
	}

	/** Continues a stroke with a quadratic curve to the midpoint; returns the event's x. */
	public static float continuePath(float y, float prevY, float div, Path path, float prevX, float ctrlY, float midX, MotionEvent event) {
		path.quadTo(prevX, ctrlY, midX, (y + prevY) / div);
		return event.getX();
	}

	public static RectF computeBounds(Path path, boolean exact) {
		RectF bounds = new RectF();
		path.computeBounds(bounds, exact);
		return bounds;
	}

	public static float computeScale(int avail, float fa, float size, float fb) {
		return (avail / fa) / (size / fb);
	}

	/** Removes and returns the element at list.size() + offset (offset -1: the last one). */
	public static <T> T removeFromEnd(List<T> list, int offset) {
		return list.remove(list.size() + offset);
	}

	public static String appendSuffix(StringBuilder sb, String s) {
		sb.append(s);
		return sb.toString();
	}

	/** Appends the external storage root, then s. */
	public static void appendPath(StringBuilder sb, String s) {
		sb.append(Environment.getExternalStorageDirectory());
		sb.append(s);
	}

	public static String buildPath(StringBuilder sb, String a, String b) {
		sb.append(a);
		sb.append(b);
		return sb.toString();
	}

	public static StringBuilder newBuilder(String s) {
		return new StringBuilder(s);
	}

	/** Appends the current time in milliseconds. */
	public static String uniqueName(StringBuilder sb) {
		sb.append(System.currentTimeMillis());
		return sb.toString();
	}

	/** Fills the bitmap with the colour; returns the rect's width. */
	public static int fillWithColor(Bitmap bitmap, int color, Rect rect) {
		new Canvas(bitmap).drawColor(color);
		return rect.width();
	}
}
