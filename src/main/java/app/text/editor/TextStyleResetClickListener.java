/*
 * Switches the text dialog's panels: the keyboard is hidden, the font and color grids are hidden,
 * and the free color grid and text color layout are shown. The free color grid is backed by a new
 * StickerRowAdapterWithDefaults over AppConstants.fontItems.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextStyleResetClickListener implements View.OnClickListener {

    public final CollageEditActivity host;

    @Override
    public void onClick(View v) {
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        // textureButton is the one button styled with a color, while the rest get the drawable.
        host.textureButton.setBackgroundResource(R.color.color_text2);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.placeSticker.setBackgroundResource(R.drawable.text_font);

        CollageEditActivity.hideKeyboardFor(host, host.textInput);

        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.GONE);
        host.freeColorGrid.setVisibility(View.VISIBLE);
        host.textColorLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every click and replaces any earlier one in host.frameChooser
        // before it is attached to the grid.
        host.frameChooser = new StickerRowAdapterWithDefaults(host, R.layout.c9529, AppConstants.fontItems, host);
        host.freeColorGrid.setAdapter(host.frameChooser);

    }

    public TextStyleResetClickListener(CollageEditActivity host) {
        this.host = host;
    }

}
