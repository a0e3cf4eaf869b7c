/*
 * Click handler that swaps the owner's sticker adapter over to FilterMode.thirdStickerIds,
 * replacing its previous list outright.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class FontListSelectListener8 implements View.OnClickListener {
    public final CollageEditorActivity3 owner;
    public FontListSelectListener8(CollageEditorActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.thirdStickerIds;
        // Without this notify the adapter keeps showing the previous items until something else
        // refreshes it.
        adapter.notifyDataSetChanged();
    }
}
