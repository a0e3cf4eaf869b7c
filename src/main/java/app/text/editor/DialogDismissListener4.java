/*
 * Click handler that closes the dialog it was built with when the view is tapped.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.HomeActivity;

public class DialogDismissListener4 implements View.OnClickListener
{
    public final HomeActivity activity;
    public final Dialog dialog;

    public DialogDismissListener4(HomeActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Only the dialog is used here; the activity reference plays no part in the click.
        this.dialog.dismiss();
    }
}
