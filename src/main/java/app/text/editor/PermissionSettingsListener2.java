/*
 * Click handler for a permission dialog. It closes the dialog, opens the system app-details
 * settings page for this package so the user can grant permissions there, and shows a short toast
 * asking for the permission.
 */
package app.text.editor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.HomeActivity;

public class PermissionSettingsListener2 implements View.OnClickListener
{
   public final Dialog dialog;
   public final HomeActivity activity;

   public PermissionSettingsListener2(HomeActivity thiz, Dialog dialog)
   {
      this.activity = thiz;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v)
   {
      // Dismissed before leaving, so the dialog is not still open when the user returns from
      // settings.
      dialog.dismiss();
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // Builds a URI of the form "package:<this app's package name>", which the settings action
      // uses to pick which app's page to open.
      Uri mUri = Uri.fromParts("package", activity.getPackageName(), null);
      intent.setData(mUri);
      activity.startActivity(intent);
      (Toast.makeText(activity.getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT)).show();
   }
}
