/*
 * Click handler for the keyboard tab of a text editor screen: it gives that tab the highlight
 * color, restores the default background on the five other tabs, and asks the system input method
 * service to toggle the soft keyboard.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class EditTextFocusListener2 implements View.OnClickListener {
    public final CollageEditorActivity4 owner;
    public EditTextFocusListener2(CollageEditorActivity4 owner) {
        this.owner = owner;
    }

    /**
     * Marks the keyboard tab, then toggles the soft keyboard.
     */
    @Override
    public void onClick(View view) {
        // The keyboard tab is the only one given the highlight color; every other tab returns to
        // the plain text_font background.
        this.owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        // All six backgrounds are set before the keyboard call; toggleSoftInput shows the keyboard
        // when it is hidden and may hide it when shown, using the forced-show and
        // implicit-only-hide flags.
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        ((android.view.inputmethod.InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
