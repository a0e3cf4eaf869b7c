/*
 * Tap handler for the text tools row that marks the keyboard button as selected and then toggles
 * the soft keyboard.
 */
package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class AlphaNineToggleListener implements View.OnClickListener {
    public final CollageEditorActivity8 owner;
    public AlphaNineToggleListener(CollageEditorActivity8 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Only the keyboard button gets the color_text2 color; the five other tool views are reset
        // to the shared text_font drawable, so one tool appears selected at a time.
        owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than only showing, so whether the keyboard opens or closes depends on its
        // state before the tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
