/*
 * Lets a seek bar set the alpha of the text field's background in the collage activity, keeping
 * the red, green and blue of the host's current text color.
 */
package app.text.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageActivity host;

    public ColorAlphaSeekListener(CollageActivity host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser){
        // The progress value becomes the alpha channel, so with textColor opaque red a progress of
        // 128 gives a half-transparent red background; it runs for user drags and programmatic
        // changes alike.
        host.customEditText.setBackgroundColor(Color.argb(progress, Color.red(host.textColor), Color.green(host.textColor), Color.blue(host.textColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
