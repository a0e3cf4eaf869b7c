/*
 * Click handler that loads StickerPacks.thirdPack into the sticker list of a
 * CollageEditorActivity6.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class FilterFClickListener implements View.OnClickListener
{
    public final CollageEditorActivity6 activity;

    public FilterFClickListener(CollageEditorActivity6 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        StickerAdapter test = activity.stickerAdapter;
        // Assigned by reference, so the adapter and StickerPacks share one array.
        test.stickerIds= StickerPacks.thirdPack;
        // Required for the list to redraw with the new ids; the assignment alone changes nothing
        // visible.
        test.notifyDataSetChanged();
    }
}
