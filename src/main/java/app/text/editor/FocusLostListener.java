/*
 * Calls CollageEditorActivity6.hideTextKeyboard for the host when the watched view loses focus;
 * gaining focus does nothing.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;

public class FocusLostListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity6 host;

    public FocusLostListener(CollageEditorActivity6 host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the focus-loss edge acts.
        if (!hasFocus)
            CollageEditorActivity6.hideTextKeyboard(host);
    }

}
