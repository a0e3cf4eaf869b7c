/*
 * Click handler that sets the sticker adapter of a CollageEditActivity to the
 * StickerCategories.CATEGORY_J id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class BetaZeroOptionListener implements View.OnClickListener {
    public final CollageEditActivity owner;
    public BetaZeroOptionListener(CollageEditActivity owner) {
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
