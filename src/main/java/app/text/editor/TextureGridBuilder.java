/*
 * Builds a row of clickable texture tiles in a LinearLayout. populate clears the layout and copies
 * frame ids and image resources into the static tileIds and tileResources. It then adds one square
 * ImageView per id, with each tile's click routed through a TextureTileClickListener carrying the
 * given StickerListener. Each call overwrites both static arrays.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextureGridBuilder {

    static {
        new ArrayList<>();
    }

    public static int[] tileIds = null;

    public static int[] tileResources = null;

    /**
     * textures must not be null when tileIds is non-empty. The null check guards only the
     * clearing step, not addView.
     */
    public static void populate(Context context, LinearLayout textures, StickerListener listener) {
        // getDimension returns pixels as a float; the cast truncates it to whole pixels for the
        // tile's width and height.
        int textureSize = (int) context.getResources().getDimension(R.dimen.textureSize);
        if (textures != null) {
            textures.removeAllViewsInLayout();
        }

        // Both static fields are reassigned on every call, so after populate they refer to these
        // two arrays.
        tileIds = FrameConstants2.frameIds;
        tileResources = ResourceIdArrays.layoutIdsI;

        // The loop runs over tileIds but indexes tileResources, so tileResources must be at least
        // as long as tileIds.
        for (int i = 0; i < tileIds.length; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textureSize,
                    textureSize);
            // setMargins takes pixels, so each tile gets a 5-pixel gap on every side.
            lp.setMargins(5, 5, 5, 5);

            ImageView textureView = new ImageView(context);
            textureView.setLayoutParams(lp);
            textureView.setImageResource(tileResources[i]);
            // The view id is the tile's index in tileIds, for example 0 for the first tile.
            textureView.setId(i);
            textureView.setOnClickListener(new TextureTileClickListener(listener, textureView));
            textures.addView(textureView);
        }
    }
}
