package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageEditorActivity;

public class Panel3FocusListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity activity;

    public Panel3FocusListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posted so that showSoftInput runs after the focus change has finished. It runs whether
        // focus was gained or lost.
        activity.textEditText.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager)activity.getSystemService
                        (Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.textEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
