/*
 * Click handler for the color tab of a text editor screen. It highlights that tab and resets the
 * other five, dismisses the keyboard from the owner's custom text field, switches the panel area
 * so the color grid is the one visible view, and fills that grid with a new StickerRowAdapter over
 * FilterMode.textColors. The adapter is stored in the owner's layerPanel first and then read back
 * from there to attach it.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity6;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowStyleListListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;

    public ShowStyleListListener(CollageEditorActivity6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollageEditorActivity6 activity6 = this.owner;
        activity6.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only the color tab gets the highlight color; the other tabs return to the plain
        // text_font background.
        this.owner.colorButton.setBackgroundResource(R.color.color_text2);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity6 activity62 = this.owner;
        // The keyboard goes through the owner's static helper, which takes the activity and the
        // text field to release.
        CollageEditorActivity6.hideKeyboardFor(activity62, activity62.customEditText);
        // Only the color grid shows.
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.freeColorGrid.setVisibility(View.GONE);
        this.owner.textColorRow.setVisibility(View.GONE);
        CollageEditorActivity6 activity63 = this.owner;
        // A fresh adapter is built on every click, passing the owner both as context and as the
        // last argument, and it replaces whatever layerPanel held before.
        activity63.layerPanel = new StickerRowAdapter(this.owner, R.layout.c9529, FilterMode.textColors, activity63);
        CollageEditorActivity6 activity64 = this.owner;
        activity64.colorGrid.setAdapter(activity64.layerPanel);
    }
}
