/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity6 to the
 * StickerCategories.CATEGORY_E id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class DeltaSevenOptionListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;
    public DeltaSevenOptionListener(CollageEditorActivity6 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_E;
        // Runs after the assignment so rebinding reads the new ids; without it the old items stay
        // shown.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
