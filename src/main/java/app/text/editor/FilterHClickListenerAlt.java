/*
 * Click handler that shows StickerPacks.fifthPack in the sticker list of a CollageEditorActivity5.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class FilterHClickListenerAlt implements View.OnClickListener
{
    public final CollageEditorActivity5 activity;

    public FilterHClickListenerAlt(CollageEditorActivity5 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Looked up at click time; the activity must have built its adapter before this can run.
        StickerAdapter adapter = this.activity.stickerAdapter;
        adapter.stickerIds=StickerPacks.fifthPack;
        // The field change is invisible until this call makes the list rebind.
        adapter.notifyDataSetChanged();
    }
}
