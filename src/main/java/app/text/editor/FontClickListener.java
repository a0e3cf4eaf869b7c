/*
 * Click handler for the font tab of CollageEditorActivity's text dialog. Apart from the editor
 * reference it keeps no state, and it works directly on the editor's public views and its
 * itemHolder field.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Highlights the font button and hides the keyboard. Shows only the font grid.
 */
public class FontClickListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    this.editor.keyboardView.setBackgroundResource(R.drawable.text_font);
    // Only fontView gets the color_text2 highlight. The other five tab views are reset to
    // text_font.
    this.editor.fontView.setBackgroundResource(R.color.color_text2);
    this.editor.colorView.setBackgroundResource(R.drawable.text_font);
    this.editor.textureView.setBackgroundResource(R.drawable.text_font);
    this.editor.alignView.setBackgroundResource(R.drawable.text_font);
    this.editor.doneView.setBackgroundResource(R.drawable.text_font);
    // The keyboard is hidden before the grid is shown so that it does not cover the font list.
    CollageEditorActivity.hideKeyboardFor(this.editor, this.editor.textInputView);
    this.editor.fontGrid.setVisibility(View.VISIBLE);
    this.editor.colorGrid.setVisibility(View.GONE);
    this.editor.freeColorGrid.setVisibility(View.GONE);
    this.editor.textColorLayout.setVisibility(View.GONE);
    // Each click builds a new adapter from fontFiles, replacing the previous itemHolder.
    this.editor.itemHolder = new FontListAdapter(this.editor, R.layout.c9526, this.editor.fontFiles, this.editor);
    // Binding must follow the assignment above, so that the grid and itemHolder refer to the same
    // adapter.
    this.editor.fontGrid.setAdapter(this.editor.itemHolder);
  }
  
  public final CollageEditorActivity editor;
  
  public FontClickListener(CollageEditorActivity editor) {
    this.editor = editor;
  }
}
