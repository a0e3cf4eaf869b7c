package app.text.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

/**
 * Asks for the soft keyboard when the field gains focus and hides it when the field loses focus.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener {
	@Override 
	public void onFocusChange(View view, final boolean hasFocus) {
		// Posting waits until the current focus pass ends. Flag 1 is
		// InputMethodManager.SHOW_IMPLICIT.
		editor.customEditText.post(new Runnable() {
			@Override 
			public void run() {
				InputMethodManager imm = (InputMethodManager)editor.getSystemService("input_method");
				if (hasFocus) {
					imm.showSoftInput(editor.customEditText, 1);
				} else {
					imm.hideSoftInputFromWindow(editor.customEditText.getWindowToken(), 0);
				}
			}
		});
	}

	public final CollageActivity editor;

	public EditTextFocusListener(CollageActivity editor) {
		this.editor = editor;
	}
}
