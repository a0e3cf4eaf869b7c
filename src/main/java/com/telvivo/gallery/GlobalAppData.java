package com.telvivo.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's shared data: the paths of the device's images, newest first, as the photo picker
 * lists them.
 */
public class GlobalAppData {
    public static GlobalAppData instance = new GlobalAppData();
    /** The application context; CollageApp sets it at start. */
    public Context context;
    public volatile List<String> imagePaths = new ArrayList<>();

    /** Storage may be read now: the list is reloaded on a background thread. */
    public void onStoragePermissionGranted() {
        final Context appContext = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadImagePaths(appContext);
            }
        }).start();
    }

    /** Reads every image's file path from MediaStore, newest first; rows whose file is gone are skipped. */
    public List<String> loadImagePaths(Context ctx) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
            cursor.close();
        }
        imagePaths = paths;
        return paths;
    }
}
