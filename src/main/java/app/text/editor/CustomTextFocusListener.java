/*
 * Focus listener for the text dialog's field. On any focus change, gained or lost since hasFocus
 * is not read, it queues a request to show the soft keyboard.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

/**
 * Shows the soft keyboard for the text dialog's field when its focus changes.
 */
public class CustomTextFocusListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity6 editor;

    public CustomTextFocusListener(CollageEditorActivity6 editor) {
        this.editor = editor;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // post runs the request later on the field's UI thread, not inside the focus callback.
        editor.customEditText.post(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not made directly by the user.
                inputMethodManager.showSoftInput(editor.customEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
