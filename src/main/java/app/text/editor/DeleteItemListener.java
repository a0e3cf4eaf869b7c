/*
 * Click handler for a confirmation dialog: it removes one object from the collage view's photos
 * list, asks the view to redraw, and closes the dialog.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoCollageView3;

public class DeleteItemListener implements View.OnClickListener {

    public final CollageEditorActivity7 host;
    public final Object item;
    public final Dialog dialog;

    public DeleteItemListener(CollageEditorActivity7 host, Object item, Dialog d) {
        this.host = host;
        this.item = item;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        PhotoCollageView3 manager = host.collageView;
        // remove drops only the first element equal to item; if the list no longer holds it,
        // nothing is removed, yet the view is still redrawn and the dialog still closed.
        manager.photos.remove(item);
        manager.invalidate();
        host.collageView.invalidate();
        dialog.dismiss();
    }
}
