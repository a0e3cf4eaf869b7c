/*
 * Switches CollageEditorActivity8's toolbar to the style grid. It highlights the color button,
 * hides the keyboard, shows only colorGrid, and fills that grid with a StickerRowAdapter over
 * STICKER_IDS_L using layout c9529. The host is also the adapter's listener.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowStyleGridTabListener implements View.OnClickListener {

    public final CollageEditorActivity8 host;

    public ShowStyleGridTabListener(CollageEditorActivity8 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        // The color button gets the color_text2 highlight, and the other five reset to text_font.
        host.colorButton.setBackgroundResource(R.color.color_text2);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignIcon.setBackgroundResource(R.drawable.text_font);
        host.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity8.hideKeyboard(host, host.textEditor);

        // The font grid is set to GONE and colorGrid is made visible, so only the style grid takes
        // space.
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.VISIBLE);
        host.freeColorGrid.setVisibility(View.GONE);
        host.textColorLayout.setVisibility(View.GONE);

        // A new adapter is built on each click and kept in host.stickerStylePanel.
        host.stickerStylePanel = new StickerRowAdapter(host, R.layout.c9529, AppConstants.STICKER_IDS_L, host);
        host.colorGrid.setAdapter(host.stickerStylePanel);
    }
}
