/*
 * Switches CollageEditorActivity7's text toolbar to the font tab. It highlights the font button,
 * hides the keyboard from the text editor, and leaves the font grid as the only visible one of the
 * four panels. It then fills that grid with a FontListAdapter built from the host's font paths,
 * and the host is also the adapter's listener, so a tapped font path comes back to it.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowFontListTabListener implements View.OnClickListener {

    public final CollageEditorActivity7 host;

    public ShowFontListTabListener(CollageEditorActivity7 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // Only the font button gets the color_text2 highlight; the other five return to the
        // text_font drawable.
        host.fontButton.setBackgroundResource(R.color.color_text2);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignIcon.setBackgroundResource(R.drawable.text_font);
        host.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity7.hideKeyboard(host, host.textEditor);

        // One panel is shown and the other three are set to GONE, so they take no layout space.
        host.fontGrid.setVisibility(View.VISIBLE);
        host.colorGrid.setVisibility(View.GONE);
        host.freeColorGrid.setVisibility(View.GONE);
        host.textColorLayout.setVisibility(View.GONE);

        // A new adapter is built on every click and replaces the one held in host.fontAdapter.
        host.fontAdapter = new FontListAdapter(host, R.layout.c9526, host.fontPaths, host);
        host.fontGrid.setAdapter(host.fontAdapter);
    }
}
