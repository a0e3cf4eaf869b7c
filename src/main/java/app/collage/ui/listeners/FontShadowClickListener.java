/*
 * Click handler that points a CollageEditActivity2's sticker adapter at FilterMode.stickerSet6.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageEditActivity2;

public class FontShadowClickListener implements View.OnClickListener {
    public final CollageEditActivity2 editor;

    public FontShadowClickListener(CollageEditActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read from the editor on every click, so a replaced stickerAdapter is
        // picked up as well.
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        stickerAdapter.stickerIds = FilterMode.stickerSet6;
        stickerAdapter.notifyDataSetChanged();
    }
}
