/*
 * Only onProgressChanged does work; both tracking callbacks are empty. The fromUser flag is
 * ignored, so a programmatic setProgress recolours the editor just as a drag does.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

/**
 * Seek bar listener that sets textEditor's background to backgroundColor's RGB, with the bar progress as
 * alpha.
 */
public class TextColorSeekAltListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity7 editor;

    public TextColorSeekAltListener(CollageEditorActivity7 editor) {
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only the RGB of backgroundColor is kept; its own alpha is replaced by the progress,
        // which Color.argb expects in 0 to 255. For example, backgroundColor 0xFF3366CC at
        // progress 128 gives 0x803366CC.
        this.editor.textEditor.setBackgroundColor(Color.argb(i, Color.red(this.editor.backgroundColor), Color.green(this.editor.backgroundColor), Color.blue(this.editor.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
