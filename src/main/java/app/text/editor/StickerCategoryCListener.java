package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class StickerCategoryCListener implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public StickerCategoryCListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    /**
     * Shows the first (emoji) sticker category by swapping in its array and refreshing.
     */
    public void onClick(View v) {
        editor.stickerAdapter.stickerIds  = FilterMode.categoryCStickers;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
