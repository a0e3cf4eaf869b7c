/*
 * Points the host's sticker adapter at AppConstants.normalStickerIds and refreshes it. The array
 * reference is assigned, not copied.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class ResetAdapterNormalListener implements View.OnClickListener {

    public final CollageEditorActivity8 host;

    @Override
    public void onClick(View v) {
        host.stickerAdapter.stickerIds = AppConstants.normalStickerIds;
        // Swapping the field alone does not rebind the list; this call makes it redraw with the
        // new ids.
        host.stickerAdapter.notifyDataSetChanged();
    }

    public ResetAdapterNormalListener(CollageEditorActivity8 host) {
        this.host = host;
    }

}
