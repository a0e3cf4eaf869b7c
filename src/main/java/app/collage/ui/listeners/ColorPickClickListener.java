/*
 * Switches a CascadingScreen's text tools to the color panel. It highlights the color icon and
 * resets the other five icons, hides the soft keyboard, and leaves colorGrid as the only visible
 * panel of the four. It then fills colorGrid with a fresh StickerRowAdapter over
 * FilterMode.colorList.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

import com.telvivo.mixer.CascadingScreen;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ColorPickClickListener implements View.OnClickListener {
    public final CascadingScreen editor;

    public ColorPickClickListener(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        // Only colorIcon gets the color_text2 background. The sibling listeners use the same
        // pattern to mark which tool is active.
        this.editor.colorIcon.setBackgroundResource(R.color.color_text2);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);
        CascadingScreen access = this.editor;
        CascadingScreen.hideKeyboard(access, access.textEditor);
        this.editor.fontGrid.setVisibility(View.GONE);
        // GONE panels also give up their layout space, so colorGrid is the only one laid out.
        this.editor.colorGrid.setVisibility(View.VISIBLE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorRow.setVisibility(View.GONE);
        CascadingScreen access2 = this.editor;
        // A new adapter is built on every click and stored in layoutHelper before colorGrid reads
        // it from there.
        access2.layoutHelper = new StickerRowAdapter(access2, R.layout.c9529, FilterMode.colorList, access2);
        CascadingScreen access3 = this.editor;
        access3.colorGrid.setAdapter(access3.layoutHelper);
    }
}
