/*
 * Handles taps on CollageEditorActivity3's align button. It highlights that button and advances
 * the editor's shared mode field through three alignments. Each step also updates textInput's
 * gravity and the button's icon.
 */
package collage.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Click handler that highlights the align button and steps textInput's gravity through three modes
 * held in mode.
 */
public class AlignButtonClickListener implements View.OnClickListener {

    public final CollageEditorActivity3 editor;

    public AlignButtonClickListener(CollageEditorActivity3 editor) {
        this.editor = editor;
    }

    /**
     * The five other buttons revert to text_font, so only the tapped tool is highlighted. If mode
     * is not 1, 2 or 3, no branch runs and the alignment stays unchanged.
     */
    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.color.color_text2);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // Cycles the alignment: center -> left -> right -> center (3 is LEFT, 5 RIGHT, 17 CENTER)
        if (this.editor.mode == 1) {
            // Example: mode 1 becomes 2 with left alignment and the text_font_3 icon. Then 3 gives
            // right alignment and text_font_4, and then it wraps back to 1 with centred text and
            // text_font_2.
            this.editor.mode = 2;
            this.editor.textInput.setGravity(3);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (this.editor.mode == 2) {
            this.editor.mode = 3;
            this.editor.textInput.setGravity(5);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (this.editor.mode == 3) {
            this.editor.mode = 1;
            this.editor.textInput.setGravity(17);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
