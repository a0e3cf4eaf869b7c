/*
 * Click handler that shows StickerPacks.fifthPack in the sticker list of a CollageEditorActivity6.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class FilterHClickListenerB implements View.OnClickListener
{
   public final CollageEditorActivity6 activity;

   public FilterHClickListenerB(CollageEditorActivity6 editor)
   {
      this.activity = editor;
   }

   @Override
   public void onClick(View view)
   {
      // Read on each click, so a null adapter field would throw NullPointerException here.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.fifthPack;
      // Makes the list redraw from the new array; the assignment alone does not.
      adapter.notifyDataSetChanged();
   }
}
