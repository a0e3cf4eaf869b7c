/*
 * Click handler that switches the sticker list of a CollageActivity to StickerPacks.sixthPack.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class FilterIClickListener implements View.OnClickListener
{
   public final CollageActivity activity;

   public FilterIClickListener(CollageActivity editor)
   {
      this.activity = editor;
   }

   @Override
   public void onClick(View view)
   {
      // Fetched at click time; the activity must already hold an adapter.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.sixthPack;
      // Without notifying, the list keeps the previous pack's rows on screen.
      adapter.notifyDataSetChanged();
   }
}
