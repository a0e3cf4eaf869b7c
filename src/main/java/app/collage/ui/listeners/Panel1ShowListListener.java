/*
 * Selects the color tab of the CollageEditActivity text panel: it highlights colorIcon, hides the
 * keyboard, leaves colorGrid as the only visible panel and fills it with a new StickerRowAdapter
 * over FilterMode.twelfthStickers.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;
import app.text.editor.StickerRowAdapter;

import com.telvivo.mixer.CollageEditActivity;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class Panel1ShowListListener implements View.OnClickListener{

    public final CollageEditActivity activity;

    public Panel1ShowListListener(CollageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        activity.fontIcon.setBackgroundResource(R.drawable.text_font);
        activity.colorIcon.setBackgroundResource(R.color.color_text2);
        activity.textureIcon.setBackgroundResource(R.drawable.text_font);
        activity.alignIcon.setBackgroundResource(R.drawable.text_font);
        activity.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditActivity.hideKeyboard(activity, activity.textEditor);

        // Exactly one of the four panels ends up visible, because fontGrid, freeColorGrid and
        // textColorLayout are all hidden.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);

        // A new adapter replaces the previous one on every click, so any row state held by the old
        // adapter is dropped.
        activity.stickerRowAdapter = new StickerRowAdapter(activity, R.layout.c9529, FilterMode.twelfthStickers, activity);
        activity.colorGrid.setAdapter(activity.stickerRowAdapter);
    }
}
