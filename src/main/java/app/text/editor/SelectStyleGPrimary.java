/*
 * Switches CollageEditActivity's sticker adapter to STICKER_IDS_G on click.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class SelectStyleGPrimary implements View.OnClickListener {

    public final CollageEditActivity host;

    public SelectStyleGPrimary(CollageEditActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_G;
        // The visible rows update only after this call reports the changed data.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
