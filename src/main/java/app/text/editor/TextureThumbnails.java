/*
 * Fills a layout with square thumbnails, one per entry of PointProvider.frameIds, and keeps that
 * array and its image array in static fields. Each thumbnail's view id is set to its index and it
 * gets a TextureItemClickListener built with the same callback.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class TextureThumbnails {


    private static List<Integer> selectedLengths = new ArrayList<Integer>();
    /**
     * Static and replaced on each fillLayout call, so listeners reading them see the arrays from
     * the latest call.
     */
    public static int[] textureIds = null;
    public static int[] textureImages = null;

    /**
     * Builds one square thumbnail per entry of PointProvider.frameIds; ResourceIdArrays.layoutIdsE
     * must be at least as long.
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
        textureIds = PointProvider.frameIds;
        textureImages = ResourceIdArrays.layoutIdsE;
        for (int i = 0; i < textureIds.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixel, pixel);
            params.setMargins(5, 5, 5, 5);
            ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(textureImages[i]);
            // View ids equal array indexes, starting at 0, which lets a click map back to its
            // frameIds entry.
            img.setId(i);
            img.setOnClickListener(new TextureItemClickListener(callback, img));
            rootLayout.addView(img);
        }
    }
}
