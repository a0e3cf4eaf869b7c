package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class EditTextFocusListener2 implements View.OnClickListener {
    public final CollageEditorActivity4 owner;
    public EditTextFocusListener2(CollageEditorActivity4 owner) {
        this.owner = owner;
    }

    /**
     * Marks the keyboard tab, then toggles the soft keyboard. Flags 2 and 1 are SHOW_FORCED and
     * HIDE_IMPLICIT_ONLY.
     */
    @Override
    public void onClick(View view) {
        // Only the keyboard tab gets color_text2, and every other tab resets to text_font.
        this.owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.doneButton.setBackgroundResource(R.drawable.text_font);
        ((android.view.inputmethod.InputMethodManager) this.owner.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
