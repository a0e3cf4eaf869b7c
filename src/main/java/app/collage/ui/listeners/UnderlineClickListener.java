/*
 * Click handler that points a CollageMixerActivity's sticker adapter at FilterMode.stickerSet9.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageMixerActivity;

public class UnderlineClickListener implements View.OnClickListener {
    public final CollageMixerActivity editor;

    public UnderlineClickListener(CollageMixerActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // Assigning the field alone refreshes nothing; the notify call makes the view rebind from
        // the new set.
        stickerAdapter.stickerIds = FilterMode.stickerSet9;
        stickerAdapter.notifyDataSetChanged();
    }
}
