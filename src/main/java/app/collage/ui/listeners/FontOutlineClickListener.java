/*
 * Click handler that points a CollageEditActivity's sticker adapter at FilterMode.stickerSet3.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageEditActivity;

public class FontOutlineClickListener implements View.OnClickListener {
    public final CollageEditActivity editor;

    public FontOutlineClickListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // Assigning the field alone refreshes nothing; the notify call makes the view rebind from
        // the new set.
        stickerAdapter.stickerIds = FilterMode.stickerSet3;
        stickerAdapter.notifyDataSetChanged();
    }
}
