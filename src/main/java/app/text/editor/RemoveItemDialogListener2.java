/*
 * Confirms deletion of one item from the CollageEditorActivity2 collage. On click it drops the
 * stored item from collageView.photo, redraws the view and closes the dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class RemoveItemDialogListener2 implements View.OnClickListener {

    public final CollageEditorActivity2 owner;
    public final Object item;
    public final Dialog dialog;

    public RemoveItemDialogListener2(final CollageEditorActivity2 owner, final Object item, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // The item is removed before invalidate, so the redraw no longer paints it; the dialog is
        // closed last.
        this.owner.collageView.photo.remove(this.item);
        this.owner.collageView.invalidate();
        this.owner.collageView.invalidate();
        dialog.dismiss();
    }

}
