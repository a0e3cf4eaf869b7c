/*
 * Click handler that swaps the Player's sticker adapter to FilterMode.stickerSet4.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.Player;

public class StrikeClickListener implements View.OnClickListener {
    public final Player player;

    public StrikeClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.player.stickerAdapter;
        // Every tap assigns the same set, so repeated taps only trigger another refresh.
        stickerAdapter.stickerIds = FilterMode.stickerSet4;
        stickerAdapter.notifyDataSetChanged();
    }
}
