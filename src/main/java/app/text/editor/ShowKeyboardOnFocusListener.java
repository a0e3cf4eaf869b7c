/*
 * Requests the soft keyboard for host.textInputView on every focus change the listener sees,
 * whether focus is gained or lost.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class ShowKeyboardOnFocusListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity host;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Post the showSoftInput runnable to the message queue
        host.textInputView.post(new Runnable() {

            @Override
            public void run() {
                InputMethodManager mgr = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not directly made by the user, so the system
                // may choose not to show the keyboard.
                mgr.showSoftInput(host.textInputView, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    public ShowKeyboardOnFocusListener(CollageEditorActivity host) {
        this.host = host;
    }

}
