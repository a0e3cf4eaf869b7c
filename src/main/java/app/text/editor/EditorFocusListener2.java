/*
 * Focus handler for a CollageEditActivity field that hides the soft keyboard once the view loses
 * focus.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;

public class EditorFocusListener2 implements View.OnFocusChangeListener
{
   public final CollageEditActivity activity;

   public EditorFocusListener2(CollageEditActivity editor)
   {
      this.activity = editor;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      // Gaining focus does nothing, so showing the keyboard is left to the system.
      if (!hasFocus)
      {
         CollageEditActivity.hideKeyboard(this.activity);
      }

   }
}
