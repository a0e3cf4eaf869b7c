/*
 * Removes one item from the collage view's item list, redraws the view and closes the dialog the
 * click came from.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class RemoveItemClickListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    // remove(Object) drops the first element equal to item. If the item is no longer in the list,
    // nothing is removed, but the view is still redrawn and the dialog still closes.
    this.editor.collageView.items.remove(this.item);
    this.editor.collageView.invalidate();
    this.editor.collageView.invalidate();
    this.dialog.dismiss();
  }
  
  public final CollageEditorActivity6 editor;
  
  public final Object item;
  
  public final Dialog dialog;
  
  public RemoveItemClickListener(CollageEditorActivity6 editor, Object item, Dialog dialog) {
    this.editor = editor;
	this.item = item;
	this.dialog = dialog;
  }
}
