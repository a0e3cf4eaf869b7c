/*
 * Click handler that loads StickerPacks.thirdPack into the sticker list of a
 * CollageEditorActivity8.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;

public class FilterFClickListenerB implements View.OnClickListener
{
   public final CollageEditorActivity8 activity;

   public FilterFClickListenerB(CollageEditorActivity8 activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      // Read on each click; a null adapter here would throw NullPointerException.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.thirdPack;
      // The list rebinds only after this call; the field swap alone leaves the old rows.
      adapter.notifyDataSetChanged();
   }
}
