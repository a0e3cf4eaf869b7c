/*
 * Button handler for a permission dialog: it closes the dialog, opens the system app-details
 * settings screen for this app's own package and shows a short toast asking for the permission.
 */
package app.text.editor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageMakerActivity;

public class PermissionSettingsListener implements View.OnClickListener {
    public final CollageMakerActivity activity;
    public final Dialog dialog;
    public PermissionSettingsListener(CollageMakerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog is not still showing over the activity when the user
        // returns from settings.
        dialog.dismiss();

        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with the running app's package name aims the app-details settings
        // action at this app rather than a general settings list.
        Uri uri = Uri.fromParts("package",
                activity.getPackageName()
                , null);
        intent.setData(uri);
        activity.startActivity(intent);
        Toast.makeText(activity.getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }
}
