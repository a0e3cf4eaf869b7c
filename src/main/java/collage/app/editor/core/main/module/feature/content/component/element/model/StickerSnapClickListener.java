/*
 * On a click, points the editor's shared sticker adapter at FilterMode.secondStickerIds and
 * notifies it, so the sticker list shows that set.
 */
package collage.app.editor.core.main.module.feature.content.component.element.model;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class StickerSnapClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;
    public StickerSnapClickListener(CollageEditorActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.stickerIds = FilterMode.secondStickerIds;
        // Without this notify, the list would keep drawing the items of the previous id array.
        adapter.notifyDataSetChanged();
    }
}
