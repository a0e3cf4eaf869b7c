/*
 * Click handler that swaps the owner's sticker adapter over to FilterMode.fifthStickerIds,
 * replacing its previous list.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class FontListSelectListener6 implements View.OnClickListener {
    public final CollageEditorActivity owner;
    public FontListSelectListener6(CollageEditorActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.fifthStickerIds;
        // Without this notify the adapter keeps showing the previous items until something else
        // refreshes it.
        adapter.notifyDataSetChanged();
    }
}
