/*
 * Sets the alpha of the text field's background from a seek bar, keeping the red, green and blue
 * of activity.backgroundColor.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.telvivo.mixer.CollageEditorActivity;

public class Panel3ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity activity;

    public Panel3ColorSeekListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used as the alpha unchanged, and Color.argb reads it in 0 to 255; the alpha
        // of backgroundColor is dropped. For example, 0xFF336699 at progress 128 gives 0x80336699.
        activity.textEditText.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
