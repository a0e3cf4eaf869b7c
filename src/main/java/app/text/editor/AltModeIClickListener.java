/*
 * On click, points the CollageEditorActivity7 sticker adapter at the FilterMode.MODE_I array and
 * refreshes the list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

public class AltModeIClickListener implements View.OnClickListener {

    public final CollageEditorActivity7 owner;

    public AltModeIClickListener(final CollageEditorActivity7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.stickerAdapter.stickerIds = FilterMode.MODE_I;
        // Notifying only after the assignment makes the rows rebuild from the new array.
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
