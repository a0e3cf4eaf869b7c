/*
 * Shows every sticker by pointing the shared adapter's stickerIds at FilterMode.allStickers.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class StickerCategoryAllListener implements View.OnClickListener {

    public final CollageEditActivity editor;

    public StickerCategoryAllListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.stickerAdapter.stickerIds  = FilterMode.allStickers;
        // notifyDataSetChanged makes the grid call getCount and getView again, this time on the
        // new array.
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
