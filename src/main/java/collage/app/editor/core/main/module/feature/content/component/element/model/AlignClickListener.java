/*
 * Handles taps on the align button in CollageEditorActivity2's text tools. It marks that button as
 * the selected tool and moves the editor's shared layoutMode one step through its alignment cycle.
 * Each step also sets textEditText's gravity and the button's icon.
 */
package collage.app.editor.core.main.module.feature.content.component.element.model;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Click handler that highlights the align button and steps the text's gravity through three modes
 * held in layoutMode.
 */
public class AlignClickListener implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public AlignClickListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    /**
     * The other five tool buttons go back to text_font, so the color_text2 highlight always sits
     * on the last tool tapped. A layoutMode outside 1 to 3 matches no branch, so only the
     * highlight changes.
     */
    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.color.color_text2);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // Cycles the alignment: center -> left -> right -> center (3 is LEFT, 5 RIGHT, 17 CENTER)
        if (this.editor.layoutMode == 1) {
            // Example: layoutMode 1 becomes 2, giving left-aligned text and the text_font_3 icon.
            // The next click gives 3, right alignment and text_font_4, and the one after that
            // returns to 1, centred, with text_font_2.
            this.editor.layoutMode = 2;
            this.editor.textEditText.setGravity(3);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (this.editor.layoutMode == 2) {
            this.editor.layoutMode = 3;
            this.editor.textEditText.setGravity(5);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (this.editor.layoutMode == 3) {
            this.editor.layoutMode = 1;
            this.editor.textEditText.setGravity(17);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
