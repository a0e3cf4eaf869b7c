/*
 * Click handler that loads StickerPacks.thirdPack into the sticker list of a
 * CollageEditorActivity7.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

public class FilterFClickListenerAlt implements View.OnClickListener
{
   public final CollageEditorActivity7 activity;

   public FilterFClickListenerAlt(CollageEditorActivity7 activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      // Looked up at click time; the activity must have created its adapter before this fires.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.thirdPack;
      // Makes the list rebind, since the field assignment does not notify it.
      adapter.notifyDataSetChanged();
   }
}
