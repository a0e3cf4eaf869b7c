/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity to the
 * StickerCategories.CATEGORY_J id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class GammaOneOptionListener implements View.OnClickListener {
    public final CollageEditorActivity owner;
    public GammaOneOptionListener(CollageEditorActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_J;
        // Runs after the assignment so rebinding reads the new ids; without it the old items stay
        // shown.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
