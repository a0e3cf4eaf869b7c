/*
 * Click handler that points the CascadingScreen's sticker adapter at the fourth sticker pack and
 * then notifies it, so the grid shows that pack.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CascadingScreen;

public class StickerEmoticonListener implements View.OnClickListener {

    public final CascadingScreen host;

    @Override
    public void onClick(View view) {
        // The ids are set before notifying, or the grid redraws the old pack.
        host.stickerAdapter.stickerIds = FilterMode.fourthStickerPack;
        CascadingScreen screen = host;
        screen.stickerAdapter.notifyDataSetChanged();
    }

    public StickerEmoticonListener(CascadingScreen cascadingScreen) {
        this.host = cascadingScreen;
    }
}
