/*
 * Opens the free colour panel for the text editor: it highlights the texture icon, hides the
 * keyboard, swaps which grids are visible and fills the free colour grid with a fresh adapter over
 * FilterMode.colorList.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.mixer.CascadingScreen;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class OutlineTabSelectListener implements View.OnClickListener {
    private final CascadingScreen editor;

    public OutlineTabSelectListener(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        editor.textureIcon.setBackgroundResource(R.color.color_text2);
        editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);

        CascadingScreen.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        // Only the free colour grid and the text colour row stay visible; the font and colour
        // grids are set GONE, so they take no space.
        editor.freeColorGrid.setVisibility(View.VISIBLE);
        editor.textColorRow.setVisibility(View.VISIBLE);

        // A new adapter is built on every click and kept in effectHelper, replacing any earlier
        // one; the editor acts as both context and listener.
        editor.effectHelper = new StickerRowAdapterWithDefaults(editor, R.layout.c9529,
                FilterMode.colorList, editor);
        editor.freeColorGrid.setAdapter(editor.effectHelper);
    }
}
