/*
 * Puts a CollageEditorActivity's text tools into font mode. It highlights fontIcon and resets the
 * other five icons, hides the keyboard, and leaves fontGridView as the only visible panel of the
 * four. It then fills fontGridView with a new FontListAdapter over fontPaths.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FontListAdapter;

import com.telvivo.mixer.CollageEditorActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FontSizeClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public FontSizeClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        // Only fontIcon gets color_text2, marking font as the active tool; the rest get text_font.
        this.editor.fontIcon.setBackgroundResource(R.color.color_text2);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignmentIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity access = this.editor;
        CollageEditorActivity.hideKeyboard(access, access.textEditText);
        // After this block exactly one of the four panels is VISIBLE. The other three are GONE and
        // take no layout space.
        this.editor.fontGridView.setVisibility(View.VISIBLE);
        this.editor.colorGridView.setVisibility(View.GONE);
        this.editor.freeColorGridView.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);
        CollageEditorActivity access2 = this.editor;
        // A fresh adapter is built on each click and kept in textColorAdapter. setAdapter reads
        // that field, so the field must be assigned first.
        access2.textColorAdapter = new FontListAdapter(access2, R.layout.c9526, access2.fontPaths, access2);
        CollageEditorActivity access3 = this.editor;
        access3.fontGridView.setAdapter(access3.textColorAdapter);
    }
}
