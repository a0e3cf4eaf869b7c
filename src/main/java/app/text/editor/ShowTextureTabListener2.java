/*
 * Switches CollageEditorActivity7's text dialog to its texture tab. The texture button takes the
 * color_text2 highlight, and the other tab views, including alignIcon and doneIcon, go back to
 * text_font. The keyboard for textEditor closes and the font and colour grids are hidden.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Texture tab of CollageEditorActivity7's text dialog: shows the free colour grid with the opacity
 * bar.
 */
public class ShowTextureTabListener2 implements View.OnClickListener {
    public final CollageEditorActivity7 owner;

    public ShowTextureTabListener2(CollageEditorActivity7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.color.color_text2);
        owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity7.hideKeyboard(owner, owner.textEditor);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.freeColorGrid.setVisibility(View.VISIBLE);
        owner.textColorLayout.setVisibility(View.VISIBLE);
        // A new adapter over FilterMode.textColors is built on each click and kept in
        // owner.defaultRowAdapter, replacing the one from the previous click.
        owner.defaultRowAdapter = new StickerRowAdapterWithDefaults(owner, R.layout.c9529, FilterMode.textColors, owner);
        owner.freeColorGrid.setAdapter(owner.defaultRowAdapter);
    }
}
