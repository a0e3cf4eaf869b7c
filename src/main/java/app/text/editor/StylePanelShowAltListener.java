/*
 * Handles the colour button for CollageActivity. It highlights colorButton, resets the other five
 * buttons, and hides the keyboard for customEditText. It shows only colorGrid and fills it with a
 * new StickerRowAdapter over FilterMode.rowIds, which is stored in overlayState.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class StylePanelShowAltListener implements View.OnClickListener {

    public final CollageActivity editor;

    public StylePanelShowAltListener(CollageActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.color.color_text2);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.doneButton.setBackgroundResource(R.drawable.text_font);

        CollageActivity.hideKeyboard(this.editor, this.editor.customEditText);

        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.VISIBLE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorPanel.setVisibility(View.GONE);


        // This is the plain StickerRowAdapter, not the WithDefaults variant used for
        // freeColorGrid. It is rebuilt on every click.
        this.editor.overlayState  = new StickerRowAdapter(this.editor, R.layout.c9529, FilterMode.rowIds, this.editor);
        this.editor.colorGrid.setAdapter(this.editor.overlayState);
    }
}
