/*
 * Calls CollageEditorActivity7.hideTextKeyboard for the host when the watched view loses focus;
 * gaining focus does nothing.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;

public class FocusLostAltListener implements View.OnFocusChangeListener {

    public final CollageEditorActivity7 host;

    public FocusLostAltListener(CollageEditorActivity7 host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the focus-loss edge acts.
        if (!hasFocus)
            CollageEditorActivity7.hideTextKeyboard(host);
    }

}
