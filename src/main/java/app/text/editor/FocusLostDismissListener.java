/*
 * Hides the CollageEditorActivity3 soft keyboard whenever the watched view loses focus.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;

public class FocusLostDismissListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity3 owner;

    public FocusLostDismissListener(final CollageEditorActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored, so this listener only ever closes the keyboard, never opens
        // it.
        if (!hasFocus) {
            CollageEditorActivity3.hideKeyboard(this.owner);
        }
    }
}
