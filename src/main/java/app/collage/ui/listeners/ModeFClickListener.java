/*
 * Click handler that sets the edit screen's sticker adapter ids to FilterMode.sixthStickerSet and
 * then calls notifyDataSetChanged, so the list rebinds from the new ids.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity;

public class ModeFClickListener implements View.OnClickListener {
    public final CollageEditActivity editor;

    public ModeFClickListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.stickerIds = FilterMode.sixthStickerSet;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
