/*
 * Switches CollageEditorActivity4's sticker adapter to the STICKER_IDS_B set on click.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class SelectStyleBPrimary implements View.OnClickListener {

    public final CollageEditorActivity4 host;

    public SelectStyleBPrimary(CollageEditorActivity4 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_B;
        // Without this call, the adapter's views would keep showing the previous sticker set.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
