/*
 * Click handler that loads StickerPacks.seventhPack into the sticker list of a
 * CollageEditorActivity3.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class FilterJClickListener implements View.OnClickListener
{
   public final CollageEditorActivity3 activity;

   public FilterJClickListener(CollageEditorActivity3 editor)
   {
      this.activity = editor;
   }

   @Override
   public void onClick(View view)
   {
      // Looked up at click time; the activity must have created its adapter already.
      StickerAdapter adapter = this.activity.stickerAdapter;
      adapter.stickerIds =StickerPacks.seventhPack;
      // Needed because the field assignment alone leaves the old rows displayed.
      adapter.notifyDataSetChanged();
   }
}
