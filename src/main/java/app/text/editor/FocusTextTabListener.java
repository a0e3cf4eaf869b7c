/*
 * Marks the keyboard tab of CollageEditorActivity6's text toolbar as selected and toggles the soft
 * keyboard. It writes straight into the host's public button fields, so the host must have
 * assigned them before any click arrives.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FocusTextTabListener implements View.OnClickListener {

    public final CollageEditorActivity6 host;

    public FocusTextTabListener(CollageEditorActivity6 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The chosen tab gets the color_text2 background, and the other five buttons are reset to
        // the text_font drawable.
        host.keyboardButton.setBackgroundResource(R.color.color_text2);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A hidden keyboard is shown with SHOW_FORCED; a shown one is hidden only under the
        // HIDE_IMPLICIT_ONLY rule.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
