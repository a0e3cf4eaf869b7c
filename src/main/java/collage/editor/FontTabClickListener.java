/*
 * Switches the text tools of CollageEditActivity to the font panel. It resets the other tool
 * buttons, including placeSticker, to text_font and highlights fontButton. It hides the keyboard
 * from textInput and leaves only fontGrid visible. It then fills that grid with a new
 * FontListAdapter built from fontPaths.
 */
package collage.editor;

import android.view.View;

import app.text.editor.FontListAdapter;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FontTabClickListener implements View.OnClickListener {

    public final CollageEditActivity editor;

    public FontTabClickListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // Only the font button takes the highlight color.
        this.editor.fontButton.setBackgroundResource(R.color.color_text2);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.placeSticker.setBackgroundResource(R.drawable.text_font);

        // The keyboard is dismissed first, so the font grid is shown while textInput no longer has
        // the soft input open.
        CollageEditActivity.hideKeyboardFor(this.editor, this.editor.textInput);

        this.editor.fontGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);

        // A new adapter is built from fontPaths on every click.
        this.editor.cells = new FontListAdapter(this.editor, R.layout.c9526, this.editor.fontPaths, this.editor);
        // fontGrid and the cells field now hold the same adapter.
        this.editor.fontGrid.setAdapter(this.editor.cells);
    }
}
