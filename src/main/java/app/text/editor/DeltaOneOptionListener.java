/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity to the
 * StickerCategories.CATEGORY_K id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class DeltaOneOptionListener implements View.OnClickListener {
    public final CollageEditorActivity owner;
    public DeltaOneOptionListener(CollageEditorActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_K;
        // Must follow the assignment: the adapter only redraws from stickerIds once notified, so
        // skipping this leaves stale items.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
