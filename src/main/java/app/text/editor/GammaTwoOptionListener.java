/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity2 to the
 * StickerCategories.CATEGORY_I id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class GammaTwoOptionListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;
    public GammaTwoOptionListener(CollageEditorActivity2 owner) {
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
