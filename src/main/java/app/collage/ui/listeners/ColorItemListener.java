/*
 * Turns a click into a color int that is parsed from TextureAndColorLoader.colorValues at the
 * control view's id and sent to listener.onSizeChanged.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.text.editor.StickerListener;

public class ColorItemListener implements View.OnClickListener {

    public final StickerListener listener;
    public final ImageView view;

    public ColorItemListener(StickerListener listener, ImageView controlView) {
        this.listener = listener;
        view = controlView;
    }

    @Override
    public void onClick(View v) {
        // The stored view's id is the index, not v's, so that id must be within colorValues;
        // Color.parseColor throws on a malformed entry.
        int id = view.getId();
        String color = TextureAndColorLoader.colorValues[id];
        listener.onSizeChanged(Color.parseColor(color));
    }
}
