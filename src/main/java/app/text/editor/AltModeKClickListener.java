/*
 * On click, points the CollageEditorActivity5 sticker adapter at the FilterMode.MODE_K array and
 * refreshes the list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class AltModeKClickListener implements View.OnClickListener {

    public final CollageEditorActivity5 owner;

    public AltModeKClickListener(final CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = FilterMode.MODE_K;
        // Notifying only after the assignment makes the rows rebuild from the new array.
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
