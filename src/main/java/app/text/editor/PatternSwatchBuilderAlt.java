/*
 * Fills a LinearLayout with one square ImageView per entry of FrameLayoutProvider.frameIds, each
 * showing the image at the same position in ResourceIdArrays.layoutIdsC. Each swatch gets a
 * PatternSwatchClickListener, which looks up its value in this class's patternValues when tapped.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PatternSwatchBuilderAlt {

    static {
        new ArrayList<>();
    }

    public static int[] patternValues = null;
    public static int[] patternDrawables = null;

    public static void populate(Context context, LinearLayout stickerTabSwatch, StickerListener listener) {
        float textureSize = context.getResources().getDimension(R.dimen.textureSize);
        int size = (int) textureSize;

        if (stickerTabSwatch != null)
            stickerTabSwatch.removeAllViewsInLayout();

        // PatternSwatchClickListener reads this static array by view id at tap time, so swapping
        // it changes what every existing swatch reports.
        patternValues = FrameLayoutProvider.frameIds;
        patternDrawables = ResourceIdArrays.layoutIdsC;
        for (int index = 0; index < patternValues.length; index++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(5, 5, 5, 5);

            ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(patternDrawables[index]);
            // The position is used as the id, which the click listener turns back into an index
            // into patternValues.
            img.setId(index);
            img.setOnClickListener(new PatternSwatchClickListener(listener, img));
            stickerTabSwatch.addView(img);
        }
    }

}
