/*
 * Switches CollageEditorActivity2's sticker adapter to the STICKER_IDS_E set on click.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class SelectStyleEPrimary implements View.OnClickListener {

    public final CollageEditorActivity2 host;

    public SelectStyleEPrimary(CollageEditorActivity2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_E;
        // The rows keep the old stickers until this notification triggers a redraw.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
