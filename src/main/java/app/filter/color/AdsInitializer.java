/*
 * Wraps the MobileAds start-up calls and Log under one tag, forwards bitmap loading and scaling to
 * BitmapLoader and ImageUtils, and writes finished pictures to shared storage for the media
 * scanner.
 */
package app.filter.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import app.collage.ui.listeners.BitmapLoader;
import app.collage.ui.listeners.ScaleMode;
import app.collage.utils.ImageUtils;
import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.AppUtils;
import app.text.editor.StickerConfig;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Ads start-up, the SDK's log lines, and the bitmap load/save helpers the editors share.
 */
public class AdsInitializer {

	private static final String TAG = "Ads";

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		MobileAds.initialize(context, listener);
	}

	public static void initialize(Context context, String appId) {
		MobileAds.initialize(context, appId);
	}

	public static void logError(String message, Throwable t) {
		Log.e(TAG, message, t);
	}

	public static void logInfo(String message) {
		Log.i(TAG, message);
	}

	public static Bitmap loadBitmap(Context context, int width, int height, boolean uriManipulation, Uri uri, String path) {
		return BitmapLoader.decodeSampledBitmap(context, width, height, uriManipulation, uri, path);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, ScaleMode mode) {
		return ImageUtils.fitBitmap(bitmap, width, height, mode);
	}

	/**
	 * Writes the bitmap as <external storage>/dcim/<collageTag>/<prefix><time>.PNG and records that
	 * name in AppUtils.imageName, where the share screen looks for it.
	 */
	public static boolean saveBitmap(Context context, Bitmap bitmap, String prefix) {
		// The folder is created if needed; the name joins prefix and the time in milliseconds, so
		// prefix "collage" at time 1000 gives collage1000.PNG.
		File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag);
		dir.mkdirs();
		String name = prefix + System.currentTimeMillis();
		File file = new File(dir, name + ".PNG");
		try {
			FileOutputStream out = new FileOutputStream(file);
			boolean written;
			// The stream is closed in finally even if compress throws; a false from compress or
			// any exception returns false before imageName is touched.
			try {
				written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			if (!written) {
				return false;
			}
		} catch (Exception e) {
			Log.e(TAG, "saving " + file, e);
			return false;
		}
		// Reached only after a complete write, so imageName names a file that exists; the scan
		// then lets the gallery list it.
		AppUtils.imageName = name;
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
		return true;
	}

	/** Deletes the file, or the folder with everything in it. */
	public static void deleteDirectory(String path) {
		deleteFile(new File(path));
	}

	private static void deleteFile(File file) {
		// listFiles gives null for a plain file, which ends the recursion; children are deleted
		// first because File.delete fails on a folder that is not empty.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
