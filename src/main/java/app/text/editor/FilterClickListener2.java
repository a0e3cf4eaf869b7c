/*
 * Rebuilds the image in the CollageEditorActivity2 collageView when a texture swatch is tapped.
 * The tapped view's id indexes CollageApp.textureResIds. If that entry is the text_font_12
 * drawable, a color picker opens and the chosen color is painted inside the current image's shape.
 * Otherwise the indexed texture resource becomes a mask through createMaskFromResource. Both paths
 * pass the result through owner.createShadowBitmap before setImages.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import app.util.CollageUtils;

public class FilterClickListener2 implements View.OnClickListener {

    public final CollageEditorActivity2 owner;

    public FilterClickListener2(final CollageEditorActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // v.getId() must be a valid index into textureResIds.
        if (CollageApp.textureResIds[v.getId()] == R.drawable.text_font_12) {
            // Cancelling leaves the image as it was; only onOk rebuilds it.
            new AmbilWarnaDialog(owner, -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    CollageView2 cv = owner.collageView;
                    Bitmap bitmap = cv.getImage();
                    int position = bitmap.getWidth();
                    Rect r = new Rect(0, 0, position, bitmap.getHeight());
                    Bitmap maskBitmap = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
                    int blueColor = CollageUtils.fillWithColor(maskBitmap, color, r);
                    // getPixels needs colors to hold at least width times height entries, so the
                    // value returned by fillWithColor must be at least the bitmap width.
                    int[] colors = new int[r.height() * blueColor];
                    int[] result = new int[colors.length];
                    bitmap.getPixels(colors, 0, r.width(), 0, 0, r.width(), r.height());
                    maskBitmap.getPixels(result, 0, r.width(), 0, 0, r.width(), r.height());
                    // Copies the source's transparency into the mask. A source pixel equal to 0
                    // clears the matching mask pixel, and any other source pixel keeps the picked
                    // color.
                    for (int i = 0; i < colors.length; i++) {
                        // check is pixel is transparent
                        if (colors[i] == 0) {
                            result[i] = 0;
                        }
                    }
                    maskBitmap.setPixels(result, 0, r.width(), 0, 0, r.width(), r.height());
                    cv.setImages(owner.createShadowBitmap(maskBitmap));
                }
            }).show();
        } else {
            // The chosen id is stored on the owner before the mask is built from it.
            owner.textureResId = CollageApp.textureResIds[v.getId()];
            this.owner.collageView.setImages(this.owner.createShadowBitmap(this.owner.createMaskFromResource(this.owner.textureResId)));
        }
    }
}
