/*
 * Click handler that sets the sticker adapter of a CollageActivity to the
 * StickerCategories.CATEGORY_H id set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class DeltaFourOptionListener implements View.OnClickListener {
    public final CollageActivity owner;
    public DeltaFourOptionListener(CollageActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_H;
        // Must follow the assignment: the adapter only redraws from stickerIds once notified, so
        // skipping this leaves stale items.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
