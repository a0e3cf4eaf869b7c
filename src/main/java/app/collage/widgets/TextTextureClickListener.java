/*
 * Switches CollageEditActivity's text dialog to the texture tab through the activity's public
 * icons, grids and adapter field, which must exist before the first click.
 */
package app.collage.widgets;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.mixer.CollageEditActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Texture tab of the text dialog: highlights the texture button, hides the keyboard and shows
 * only the text background grid with its opacity bar.
 */
public class TextTextureClickListener implements View.OnClickListener {

    public final CollageEditActivity host;

    public TextTextureClickListener(CollageEditActivity collageEditActivity) {
        this.host = collageEditActivity;
    }

    @Override
    public void onClick(View view) {
        // Only textureIcon gets the color_text2 highlight; the other five icons go back to
        // text_font.
        host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        host.fontIcon.setBackgroundResource(R.drawable.text_font);
        host.colorIcon.setBackgroundResource(R.drawable.text_font);
        host.textureIcon.setBackgroundResource(R.color.color_text2);
        host.alignIcon.setBackgroundResource(R.drawable.text_font);
        host.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity.hideKeyboard(host, host.textEditor);
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.GONE);
        // Unlike the font and colour tabs, two panels become visible here, freeColorGrid and
        // textColorLayout, while fontGrid and colorGrid are hidden.
        host.freeColorGrid.setVisibility(View.VISIBLE);
        host.textColorLayout.setVisibility(View.VISIBLE);
        // A new adapter over FilterMode.textPanelItems is built on every click and kept on the
        // host.
        host.stickerRowDefaultsAdapter = new StickerRowAdapterWithDefaults(host, R.layout.c9529, FilterMode.textPanelItems, host);
        host.freeColorGrid.setAdapter(host.stickerRowDefaultsAdapter);
    }
}
