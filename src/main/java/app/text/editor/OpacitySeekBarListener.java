/*
 * Each progress change rebuilds a colour from the red, green and blue of the host's
 * backgroundColor field, uses the progress as alpha, and sets the result as the background of
 * textInput.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

/**
 * Opacity bar of CollageEditorActivity4's text dialog: the progress is the alpha of the text
 * background colour.
 */
public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity4 host;

    public OpacitySeekBarListener(CollageEditorActivity4 host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 128 on a red backgroundColor gives argb(128, 255, 0, 0), a
        // half-transparent red, and backgroundColor's own alpha is dropped.
        host.textInput.setBackgroundColor(Color.argb(progress, Color.red(host.backgroundColor), Color.green(host.backgroundColor), Color.blue(host.backgroundColor)));
    }

    /**
     * Only progress changes matter, so the start and end of a drag do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
