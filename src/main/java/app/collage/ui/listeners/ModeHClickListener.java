/*
 * Click handler that sets CollageEditActivity2's sticker adapter ids to
 * FilterMode.eighthStickerSet and then calls notifyDataSetChanged, so the list rebinds from the
 * new set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity2;

public class ModeHClickListener implements View.OnClickListener {
    public final CollageEditActivity2 editor;

    public ModeHClickListener(CollageEditActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.stickerIds = FilterMode.eighthStickerSet;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
