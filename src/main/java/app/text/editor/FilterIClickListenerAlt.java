/*
 * Click handler that switches the sticker list of a CollageEditorActivity4 to
 * StickerPacks.sixthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;

public class FilterIClickListenerAlt implements View.OnClickListener
{
   public final CollageEditorActivity4 activity;

   public FilterIClickListenerAlt(CollageEditorActivity4 activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      // Read on every click; a null adapter here throws NullPointerException.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds=StickerPacks.sixthPack;
      // Triggers the rebind, since changing stickerIds does not notify the list by itself.
      adapter.notifyDataSetChanged();
   }
}
