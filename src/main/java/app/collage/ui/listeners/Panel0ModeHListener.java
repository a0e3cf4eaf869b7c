/*
 * Click handler that switches the CascadingScreen sticker adapter to the FilterMode.eighthStickers
 * set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CascadingScreen;

public class Panel0ModeHListener implements View.OnClickListener{

    public final CascadingScreen activity;

    public Panel0ModeHListener(CascadingScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // notifyDataSetChanged makes the list redraw from the new array instead of keeping its old
        // rows.
        activity.stickerAdapter.stickerIds = FilterMode.eighthStickers;
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
