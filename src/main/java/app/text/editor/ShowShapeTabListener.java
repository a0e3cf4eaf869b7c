/*
 * Switches the text dialog to the color grid tab. It highlights the color button and hides the
 * keyboard for textInput. It shows colorGrid and hides the other two grids and the text color
 * layout.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowShapeTabListener implements View.OnClickListener {

    public final CollageEditorActivity4 editor;

    public ShowShapeTabListener(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(
                R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(
                R.drawable.text_font);
        editor.alignButton.setBackgroundResource(
                R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity4.hideKeyboardFrom(editor, editor.textInput);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A fresh adapter is built on every tap over FilterMode.colors with row layout c9529, with
        // the editor passed twice. It is stored in gestureModel and then attached to colorGrid.
        editor.gestureModel = new StickerRowAdapter(
                editor, R.layout.c9529, FilterMode.colors,
                editor);
        editor.colorGrid.setAdapter(editor.gestureModel);
    }
}
