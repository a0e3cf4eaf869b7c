/*
 * Font-tab handler for CollageEditorActivity8. It highlights the font button, hides the keyboard,
 * shows only the font grid, and binds a FontListAdapter over the host's fontFiles. The host
 * receives the selected font path as the adapter's listener.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowFontListTabSecondaryListener implements View.OnClickListener {

    public final CollageEditorActivity8 host;

    public ShowFontListTabSecondaryListener(CollageEditorActivity8 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // The font button is marked as the active tab with color_text2, and the other five are
        // cleared to text_font.
        host.fontButton.setBackgroundResource(R.color.color_text2);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignIcon.setBackgroundResource(R.drawable.text_font);
        host.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity8.hideKeyboard(host, host.textEditor);

        // Making the font grid visible and setting the other three panels to GONE keeps only one
        // panel on screen.
        host.fontGrid.setVisibility(View.VISIBLE);
        host.colorGrid.setVisibility(View.GONE);
        host.freeColorGrid.setVisibility(View.GONE);
        host.textColorLayout.setVisibility(View.GONE);

        // The new adapter is stored in host.photoCrop, replacing any earlier one on each click.
        host.photoCrop = new FontListAdapter(host, R.layout.c9526, host.fontFiles, host);
        host.fontGrid.setAdapter(host.photoCrop);
    }
}
