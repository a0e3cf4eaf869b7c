/*
 * A tap switches the host CollageEditorActivity's sticker list to FilterMode.thirdStickerPack.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class ModeClickListener0 implements View.OnClickListener {

    public final CollageEditorActivity host;

    @Override
    public void onClick(View view) {
        // The ids are swapped on the shared adapter itself; notifyDataSetChanged must follow, or
        // the list keeps drawing the old pack.
        host.stickerAdapter.stickerIds = FilterMode.thirdStickerPack;
        CollageEditorActivity activity = host;
        activity.stickerAdapter.notifyDataSetChanged();
    }

    public ModeClickListener0(CollageEditorActivity collageEditorActivity) {
        this.host = collageEditorActivity;
    }
}
