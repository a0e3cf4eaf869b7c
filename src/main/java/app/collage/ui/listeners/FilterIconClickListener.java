package app.collage.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import app.text.editor.StickerListener;

public class FilterIconClickListener implements View.OnClickListener {

    public final StickerListener host;

    public final ImageView view;

    @Override
    public void onClick(View view) {
        // Uses the stored view's id, not the clicked view's, as an index, so each id must be a
        // valid position in TextureColorPanels.textureValues.
        host.onTabChanged(TextureColorPanels.textureValues[this.view.getId()]);
    }

    public FilterIconClickListener(StickerListener host, ImageView view) {
        this.host = host;
        this.view = view;
    }
}
