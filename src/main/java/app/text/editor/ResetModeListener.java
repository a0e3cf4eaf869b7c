/*
 * Click handler that switches CollageEditActivity's stickerAdapter to FilterMode.resetIds and
 * redraws the list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class ResetModeListener implements View.OnClickListener {

    public final CollageEditActivity editor;

    public ResetModeListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // The field now refers to the FilterMode array itself. notifyDataSetChanged makes the
        // adapter rebind from it.
        stickerAdapter.stickerIds = FilterMode.resetIds;
        stickerAdapter.notifyDataSetChanged();
    }
}
