/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity8 to the
 * StickerCategories.CATEGORY_A id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class BetaNineOptionListener implements View.OnClickListener {
    public final CollageEditorActivity8 owner;
    public BetaNineOptionListener(CollageEditorActivity8 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_A;
        // Runs after the assignment so rebinding reads the new ids; without it the old items stay
        // shown.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
