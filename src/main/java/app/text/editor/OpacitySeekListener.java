/*
 * Each progress change rebuilds a colour from the red, green and blue of the host's
 * backgroundColor field, uses the progress as alpha, and sets the result as the background of
 * customTextEdit.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

/**
 * Opacity bar of CollageEditorActivity5's text dialog: the progress is the alpha of the text
 * background colour.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity5 host;

    public OpacitySeekListener(CollageEditorActivity5 host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 0 on any backgroundColor gives a fully transparent background, and
        // progress 255 gives a fully opaque one.
        host.customTextEdit.setBackgroundColor(Color.argb(progress, Color.red(host.backgroundColor), Color.green(host.backgroundColor), Color.blue(host.backgroundColor)));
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
