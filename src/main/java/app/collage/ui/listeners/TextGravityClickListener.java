/*
 * Cycles the CollageEditActivity2 text editor's alignment on each tap and shows the matching icon
 * on alignButton. The step is kept in the host's fontIndex field, and the highlight moves to
 * alignButton on every tap.
 */
package app.collage.ui.listeners;

import android.view.Gravity;
import android.view.View;

import com.telvivo.mixer.CollageEditActivity2;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextGravityClickListener implements View.OnClickListener {

    /**
     * host supplies fontIndex, textEditor and the six tab buttons that this listener updates.
     */
    public final CollageEditActivity2 host;

    public TextGravityClickListener(CollageEditActivity2 collageEditActivity2) {
        this.host = collageEditActivity2;
    }

    // Cycles the text alignment: center -> left -> right -> center.
    @Override
    public void onClick(View view) {
        // The highlight moves before the step is chosen, so it changes even when fontIndex matches
        // no branch.
        this.host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.host.fontButton.setBackgroundResource(R.drawable.text_font);
        this.host.colorButton.setBackgroundResource(R.drawable.text_font);
        this.host.textureButton.setBackgroundResource(R.drawable.text_font);
        this.host.alignButton.setBackgroundResource(R.color.color_text2);
        this.host.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // fontIndex holds the alignment step here: 1 is centre, 2 left, 3 right. The else-if chain
        // makes one tap advance exactly one step, so 1 becomes 2, not 3. A value outside 1 to 3
        // matches nothing, and the gravity and icon stay as they were.
        if (this.host.fontIndex == 1) {
            this.host.fontIndex = 2;
            this.host.textEditor.setGravity(Gravity.LEFT);
            this.host.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (this.host.fontIndex == 2) {
            this.host.fontIndex = 3;
            this.host.textEditor.setGravity(Gravity.RIGHT);
            this.host.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (this.host.fontIndex == 3) {
            this.host.fontIndex = 1;
            this.host.textEditor.setGravity(Gravity.CENTER);
            this.host.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
