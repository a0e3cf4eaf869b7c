/*
 * Points CollageEditorActivity6's sticker adapter at STICKER_IDS_A when clicked.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class SelectStyleASecondary implements View.OnClickListener {

    public final CollageEditorActivity6 host;

    public SelectStyleASecondary(CollageEditorActivity6 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.STICKER_IDS_A;
        // The grid shows the new set only after this notification triggers a redraw of its rows.
        host.stickerAdapter.notifyDataSetChanged();
    }
}
