/*
 * Fills a layout with square thumbnails, one per entry of GridPoints.frames, and keeps that array
 * and its image array in static fields. Each thumbnail's view id is set to its index, and its
 * TextureClickListener uses that id to read the matching filterIds entry and pass it to the
 * callback.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FilterThumbnails {
    private static List<Integer> selectedLengths = new ArrayList<Integer>();

    /**
     * Static and replaced on each fillLayout call, so clicks read whichever arrays were loaded
     * last.
     */
    public static int[] filterIds = null;
    public static int[] filterImages = null;

    /**
     * Builds one square thumbnail per entry of GridPoints.frames; ResourceIdArrays.layoutIdsF must
     * be at least as long.
     */
    public static void fillLayout(Context context, LinearLayout rootLayout, StickerListener callback) {
        // The dimension resource is converted to pixels and truncated, giving each thumbnail's
        // width and height.
        int pixel = (int) context.getResources().getDimension(R.dimen.textureSize);
        if (rootLayout != null) {
            // Clearing the old children first means repeated calls do not stack duplicate
            // thumbnails.
            rootLayout.removeAllViewsInLayout();
        }
        filterIds = GridPoints.frames;
        filterImages = ResourceIdArrays.layoutIdsF;
        for (int i = 0; i < filterIds.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixel, pixel);
            params.setMargins(5, 5, 5, 5);
            ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(filterImages[i]);
            // View ids start at 0 and equal array indexes; TextureClickListener depends on this
            // mapping.
            img.setId(i);
            img.setOnClickListener(new TextureClickListener(callback, img));
            rootLayout.addView(img);
        }
    }
}
