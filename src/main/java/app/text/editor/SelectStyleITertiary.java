/*
 * Switches CollageEditActivity's sticker adapter to STICKER_IDS_I on click.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class SelectStyleITertiary implements View.OnClickListener {

    public final CollageEditActivity host;

    public SelectStyleITertiary(CollageEditActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_I;
        // The adapter redraws its rows here, so the new set is shown at once.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
