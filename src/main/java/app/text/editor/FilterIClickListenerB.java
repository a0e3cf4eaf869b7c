/*
 * Click handler that switches the sticker list of a CollageEditorActivity5 to
 * StickerPacks.sixthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class FilterIClickListenerB implements View.OnClickListener
{
   public final CollageEditorActivity5 activity;

   public FilterIClickListenerB(CollageEditorActivity5 activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      StickerAdapter adapter = this.activity.stickerAdapter;
      // Assigned by reference, so the adapter and StickerPacks point to the same array.
      adapter.stickerIds =StickerPacks.sixthPack;
      // The list redraws with the new pack only after this call.
      adapter.notifyDataSetChanged();
   }
}
