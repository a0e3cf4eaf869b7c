/*
 * Points the editor's sticker adapter at the font list ids and refreshes it; the assignment has to
 * come before the refresh for the new ids to be read.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageMixerActivity;

public class FontListClickListener implements View.OnClickListener {

    private final CollageMixerActivity editor;

    public FontListClickListener(CollageMixerActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.stickerIds = FilterMode.fontListStickerIds;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
