/*
 * Loads the STICKER_IDS_G set into CollageEditorActivity's sticker adapter when clicked.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class SelectStyleGSecondary implements View.OnClickListener {

    public final CollageEditorActivity host;

    public SelectStyleGSecondary(CollageEditorActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_G;
        // Changing the array does not refresh the list by itself; this call forces a redraw.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
