/*
 * Handles the confirm button of a delete dialog for the image at the static
 * PhotoShareActivity.imagePath. It closes the dialog, removes the file, tells the media scanner
 * about the path, reports the outcome in a toast and then closes the activity.
 */
package app.text.editor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoShareActivity;

public class DeleteCreationListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PhotoShareActivity activity;

    public DeleteCreationListener(PhotoShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog is gone even on the failure path, where the activity
        // stays open.
        dialog.dismiss();
        // Only an existing regular file is deleted and announced. The activity finishes either
        // way unless deleting fails, even when no file was there.
        if (new File(PhotoShareActivity.imagePath).isFile()) {
            if (!new File(PhotoShareActivity.imagePath).delete()) {
                Toast.makeText(activity, "Creation could not be deleted.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The scan broadcast is sent only after a successful delete, so media indexes can drop
            // the entry for the now-missing file.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(PhotoShareActivity.imagePath))));
            Toast.makeText(activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }

}
