/*
 * On click, points the CollageEditorActivity6 sticker adapter at the FilterMode.MODE_J array and
 * refreshes the list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class AltModeJClickListener implements View.OnClickListener {

    public final CollageEditorActivity6 owner;

    public AltModeJClickListener(final CollageEditorActivity6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = FilterMode.MODE_J;
        // Notifying only after the assignment makes the rows rebuild from the new array.
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
