/*
 * Swaps the player's sticker adapter to the colour sticker ids and asks it to redraw; the ids must
 * be assigned before notifyDataSetChanged for the adapter to read the new list.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.Player;

public class ColorStyleClickListener implements View.OnClickListener {

    private final Player player;

    public ColorStyleClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {

        player.stickerAdapter.stickerIds = FilterMode.colorStickerIds;
        player.stickerAdapter.notifyDataSetChanged();
    }
}
