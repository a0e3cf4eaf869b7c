/*
 * Any focus change on its view makes the listener ask the input method manager to show the
 * keyboard for CollageEditorActivity7's textEditor.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

/**
 * Focus listener that asks for the soft keyboard on textEditor.
 */
public class TextFocusKeyboardListener2 implements View.OnFocusChangeListener {

    public final CollageEditorActivity7 editor;

    public TextFocusKeyboardListener2(CollageEditorActivity7 editor) {
        this.editor = editor;
    }

    /**
     * focused is not checked, so losing focus also queues a show request.
     */
    public void onFocusChange(View view, boolean focused) {
        // Posting defers the request until textEditor's message queue runs it, after the focus
        // change has been handled.
        this.editor.textEditor.post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) TextFocusKeyboardListener2.this.editor.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(TextFocusKeyboardListener2.this.editor.textEditor, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
