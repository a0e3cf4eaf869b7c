/*
 * Handles the align button for CollageActivity. It highlights alignButton and resets the other
 * buttons. It then steps mode through 1, 2 and 3, setting customEditText's gravity and the button
 * icon for each step. mode, gravity and icon are changed together in each branch.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextAlignCycleListener implements View.OnClickListener {

    public final CollageActivity editor;

    public TextAlignCycleListener(CollageActivity editor) {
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
        if (this.editor.mode == 1) {
            this.editor.mode = 2;
            // 3, 5 and 17 are Gravity.LEFT, Gravity.RIGHT and Gravity.CENTER. Starting from mode
            // 3, one click gives mode 1, gravity 17 and icon text_font_2.
            this.editor.customEditText.setGravity(3);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (this.editor.mode == 2) {
            this.editor.mode = 3;
            this.editor.customEditText.setGravity(5);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (this.editor.mode == 3) {
            this.editor.mode = 1;
            this.editor.customEditText.setGravity(17);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
