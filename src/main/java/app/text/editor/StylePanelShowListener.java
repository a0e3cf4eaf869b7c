/*
 * Handles the colour button for CollageEditorActivity3. It sets colorButton to color_text2, resets
 * the other buttons to text_font, and hides the keyboard for textInput. It then binds a new
 * StickerRowAdapter over FilterMode.rowIds into colorGrid, keeping it in the helper field.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class StylePanelShowListener implements View.OnClickListener {

    public final CollageEditorActivity3 editor;

    public StylePanelShowListener(CollageEditorActivity3 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);

        this.editor.colorButton.setBackgroundResource(R.color.color_text2);

        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity3.hideKeyboardFrom(this.editor, this.editor.textInput);

        // Only colorGrid stays shown.
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.VISIBLE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.colorLayout.setVisibility(View.GONE);

        // Each click replaces helper with a new adapter on row layout c9529. The editor is passed
        // both as context and as the fourth argument.
        this.editor.helper = new StickerRowAdapter(this.editor, R.layout.c9529, FilterMode.rowIds, this.editor);
        this.editor.colorGrid.setAdapter(this.editor.helper);
    }
}
