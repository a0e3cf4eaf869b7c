/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity8 to the
 * StickerCategories.CATEGORY_B id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class GammaNineOptionListener implements View.OnClickListener {
    public final CollageEditorActivity8 owner;

    public GammaNineOptionListener(CollageEditorActivity8 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_B;
        // Must follow the assignment: the adapter only redraws from stickerIds once notified, so
        // skipping this leaves stale items.
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
