/*
 * Handles taps on the texture tab of CollageEditorActivity3's text tools. It highlights the
 * texture button, hides the keyboard, and swaps the visible panels to the free color grid and
 * colorLayout. It then fills that grid with a fresh adapter stored on the editor.
 */
package collage.editor;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextureButtonClickListener implements View.OnClickListener {

    public final CollageEditorActivity3 editor;

    public TextureButtonClickListener(CollageEditorActivity3 editor) {
        this.editor = editor;
    }

    /**
     * Opens the texture tab, showing the free color grid and the text color row.
     */
    public void onClick(View v) {
        // Only textureButton gets color_text2; the other five go back to text_font.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.color.color_text2);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the panels are shown.
        CollageEditorActivity3.hideKeyboardFrom(editor, editor.textInput);
        // The font and color grids are hidden so that only this tab's panels are visible.
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.VISIBLE);
        editor.colorLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on each click.
        editor.defaultsAdapter = new StickerRowAdapterWithDefaults(editor, R.layout.c9529, FilterMode.colors, editor);
        // defaultsAdapter on the editor is replaced on each click. The new adapter draws
        // FilterMode.colors with layout c9529 and receives the editor twice.
        editor.freeColorGrid.setAdapter(editor.defaultsAdapter);
    }
}
