/*
 * Shows the shadow colour stickers by pointing the player's sticker adapter at FilterMode's shadow
 * colour ids and refreshing the list.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.Player;

public class ShadowColorClickListener implements View.OnClickListener {

    private final Player player;

    public ShadowColorClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.stickerAdapter.stickerIds = FilterMode.shadowColorStickerIds;
        player.stickerAdapter.notifyDataSetChanged();
    }
}
