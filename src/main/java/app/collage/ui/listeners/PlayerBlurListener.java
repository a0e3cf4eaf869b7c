/*
 * Forwards each click, together with the clicked view, to player.onBlurScale, and holds no other
 * state.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.Player;

public class PlayerBlurListener implements View.OnClickListener{

    public final Player player;

    public PlayerBlurListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onBlurScale(v);
    }
}
