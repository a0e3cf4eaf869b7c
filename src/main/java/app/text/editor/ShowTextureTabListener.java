/*
 * Switches CollageActivity's text dialog to its texture tab. The texture button takes the
 * color_text2 highlight and the other five tab buttons go back to text_font. The keyboard for
 * customEditText closes, and the font and colour grids are hidden.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Texture tab of CollageActivity's text dialog: shows the free colour grid with the opacity bar.
 */
public class ShowTextureTabListener implements View.OnClickListener {
    public final CollageActivity editor;

    public ShowTextureTabListener(CollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.color.color_text2);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);
        CollageActivity.hideKeyboard(editor, editor.customEditText);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.VISIBLE);
        editor.textColorPanel.setVisibility(View.VISIBLE);
        // Every click builds a new StickerRowAdapterWithDefaults over FilterMode.textColors and
        // keeps it in editor.defaultsAdapter, replacing the previous one. The editor is passed as
        // both the first and the last argument.
        editor.defaultsAdapter = new StickerRowAdapterWithDefaults(editor, R.layout.c9529, FilterMode.textColors, editor);
        editor.freeColorGrid.setAdapter(editor.defaultsAdapter);
    }
}
