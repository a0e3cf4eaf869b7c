/*
 * Seek bar handler that sets the text field's background to the editor's textBackgroundColor,
 * using the bar's progress as alpha and keeping the red, green and blue parts. The touch start and
 * stop callbacks do nothing.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.telvivo.mixer.CollageMixerActivity;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageMixerActivity editor;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress goes straight into alpha, which Color.argb reads in 0 to 255, so progress 128
        // gives a half-transparent background.
        editor.textEditText.setBackgroundColor(Color.argb(progress, Color.red(editor.textBackgroundColor), Color.green(editor.textBackgroundColor), Color.blue(editor.textBackgroundColor)));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public OpacitySeekListener(CollageMixerActivity editor) {
        this.editor = editor;
    }
}
