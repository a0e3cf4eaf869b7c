/*
 * Handles the keyboard tab of CollageEditActivity2's text dialog by restyling its public tab
 * buttons and asking the input method service to flip the soft keyboard.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageEditActivity2;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Keyboard tab of the text dialog: highlights the keyboard button and toggles the soft keyboard.
 */
public class KeyboardButtonListener implements View.OnClickListener {

    public final CollageEditActivity2 host;

    public KeyboardButtonListener(CollageEditActivity2 collageEditActivity2) {
        this.host = collageEditActivity2;
    }

    @Override
    public void onClick(View view) {
        // Only keyboardButton gets color_text2; the rest go back to text_font. Unlike the other
        // tabs, no grid is hidden or shown, so whichever panel was visible stays.
        host.keyboardButton.setBackgroundResource(R.color.color_text2);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
