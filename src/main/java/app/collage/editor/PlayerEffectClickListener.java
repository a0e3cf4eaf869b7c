package app.collage.editor;

import android.view.View;

import com.telvivo.mixer.Player;

/**
 * Forwards clicks to Player.onStyle, which shows the filter popup under the clicked view.
 */
public class PlayerEffectClickListener implements View.OnClickListener {

    public final Player player;

    public PlayerEffectClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onStyle(v);
    }
}
