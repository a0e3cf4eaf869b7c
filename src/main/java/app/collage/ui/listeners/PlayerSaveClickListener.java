/*
 * Forwards a click straight to the player's onSave, passing along the clicked view.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.Player;

public class PlayerSaveClickListener implements View.OnClickListener {
    private final Player player;

    public PlayerSaveClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onSave(v);
    }
}
