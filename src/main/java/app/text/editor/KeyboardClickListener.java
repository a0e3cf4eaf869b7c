/*
 * On a click, reads six button fields of the CollageActivity given at construction, paints the
 * keyboard button with a plain colour and the other five with the shared text_font drawable, then
 * asks the system input service to flip the soft keyboard.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Keyboard tab of CollageActivity's text dialog: highlights the keyboard button and toggles the
 * soft keyboard.
 */
public class KeyboardClickListener implements View.OnClickListener {
    public final CollageActivity editor;

    public KeyboardClickListener(CollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The five other buttons are reset on every click, which clears whichever tab was marked
        // before, so only the keyboard button stays highlighted.
        editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED applies when the keyboard is hidden; HIDE_IMPLICIT_ONLY applies when it is
        // showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
