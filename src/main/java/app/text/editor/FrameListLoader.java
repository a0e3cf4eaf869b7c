package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Builds the layout strip of the seven-photo editor and records the frame ids it shows, as
 * FrameGallery does for the photo frames.
 */
public class FrameListLoader
{
    public static int[] frameIds = null;
    public static int[] thumbIds = null;

    static public void setup(Context context, LinearLayout masterLayout, StickerListener callback)
    {
        int stickerSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        if (masterLayout != null)
        {
            masterLayout.removeAllViewsInLayout();
        }

        frameIds = FrameData2.frames;
        thumbIds = ResourceIdArrays.layoutIdsG;

        for (int i = 0; i < frameIds.length; i++)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(stickerSize, stickerSize);
            params.setMargins(5, 5, 5, 5);

            ImageView view = new ImageView(context);
            view.setLayoutParams(params);
            view.setImageResource(thumbIds[i]);
            // The position becomes the view id; FilterClickListener reads it back as an index.
            view.setId(i);
            view.setOnClickListener(new FilterClickListener(callback, view));

            masterLayout.addView(view);
        }
    }
}
