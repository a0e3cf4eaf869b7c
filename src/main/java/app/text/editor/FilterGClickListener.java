/*
 * Click handler that switches the sticker list of a CollageEditorActivity5 to
 * StickerPacks.fourthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class FilterGClickListener implements View.OnClickListener
{
    public final CollageEditorActivity5 activity;

    public FilterGClickListener(CollageEditorActivity5 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        StickerAdapter adapter = this.activity.stickerAdapter;
        // The same array object as StickerPacks.fourthPack, not a copy.
        adapter.stickerIds=StickerPacks.fourthPack;
        // Without notifying, the list keeps its old rows even though stickerIds changed.
        adapter.notifyDataSetChanged();
    }
}
