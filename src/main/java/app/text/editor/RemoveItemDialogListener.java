/*
 * On click, removes the given item from the editor's collageView photo collection, redraws the
 * view and closes the confirmation dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoCollageView2;

public class RemoveItemDialogListener implements View.OnClickListener {

    public final CollageEditorActivity4 host;
    public final Object item;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        PhotoCollageView2 collageView = host.collageView;
        // Removal comes before invalidate, so the next redraw no longer includes the item.
        collageView.photo.remove(item);
        collageView.invalidate();
        host.collageView.invalidate();
        // The dialog closes only after the view has been updated, whether or not the item was
        // still in the collection.
        dialog.dismiss();
    }

    public RemoveItemDialogListener(CollageEditorActivity4 App8, Object item, Dialog dialog) {
        this.host = App8;
        this.item = item;
        this.dialog = dialog;
    }

}
