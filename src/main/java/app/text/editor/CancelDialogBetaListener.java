/*
 * Dismisses the dialog it was built with when the bound view is clicked. The
 * CollageEditorActivity4 it holds is otherwise left untouched by the click.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class CancelDialogBetaListener implements View.OnClickListener {

    public final Dialog dialog;
    public final CollageEditorActivity4 activity;

    public CancelDialogBetaListener(CollageEditorActivity4 resultpro, Dialog dialog) {
        this.activity = resultpro;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
