/*
 * A click on any view it is attached to dismisses the dialog passed in at construction; the
 * collage activity reference is stored alongside it, but onClick reads only the dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageMakerActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CollageMakerActivity owner;

    public DismissDialogListener(CollageMakerActivity collageMakerActivity, Dialog dialog) {
        this.owner = collageMakerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
