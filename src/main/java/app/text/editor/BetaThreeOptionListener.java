/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity3 to the
 * StickerCategories.CATEGORY_G id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class BetaThreeOptionListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;
    public BetaThreeOptionListener(CollageEditorActivity3 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_G;
        // Runs after the assignment so rebinding reads the new ids; without it the old items stay
        // shown.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
