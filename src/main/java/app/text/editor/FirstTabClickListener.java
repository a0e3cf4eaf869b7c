/*
 * Switches the text editor to its color grid: the color button gets the highlight background, the
 * other five buttons get the normal one, the keyboard is hidden, only the color grid is shown, and
 * a new StickerRowAdapter over FilterMode.colors is placed in that grid.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FirstTabClickListener implements View.OnClickListener {

    public final CollageEditActivity host;

    public FirstTabClickListener(CollageEditActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.color.color_text2);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.placeSticker.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity.hideKeyboardFor(host, host.textInput);
        host.fontGrid.setVisibility(View.GONE);
        // colorGrid is the only one of the four panels left visible; the free color grid and text
        // color layout are hidden.
        host.colorGrid.setVisibility(View.VISIBLE);
        host.freeColorGrid.setVisibility(View.GONE);
        host.textColorLayout.setVisibility(View.GONE);

        // A fresh adapter replaces host.photoHelper on every click, so the grid is rebuilt each
        // time this button is pressed.
        host.photoHelper = new StickerRowAdapter(host, R.layout.c9529, FilterMode.colors, host);
        host.colorGrid.setAdapter(host.photoHelper);
    }
}
