/*
 * Click handler that swaps the owner's sticker adapter over to FilterMode.firstStickerIds,
 * replacing its previous list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class FontListSelectListener4 implements View.OnClickListener {
    public final CollageActivity owner;
    public FontListSelectListener4(CollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.firstStickerIds;
        // Without this notify the adapter keeps showing the previous items until something else
        // refreshes it.
        adapter.notifyDataSetChanged();
    }
}
