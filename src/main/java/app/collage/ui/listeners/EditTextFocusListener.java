/*
 * Shows the soft keyboard when focus arrives and hides it when focus leaves. It always acts on the
 * CollageMixerActivity's textEditText, whichever view the listener is attached to.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageMixerActivity;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    public final CollageMixerActivity editor;

    public EditTextFocusListener(CollageMixerActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View v, final boolean hasFocus) {
        // Runs on both focus gain and focus loss. Posting delays the request until the current
        // event is done.
        this.editor.textEditText.post(new Runnable() {

            public void run() {
                // hasFocus is final so that the posted Runnable sees the value from this focus
                // event.
                InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    // SHOW_IMPLICIT marks the request as not user-initiated, so the system may
                    // decline it.
                    imm.showSoftInput(editor.textEditText, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    // Hiding works through textEditText's window token, so the view must be
                    // attached for the call to act.
                    imm.hideSoftInputFromWindow(editor.textEditText.getWindowToken(), 0);
                }
            }
        });
    }
}
