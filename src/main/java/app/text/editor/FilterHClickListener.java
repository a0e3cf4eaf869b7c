/*
 * Click handler that shows StickerPacks.fifthPack in the sticker list of a CollageEditorActivity4.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class FilterHClickListener implements View.OnClickListener
{
    public final CollageEditorActivity4 activity;

    public FilterHClickListener(CollageEditorActivity4 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        StickerAdapter adapter = this.activity.stickerAdapter;
        // The assignment shares the StickerPacks array by reference rather than copying it.
        adapter.stickerIds=StickerPacks.fifthPack;
        // Without this the list would keep showing the rows bound before the swap.
        adapter.notifyDataSetChanged();
    }
}
