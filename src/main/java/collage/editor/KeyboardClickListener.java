/*
 * Handles the keyboard button in CollageEditActivity's text tools. It moves the highlight to that
 * button, then toggles the soft keyboard through the input method service.
 */
package collage.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Here the sixth button reset is placeSticker, not a done button.
 */
public class KeyboardClickListener implements View.OnClickListener {
    public final CollageEditActivity owner;
    public KeyboardClickListener(CollageEditActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Only the keyboard button gets the highlight color; the other five revert to text_font.
        owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignButton.setBackgroundResource(R.drawable.text_font);
        owner.placeSticker.setBackgroundResource(R.drawable.text_font);
        // The service is fetched from the owning activity on every click.
        InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than shows, so a tap can open or close the keyboard depending on its
        // current state. The first flag applies when showing and the second when hiding.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
