/*
 * Fills a LinearLayout with one square ImageView per entry of ShapeProvider.frameIds, each showing
 * the image at the same position in ResourceIdArrays.layoutIdsB. Each swatch gets a
 * SwatchClickListener that reports to the given StickerListener. Both arrays are also published in
 * public statics.
 */
package app.text.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import collage.app.editor.core.main.module.feature.content.component.element.model.ShapeProvider;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PatternSwatchBuilder {

    static {
        new ArrayList<>();
    }

    public static int[] patternValues = null;
    public static int[] patternDrawables = null;

    public static void populate(Context context, LinearLayout stickerTabSwatch, StickerListener listener) {
        // getDimension returns pixels, and the cast truncates them to an int used for both the
        // width and the height.
        float textureSize = context.getResources().getDimension(R.dimen.textureSize);
        int size = (int) textureSize;

        if (stickerTabSwatch != null)
            stickerTabSwatch.removeAllViewsInLayout();

        patternValues = ShapeProvider.frameIds;
        // layoutIdsB is read at every frameIds position, so it must be at least as long as
        // frameIds.
        patternDrawables = ResourceIdArrays.layoutIdsB;
        for (int index = 0; index < patternValues.length; index++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(5, 5, 5, 5);

            ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(patternDrawables[index]);
            // The view id is the swatch's position, which lets a click map back to an entry in the
            // arrays.
            img.setId(index);
            img.setOnClickListener(new SwatchClickListener(listener, img));
            stickerTabSwatch.addView(img);
        }
    }

}
