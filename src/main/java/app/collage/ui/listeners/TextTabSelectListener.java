/*
 * Shows the free colour panel of the text editor: the texture icon is highlighted, the keyboard is
 * hidden, the font and colour grids are removed, and the free colour grid with its text colour row
 * is made visible.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.mixer.CollageEditorActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextTabSelectListener implements View.OnClickListener {
    private final CollageEditorActivity editor;

    public TextTabSelectListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.fontIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.colorIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.textureIcon
            .setBackgroundResource(R.color.color_text2);
        editor.alignmentIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.textDoneIcon
            .setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity.hideKeyboard(editor, editor.textEditText);
        editor.fontGridView.setVisibility(View.GONE);

        editor.colorGridView.setVisibility(View.GONE);
        editor.freeColorGridView.setVisibility(View.VISIBLE);
        editor.textColorLayout.setVisibility(View.VISIBLE);

        // A new StickerRowAdapterWithDefaults over FilterMode.colorList is built on each click and
        // kept in freeColorAdapter; the editor serves as both context and listener.
        editor.freeColorAdapter = new StickerRowAdapterWithDefaults(editor, R.layout.c9529,
                FilterMode.colorList, editor);
        editor.freeColorGridView.setAdapter(editor.freeColorAdapter);
    }
}
