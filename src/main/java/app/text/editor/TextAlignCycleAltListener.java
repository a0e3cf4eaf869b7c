/*
 * Handles the align button for CollageEditorActivity4. It highlights that button and resets the
 * others. It then moves pageIndex one step through 1, 2 and 3, setting textInput's gravity and the
 * button icon to match. The icon and gravity are only changed together with pageIndex, so they
 * stay in step as long as pageIndex is only changed here.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextAlignCycleAltListener implements View.OnClickListener {

    public final CollageEditorActivity4 editor;

    public TextAlignCycleAltListener(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);

        this.editor.alignButton.setBackgroundResource(R.color.color_text2);

        this.editor.doneButton.setBackgroundResource(R.drawable.text_font);
        // Cycles the alignment: center -> left -> right -> center
        if (this.editor.pageIndex == 1) {
            this.editor.pageIndex = 2;
            // 3, 5 and 17 are Gravity.LEFT, Gravity.RIGHT and Gravity.CENTER. For example, from
            // pageIndex 2 one click gives pageIndex 3, gravity 5 and icon text_font_4.
            this.editor.textInput.setGravity(3);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (this.editor.pageIndex == 2) {
            this.editor.pageIndex = 3;
            this.editor.textInput.setGravity(5);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (this.editor.pageIndex == 3) {
            this.editor.pageIndex = 1;
            this.editor.textInput.setGravity(17);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
