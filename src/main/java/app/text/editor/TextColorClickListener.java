/*
 * Switches CollageEditorActivity's text dialog to its colour tab. The colour view takes the
 * color_text2 highlight and the other five tab views go back to text_font. The keyboard for
 * textInputView closes, the font grid, the free colour grid and textColorLayout are hidden, and
 * colorGrid gets a StickerRowAdapter over FilterMode.colors.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Highlights the color button and hides the keyboard. Shows only the color grid.
 */
public class TextColorClickListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    this.editor.keyboardView.setBackgroundResource(R.drawable.text_font);
    this.editor.fontView.setBackgroundResource(R.drawable.text_font);
    // Only colorView gets color_text2, which marks the colour tab as the active one among the six
    // views.
    this.editor.colorView.setBackgroundResource(R.color.color_text2);
    this.editor.textureView.setBackgroundResource(R.drawable.text_font);
    this.editor.alignView.setBackgroundResource(R.drawable.text_font);
    this.editor.doneView.setBackgroundResource(R.drawable.text_font);
    CollageEditorActivity.hideKeyboardFor(this.editor, this.editor.textInputView);
    this.editor.fontGrid.setVisibility(View.GONE);
    this.editor.colorGrid.setVisibility(View.VISIBLE);
    this.editor.freeColorGrid.setVisibility(View.GONE);
    this.editor.textColorLayout.setVisibility(View.GONE);
    // Each click builds a new adapter, replacing the previous modelHolder.
    this.editor.modelHolder = new StickerRowAdapter(this.editor, R.layout.c9529, FilterMode.colors, this.editor);
    // The grid shows whichever adapter was built last, because the earlier adapter is replaced by
    // this call.
    this.editor.colorGrid.setAdapter(this.editor.modelHolder);
  }
  
  public final CollageEditorActivity editor;
  
  public TextColorClickListener(CollageEditorActivity editor) {
    this.editor = editor;
  }
}
