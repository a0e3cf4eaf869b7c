/*
 * Shows FilterMode.firstStickerPack in the CollageMixerActivity sticker list when tapped.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageMixerActivity;

public class ModeClickListener4 implements View.OnClickListener {

    public final CollageMixerActivity host;

    @Override
    public void onClick(View view) {
        host.stickerAdapter.stickerIds = FilterMode.firstStickerPack;
        // Without this notification the adapter holds the new ids, but the visible rows still show
        // the previous pack.
        host.stickerAdapter.notifyDataSetChanged();
    }

    public ModeClickListener4(CollageMixerActivity collageMixerActivity) {
        this.host = collageMixerActivity;
    }
}
