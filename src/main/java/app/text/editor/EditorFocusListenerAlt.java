/*
 * Focus handler for a CollageEditorActivity field that hides the soft keyboard when the view loses
 * focus.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;

public class EditorFocusListenerAlt implements View.OnFocusChangeListener
{
   public final CollageEditorActivity activity;

   public EditorFocusListenerAlt(CollageEditorActivity editor)
   {
      this.activity = editor;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      // Gaining focus is ignored, so the keyboard only ever gets hidden from here.
      if (!hasFocus)
      {
         CollageEditorActivity.hideKeyboard(this.activity);
      }

   }
}
