/*
 * Click handler for one swatch made by TextureColorPanels.populateColors, which passes that
 * swatch's parsed color to colorSelector.onSizeChanged.
 */
package app.collage.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.text.editor.StickerListener;

public class ColorSwatchClickListener implements View.OnClickListener {
	
	public final StickerListener colorSelector;
	public final ImageView swatch;
	
	public ColorSwatchClickListener(final StickerListener colorSelector, final ImageView swatch) {
		this.colorSelector = colorSelector;
		this.swatch = swatch;
	}
	
	@Override
	public void onClick(View arg0) {
		// The swatch id is its index in colorHexes, so populateColors must have filled that array
		// first.
		colorSelector.onSizeChanged(Color.parseColor(TextureColorPanels.colorHexes[swatch.getId()]));
	}

}
