package app.text.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

/**
 * Asks for the soft keyboard on every focus change, whether focus is gained or lost.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener {
	@Override 
	public void onFocusChange(View view, boolean hasFocus) {
		// Posting waits until the current focus pass ends. Flag 1 is
		// InputMethodManager.SHOW_IMPLICIT.
		editor.customEditText.post(new Runnable() {
			@Override 
			public void run() {
				((InputMethodManager)editor.getSystemService("input_method")).showSoftInput(editor.customEditText, 1);
			}
		});
	}

	public final CollageActivity editor;

	public EditTextFocusListener(CollageActivity editor) {
		this.editor = editor;
	}
}
