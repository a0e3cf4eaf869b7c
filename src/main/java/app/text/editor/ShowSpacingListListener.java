/*
 * Click handler for the texture tab of a text editor screen. It highlights that tab and resets the
 * other five, dismisses the keyboard from the owner's text field, shows the free color grid
 * together with the text color layout, and fills that grid with a new
 * StickerRowAdapterWithDefaults over FilterMode.textColors. The adapter is stored in the owner's
 * stickerOptions before being attached.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowSpacingListListener implements View.OnClickListener {
    public final CollageEditorActivity8 owner;
    public ShowSpacingListListener(CollageEditorActivity8 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollageEditorActivity8 activity8 = this.owner;
        activity8.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        // The texture tab, not a spacing tab, is the one given the highlight color here; the other
        // five return to text_font.
        this.owner.textureButton.setBackgroundResource(R.color.color_text2);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity8 activity82 = this.owner;
        // The keyboard goes through the owner's static helper, which takes the activity and the
        // text field to release.
        CollageEditorActivity8.hideKeyboard(activity82, activity82.textEditor);
        // freeColorGrid and textColorLayout show, and the other grids do not.
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.freeColorGrid.setVisibility(View.VISIBLE);
        this.owner.textColorLayout.setVisibility(View.VISIBLE);
        CollageEditorActivity8 activity83 = this.owner;
        // A fresh adapter is built on every click, passing the owner as context and last argument,
        // and it replaces whatever stickerOptions held before.
        activity83.stickerOptions = new StickerRowAdapterWithDefaults(this.owner, R.layout.c9529, FilterMode.textColors, activity83);
        CollageEditorActivity8 activity84 = this.owner;
        activity84.freeColorGrid.setAdapter(activity84.stickerOptions);
    }
}
