/*
 * Switches the text tool panel to a layout chooser. It highlights the texture view, resets the
 * other toolbar views, hides the keyboard, and hides the font and color grids while showing
 * freeColorGrid and textColorLayout. It then fills freeColorGrid with a new
 * StickerRowAdapterWithDefaults built from AppConstants.layoutMode.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowLayoutsListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    this.editor.keyboardView.setBackgroundResource(R.drawable.text_font);
    this.editor.fontView.setBackgroundResource(R.drawable.text_font);
    this.editor.colorView.setBackgroundResource(R.drawable.text_font);
    this.editor.textureView.setBackgroundResource(R.color.color_text2);
    this.editor.alignView.setBackgroundResource(R.drawable.text_font);
    this.editor.doneView.setBackgroundResource(R.drawable.text_font);
    CollageEditorActivity.hideKeyboardFor(this.editor, this.editor.textInputView);
    this.editor.fontGrid.setVisibility(View.GONE);
    this.editor.colorGrid.setVisibility(View.GONE);
    this.editor.freeColorGrid.setVisibility(View.VISIBLE);
    this.editor.textColorLayout.setVisibility(View.VISIBLE);
    // Every click creates a new adapter and stores it in frameChooser, replacing the previous one
    // rather than reusing it.
    this.editor.frameChooser = new StickerRowAdapterWithDefaults(this.editor, R.layout.c9529, AppConstants.layoutMode, this.editor);
    this.editor.freeColorGrid.setAdapter(this.editor.frameChooser);
  }
  
  public final CollageEditorActivity editor;
  
  public ShowLayoutsListener(CollageEditorActivity editor) {
    this.editor = editor;
  }
}
