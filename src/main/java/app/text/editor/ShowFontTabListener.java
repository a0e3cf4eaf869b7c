/*
 * Switches CollageEditorActivity4's text dialog to its font tab. The font button takes the
 * color_text2 highlight and the other five tab buttons go back to text_font. The keyboard for
 * textInput closes, and both colour grids and textColorLayout are hidden.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Font tab of CollageEditorActivity4's text dialog: shows the font grid.
 */
public class ShowFontTabListener implements View.OnClickListener {
    public final CollageEditorActivity4 owner;

    public ShowFontTabListener(CollageEditorActivity4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only one of the six buttons carries color_text2 at a time, and that marks the active
        // tab.
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.color.color_text2);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignButton.setBackgroundResource(R.drawable.text_font);
        owner.doneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity4.hideKeyboardFrom(owner, owner.textInput);
        owner.fontGrid.setVisibility(View.VISIBLE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.freeColorGrid.setVisibility(View.GONE);
        owner.textColorLayout.setVisibility(View.GONE);
        // Every click builds a fresh adapter over owner.fontPaths and stores it on the owner,
        // replacing the previous one.
        owner.fontListAdapter = new FontListAdapter(owner, R.layout.c9526, owner.fontPaths, owner);
        owner.fontGrid.setAdapter(owner.fontListAdapter);
    }
}
