package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class FrameTileClickListener implements View.OnClickListener {

    public final StickerListener callback;
    public final ImageView imageView;

    public FrameTileClickListener(StickerListener callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The image id is the index FrameHelper.attach gave it, so that must run first.
        callback.onTabChanged(FrameHelper.frameIds[imageView.getId()]);
    }

}
