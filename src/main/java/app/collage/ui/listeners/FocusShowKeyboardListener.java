/*
 * Shows the soft keyboard for the editor's text field whenever focus on the watched view changes.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CascadingScreen;

public class FocusShowKeyboardListener implements View.OnFocusChangeListener {
    private final CascadingScreen editor;

    public FocusShowKeyboardListener(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View text, boolean focus) {
        editor.textEditor.post(new Runnable() {

                @Override
                public void run() {
                    // Posting defers the request until the text field's queue runs, after the
                    // focus change has been dispatched; SHOW_IMPLICIT marks the request as not
                    // directly asked for by the user.
                    InputMethodManager mgr = (InputMethodManager) editor.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(editor.textEditor, InputMethodManager.SHOW_IMPLICIT);

                }
            });
    }

}
