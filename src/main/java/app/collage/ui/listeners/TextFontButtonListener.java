/*
 * Switches CollageEditActivity2's text dialog to the font tab through the activity's public
 * buttons, grids and adapter field, all of which must be set up before a click.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FontListAdapter;

import com.telvivo.mixer.CollageEditActivity2;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Font tab of the text dialog: highlights the font button, hides the keyboard and shows only the
 * font grid.
 */
public class TextFontButtonListener implements View.OnClickListener {

    public final CollageEditActivity2 host;

    public TextFontButtonListener(CollageEditActivity2 collageEditActivity2) {
        this.host = collageEditActivity2;
    }

    @Override
    public void onClick(View v) {
        // Only fontButton gets the color_text2 highlight; the other five buttons are reset to the
        // text_font drawable.
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.color.color_text2);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity2.hideKeyboard(host, host.textEditor);
        host.fontGrid.setVisibility(View.VISIBLE);
        host.colorGrid.setVisibility(View.GONE);
        host.freeColorGrid.setVisibility(View.GONE);
        host.textColorLayout.setVisibility(View.GONE);
        // A new font adapter over host.fontFiles is made on every click and kept in
        // host.photoAdapter before the font grid is bound to it.
        host.photoAdapter = new FontListAdapter(host, R.layout.c9526, host.fontFiles, host);
        host.fontGrid.setAdapter(host.photoAdapter);
    }
}
