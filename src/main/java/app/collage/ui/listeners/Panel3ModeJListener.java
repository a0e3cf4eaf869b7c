/*
 * Click handler that switches the CollageEditorActivity sticker adapter to the
 * FilterMode.tenthStickers set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class Panel3ModeJListener implements View.OnClickListener{

    public final CollageEditorActivity activity;

    public Panel3ModeJListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The array is assigned by reference, and notifyDataSetChanged makes the list redraw from
        // it.
        activity.stickerAdapter.stickerIds = FilterMode.tenthStickers;
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
