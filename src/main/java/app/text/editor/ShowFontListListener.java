/*
 * Click handler for the font tab of a text editor screen. It highlights that tab and resets the
 * other five, dismisses the keyboard from the owner's custom text field, switches the panel area
 * so the font grid is the one visible view, and fills that grid with a new FontListAdapter over
 * the owner's fontPaths. The adapter is stored in the owner's cellList first and then read back
 * from there to attach it.
 */
package app.text.editor;

import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ShowFontListListener implements View.OnClickListener {
    public final CollageEditorActivity5 owner;
    public ShowFontListListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollageEditorActivity5 activity5 = this.owner;
        activity5.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // Only the font tab gets the highlight color; the other tabs return to the plain text_font
        // background.
        this.owner.fontButton.setBackgroundResource(R.color.color_text2);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity5 activity52 = this.owner;
        // The keyboard goes through the owner's static helper, which takes the activity and the
        // text field to release.
        CollageEditorActivity5.hideKeyboard(activity52, activity52.customTextEdit);
        // Only the font grid shows.
        this.owner.fontGrid.setVisibility(View.VISIBLE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.freeColorGrid.setVisibility(View.GONE);
        this.owner.textColorPanel.setVisibility(View.GONE);
        CollageEditorActivity5 activity53 = this.owner;
        // A fresh adapter is built on every click, passing the owner both as context and as the
        // last argument, and it replaces whatever cellList held before.
        activity53.cellList = new FontListAdapter(this.owner, R.layout.c9526, activity53.fontPaths, activity53);
        CollageEditorActivity5 activity54 = this.owner;
        activity54.fontGrid.setAdapter(activity54.cellList);
    }
}
