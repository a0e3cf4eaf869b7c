/*
 * Handles the keyboard button in the text dialog: it highlights that button, resets the other
 * toolbar buttons and toggles the soft keyboard.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class KeyboardToggleListener2 implements View.OnClickListener {

    public final CollageEditorActivity3 editor;

    public KeyboardToggleListener2(CollageEditorActivity3 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(
                R.drawable.text_font);
        editor.alignButton.setBackgroundResource(
                R.drawable.text_font);
        editor.textDoneButton
                .setBackgroundResource(R.drawable.text_font);

        InputMethodManager inputManager = (InputMethodManager) editor
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the keyboard is hidden, the toggle shows it forced. When it is showing,
        // HIDE_IMPLICIT_ONLY limits the hide to a keyboard that was shown implicitly. The
        // highlight above is set in either case.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
