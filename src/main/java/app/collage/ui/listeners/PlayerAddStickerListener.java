/*
 * Forwards each click, together with the clicked view, to player.onClickAddSticker, and holds no
 * other state.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.Player;

public class PlayerAddStickerListener implements View.OnClickListener{

    public final Player player;

    public PlayerAddStickerListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onClickAddSticker(v);
    }
}
