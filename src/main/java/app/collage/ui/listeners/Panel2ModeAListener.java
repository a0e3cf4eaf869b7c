/*
 * Click handler that switches the CollageEditActivity2 sticker adapter to the
 * FilterMode.firstStickers set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditActivity2;

public class Panel2ModeAListener implements View.OnClickListener{

    public final CollageEditActivity2 activity;

    public Panel2ModeAListener(CollageEditActivity2 activity) {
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
