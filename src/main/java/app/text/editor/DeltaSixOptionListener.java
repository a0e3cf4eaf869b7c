/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity5 to the
 * StickerCategories.CATEGORY_F id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class DeltaSixOptionListener implements View.OnClickListener {
    public final CollageEditorActivity5 owner;
    public DeltaSixOptionListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_F;
        // Must follow the assignment: the adapter only redraws from stickerIds once notified, so
        // skipping this leaves stale items.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
