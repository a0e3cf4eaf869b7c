/*
 * On every focus change of the text dialog's input, asks the system to show the soft keyboard for
 * textInput.
 */
package collage.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

/**
 * Shows the soft keyboard for the text dialog's input when its focus changes.
 */
public class TextInputFocusListener implements View.OnFocusChangeListener {

    public final CollageEditActivity editor;

    public TextInputFocusListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    /**
     * hasFocus is not read, so the keyboard request is made when focus is gained and also when it
     * is lost.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        // The request is posted to textInput's queue, so it runs after the focus change has been
        // handled.
        editor.textInput.post(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editor.textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
