/*
 * Click handler that switches the sticker list of a CollageEditorActivity7 to
 * StickerPacks.fourthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

public class FilterGClickListenerB implements View.OnClickListener
{
    public final CollageEditorActivity7 activity;

    public FilterGClickListenerB(CollageEditorActivity7 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Fetched on each click; if the activity has no adapter yet, this throws
        // NullPointerException.
        StickerAdapter adapter = this.activity.stickerAdapter;
        adapter.stickerIds=StickerPacks.fourthPack;
        // Needed so the visible rows reflect the newly assigned pack.
        adapter.notifyDataSetChanged();
    }
}
