/*
 * Tints the host CollageEditActivity's textEditor background with the red, green and blue of its
 * textColor, taking the seek bar progress as the alpha; touch start and stop are ignored.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.telvivo.mixer.CollageEditActivity;

public class HostColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditActivity host;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public HostColorSeekListener(CollageEditActivity collageEditActivity) {
        this.host = collageEditActivity;
    }

    // The progress is used as the alpha of the text background color.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress of 0 gives a fully transparent background and 255 gives a fully opaque one.
        host.textEditor.setBackgroundColor(Color.argb(progress, Color.red(host.textColor), Color.green(host.textColor), Color.blue(host.textColor)));
    }
}
