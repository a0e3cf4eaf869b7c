/*
 * Handles the alignment button: it highlights that button, resets the other five, and moves the
 * text input to the next alignment in a three-state cycle kept in host.layoutVariant, updating the
 * button's icon to match.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextAlignClickListener implements View.OnClickListener {

    public final CollageEditorActivity host;

    public TextAlignClickListener(CollageEditorActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.keyboardView.setBackgroundResource(R.drawable.text_font);
        host.fontView.setBackgroundResource(R.drawable.text_font);
        host.colorView.setBackgroundResource(R.drawable.text_font);
        host.textureView.setBackgroundResource(R.drawable.text_font);
        host.alignView.setBackgroundResource(R.color.color_text2);
        host.doneView.setBackgroundResource(R.drawable.text_font);

        // cycles the alignment: center -> left -> right -> center
        if (host.layoutVariant == 1) {
            host.layoutVariant = 2;
            // 3 is Gravity.LEFT.
            host.textInputView.setGravity(3);
            host.alignView.setImageResource(R.drawable.text_font_3);
        } else if (host.layoutVariant == 2) {
            host.layoutVariant = 3;
            // 5 is Gravity.RIGHT.
            host.textInputView.setGravity(5);
            host.alignView.setImageResource(R.drawable.text_font_4);
        } else if (host.layoutVariant == 3) {
            host.layoutVariant = 1;
            // 17 is Gravity.CENTER, which returns the cycle to its start.
            host.textInputView.setGravity(17);
            host.alignView.setImageResource(R.drawable.text_font_2);
        }
    }

}
