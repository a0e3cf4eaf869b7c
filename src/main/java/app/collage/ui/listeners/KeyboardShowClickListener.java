/*
 * Highlights the keyboard icon of a CascadingScreen, resets its other five tool icons, and toggles
 * the soft keyboard through the screen's InputMethodManager.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvivo.mixer.CascadingScreen;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class KeyboardShowClickListener implements View.OnClickListener {
    public final CascadingScreen editor;

    public KeyboardShowClickListener(CascadingScreen editor) {
        this.editor = editor;
    }

    /**
     * Since this toggles, a second tap hides the keyboard.
     */
    @Override
    public void onClick(View v) {
        // Unlike the panel listeners, this one leaves fontGrid, colorGrid and the other panels as
        // they are and does not hide the keyboard first. The icons are restyled before the toggle,
        // so the keyboard icon is marked even when the tap closes the keyboard.
        this.editor.keyboardIcon.setBackgroundResource(R.color.color_text2);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
