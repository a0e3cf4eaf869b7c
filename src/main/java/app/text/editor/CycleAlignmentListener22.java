/*
 * Click handler for the alignment tab of a text editor screen: each click highlights that tab,
 * puts the default background back on the other five tabs, then moves the owner's layoutMode one
 * step through a three-state cycle. Each step applies a matching gravity to the owner's text field
 * and swaps the alignment icon image, so mode, gravity and icon stay in step.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class CycleAlignmentListener22 implements View.OnClickListener {
    public final CollageEditorActivity8 owner;
    public CycleAlignmentListener22(CollageEditorActivity8 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollageEditorActivity8 activity8 = this.owner;
        activity8.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        // The alignment icon alone gets the highlight color, which marks it as the active tab.
        this.owner.alignIcon.setBackgroundResource(R.color.color_text2);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity8 activity82 = this.owner;
        // The cycle runs 1 to 2 (Gravity.LEFT, 3), 2 to 3 (Gravity.RIGHT, 5) and 3 back to 1
        // (Gravity.CENTER, 17); any other stored value leaves mode, gravity and icon unchanged.
        int i = activity82.layoutMode;
        if (i == 1) {
            activity82.layoutMode = 2;
            activity82.textEditor.setGravity(3);
            this.owner.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (i == 2) {
            activity82.layoutMode = 3;
            activity82.textEditor.setGravity(5);
            this.owner.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (i == 3) {
            activity82.layoutMode = 1;
            activity82.textEditor.setGravity(17);
            this.owner.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
