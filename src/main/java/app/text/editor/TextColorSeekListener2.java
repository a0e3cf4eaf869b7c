/*
 * Uses the seek bar's progress as the alpha of the text field's background and keeps the RGB of
 * editor.backgroundColor. For example, progress 128 with a background of 0xFF2080C0 gives
 * 0x802080C0. Progress should stay within 0 to 255, because Color.argb packs each component into
 * eight bits. Only progress changes have an effect.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class TextColorSeekListener2 implements SeekBar.OnSeekBarChangeListener {
  @Override 
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.editor.textEditText.setBackgroundColor(Color.argb(progress, Color.red(this.editor.backgroundColor), Color.green(this.editor.backgroundColor), Color.blue(this.editor.backgroundColor)));
  }
  
  @Override 
  public void onStartTrackingTouch(SeekBar seekBar) {
    
  }
  
  @Override 
  public void onStopTrackingTouch(SeekBar seekBar) {
    
  }
  
  public final CollageEditorActivity2 editor;
  
  public TextColorSeekListener2(CollageEditorActivity2 editor) {
    this.editor = editor;
  }
}
