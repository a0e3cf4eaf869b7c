/*
 * Handles the texture button in CollageEditorActivity5's text dialog. It gives that button the
 * color_text2 background and the other five the text_font drawable, then hides the keyboard for
 * customTextEdit. It then hides the font and color grids and fills freeColorGrid with a
 * StickerRowAdapterWithDefaults over FilterMode.rowIds. All state it touches is the editor's
 * public fields, which must already be set before the first click.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ColorPanelShowAltListener implements View.OnClickListener {

    public final CollageEditorActivity5 editor;

    public ColorPanelShowAltListener(CollageEditorActivity5 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);

        // The clicked button is the only one given color_text2; the other panel listeners use the
        // same pattern for their own button.
        this.editor.textureButton.setBackgroundResource(R.color.color_text2);

        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity5.hideKeyboard(this.editor, this.editor.customTextEdit);

        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        // Two views become visible here, freeColorGrid and textColorPanel.
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorPanel.setVisibility(View.VISIBLE);

        // A new adapter is built from FilterMode.rowIds on every click and replaces editor.stickerDefaults.
        this.editor.stickerDefaults = new StickerRowAdapterWithDefaults(this.editor, R.layout.c9529,
                FilterMode.rowIds, this.editor);
        // The grid shows the adapter just stored, so after this click stickerDefaults and the
        // grid's adapter are the same object.
        this.editor.freeColorGrid.setAdapter(this.editor.stickerDefaults);
    }
}
