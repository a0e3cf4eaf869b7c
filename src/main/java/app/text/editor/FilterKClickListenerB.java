/*
 * Click handler that switches the sticker list of a CollageActivity to StickerPacks.eighthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class FilterKClickListenerB implements View.OnClickListener
{
    public final CollageActivity activity;

    public FilterKClickListenerB(CollageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Looked up at click time, so the activity must have built its adapter first.
        StickerAdapter adapter = this.activity.stickerAdapter;
        adapter.stickerIds=StickerPacks.eighthPack;
        // Without notifying, the list would keep displaying the old pack's rows.
        adapter.notifyDataSetChanged();
    }
}
