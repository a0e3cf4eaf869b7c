/*
 * Click handler for a confirmation dialog: it removes one object from the collage view's items
 * list, asks the view to redraw, and closes the dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView5;

public class DeleteObjectListener implements View.OnClickListener {

    public final CollageEditorActivity8 host;
    public final Object item;
    public final Dialog dialog;

    public DeleteObjectListener(CollageEditorActivity8 host, Object item, Dialog d) {
        this.host = host;
        this.item = item;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        CollageView5 manager = host.collageView;
        // remove drops only the first element equal to item; if the list no longer holds it,
        // nothing is removed, yet the view is still redrawn and the dialog still closed.
        manager.items.remove(item);
        manager.invalidate();
        host.collageView.invalidate();
        dialog.dismiss();
    }
}
