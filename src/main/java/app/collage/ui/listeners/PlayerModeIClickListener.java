/*
 * Click handler that swaps the Player's sticker adapter ids to FilterMode.ninthStickerSet and then
 * calls notifyDataSetChanged so the list rebinds.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.Player;

public class PlayerModeIClickListener implements View.OnClickListener {

    public final Player player;

    @Override
    public void onClick(View view) {

        player.stickerAdapter.stickerIds = FilterMode.ninthStickerSet;
        player.stickerAdapter.notifyDataSetChanged();

    }

    public PlayerModeIClickListener(Player player) {
        this.player = player;
    }
}
