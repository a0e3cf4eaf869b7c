/*
 * Click handler that loads StickerPacks.seventhPack into the sticker list of a
 * CollageEditorActivity4.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class FilterJClickListenerB implements View.OnClickListener
{
    public final CollageEditorActivity4 activity;

    public FilterJClickListenerB(CollageEditorActivity4 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        StickerAdapter test = activity.stickerAdapter;
        // The same array object as StickerPacks.seventhPack, shared by reference.
        test.stickerIds =StickerPacks.seventhPack;
        // Without this call the list keeps the rows it bound for the previous pack.
        test.notifyDataSetChanged();
    }
}
