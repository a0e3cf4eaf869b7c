/*
 * Hides the CollageActivity text keyboard whenever the watched view loses focus.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;

public class FocusLostListener3 implements View.OnFocusChangeListener {

    public final CollageActivity owner;

    public FocusLostListener3(final CollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored, so this listener only closes the keyboard.
        if (!hasFocus) {
            CollageActivity.hideTextKeyboard(this.owner);
        }
    }
}
