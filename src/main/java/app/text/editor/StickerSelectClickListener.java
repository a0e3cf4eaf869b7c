/*
 * Turns a click into a tab change. The stored ImageView's id, not the clicked view's, indexes
 * FrameGallery.frameIds, and the value found there goes to onTabChanged.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class StickerSelectClickListener implements View.OnClickListener {

    public final StickerListener listener;
    public final ImageView view;

    public StickerSelectClickListener(final StickerListener listener, final ImageView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        this.listener.onTabChanged(FrameGallery.frameIds[this.view.getId()]);
    }
}
