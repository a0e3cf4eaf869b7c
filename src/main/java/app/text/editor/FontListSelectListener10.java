/*
 * Click handler that swaps the owner's sticker adapter over to FilterMode.firstStickerIds,
 * replacing its previous list outright.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class FontListSelectListener10 implements View.OnClickListener {
    public final CollageEditorActivity4 owner;
    public FontListSelectListener10(CollageEditorActivity4 owner) {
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
