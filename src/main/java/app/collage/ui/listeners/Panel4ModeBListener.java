/*
 * Click handler that switches the CollageMixerActivity sticker adapter to the
 * FilterMode.secondStickers set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageMixerActivity;

public class Panel4ModeBListener implements View.OnClickListener{

    public final CollageMixerActivity activity;

    public Panel4ModeBListener(CollageMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The array is assigned by reference, and notifyDataSetChanged makes the list redraw from
        // it.
        activity.stickerAdapter.stickerIds =  FilterMode.secondStickers;
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
