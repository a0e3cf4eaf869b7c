/*
 * Click handler that switches the sticker list of a CollageEditorActivity8 to
 * StickerPacks.secondPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class FilterEClickListenerAlt implements View.OnClickListener
{
   public final CollageEditorActivity8 activity;

   public FilterEClickListenerAlt(CollageEditorActivity8 activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      // Fetched on each click, so a null adapter here would throw NullPointerException.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.secondPack;
      // Assigning stickerIds alone leaves the old rows on screen; this triggers the rebind.
      adapter.notifyDataSetChanged();
   }
}
