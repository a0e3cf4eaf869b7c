/*
 * Focus listener for CollageEditorActivity5's text field that closes the keyboard when focus
 * leaves.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;

/**
 * Hides the keyboard when CollageEditorActivity5's text field loses focus.
 */
public class EditFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity5 owner;

    public EditFocusListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing here. Only a loss of focus calls the hide.
        if (!hasFocus) {
            CollageEditorActivity5.hideTextInputKeyboard(owner);
        }
    }
}
