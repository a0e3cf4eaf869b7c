/*
 * Click handler that swaps the owner's sticker adapter over to FilterMode.secondStickerIds,
 * replacing its previous list outright.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class FontListSelectListener3 implements View.OnClickListener {
    public final CollageEditorActivity3 owner;
    public FontListSelectListener3(CollageEditorActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.secondStickerIds;
        // Without this notify the adapter keeps showing the previous items until something else
        // refreshes it.
        adapter.notifyDataSetChanged();
    }
}
