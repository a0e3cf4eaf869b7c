/*
 * On click, points the CollageEditorActivity6 sticker adapter at the FilterMode.MODE_I array and
 * refreshes the list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class ModeIClickListener implements View.OnClickListener {

    public final CollageEditorActivity6 owner;

    public ModeIClickListener(final CollageEditorActivity6 owner) {
        this.owner = owner ;
    }

    @Override
    public void onClick(final View v) {
        owner.stickerAdapter.stickerIds = FilterMode.MODE_I;
        // Notifying only after the assignment makes the rows rebuild from the new array.
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
