/*
 * Handles the font button for CollageEditorActivity3. It highlights the font button, resets the
 * other five, and hides the keyboard for textInput. It shows only fontGrid, hiding colorGrid,
 * freeColorGrid and colorLayout, and binds a new FontListAdapter built over the editor's
 * fontPaths.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FontPanelShowAltListener implements View.OnClickListener {

    public final CollageEditorActivity3 editor;

    public FontPanelShowAltListener(CollageEditorActivity3 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.color.color_text2);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity3.hideKeyboardFrom(this.editor, this.editor.textInput);

        this.editor.fontGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.colorLayout.setVisibility(View.GONE);

        // A new adapter replaces stickerPool on each click, using item layout c9526 and the editor
        // as both context and listener argument.
        this.editor.stickerPool = new FontListAdapter(this.editor, R.layout.c9526, this.editor.fontPaths, this.editor);
        this.editor.fontGrid.setAdapter(this.editor.stickerPool);
    }
}
