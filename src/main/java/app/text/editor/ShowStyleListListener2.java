/*
 * Click handler for the color tab of a text editor screen. It highlights that tab and resets the
 * other five, dismisses the keyboard from the owner's text field, switches the panel area so the
 * color grid is the one visible view, and fills that grid with a new StickerRowAdapter over
 * FilterMode.textColors. The adapter is stored in the owner's layerPanel first and then read back
 * from there to attach it.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowStyleListListener2 implements View.OnClickListener {
    public final CollageEditorActivity7 owner;
    public ShowStyleListListener2(CollageEditorActivity7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollageEditorActivity7 activity7 = this.owner;
        activity7.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only the color tab gets the highlight color; the other tabs return to the plain
        // text_font background.
        this.owner.colorButton.setBackgroundResource(R.color.color_text2);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity7 activity72 = this.owner;
        // The keyboard goes through the owner's static helper, which takes the activity and the
        // text field to release.
        CollageEditorActivity7.hideKeyboard(activity72, activity72.textEditor);
        // Only the color grid shows.
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.freeColorGrid.setVisibility(View.GONE);
        this.owner.textColorLayout.setVisibility(View.GONE);
        CollageEditorActivity7 activity73 = this.owner;
        // A fresh adapter is built on every click, passing the owner both as context and as the
        // last argument, and it replaces whatever layerPanel held before.
        activity73.layerPanel = new StickerRowAdapter(this.owner, R.layout.c9529, FilterMode.textColors, activity73);
        CollageEditorActivity7 activity74 = this.owner;
        activity74.colorGrid.setAdapter(activity74.layerPanel);
    }
}
