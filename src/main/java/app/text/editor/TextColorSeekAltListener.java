package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

/**
 * Seek bar listener that sets textInput's background to textColor's RGB, with the bar progress as
 * alpha.
 */
public class TextColorSeekAltListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity7 editor;

    public TextColorSeekAltListener(CollageEditorActivity7 editor) {
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress is used directly as alpha and must stay within 0..255. For example, 255 is
        // fully opaque and 0 is invisible.
        this.editor.textInput.setBackgroundColor(Color.argb(i, Color.red(this.editor.textColor), Color.green(this.editor.textColor), Color.blue(this.editor.textColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
