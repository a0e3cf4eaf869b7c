/*
 * Switches CollageActivity's sticker adapter to STICKER_IDS_D when clicked.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class SelectStyleDSecondary implements View.OnClickListener {

    public final CollageActivity host;

    public SelectStyleDSecondary(CollageActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_D;
        // This call is what makes the list redraw with the newly assigned sticker array.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
