/*
 * Click handler that switches the host collage editor's sticker grid to the second sticker pack.
 * It replaces the adapter's id array, then asks the adapter to redraw.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class SnapStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity host;

    @Override
    public void onClick(View view) {
        // The ids are replaced first so the redraw reads this pack.
        host.stickerAdapter.stickerIds = FilterMode.secondStickerPack;
        CollageEditorActivity activity = host;
        activity.stickerAdapter.notifyDataSetChanged();
    }

    public SnapStickerClickListener(CollageEditorActivity collageEditorActivity) {
        this.host = collageEditorActivity;
    }
}
