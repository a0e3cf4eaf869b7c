/*
 * Opens the colour grid of the text editor: the colour icon becomes the highlighted tab, the
 * keyboard is hidden, and only the colour grid remains visible, filled by a new adapter over
 * FilterMode.colorList.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

import com.telvivo.mixer.CollageEditorActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShadowTabSelectListener implements View.OnClickListener {
    private final CollageEditorActivity editor;

    public ShadowTabSelectListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.fontIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.colorIcon
            .setBackgroundResource(R.color.color_text2);
        editor.textureIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.alignmentIcon
            .setBackgroundResource(R.drawable.text_font);
        editor.textDoneIcon
            .setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity.hideKeyboard(editor, editor.textEditText);
        // The font grid, the free colour grid and the text colour row are set GONE, so they take
        // no space while the colour grid shows.
        editor.fontGridView.setVisibility(View.GONE);
        editor.colorGridView.setVisibility(View.VISIBLE);
        editor.freeColorGridView.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);

        // Each click builds a fresh StickerRowAdapter and stores it in fontAdapter, replacing the
        // previous one; the editor serves as both context and listener.
        editor.fontAdapter = new StickerRowAdapter(editor, R.layout.c9529,
                FilterMode.colorList, editor);
        editor.colorGridView.setAdapter(editor.fontAdapter);
    }
}
