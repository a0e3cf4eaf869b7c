/*
 * Requests the soft keyboard for the editor's text input on every focus change, whether focus is
 * gained or lost. SHOW_IMPLICIT flags the request as one the user did not explicitly make.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class TextFocusKeyboardListener implements View.OnFocusChangeListener {
  @Override 
  public void onFocusChange(View view, boolean hasFocus) {
    // Posting waits until the current focus pass ends.
    this.editor.textInput.post(new Runnable() {
		@Override 
		public void run() {
			((InputMethodManager)editor.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editor.textInput, InputMethodManager.SHOW_IMPLICIT);
		}
	});
  }
  
  public final CollageEditorActivity3 editor;
  
  public TextFocusKeyboardListener(CollageEditorActivity3 editor) {
    this.editor = editor;
  }
}
