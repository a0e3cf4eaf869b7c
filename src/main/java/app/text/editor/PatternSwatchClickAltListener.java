/*
 * Reports a tapped swatch to the StickerListener as the TextureLoader.textureIds entry at the
 * swatch view's id, so that id must be a valid index into the array.
 */
package app.text.editor;

import android.view.View;
import android.widget.ImageView;

public class PatternSwatchClickAltListener implements View.OnClickListener {

    public final StickerListener listener;
    public final ImageView swatchView;

    public PatternSwatchClickAltListener(StickerListener listener, ImageView imageView) {
        this.listener = listener;
        this.swatchView = imageView;
    }

    @Override
    public void onClick(View v) {
        listener.onTabChanged(TextureLoader.textureIds[swatchView.getId()]);
    }

}
