package app.collage.ui.listeners;

import android.view.View;

import app.text.editor.FilterMode;

import com.telvivo.mixer.CollageEditorActivity;

public class VectorStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity host;

    @Override
    public void onClick(View view) {
        // Swap the array before notifyDataSetChanged, or the grid redraws with the previous pack
        // instead of the ninth.
        host.stickerAdapter.stickerIds = FilterMode.ninthStickers;
        CollageEditorActivity activity = host;
        activity.stickerAdapter.notifyDataSetChanged();
    }

    public VectorStickerClickListener(CollageEditorActivity collageEditorActivity) {
        this.host = collageEditorActivity;
    }
}
