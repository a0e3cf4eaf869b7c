/*
 * Requests the soft keyboard for the host CollageEditActivity's textEditor whenever focus on the
 * watched view changes, through a Runnable posted to the editor's message queue.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageEditActivity;

public class TextFocusChangeListener implements View.OnFocusChangeListener {

    public final CollageEditActivity host;

    @Override
    public void onFocusChange(View view, boolean z) {
        // This runs on gaining and losing focus alike. Posting defers the request past the focus
        // event.
        host.textEditor.post(new Runnable() {
            // SHOW_IMPLICIT is a soft request that the input method may decline, unlike the
            // SHOW_FORCED toggle used by TextKeyboardClickListener.
            @Override
            public void run() {
                ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(host.textEditor, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public TextFocusChangeListener(CollageEditActivity collageEditActivity) {
        this.host = collageEditActivity;
    }
}
