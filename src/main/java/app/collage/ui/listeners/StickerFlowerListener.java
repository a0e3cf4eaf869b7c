/*
 * Click handler that points the CascadingScreen's sticker adapter at the sixth sticker pack, then
 * notifies it so the grid rebinds.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CascadingScreen;

public class StickerFlowerListener implements View.OnClickListener {

    public final CascadingScreen host;

    @Override
    public void onClick(View view) {
        // The ids are assigned before the notify call, or the old pack is redrawn.
        host.stickerAdapter.stickerIds = FilterMode.sixthStickerPack;
        CascadingScreen screen = host;
        screen.stickerAdapter.notifyDataSetChanged();
    }

    public StickerFlowerListener(CascadingScreen cascadingScreen) {
        this.host = cascadingScreen;
    }
}
