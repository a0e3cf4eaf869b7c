/*
 * Click handler that points a CollageEditActivity's sticker adapter at FilterMode.stickerSet2.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerAdapter;

import com.telvivo.mixer.CollageEditActivity;

public class FontStyleClickListener2 implements View.OnClickListener {
    public final CollageEditActivity editor;

    public FontStyleClickListener2(CollageEditActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.editor.stickerAdapter;
        // Every tap assigns the same set, so repeated taps only trigger another refresh.
        stickerAdapter.stickerIds = FilterMode.stickerSet2;
        stickerAdapter.notifyDataSetChanged();
    }
}
