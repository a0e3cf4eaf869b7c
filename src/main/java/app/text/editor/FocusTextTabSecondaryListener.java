/*
 * Same keyboard-tab behaviour as the CollageEditorActivity6 version, but for
 * CollageEditorActivity7. The align and done buttons here are the host's alignIcon and doneIcon
 * fields, and all six fields must be set before a click.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FocusTextTabSecondaryListener implements View.OnClickListener {

    public final CollageEditorActivity7 host;

    public FocusTextTabSecondaryListener(CollageEditorActivity7 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only the keyboard button gets the color_text2 highlight; the other five return to
        // text_font.
        host.keyboardButton.setBackgroundResource(R.color.color_text2);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignIcon.setBackgroundResource(R.drawable.text_font);
        host.doneIcon.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown when hidden; hiding follows the HIDE_IMPLICIT_ONLY flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
