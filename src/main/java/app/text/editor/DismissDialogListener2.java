/*
 * Click handler that closes the Dialog given at construction when its bound view is tapped.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class DismissDialogListener2 implements View.OnClickListener {

    public final CollageEditorActivity owner;
    public final Dialog dialog;

    public DismissDialogListener2(final CollageEditorActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // This path only hides the dialog and leaves the editor unchanged.
        dialog.dismiss();
    }
}
