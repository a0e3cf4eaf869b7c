/*
 * Highlights the alignment icon of a CascadingScreen. Each tap moves textEditor's alignment to the
 * next of three states and swaps alignIcon's image to match.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.CascadingScreen;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShadowStyleClickListener2 implements View.OnClickListener {
    public final CascadingScreen editor;

    public ShadowStyleClickListener2(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.color.color_text2);
        this.editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);
        // Cycle the text alignment: center -> left -> right -> center
        int i = this.editor.layoutCount;
        // layoutCount holds the current state as 1, 2 or 3. Any other value leaves gravity,
        // counter and image unchanged, so it must start in that range.
        if (i == 1) {
            this.editor.layoutCount = 2;
            // Gravity values 3, 5 and 17 are the android.view.Gravity constants LEFT, RIGHT and
            // CENTER. For example, a layoutCount of 2 becomes 3 and the gravity becomes 5.
            this.editor.textEditor.setGravity(3);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (i == 2) {
            this.editor.layoutCount = 3;
            this.editor.textEditor.setGravity(5);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (i == 3) {
            this.editor.layoutCount = 1;
            this.editor.textEditor.setGravity(17);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
