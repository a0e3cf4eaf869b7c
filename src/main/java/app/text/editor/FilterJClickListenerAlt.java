/*
 * Click handler that loads StickerPacks.seventhPack into the sticker list of a CollageActivity.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class FilterJClickListenerAlt implements View.OnClickListener
{
    public final CollageActivity activity;

    public FilterJClickListenerAlt(CollageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Read on each click, so a null adapter would throw NullPointerException here.
        StickerAdapter adapter = this.activity.stickerAdapter;
        adapter.stickerIds=StickerPacks.seventhPack;
        // Makes the list rebind its rows from the new array; without it nothing visible changes.
        adapter.notifyDataSetChanged();
    }
}
