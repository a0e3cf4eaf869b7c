/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity5 to the
 * StickerCategories.CATEGORY_C id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class AlphaSixOptionListener implements View.OnClickListener {
    public final CollageEditorActivity5 owner;
    public AlphaSixOptionListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_C;
        // Runs after the assignment so rebinding reads the new ids; without it the old items stay
        // shown.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
