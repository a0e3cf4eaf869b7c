/*
 * Opens the colour panel of the CollageEditActivity2 text dialog. It rebuilds a StickerRowAdapter
 * over FilterMode.textPanelItems into host.colorAdapter and binds it to colorGrid. It shares the
 * panel fields with TextAlignPanelClickListener, and each listener hides the other's grid.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

import com.telvivo.mixer.CollageEditActivity2;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextFontPanelClickListener implements View.OnClickListener {

    /**
     * host holds the buttons, grids and colorAdapter that each click overwrites.
     */
    public final CollageEditActivity2 host;

    public TextFontPanelClickListener(CollageEditActivity2 collageEditActivity2) {
        this.host = collageEditActivity2;
    }

    @Override
    public void onClick(View view) {
        // Highlights colorButton and hides the keyboard. Only colorGrid stays visible;
        // fontGrid, freeColorGrid and textColorLayout are hidden.
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.color.color_text2);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity2.hideKeyboard(host, host.textEditor);
        host.fontGrid.setVisibility(View.GONE);
        // colorGrid is made visible before it gets an adapter; the adapter set below fills it.
        host.colorGrid.setVisibility(View.VISIBLE);
        host.freeColorGrid.setVisibility(View.GONE);
        host.textColorLayout.setVisibility(View.GONE);
        // This panel uses a plain StickerRowAdapter, while the free-color panel uses
        // StickerRowAdapterWithDefaults over the same items.
        host.colorAdapter = new StickerRowAdapter(host, R.layout.c9529, FilterMode.textPanelItems, host);
        // A new adapter is bound on every tap, so the grid is rebuilt from the start each time.
        host.colorGrid.setAdapter(host.colorAdapter);
    }
}
