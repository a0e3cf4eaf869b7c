package app.text.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Click handler that highlights the keyboard button and shows or hides the soft keyboard.
 */
public class KeyboardToggleListener implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public KeyboardToggleListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // Only the button highlight changes here, and the open panel stays visible. The toggle
        // that follows passes SHOW_FORCED as show flags and HIDE_IMPLICIT_ONLY as hide flags.
        this.editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.editor.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
