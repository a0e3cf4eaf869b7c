/*
 * Dismisses the dialog it was built with when the view it listens to is clicked.
 */
package app.text.editor;

import android.app.Dialog;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

public class DialogDismissListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    this.dialog.dismiss();
  }
  
  public final CollageEditorActivity5 editor;
  
  public final Dialog dialog;
  
  public DialogDismissListener(CollageEditorActivity5 editor, Dialog dialog) {
    this.editor = editor;
	this.dialog = dialog;
  }
}
