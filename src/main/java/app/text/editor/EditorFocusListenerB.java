/*
 * Focus handler for a CollageEditorActivity2 field that hides the soft keyboard when the view
 * loses focus.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;

public class EditorFocusListenerB implements View.OnFocusChangeListener
{
   public final CollageEditorActivity2 activity;

   public EditorFocusListenerB(CollageEditorActivity2 editor)
   {
      this.activity = editor;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      // Only the loss of focus triggers hideKeyboard; gaining focus leaves the keyboard alone.
      if (!hasFocus)
      {
         CollageEditorActivity2.hideKeyboard(this.activity);
      }
   }
}
