/*
 * Reports a tapped swatch to the StickerListener as the PatternSwatchBuilderAlt.patternValues
 * entry at the swatch's id. That builder's populate must run first, since the array starts out
 * null.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class PatternSwatchClickListener implements View.OnClickListener {

    public final StickerListener listener;
    public final ImageView swatchView;

    public PatternSwatchClickListener(StickerListener listener, ImageView imageView) {
        this.listener = listener;
        this.swatchView = imageView;
    }

    @Override
    public void onClick(View v) {
        listener.onTabChanged(PatternSwatchBuilderAlt.patternValues[swatchView.getId()]);
    }

}
