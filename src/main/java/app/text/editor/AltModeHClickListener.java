/*
 * On click, points the CollageEditorActivity8 sticker adapter at the FilterMode.MODE_H array and
 * refreshes the list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class AltModeHClickListener implements View.OnClickListener {

    public final CollageEditorActivity8 owner;

    public AltModeHClickListener(final CollageEditorActivity8 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.stickerAdapter.stickerIds = FilterMode.MODE_H;
        // Notifying only after the assignment makes the rows rebuild from the new array.
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
