/*
 * Click handler that swaps the sticker list of CollageEditorActivity7's grid for a fixed category.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

public class FestivalStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;
    public FestivalStickerClickListener(CollageEditorActivity7 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // CATEGORY_K (festival) replaces the current set; notifyDataSetChanged refreshes the
        // displayed stickers afterwards.
        owner.stickerAdapter.stickerIds = StickerCategories.CATEGORY_K;
        // Must follow the assignment, since the grid redraws only on notification. The adapter
        // then holds the shared CATEGORY_K array itself, not a copy.
        owner.stickerAdapter.notifyDataSetChanged();

    }
}
