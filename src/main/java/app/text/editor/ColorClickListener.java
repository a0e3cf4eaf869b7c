/*
 * Switches the text dialog to its colour tab by restyling the six tab buttons, hiding the keyboard
 * and every other panel, and rebinding colorGrid to a fresh adapter over the text colour row.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Colour tab of CollageEditorActivity5's text dialog: shows the text colour grid.
 */
public class ColorClickListener implements View.OnClickListener {
    public final CollageEditorActivity5 owner;

    public ColorClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only colorButton takes the color_text2 highlight. The other five buttons are reset to
        // text_font, so exactly one tab looks selected.
        owner.colorButton.setBackgroundResource(R.color.color_text2);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignButton.setBackgroundResource(R.drawable.text_font);
        owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden first so that the colour grid is not covered by it.
        CollageEditorActivity5.hideKeyboard(owner, owner.customTextEdit);
        // Of the four panels, only colorGrid is left visible.
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.VISIBLE);
        owner.freeColorGrid.setVisibility(View.GONE);
        owner.textColorPanel.setVisibility(View.GONE);
        // Each click replaces stickerCatalog with a new adapter over FilterMode.textColors, the
        // same array as FilterMode.colors.
        owner.stickerCatalog = new StickerRowAdapter(owner, R.layout.c9529, FilterMode.textColors, owner);
        owner.colorGrid.setAdapter(owner.stickerCatalog);
    }
}
