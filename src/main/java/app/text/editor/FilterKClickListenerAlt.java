/*
 * Click handler that switches the sticker list of a CollageEditorActivity3 to
 * StickerPacks.eighthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class FilterKClickListenerAlt implements View.OnClickListener
{
   public final CollageEditorActivity3 activity;

   public FilterKClickListenerAlt(CollageEditorActivity3 activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      // Read on each click; a null adapter here throws NullPointerException.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.eighthPack;
      // Required so the visible rows match the new array; the assignment alone changes nothing on
      // screen.
      adapter.notifyDataSetChanged();
   }
}
