/*
 * On click, points the owner activity's sticker adapter at FilterMode.thirdStickerIds and tells it
 * its data changed, so the sticker list shows that set.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class LoveStickersListener implements View.OnClickListener {
    public final CollageEditorActivity owner;
    public LoveStickersListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The adapter is read from the owner at each click rather than kept here.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.thirdStickerIds;
        adapter.notifyDataSetChanged();
    }
}
