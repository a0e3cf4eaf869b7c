/*
 * Deletes one sticker from the player's sticker view and closes the dialog that offered the
 * choice.
 */
package app.collage.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telvivo.mixer.Player;
import com.lib.views.StickerView;

public class StickerDeleteClickListener implements View.OnClickListener {
    private final Player player;
    private final Object sticker;
    private final Dialog dialog;

    public StickerDeleteClickListener(Player player, Object uri, Dialog dialog) {
        this.player = player;
        this.sticker = uri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StickerView stickerView = player.stickerView;
        // Removes the stored object from the view's images and redraws the view so the sticker
        // disappears; the dialog is dismissed last.
        stickerView.images.remove(sticker);
        stickerView.invalidate();
        player.stickerView.invalidate();
        dialog.dismiss();
    }
}
