/*
 * Click handler that switches CollageEditorActivity's stickerAdapter to FilterMode.defaultIds and
 * asks it to redraw.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class DefaultModeListener implements View.OnClickListener {

    public final CollageEditorActivity editor;

    public DefaultModeListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // The field now refers to the same array as FilterMode, not a copy. notifyDataSetChanged
        // then rebinds the rows from it.
        stickerAdapter.stickerIds = FilterMode.defaultIds;
        stickerAdapter.notifyDataSetChanged();
    }
}
