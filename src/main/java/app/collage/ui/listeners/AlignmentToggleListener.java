/*
 * Cycles the text field's horizontal alignment each time the alignment tab is tapped, using the
 * editor's shared filterIndex as the state: 1 moves to left, 2 to right, and 3 back to centred. It
 * also marks the alignment icon as the selected tab.
 */
package app.collage.ui.listeners;

import android.view.Gravity;
import android.view.View;

import com.telvivo.mixer.CollageEditorActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class AlignmentToggleListener implements View.OnClickListener {
    private final CollageEditorActivity editor;

    public AlignmentToggleListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // All six tab icons are reset to the plain background, and only the alignment icon gets
        // the highlight colour.
        editor.keyboardIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.fontIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.colorIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.textureIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.alignmentIcon
            .setBackgroundResource(R.color.color_text2);
        editor.textDoneIcon
            .setBackgroundResource(R.drawable.text_font);

        // A filterIndex outside 1 to 3 leaves the alignment and the icon image unchanged.
        if (editor.filterIndex == 1) {
            editor.filterIndex = 2;
            editor.textEditText.setGravity(Gravity.LEFT);
            editor.alignmentIcon.setImageResource(R.drawable.text_font_3);
        } else if (editor.filterIndex == 2) {
            editor.filterIndex = 3;
            editor.textEditText.setGravity(Gravity.RIGHT);
            editor.alignmentIcon.setImageResource(R.drawable.text_font_4);
        } else if (editor.filterIndex == 3) {
            editor.filterIndex = 1;
            editor.textEditText.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
            editor.alignmentIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
