/*
 * Click handler that switches the CollageEditActivity sticker adapter to the
 * FilterMode.firstStickers set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity;

public class Panel1ModeAListener implements View.OnClickListener{

    public final CollageEditActivity activity;

    public Panel1ModeAListener(CollageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The array is assigned by reference, and notifyDataSetChanged makes the list redraw from
        // it.
        activity.stickerAdapter.stickerIds =  FilterMode.firstStickers;
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
