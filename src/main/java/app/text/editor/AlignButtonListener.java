/*
 * Click handler for the text dialog's align button. It highlights the align button and resets the
 * other tab buttons. It then advances a three-state cycle stored in editor.selectedTab, and each
 * state sets the text field's gravity and the button's icon.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class AlignButtonListener implements View.OnClickListener {

    public final CollageEditorActivity6 editor;

    public AlignButtonListener(CollageEditorActivity6 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // Each of the other tab buttons gets the plain background, so only alignButton shows the
        // highlight colour.
        editor.keyboardButton.setBackgroundResource(
                R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(
                R.drawable.text_font);
        editor.alignButton
                .setBackgroundResource(R.color.color_text2);
        editor.textDoneButton
                .setBackgroundResource(R.drawable.text_font);
        // Cycles left -> right -> center alignment
        if (editor.selectedTab == 1) {
            // selectedTab both records the current state and picks the next one, so it must stay
            // in 1..3 for the cycle to move.
            editor.selectedTab = 2;
            // Gravity 3 is Gravity.LEFT.
            editor.customEditText.setGravity(3);
            editor.alignButton

                    .setImageResource(R.drawable.text_font_3);
        } else if (editor.selectedTab == 2) {
            editor.selectedTab = 3;
            // Gravity 5 is Gravity.RIGHT. The field is right-aligned and the state becomes 3.
            editor.customEditText.setGravity(5);
            editor.alignButton

                    .setImageResource(R.drawable.text_font_4);
        } else if (editor.selectedTab == 3) {
            // Gravity 17 is Gravity.CENTER. The cycle returns here, so the order is 1, 2, 3, 1.
            // For any other selectedTab only the buttons change.
            editor.selectedTab = 1;
            editor.customEditText.setGravity(17);
            editor.alignButton

                    .setImageResource(R.drawable.text_font_2);
        }
    }
}
