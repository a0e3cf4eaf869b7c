/*
 * Handles the texture button for CollageEditorActivity4. It highlights that button, resets the
 * other five, and hides the keyboard for textInput. It then swaps the font and color grids for
 * freeColorGrid and textColorLayout, and binds a new StickerRowAdapterWithDefaults over
 * FilterMode.rowIds.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ColorPanelShowListener implements View.OnClickListener {

    public final CollageEditorActivity4 editor;

    public ColorPanelShowListener(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);

        this.editor.textureButton.setBackgroundResource(R.color.color_text2);

        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.doneButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity4.hideKeyboardFrom(this.editor, this.editor.textInput);

        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        // Unlike the other panels, two views become visible: freeColorGrid and textColorLayout.
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorLayout.setVisibility(View.VISIBLE);

        // A fresh adapter replaces layoutAdapter on every click. It uses row layout c9529 and
        // takes the editor both as context and as its fourth argument.
        this.editor.layoutAdapter =
                new StickerRowAdapterWithDefaults(this.editor, R.layout.c9529,
                        FilterMode.rowIds, this.editor);
        this.editor.freeColorGrid.setAdapter(this.editor.layoutAdapter);
    }
}
