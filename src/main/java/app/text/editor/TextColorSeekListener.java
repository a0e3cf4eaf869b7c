/*
 * Lets a seek bar set the opacity of host.textInput's background, keeping the RGB of
 * host.backgroundColor; the start and stop of tracking do nothing.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class TextColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditActivity host;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the alpha, which expects 0–255, and the base color's own alpha is
        // dropped. For example, progress 64 over blue gives argb(64, 0, 0, 255), a quarter-opaque
        // blue.
        host.textInput.setBackgroundColor(Color.argb(progress, Color.red(host.backgroundColor), Color.green(host.backgroundColor), Color.blue(host.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public TextColorSeekListener(CollageEditActivity host) {
        this.host = host;
    }

}
