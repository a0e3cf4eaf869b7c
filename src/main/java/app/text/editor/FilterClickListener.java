package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class FilterClickListener implements View.OnClickListener {

    public final StickerListener callback;
    public final ImageView imageView;

    public FilterClickListener(StickerListener callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The image id is used as an index into FrameListLoader.frameIds, which must be long
        // enough.
        callback.onTabChanged(FrameListLoader.frameIds[this.imageView.getId()]);
    }

}
