/*
 * Switches CollageEditorActivity5's sticker adapter to the STICKER_IDS_A set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class SelectStyleAPrimary implements View.OnClickListener {

    public final CollageEditorActivity5 host;

    public SelectStyleAPrimary(CollageEditorActivity5 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_A;
        // Replacing the array alone leaves the old rows on screen; this call makes the adapter
        // redraw them.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
