package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageEditActivity2;

public class ShowKeyboardFocusListener implements View.OnFocusChangeListener {
	
	public final CollageEditActivity2 owner;
	
	public ShowKeyboardFocusListener(final CollageEditActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Posting defers the request until focus handling finishes. hasFocus is ignored, so this
		// also runs on focus loss.
		owner.textEditor.post(new Runnable() {
	        @Override
	        public void run() {
	            InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.showSoftInput(owner.textEditor, InputMethodManager.SHOW_IMPLICIT);
	        }
	    });
	}

}
