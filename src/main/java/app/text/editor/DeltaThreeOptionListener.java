/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity3 to the
 * StickerCategories.CATEGORY_I id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class DeltaThreeOptionListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;
    public DeltaThreeOptionListener(CollageEditorActivity3 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_I;
        // Runs after the assignment so rebinding reads the new ids; without it the old items stay
        // shown.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
