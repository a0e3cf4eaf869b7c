/*
 * Tints the text editor's background from a seek bar, with the bar's progress used as the alpha
 * over the RGB stored in editor.backgroundColor.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener  {

    public final CollageEditorActivity8 editor;

    public BackgroundAlphaListener(CollageEditorActivity8 editor) {
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress goes straight into Color.argb as alpha, so progress 128 on a red
        // backgroundColor gives half-transparent red. fromUser is ignored, so changes made in code
        // repaint too.
        editor.textEditor.setBackgroundColor(Color.argb(progress,
                Color.red(editor.backgroundColor),
                Color.green(editor.backgroundColor), Color
                        .blue(editor.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
