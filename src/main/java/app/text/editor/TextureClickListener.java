/*
 * Click handler for thumbnails built by FilterThumbnails.fillLayout: the image view's id, set
 * there to its index, selects the FilterThumbnails.filterIds entry passed to
 * callback.onTabChanged.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class TextureClickListener implements View.OnClickListener {

    public final StickerListener callback;
    public final ImageView imageView;

    public TextureClickListener(StickerListener callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // fillLayout must run first, or filterIds is still null.
        callback.onTabChanged(FilterThumbnails.filterIds[imageView.getId()]);
    }

}
