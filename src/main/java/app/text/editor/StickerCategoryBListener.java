/*
 * Switches the sticker adapter to the FilterMode.categoryBStickers set and refreshes its grid.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class StickerCategoryBListener implements View.OnClickListener {

    public final CollageEditorActivity editor;

    public StickerCategoryBListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.stickerAdapter.stickerIds  = FilterMode.categoryBStickers;
        // Without this call, the rows already shown stay unchanged until the grid next queries the
        // adapter.
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
