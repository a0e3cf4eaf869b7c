/*
 * Hides the soft keyboard through the editor activity's static helper when the watched view loses
 * focus; gaining focus does nothing.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class FocusLostListener2 implements View.OnFocusChangeListener {
  @Override 
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      CollageEditorActivity8.hideKeyboardFrom(editor);
    }
  }
  
  public final CollageEditorActivity8 editor;
  
  public FocusLostListener2(CollageEditorActivity8 editor) {
    this.editor = editor;
  }
}
