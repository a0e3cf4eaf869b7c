/*
 * Handles the keyboard tab of the CollageMixerActivity text dialog. Unlike the panel listeners, it
 * leaves every grid's visibility and adapter alone and touches only the six tab buttons and the
 * input method.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CollageMixerActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextKeyboardClickListener implements View.OnClickListener {

    /**
     * host supplies the six tab buttons and the context used to look up InputMethodManager.
     */
    public final CollageMixerActivity host;

    @Override
    public void onClick(View view) {
        // Highlights the keyboard tab and resets the rest. The toggle uses SHOW_FORCED and
        // HIDE_IMPLICIT_ONLY, so a tap can close a keyboard that is already open.
        this.host.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.host.fontButton.setBackgroundResource(R.drawable.text_font);
        this.host.colorButton.setBackgroundResource(R.drawable.text_font);
        this.host.textureButton.setBackgroundResource(R.drawable.text_font);
        // This host names its align tab alignmentButton, where CollageEditActivity2 uses
        // alignButton.
        this.host.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.host.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public TextKeyboardClickListener(CollageMixerActivity collageMixerActivity) {
        this.host = collageMixerActivity;
    }
}
