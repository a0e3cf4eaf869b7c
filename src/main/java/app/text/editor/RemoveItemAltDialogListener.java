/*
 * On click, removes the given item from the editor's magicView photos, redraws the view and closes
 * the confirmation dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView4;

public class RemoveItemAltDialogListener implements View.OnClickListener {

    public final CollageEditorActivity5 host;
    public final Object item;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        CollageView4 magicView = host.magicView;
        // Removal comes before invalidate, so the next redraw no longer includes the item.
        magicView.photos.remove(item);
        magicView.invalidate();
        host.magicView.invalidate();
        // The dialog closes only after the view has been updated, whether or not the item was
        // still in the collection.
        dialog.dismiss();
    }

    public RemoveItemAltDialogListener(CollageEditorActivity5 App8, Object item, Dialog dialog) {
        this.host = App8;
        this.item = item;
        this.dialog = dialog;
    }

}
