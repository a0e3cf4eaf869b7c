/*
 * Click handler that removes one captured item from the editor's collage and closes the dialog it
 * was shown from. The item and dialog are fixed at construction, so each instance serves exactly
 * one item.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView;

public class RemoveItemListener implements View.OnClickListener
{
   public final CollageEditActivity activity;
   public final Object item;
   public final Dialog progressDialog;

   public RemoveItemListener(CollageEditActivity editor, Object item, Dialog dialog)
   {
      this.activity = editor;
      this.item = item;
      this.progressDialog = dialog;
   }

   @Override
   public void onClick(View view)
   {
      Object obj = this.item;
      CollageView collageView = this.activity.collageView;
      // Removal is by object, so this must be the same instance that photos holds.
      collageView.photos.remove(obj);
      // Schedules a redraw so the removed photo disappears from the view.
      collageView.invalidate();
      this.activity.collageView.invalidate();
      // Closed last, after the collage has already changed.
      this.progressDialog.dismiss();
   }
}
