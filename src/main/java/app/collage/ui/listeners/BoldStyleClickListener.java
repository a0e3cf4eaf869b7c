/*
 * Click handler that points a CollageMixerActivity's sticker adapter at FilterMode.stickerSet7.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageMixerActivity;

public class BoldStyleClickListener implements View.OnClickListener {
    public final CollageMixerActivity editor;

    public BoldStyleClickListener(CollageMixerActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // stickerIds is replaced, not copied into, and notifyDataSetChanged then tells the bound
        // view to redraw from it.
        stickerAdapter.stickerIds = FilterMode.stickerSet7;
        stickerAdapter.notifyDataSetChanged();
    }
}
