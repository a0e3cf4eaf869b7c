/*
 * Click handler that points a CollageEditActivity2's sticker adapter at FilterMode.stickerSet5.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageEditActivity2;

public class FontSpacingClickListener implements View.OnClickListener {
    public final CollageEditActivity2 editor;

    public FontSpacingClickListener(CollageEditActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // stickerIds is replaced, not copied into, and notifyDataSetChanged then tells the bound
        // view to redraw from it.
        stickerAdapter.stickerIds = FilterMode.stickerSet5;
        stickerAdapter.notifyDataSetChanged();
    }
}
