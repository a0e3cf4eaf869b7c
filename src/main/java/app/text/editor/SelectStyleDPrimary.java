/*
 * On click, CollageEditorActivity3's sticker adapter switches to the STICKER_IDS_D set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class SelectStyleDPrimary implements View.OnClickListener {

    public final CollageEditorActivity3 host;

    public SelectStyleDPrimary(CollageEditorActivity3 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_D;
        // The visible rows update only once this call tells the list its data changed.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
