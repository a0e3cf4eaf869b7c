/*
 * Switches the text editor to its free color panel: the texture button gets the highlight
 * background, the other five buttons get the normal one, the keyboard is hidden, the font and
 * color grids are hidden, the free color grid and text color layout are shown, and a new
 * StickerRowAdapterWithDefaults over FilterMode.colors is placed in the free grid.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class SecondTabClickListener implements View.OnClickListener {

    public final CollageEditorActivity2 host;

    public SecondTabClickListener(CollageEditorActivity2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.color.color_text2);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboardFromView(host, host.textEditText);
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.GONE);
        // Both the free color grid and the text color layout become visible, so the alpha or color
        // controls appear alongside the swatches.
        host.freeColorGrid.setVisibility(View.VISIBLE);
        host.textColorLayout.setVisibility(View.VISIBLE);
        // The adapter is rebuilt and host.shapeProvider replaced on every click.
        host.shapeProvider = new StickerRowAdapterWithDefaults(host, R.layout.c9529, FilterMode.colors, host);
        host.freeColorGrid.setAdapter(host.shapeProvider);
    }
}
