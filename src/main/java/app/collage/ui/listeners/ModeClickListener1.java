/*
 * Loads FilterMode.eleventhStickerPack into the sticker adapter of the host CollageEditActivity
 * when the view is tapped.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity;

public class ModeClickListener1 implements View.OnClickListener {

    public final CollageEditActivity host;

    @Override
    public void onClick(View view) {
        host.stickerAdapter.stickerIds = FilterMode.eleventhStickerPack;
        CollageEditActivity activity = host;
        // Rebinding comes after the assignment, so the visible rows are redrawn from the new ids.
        activity.stickerAdapter.notifyDataSetChanged();
    }

    public ModeClickListener1(CollageEditActivity collageEditActivity) {
        this.host = collageEditActivity;
    }
}
