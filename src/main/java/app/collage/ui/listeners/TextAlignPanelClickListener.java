/*
 * Opens the free-color panel of the CollageEditActivity2 text dialog by switching panels through
 * visibility and filling freeColorGrid from FilterMode.textPanelItems. The activity's fields carry
 * all state between this listener and its sibling panel listeners.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.mixer.CollageEditActivity2;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextAlignPanelClickListener implements View.OnClickListener {

    /**
     * host owns the buttons, grids and gridAdapter that this listener rewrites on each click.
     */
    public final CollageEditActivity2 host;

    @Override
    public void onClick(View view) {
        // Highlights textureButton and hides the keyboard. Only freeColorGrid and textColorLayout
        // remain visible.
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.color.color_text2);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity2.hideKeyboard(host, host.textEditor);
        // colorGrid is the grid TextFontPanelClickListener shows, so each of the two listeners
        // hides the other's grid.
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.GONE);
        host.freeColorGrid.setVisibility(View.VISIBLE);
        host.textColorLayout.setVisibility(View.VISIBLE);
        // A new StickerRowAdapterWithDefaults replaces host.gridAdapter on every tap; host is
        // passed both as the context and as the last argument.
        host.gridAdapter = new StickerRowAdapterWithDefaults(host, R.layout.c9529, FilterMode.textPanelItems, host);
        // Storing the adapter first means gridAdapter and the grid's adapter are the same object
        // afterwards.
        host.freeColorGrid.setAdapter(host.gridAdapter);
    }

    public TextAlignPanelClickListener(CollageEditActivity2 collageEditActivity2) {
        this.host = collageEditActivity2;
    }
}
