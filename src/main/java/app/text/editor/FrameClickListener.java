/*
 * Click handler that turns a thumbnail's view id into an entry of FrameIds.ids and reports it
 * through the listener's onTabChanged.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class FrameClickListener implements View.OnClickListener
{
    public final StickerListener callback;
    public final ImageView view;

    public FrameClickListener(StickerListener callback, ImageView view)
    {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onClick(View view)
    {
        // The stored ImageView's id is used instead of the clicked view, and it must be a valid
        // index into FrameIds.ids.
        callback.onTabChanged(FrameIds.ids[this.view.getId()]);
    }
}
