/*
 * Repoints CollageEditActivity's shared stickerAdapter at FilterMode.fourthStickerIds, keeping the
 * adapter object and replacing its id list.
 */
package collage.editor;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

/**
 * Switches this activity's sticker grid to the fourth sticker set.
 */
public class EmoticonStickerClickListener implements View.OnClickListener {
    public final CollageEditActivity owner;
    public EmoticonStickerClickListener(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.fourthStickerIds;
        // The grid only rebinds its cells to the new list after this notification.
        adapter.notifyDataSetChanged();
    }
}
