package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

/**
 * Asks for the soft keyboard when the field gains focus and hides it when the field loses focus.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener {
	@Override 
	public void onFocusChange(View view, final boolean hasFocus) {
		// Posting waits until the current focus pass ends.
		editor.customEditText.post(new Runnable() {
			@Override 
			public void run() {
				InputMethodManager imm = (InputMethodManager)editor.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.showSoftInput(editor.customEditText, InputMethodManager.SHOW_IMPLICIT);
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
