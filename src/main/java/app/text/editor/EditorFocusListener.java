/*
 * Asks for the soft keyboard whenever the text editor's focus changes.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class EditorFocusListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity8 editor;

    public EditorFocusListener(CollageEditorActivity8 editor) {
        this.editor = editor;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so losing focus also posts the request. Posting delays
        // showSoftInput until the current event has been handled on the UI thread, and
        // SHOW_IMPLICIT marks it as an implicit request.
        editor.textEditor.post(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editor.textEditor, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
