/*
 * Switches the text dialog to the font tab. It highlights the font button and hides the keyboard
 * for customEditText. It shows fontGrid and hides both color grids and textColorPanel.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowStickerTabListener implements View.OnClickListener {

    public final CollageActivity editor;

    public ShowStickerTabListener(CollageActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.color.color_text2);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);

        CollageActivity.hideKeyboard(editor, editor.customEditText);

        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid
                .setVisibility(View.GONE);
        editor.freeColorGrid
                .setVisibility(View.GONE);
        editor.textColorPanel.setVisibility(View.GONE);
        // Each tap builds a new FontListAdapter over editor.fontPaths with row layout c9526. It
        // keeps the adapter in layoutConfig and attaches it to fontGrid.
        editor.layoutConfig = new FontListAdapter(editor, R.layout.c9526,
                editor.fontPaths, editor);
        editor.fontGrid.setAdapter(editor.layoutConfig);
    }
}
