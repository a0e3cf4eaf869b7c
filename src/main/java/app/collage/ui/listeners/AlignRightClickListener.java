/*
 * Click handler that swaps the Player's sticker adapter to FilterMode.stickerSet5.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.Player;

public class AlignRightClickListener implements View.OnClickListener {
    public final Player player;

    public AlignRightClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.player.stickerAdapter;
        // Assigning the field alone refreshes nothing; the notify call makes the view rebind from
        // the new set.
        stickerAdapter.stickerIds = FilterMode.stickerSet5;
        stickerAdapter.notifyDataSetChanged();
    }
}
