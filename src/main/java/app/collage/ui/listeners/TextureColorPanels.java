/*
 * Fills a LinearLayout with square ImageView swatches, showing either texture drawables or solid
 * colors, and keeps the backing arrays in static fields. Each swatch gets its loop index as its
 * view id, and its click listener uses that id to look the value up again. The static arrays must
 * therefore stay as the last populate call left them while its swatches are shown. Both methods
 * clear the layout first, so repeated calls replace the swatches rather than appending to them.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.text.editor.StickerListener;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextureColorPanels {
	
	/**
	 * These are assigned by reference from ResourceIds and ColorPalette, and a later populate call
	 * replaces them for every swatch that reads them.
	 */
	public static int[] textureValues = null;
	public static String[] colorHexes = null;
	public static int[] textureDrawables = null;
	
	public static void populateTextures(final Context context, final LinearLayout linearLayout, final StickerListener textureSelector) {
		// getDimension returns pixels as a float, and the cast truncates, so 48.7 becomes 48.
		final int textureSize = (int)context.getResources().getDimension(R.dimen.textureSize);
		if (linearLayout != null) {
			linearLayout.removeAllViewsInLayout();
		}
		textureValues = ResourceIds.primaryIds;
		textureDrawables = ResourceIds.secondaryIds;
		// textureDrawables is indexed with the same i, so it must be at least as long as
		// textureValues.
		for (int i = 0; i < textureValues.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textureSize, textureSize);
			// LayoutParams margins are raw pixels, here 5 on every side.
			params.setMargins(5, 5, 5, 5);
			ImageView swatch = new ImageView(context);
			swatch.setLayoutParams(params);
			swatch.setImageResource(textureDrawables[i]);
			swatch.setId(i);
			swatch.setOnClickListener(new FilterIconClickListener(textureSelector, swatch));
			linearLayout.addView(swatch);
		}
	}
	
	public static void populateColors(final Context context, final LinearLayout linearLayout, final StickerListener colorSelector) {
		final int textureSize = (int)context.getResources().getDimension(R.dimen.textureSize);
		if (linearLayout != null) {
			linearLayout.removeAllViewsInLayout();
		}
		colorHexes = ColorPalette.colors;
		for (int i = 0; i < colorHexes.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textureSize, textureSize);
			params.setMargins(5, 5, 5, 5);
			ImageView swatch = new ImageView(context);
			swatch.setLayoutParams(params);
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
			// stops the loop with the earlier swatches already added.
			swatch.setBackgroundColor(Color.parseColor(colorHexes[i]));
			swatch.setId(i);
			swatch.setOnClickListener(new ColorSwatchClickListener(colorSelector, swatch));
			linearLayout.addView(swatch);
		}
	}

}
