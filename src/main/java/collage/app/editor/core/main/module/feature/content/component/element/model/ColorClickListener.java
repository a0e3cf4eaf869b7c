/*
 * Switches the text tools of CollageEditorActivity2 to the color panel. On a click it resets the
 * other tool buttons to the text_font background, hides the soft keyboard from textEditText, and
 * shows the color grid with the other three panels hidden. It then fills that grid with a new
 * colors adapter. Every field it touches is read from editor at click time, so those views must
 * already be set when the click arrives.
 */
package collage.app.editor.core.main.module.feature.content.component.element.model;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Click handler that switches the text tools to the color panel.
 */
public class ColorClickListener implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public ColorClickListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only the color button takes the highlight color.
        this.editor.colorButton.setBackgroundResource(R.color.color_text2);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard is hidden before the panels switch, so the color grid is shown with
        // textEditText no longer holding the soft input.
        CollageEditorActivity2.hideKeyboardFromView(this.editor, this.editor.textEditText);

        // Of the four panels, only colorGrid stays visible after these four calls.
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.VISIBLE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);

        // A new adapter is built on every click and stored in layoutPlaceholder.
        this.editor.layoutPlaceholder = new StickerRowAdapter(this.editor, R.layout.c9529, FilterMode.colors, this.editor);
        // The grid gets the same adapter that was just stored in layoutPlaceholder, so other code
        // reading that field reaches the grid's current adapter.
        this.editor.colorGrid.setAdapter(this.editor.layoutPlaceholder);
    }
}
