/*
 * Click handler that switches the sticker list of a CollageEditorActivity8 to
 * StickerPacks.firstPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class FilterDClickListener implements View.OnClickListener
{
  public final CollageEditorActivity8 activity;

  public FilterDClickListener(CollageEditorActivity8 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Read at click time, so the activity's adapter must already exist.
    StickerAdapter adapter = this.activity.stickerAdapter;
    adapter.stickerIds=StickerPacks.firstPack;
    // Setting the field alone does not redraw; this makes the list rebind its rows.
    adapter.notifyDataSetChanged();
  }
}
