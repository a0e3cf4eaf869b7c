/*
 * Click handler that switches the sticker list of a CollageEditorActivity6 to
 * StickerPacks.fourthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class FilterGClickListenerAlt implements View.OnClickListener
{
    public final CollageEditorActivity6 activity;

    public FilterGClickListenerAlt(CollageEditorActivity6 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Read at click time, so the adapter must already be set on the activity.
        StickerAdapter adapter = this.activity.stickerAdapter;
        adapter.stickerIds=StickerPacks.fourthPack;
        // Tells the list to rebind its rows from the new array; the assignment alone does not.
        adapter.notifyDataSetChanged();
    }
}
