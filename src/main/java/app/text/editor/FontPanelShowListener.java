/*
 * Handles the font button for CollageEditorActivity2. It marks fontButton with color_text2 and the
 * rest with text_font, then hides the keyboard for textEditText. It then hides the color grids and
 * textColorLayout and binds a fresh FontListAdapter over fontPaths into fontGrid.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FontPanelShowListener implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public FontPanelShowListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);

        this.editor.fontButton.setBackgroundResource(R.color.color_text2);

        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity2.hideKeyboardFromView(this.editor, this.editor.textEditText);

        // The font grid is the only panel left showing.
        this.editor.fontGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);


        // The new adapter is kept in pointList before it is set on fontGrid, so the field and the
        // grid share one instance. The previous one is dropped each click.
        this.editor.pointList = new FontListAdapter(this.editor, R.layout.c9526, this.editor.fontPaths, this.editor);
        this.editor.fontGrid.setAdapter(this.editor.pointList);
    }
}
