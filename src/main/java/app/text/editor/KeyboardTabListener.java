/*
 * Acts as the keyboard tab of CollageEditorActivity's text dialog: a click reads the six tab views
 * of the activity given at construction, gives the keyboard view a colour resource and the rest
 * the text_font drawable, then calls the input service.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Highlights the keyboard button and toggles the soft keyboard.
 */
public class KeyboardTabListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    // The other five views are reset on each click, so an earlier selected tab loses its mark.
    this.editor.keyboardView.setBackgroundResource(R.color.color_text2);
    this.editor.fontView.setBackgroundResource(R.drawable.text_font);
    this.editor.colorView.setBackgroundResource(R.drawable.text_font);
    this.editor.textureView.setBackgroundResource(R.drawable.text_font);
    this.editor.alignView.setBackgroundResource(R.drawable.text_font);
    this.editor.doneView.setBackgroundResource(R.drawable.text_font);
    InputMethodManager imm = (InputMethodManager) this.editor.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The first flag is used when the keyboard is hidden, the second when it is showing.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }
  
  public final CollageEditorActivity editor;
  
  public KeyboardTabListener(CollageEditorActivity editor) {
    this.editor = editor;
  }
}
