/*
 * Does for Player what the host-side seek listener does: each progress change repaints
 * textEditor's background from player.textColor, with the progress as the alpha.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.telvivo.mixer.Player;

public class PlayerColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Player player;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PlayerColorSeekListener(Player player) {
        this.player = player;
    }

    // The progress is used as the alpha of the text background color.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // textColor is read again on every change, so a color picked in the meantime shows up on
        // the next move, at that move's alpha.
        this.player.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.player.textColor), Color.green(this.player.textColor), Color.blue(this.player.textColor)));
    }
}
