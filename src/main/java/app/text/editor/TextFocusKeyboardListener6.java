package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

/**
 * Shows the soft keyboard for CollageEditorActivity5's text dialog field when its focus changes.
 */
public class TextFocusKeyboardListener6 implements View.OnFocusChangeListener {
    public final CollageEditorActivity5 editor;

    public TextFocusKeyboardListener6(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting defers the keyboard request until the focus event has been handled.
        editor.customTextEdit.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editor.customTextEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
