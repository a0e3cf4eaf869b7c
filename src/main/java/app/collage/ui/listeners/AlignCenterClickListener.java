/*
 * Click handler that points the sticker adapter of a CollageEditActivity2 screen at
 * FilterMode.stickerSet3.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageEditActivity2;

public class AlignCenterClickListener implements View.OnClickListener {
    public final CollageEditActivity2 editor;

    public AlignCenterClickListener(CollageEditActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // The adapter is changed in place, so notifyDataSetChanged must follow for the bound view
        // to show the new set.
        stickerAdapter.stickerIds = FilterMode.stickerSet3;
        stickerAdapter.notifyDataSetChanged();
    }
}
