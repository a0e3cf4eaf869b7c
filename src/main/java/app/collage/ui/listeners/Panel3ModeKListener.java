/*
 * Click handler that switches the CollageEditorActivity sticker adapter to the
 * FilterMode.eleventhStickers set.
 */
package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class Panel3ModeKListener implements View.OnClickListener{

    public final CollageEditorActivity activity;

    public Panel3ModeKListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The array is assigned by reference, and notifyDataSetChanged makes the list redraw from
        // it.
        activity.stickerAdapter.stickerIds = FilterMode.eleventhStickers;
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
