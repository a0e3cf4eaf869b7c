/*
 * Asks the system to show the soft keyboard for the host's text input whenever focus on the
 * watched view changes.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class ShowKeyboardOnFocusListener2 implements View.OnFocusChangeListener {

    public final CollageEditorActivity4 host;

    public ShowKeyboardOnFocusListener2(final CollageEditorActivity4 host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The request is posted to the input view's message queue so it runs after the focus
        // change has been handled; it runs whether focus was gained or lost, since hasFocus is not
        // checked.
        host.textInput.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks this as an implicit request, not one made directly by the
                // user.
                imm.showSoftInput(host.textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

}
