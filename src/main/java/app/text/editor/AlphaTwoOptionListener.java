/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity2 to the
 * StickerCategories.CATEGORY_G id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class AlphaTwoOptionListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;
    public AlphaTwoOptionListener(CollageEditorActivity2 owner) {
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
