package app.text.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

/**
 * Asks for the soft keyboard on every focus change, whether focus is gained or lost.
 */
public class TextFocusKeyboardListener implements View.OnFocusChangeListener {
  @Override 
  public void onFocusChange(View view, boolean hasFocus) {
    // Posting waits until the current focus pass ends. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
    this.editor.textInput.post(new Runnable() {
		@Override 
		public void run() {
			((InputMethodManager)editor.getSystemService("input_method")).showSoftInput(editor.textInput, 1);
		}
	});
  }
  
  public final CollageEditorActivity3 editor;
  
  public TextFocusKeyboardListener(CollageEditorActivity3 editor) {
    this.editor = editor;
  }
}
