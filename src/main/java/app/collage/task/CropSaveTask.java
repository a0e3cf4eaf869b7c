/*
 * Crops a bitmap to the box around its non-transparent pixels on a background thread, writes the
 * result as a PNG into a temp folder, and reports the file path back to the collage screen.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground scans, crops,
 * writes and recycles the bitmap, and onPostExecute dismisses the dialog and calls onImageSaved.
 * The saved flag and savedPath are written in the background step and read only after it, in
 * onPostExecute.
 */
package app.collage.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import app.collage.activity.CollageActivity;
import app.util.CollageUtils;
import app.text.editor.StickerConfig;

import com.telvivo.maker.FittedBitmapView;
import com.telvivo.maker.LockableHorizontalScrollView;

import java.io.File;
import java.io.FileOutputStream;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class CropSaveTask extends AsyncTask<Void, Void, Void> {
    /**
     * Static, so each new task replaces the activity seen by every instance, and the toast in
     * onPostExecute uses whichever activity was stored last.
     */
    public static Activity activity;
    public Bitmap bitmap;
    public ProgressDialog progressDialog;
    public String savedPath;
    public CollageActivity callback;
    public boolean saved;

    static {
        String urlPrefix = LockableHorizontalScrollView.urlPrefix;
        String appFolder = FittedBitmapView.appFolder;
    }

    public CropSaveTask(Activity activity, Bitmap bitmap) {
        CropSaveTask.activity = activity;
        this.bitmap = bitmap;
        // The activity must be a CollageActivity, or this cast throws ClassCastException when the
        // task is built.
        callback = (CollageActivity) activity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading Photo In Collage...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        Bitmap src = this.bitmap;

        // Bounding box of the non-transparent pixels
        int top = src.getHeight(), bottom = 0;
        int left = src.getWidth(), right = 0;

        // Scans column by column with getPixel, so the cost grows with width times height. A pixel
        // counts as content when its whole ARGB value is nonzero, so alpha 0 with colour bits set
        // still widens the box.
        for (int i = 0; i < src.getWidth(); i++) {
            for (int j = 0; j < src.getHeight(); j++) {
                if (src.getPixel(i, j) != Color.TRANSPARENT) {
                    if (top > j) {
                        top = j;
                    }
                    if (bottom < j) {
                        bottom = j;
                    }
                    if (left > i) {
                        left = i;
                    }
                    if (right < i) {
                        right = i;
                    }
                }
            }
        }

        // Bounds are inclusive, so width and height are end minus start plus one. Opaque columns
        // 2 to 5 give a width of 4.
        int width = right - left + 1;
        int height = bottom - top + 1;

        // A fully transparent bitmap keeps the inverted bounds and gives a size below one, so the
        // uncropped bitmap is saved.
        if ((width > 0) && (height > 0)) {
            this.bitmap = Bitmap.createBitmap(src, left, top, width, height);
        } else {
            this.bitmap = src;
        }

        StringBuilder pathBuilder = new StringBuilder();
        CollageUtils.appendPath(pathBuilder, "/dcim/");
        String destPath = CollageUtils.buildPath(pathBuilder, StickerConfig.collageTag, "/temp");
        File destDir = new File(destPath);

        String fileNamePrefix = "temp_";
        String fileName = CollageUtils.uniqueName(CollageUtils.newBuilder(fileNamePrefix));

        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        fileName = CollageUtils.buildPath(new StringBuilder(String.valueOf(fileName)), ".", ".png");
        File dest = new File(destDir, fileName);

        try {

            // Set before the file is opened, so savedPath holds the target path even when writing
            // fails.
            savedPath = dest.getAbsolutePath();

            FileOutputStream out = new FileOutputStream(dest);

            try {
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws. That
                // exception, or one from opening the file, reaches the catch below and leaves
                // saved false.
                out.close();
            }

            this.saved = true;

        } catch (Exception e) {

            e.printStackTrace();

            this.saved = false;

        }

        // Recycles the bitmap once it is written. When no crop was made, this is the bitmap passed
        // to the constructor, so the caller must not draw it afterwards.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }

        return null;

    }

    @SuppressLint("ShowToast")
    @Override
    protected void onPostExecute(Void aVoid) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both outcomes call onImageSaved with savedPath, and a failure also shows a toast.
        if (this.saved) {
            callback.onImageSaved(savedPath);
        } else {
            callback.onImageSaved(savedPath);
            Toast.makeText(activity, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(aVoid);
    }
}
