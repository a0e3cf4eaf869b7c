/*
 * Decodes an image file into a Bitmap that is scaled down to roughly fit a target size and turned
 * upright according to its EXIF orientation. The source is filePath; when that is null and
 * uriManipulation is true, it is the DATA column of the MediaStore row for uri. A bounds-only
 * decode reads the pixel size first. A power-of-two sample size is derived from that size and used
 * for the real decode, and a last pass rotates the result by 90, 180 or 270 degrees when EXIF asks
 * for it.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;


public class BitmapLoader {
	
	static {
		String cameraFilePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
	}
	
	public static Bitmap decodeSampledBitmap(final Context context, int destWidth, int destHeight, boolean uriManipulation, Uri uri, String filePath) {
		final String imgPath;
		// A non-null filePath takes priority over uri. With no path, uri is resolved only when
		// uriManipulation is true; otherwise a NullPointerException is thrown.
		if (filePath == null) {
			if (!uriManipulation) {
				throw new NullPointerException();
			}
			final Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			try {
				// If the cursor is empty, imgPath takes filePath, which is null on this branch.
				if (cursor.moveToFirst()) {
					imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				} else {
					imgPath = filePath;
				}
			} finally {
				cursor.close();
			}
		} else {
			imgPath = filePath;
		}
		
		final BitmapFactory.Options opt = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
		// no pixels, so the size is known before any pixel memory is committed.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, opt);
		
		int orientation = ExifInterface.ORIENTATION_NORMAL;
		
		// If the EXIF data cannot be read, orientation stays ORIENTATION_NORMAL and the image is
		// sized as if it were unrotated.
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch (Exception e) {
			
		}
		
		int sampleSize = 1;

		// Example: destWidth 800, destHeight 600, and a 4000x3000 file tagged ROTATE_90 give
		// heightRatio round(3000/800)=4 and widthRatio round(4000/600)=7, so the smaller value, 4,
		// is taken.
		if ((opt.outHeight > destWidth || opt.outWidth > destHeight)
				&& (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270)) {
			// rotated images are compared with swapped bounds
			final int heightRatio = Math.round((float) opt.outHeight / (float) destWidth);
			final int widthRatio = Math.round((float) opt.outWidth / (float) destHeight);
			sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		} else if (opt.outHeight > destHeight || opt.outWidth > destWidth) {
			final int heightRatio = Math.round((float) opt.outHeight / (float) destHeight);
			final int widthRatio = Math.round((float) opt.outWidth / (float) destWidth);
			sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		
		// Snaps the value down to 16, 8, 4 or 2, so 3 becomes 2 and 5 to 7 become 4. Values of 1
		// or below are left as they are, and BitmapFactory treats them as no subsampling.
		if (sampleSize >= 16) {
			sampleSize = 16;
		} else if (sampleSize >= 8) {
			sampleSize = 8;
		} else if (sampleSize >= 4) {
			sampleSize = 4;
		} else if (sampleSize > 2) {
			sampleSize = 2;
		}
		
		opt.inSampleSize = sampleSize;
		opt.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opt);
		
		// EXIF is read again here. If the decode returned null and a rotation applies,
		// bitmap.getWidth() throws inside this try, and null is returned.
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			Matrix mtx = new Matrix();
			int rotation = 0;
			// Any orientation other than the three rotations, mirrored ones included, leaves
			// rotation at 0 and skips the copy.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
			break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
			break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
			break;
			}
			if (rotation != 0) {
				mtx.postRotate(rotation);
				final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
				// The rotated copy is a separate bitmap, so the original is recycled to release
				// its pixels before the reference is swapped.
				bitmap.recycle();
				bitmap = rotated;
			}
		} catch (Exception hell) {
			
		}
		
		return bitmap;
	}
}
