/*
 * Handles the alignment tab of CollageEditActivity's text dialog, keeping the current alignment as
 * a number in host.mode and moving it one step on each click.
 */
package app.collage.widgets;

import android.view.Gravity;
import android.view.View;

import com.telvivo.mixer.CollageEditActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Alignment tab of the text dialog: highlights the align button and cycles the text alignment
 * centre -> left -> right -> centre (host.mode 1, 2, 3).
 */
public class TextAlignmentClickListener implements View.OnClickListener {

    public final CollageEditActivity host;

    public TextAlignmentClickListener(CollageEditActivity collageEditActivity) {
        this.host = collageEditActivity;
    }

    @Override
    public void onClick(View view) {
        // Only alignIcon gets the color_text2 highlight; the other five icons go back to
        // text_font.
        host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        host.fontIcon.setBackgroundResource(R.drawable.text_font);
        host.colorIcon.setBackgroundResource(R.drawable.text_font);
        host.textureIcon.setBackgroundResource(R.drawable.text_font);
        host.alignIcon.setBackgroundResource(R.color.color_text2);
        host.doneIcon.setBackgroundResource(R.drawable.text_font);
        // Trace: mode 1 becomes 2 with LEFT, a second click gives 3 with RIGHT, a third gives 1
        // with CENTER. Any other value of host.mode matches no branch, so gravity and icon stay
        // unchanged while the highlight still moves.
        if (host.mode == 1) {
            host.mode = 2;
            host.textEditor.setGravity(Gravity.LEFT);
            host.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (host.mode == 2) {
            host.mode = 3;
            host.textEditor.setGravity(Gravity.RIGHT);
            host.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (host.mode == 3) {
            host.mode = 1;
            host.textEditor.setGravity(Gravity.CENTER);
            host.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
