/*
 * Click handler that shows StickerPacks.secondPack in the sticker list of a
 * CollageEditorActivity7.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

public class FilterEClickListener implements View.OnClickListener
{
  public final CollageEditorActivity7 activity;

  public FilterEClickListener(CollageEditorActivity7 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    StickerAdapter test = activity.stickerAdapter;
    // The array is shared by reference, not copied.
    test.stickerIds=StickerPacks.secondPack;
    // Without this call the list keeps showing the previous pack's rows.
    test.notifyDataSetChanged();
  }
}
