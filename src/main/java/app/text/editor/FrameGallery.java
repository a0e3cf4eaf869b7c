/*
 * Builds the row of frame thumbnails. It clears the target layout, then for each frame drawable
 * adds a square ImageView that shows the matching thumbnail. Each view carries its position as its
 * view id, so a click handler can map it back to that frame.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FrameGallery
{
    /**
     * Static list that populateFrames never touches.
     */
    static ArrayList<Integer> filterIds = new ArrayList<Integer>();
        public static int[] frameIds = null;
    public static int[] thumbIds = null;

    static public void populateFrames(Context context, LinearLayout masterLayout, StickerListener callback)
    {
        int stickerSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        if (masterLayout != null)
        {
            // The layout is cleared first, so calling populateFrames again replaces the thumbnails
            // instead of appending a second set.
            masterLayout.removeAllViewsInLayout();
        }

       frameIds = FrameApplication.frameResIds;
        // thumbIds is read with the same index as frameIds, so it needs at least frameIds.length
        // (50) entries.
        thumbIds = ResourceIdArrays.layoutIdsJ;

        for(int i = 0; i < frameIds.length; i++)
        {
            // Both sides come from the textureSize dimension, converted to whole pixels by the int
            // cast, so each thumbnail is square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(stickerSize, stickerSize);
            params.setMargins(5, 5, 5, 5);

            ImageView view = new ImageView(context);
            view.setLayoutParams(params);
            view.setImageResource(thumbIds[i]);
            // The id is the loop index, from 0 to 49, which is what the click listener later uses
            // as an array index.
            view.setId(i);
            view.setOnClickListener(new StickerSelectClickListener(callback, view));

            masterLayout.addView(view);
        }
    }
}
