/*
 * Click handler that switches the host collage editor's sticker grid to the first sticker pack. It
 * replaces the adapter's id array and then has the adapter redraw.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class EmojiStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity host;

    @Override
    public void onClick(View view) {
        // The array is swapped before the notify call so the rebinding grid reads the new pack.
        host.stickerAdapter.stickerIds = FilterMode.firstStickerPack;
        CollageEditorActivity activity = host;
        activity.stickerAdapter.notifyDataSetChanged();
    }

    public EmojiStickerClickListener(CollageEditorActivity collageEditorActivity) {
        this.host = collageEditorActivity;
    }
}
