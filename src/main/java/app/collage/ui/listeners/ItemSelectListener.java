/*
 * Turns a click into a texture id, read from TextureAndColorLoader.textureIds at the control
 * view's id, and passes it to listener.onTabChanged.
 */
package app.collage.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import app.text.editor.StickerListener;

public class ItemSelectListener implements View.OnClickListener {

    public final StickerListener listener;
    public final ImageView view;

    public ItemSelectListener(StickerListener listener, ImageView controlView) {
        this.listener = listener;
        view = controlView;
    }

    @Override
    public void onClick(View v) {
        // Indexes by the stored view's id, not v's, so that id must be a valid index into
        // textureIds.
        int id = view.getId();
        int textureId = TextureAndColorLoader.textureIds[id];
        listener.onTabChanged(textureId);
    }
}
