/*
 * Seek bar listener that sets customEditText's background to backgroundColor's RGB, with the bar's
 * progress as alpha. The tracking callbacks do nothing.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class TextColorSeekListener3 implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity6 editor;

    public TextColorSeekListener3(CollageEditorActivity6 editor) {
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The progress replaces the colour's alpha. backgroundColor 0xFF112233 at progress 64
        // gives 0x40112233.
        this.editor.customEditText.setBackgroundColor(Color.argb(i, Color.red(this.editor.backgroundColor), Color.green(this.editor.backgroundColor), Color.blue(this.editor.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
