/*
 * Cycles the Player text editor's alignment on each tap and swaps the align icon image to match.
 * The cycle step is kept in the host's scaleMode field, and alignIcon becomes the highlighted tab.
 */
package app.collage.ui.listeners;

import android.view.View;

import com.telvivo.mixer.Player;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PlayerTextGravityClickListener implements View.OnClickListener {

    /**
     * host is the Player whose scaleMode, textEditor and icons this listener reads and writes.
     */
    public final Player host;

    public PlayerTextGravityClickListener(Player player) {
        this.host = player;
    }

    // Cycles the text alignment: center -> left -> right -> center.
    @Override
    public void onClick(View view) {
        // The highlight moves to alignIcon before any step is taken, so it changes even when
        // scaleMode matches no branch.
        this.host.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.host.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.host.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.host.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.host.alignIcon.setBackgroundResource(R.color.color_text2);
        this.host.doneIcon.setBackgroundResource(R.drawable.text_font);
        // scaleMode holds the step: 1 is centre, 2 left, 3 right. Each branch returns, so one tap
        // advances one step; without the returns a value of 1 would run through 2 and 3 and end
        // back at 1.
        if (this.host.scaleMode == 1) {
            this.host.scaleMode = 2;
            // The raw gravity values 3, 5 and 17 are Gravity.LEFT, Gravity.RIGHT and
            // Gravity.CENTER.
            this.host.textEditor.setGravity(3);
            this.host.alignIcon.setImageResource(R.drawable.text_font_3);
            return;
        }
        if (this.host.scaleMode == 2) {
            this.host.scaleMode = 3;
            this.host.textEditor.setGravity(5);
            this.host.alignIcon.setImageResource(R.drawable.text_font_4);
            return;
        }
        if (this.host.scaleMode == 3) {
            this.host.scaleMode = 1;
            this.host.textEditor.setGravity(17);
            // A scaleMode outside 1 to 3 leaves gravity and the icon image untouched.
            this.host.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
