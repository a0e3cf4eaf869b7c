/*
 * Cycles the text input's horizontal alignment on each click, highlighting the align button and
 * resetting the other toolbar backgrounds. The editor's stickerCategory field holds the alignment
 * state. Value 1 moves to 2 (left), 2 to 3 (right) and 3 back to 1 (center), and the align
 * button's icon changes to match each step.
 */
package app.text.editor;

import android.view.Gravity;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class GravityToggleListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
    this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
    this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
    this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
    this.editor.alignButton.setBackgroundResource(R.color.color_text2);
    this.editor.placeSticker.setBackgroundResource(R.drawable.text_font);
    // Each click advances exactly one step because the branches are chained with else-if. A
    // stickerCategory outside 1 to 3 matches no branch, so the gravity and icon stay unchanged on
    // every click.
    if (this.editor.stickerCategory == 1) {
      this.editor.stickerCategory = 2;
      this.editor.textInput.setGravity(Gravity.LEFT);
      this.editor.alignButton.setImageResource(R.drawable.text_font_3);
    }
    else if (this.editor.stickerCategory == 2) {
      this.editor.stickerCategory = 3;
      this.editor.textInput.setGravity(Gravity.RIGHT);
      this.editor.alignButton.setImageResource(R.drawable.text_font_4);
    }
    else if (this.editor.stickerCategory == 3) {
      this.editor.stickerCategory = 1;
      this.editor.textInput.setGravity(Gravity.CENTER);
      this.editor.alignButton.setImageResource(R.drawable.text_font_2);
    }
    
  }
  
  public final CollageEditActivity editor;
  
  public GravityToggleListener(CollageEditActivity editor) {
    this.editor = editor;
  }
}
