/*
 * Uses the seek bar position as the alpha of the text field's background, while keeping the red,
 * green and blue of the editor's backgroundColor.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.telvivo.mixer.CascadingScreen;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final CascadingScreen editor;

    public OpacitySeekBarListener(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Color.argb takes alpha in 0 to 255, so a bar with max 255 covers the full range; for
        // example, progress 128 on opaque red gives 0x80FF0000, about half transparent.
        editor.textEditor.setBackgroundColor(Color.argb(progress,
                Color.red(editor.backgroundColor),
                Color.green(editor.backgroundColor),
                Color.blue(editor.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
