/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity3 to the
 * StickerCategories.CATEGORY_F id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class AlphaThreeOptionListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;
    public AlphaThreeOptionListener(CollageEditorActivity3 owner) {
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
