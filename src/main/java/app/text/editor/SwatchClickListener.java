/*
 * Forwards a tap on one pattern swatch to StickerListener.onTabChanged, passing that swatch's
 * stored pattern value.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class SwatchClickListener implements View.OnClickListener {

    public final StickerListener listener;
    public final ImageView swatchView;

    public SwatchClickListener(StickerListener listener, ImageView imageView) {
        this.listener = listener;
        this.swatchView = imageView;
    }

    /**
     * The id comes from the swatchView captured at construction, not from the clicked v. An id
     * outside patternValues throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onClick(View v) {
        // The swatch id is its index into the values PatternSwatchBuilder.populate recorded.
        listener.onTabChanged(PatternSwatchBuilder.patternValues[swatchView.getId()]);
    }

}
