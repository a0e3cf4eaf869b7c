/*
 * Repoints CollageEditorActivity3's shared stickerAdapter at FilterMode.firstStickerIds; only the
 * adapter's id list changes.
 */
package collage.editor;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

/**
 * Switches this activity's sticker grid to the first sticker set.
 */
public class StickerEmojiClickListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;
    public StickerEmojiClickListener(CollageEditorActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.firstStickerIds;
        // Without this notification, the grid keeps its cells bound to the previous ids.
        adapter.notifyDataSetChanged();
    }
}
