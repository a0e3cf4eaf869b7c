/*
 * Fills a LinearLayout with square image views, one per texture drawable or one per palette
 * colour, and wires each view to a listener that receives the tapped view. Both builders clear the
 * layout first, so calling them again replaces the views rather than appending.
 */
package app.collage.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.text.editor.StickerListener;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextureAndColorLoader {
    /**
     * Set to ColorPalette.colors by addColorViews and null until then; static, so every caller
     * sees the same array.
     */
    public static String[] colorValues = null;

    public static void addTextureViews(Context context, LinearLayout layout,
                                       StickerListener listener) {
        // getDimension returns pixels as a float, which the cast truncates: 48.7 becomes 48.
        int textureSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        if (layout != null) {
            layout.removeAllViewsInLayout();
        }
        for (int i = 0; i < textureIds.length; i++) {
            LinearLayout.LayoutParams imgParms = new LinearLayout.LayoutParams(textureSize,
                    textureSize);
            // The margins are raw pixels and are not scaled for density.
            imgParms.setMargins(5, 5, 5, 5);
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(imgParms);
            iv.setImageResource(textureIds[i]);

            // The view id is the array index, so a tapped view can be mapped back to its entry in
            // textureIds.
            iv.setId(i);
            iv.setOnClickListener(new ItemSelectListener(listener, iv));

            layout.addView(iv);
        }
    }

    public static void addColorViews(Context context, LinearLayout layout,
                                     StickerListener listener) {
        int textureSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        if (layout != null) {
            layout.removeAllViewsInLayout();
        }
        colorValues=ColorPalette.colors;
        for (int i = 0; i < colorValues.length; i++) {
            LinearLayout.LayoutParams imgParms = new LinearLayout.LayoutParams(textureSize,
                    textureSize);
            imgParms.setMargins(5, 5, 5, 5);
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(imgParms);
            // Each entry must be a string that Color.parseColor accepts, such as #RRGGBB; any
            // other string throws IllegalArgumentException.
            iv.setBackgroundColor(Color.parseColor(colorValues[i]));

            // The id is the index into colorValues.
            iv.setId(i);
            iv.setOnClickListener(new ColorItemListener(listener, iv));

            layout.addView(iv);
        }
    }

    /**
     * Order matters, because a texture's index here becomes the id of its view; the 25 entries get
     * ids 0 to 24.
     */
    public static int[] textureIds = {
            R.drawable.texture_final_1,
            R.drawable.texture_final_2,
            R.drawable.texture_final_3,
            R.drawable.texture_final_4,
            R.drawable.texture_final_5,
            R.drawable.texture_final_6,
            R.drawable.texture_final_7,
            R.drawable.texture_final_8,
            R.drawable.texture_final_9,
            R.drawable.texture_final_10,
            R.drawable.texture_final_11,
            R.drawable.texture_final_12,
            R.drawable.texture_final_13,
            R.drawable.texture_final_14,
            R.drawable.texture_final_15,
            R.drawable.texture_final_16,
            R.drawable.texture_final_17,
            R.drawable.texture_final_18,
            R.drawable.texture_final_19,
            R.drawable.texture_final_20,
            R.drawable.texture_final_21,
            R.drawable.texture_final_22,
            R.drawable.texture_final_23,
            R.drawable.texture_final_24,
            R.drawable.texture_final_25
    };

}
