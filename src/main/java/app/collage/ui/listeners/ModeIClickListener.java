/*
 * Click handler that sets CollageEditActivity2's sticker adapter ids to FilterMode.ninthStickerSet
 * and then calls notifyDataSetChanged, so the list rebinds from the new set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity2;

public class ModeIClickListener implements View.OnClickListener {
    public final CollageEditActivity2 editor;

    public ModeIClickListener(CollageEditActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.stickerIds = FilterMode.ninthStickerSet;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
