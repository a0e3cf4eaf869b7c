/*
 * Switches the editor's sticker adapter to the font style ids and refreshes the list; the array is
 * assigned by reference, so the adapter shows whatever FilterMode holds.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageMixerActivity;

public class FontStyleClickListener implements View.OnClickListener {

    private final CollageMixerActivity editor;

    public FontStyleClickListener(CollageMixerActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

        editor.stickerAdapter.stickerIds = FilterMode.fontStyleStickerIds;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
