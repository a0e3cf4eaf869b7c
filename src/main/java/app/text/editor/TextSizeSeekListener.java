/*
 * Uses the seek bar's progress as the alpha of the text input's background and keeps the RGB of
 * editor.backgroundColor. For example, progress 64 with a background of 0xFFFF0000 gives
 * 0x40FF0000. Progress should stay within 0 to 255 for Color.argb to pack it correctly.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
  @Override 
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.editor.textInput.setBackgroundColor(Color.argb(progress, Color.red(this.editor.backgroundColor), Color.green(this.editor.backgroundColor), Color.blue(this.editor.backgroundColor)));
  }
  
  @Override 
  public void onStartTrackingTouch(SeekBar seekBar) {
    
  }
  
  @Override 
  public void onStopTrackingTouch(SeekBar seekBar) {
    
  }
  
  public final CollageEditorActivity3 editor;
  
  public TextSizeSeekListener(CollageEditorActivity3 editor) {
    this.editor = editor;
  }
}
