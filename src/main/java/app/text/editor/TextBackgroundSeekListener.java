/*
 * Lets a seek bar set the opacity of the text input's background, keeping the RGB of
 * host.backgroundColor; the start and stop of tracking do nothing.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class TextBackgroundSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity host;

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // Progress becomes the alpha, which expects 0–255, and the base color's own alpha is
        // dropped. For example, progress 128 over red gives argb(128, 255, 0, 0), about
        // half-opaque red.
        host.textInputView.setBackgroundColor(Color.argb(progress, Color.red(host.backgroundColor), Color.green(host.backgroundColor), Color.blue(host.backgroundColor)));
    }

    public TextBackgroundSeekListener(CollageEditorActivity host) {
        this.host = host;
    }

}
