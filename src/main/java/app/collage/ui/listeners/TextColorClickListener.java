/*
 * Puts a CascadingScreen's text tools into font mode. It highlights fontIcon and resets the other
 * five icons, hides the keyboard, and leaves fontGrid as the only visible panel of the four. It
 * then gives fontGrid a new FontListAdapter over fontPaths.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FontListAdapter;

import com.telvivo.mixer.CascadingScreen;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextColorClickListener implements View.OnClickListener {
    public final CascadingScreen editor;

    public TextColorClickListener(CascadingScreen editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        // Only fontIcon gets color_text2, marking font as the active tool; the other five get
        // text_font.
        this.editor.fontIcon.setBackgroundResource(R.color.color_text2);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);
        CascadingScreen access = this.editor;
        // hideKeyboard is a static helper on CascadingScreen that takes the screen and its
        // textEditor.
        CascadingScreen.hideKeyboard(access, access.textEditor);
        // After this block exactly one of the four panels is VISIBLE. The other three are GONE and
        // take no layout space.
        this.editor.fontGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorRow.setVisibility(View.GONE);
        CascadingScreen access2 = this.editor;
        // A new FontListAdapter is built on each click and stored in fontAdapter, which
        // setAdapter then reads.
        access2.fontAdapter = new FontListAdapter(access2, R.layout.c9526, access2.fontPaths, access2);
        CascadingScreen access3 = this.editor;
        access3.fontGrid.setAdapter(access3.fontAdapter);
    }
}
