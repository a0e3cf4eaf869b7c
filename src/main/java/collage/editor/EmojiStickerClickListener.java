/*
 * Repoints CollageEditActivity's shared stickerAdapter at FilterMode.firstStickerIds. The same
 * adapter object is kept; only its id list is swapped.
 */
package collage.editor;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

/**
 * Switches this activity's sticker grid to the first sticker set.
 */
public class EmojiStickerClickListener implements View.OnClickListener {
    public final CollageEditActivity owner;
    public EmojiStickerClickListener(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.firstStickerIds;
        // The grid redraws its cells from the new id list only after this notification.
        adapter.notifyDataSetChanged();
    }
}
