package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Builds the layout strip of the eight-photo editor and records the frame ids it shows, as
 * FrameGallery does for the photo frames.
 */
public class FrameHelper
{
    public static int[] frameIds = null;
    public static int[] thumbIds = null;

    static public void attach(Context context, LinearLayout masterLayout, StickerListener callback)
    {
        int stickerSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        if (masterLayout != null)
        {
            masterLayout.removeAllViewsInLayout();
        }

        frameIds = FrameResources.frames;
        thumbIds = ResourceIdArrays.layoutIdsH;

        for (int i = 0; i < frameIds.length; i++)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(stickerSize, stickerSize);
            params.setMargins(5, 5, 5, 5);

            ImageView view = new ImageView(context);
            view.setLayoutParams(params);
            view.setImageResource(thumbIds[i]);
            // The position becomes the view id; FrameTileClickListener reads it back as an index.
            view.setId(i);
            view.setOnClickListener(new FrameTileClickListener(callback, view));

            masterLayout.addView(view);
        }
    }
}
