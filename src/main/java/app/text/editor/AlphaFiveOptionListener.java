/*
 * Click handler that sets the sticker adapter of a CollageEditorActivity4 to the
 * StickerCategories.CATEGORY_D id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class AlphaFiveOptionListener implements View.OnClickListener {
    public final CollageEditorActivity4 owner;
    public AlphaFiveOptionListener(CollageEditorActivity4 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_D;
        // Must follow the assignment: the adapter only redraws from stickerIds once notified, so
        // skipping this leaves stale items.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
