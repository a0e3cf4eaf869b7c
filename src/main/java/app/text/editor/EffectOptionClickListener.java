/*
 * Applies a texture or a solid color to the image in the collage view when an option is clicked.
 * The clicked view's id indexes CollageApp.textureResIds. One entry, text_font_12, opens a color
 * picker instead of a texture: on OK the current image is repainted in the chosen color, its
 * transparent pixels are kept as they are, and a shadow is added. Any other entry is stored as
 * host.textureRes, turned into a mask by the host, given a shadow and set as the image.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity8;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import app.util.CollageUtils;
import yuku.ambilwarna.AmbilWarnaDialog;

public class EffectOptionClickListener implements View.OnClickListener {

    public final CollageEditorActivity8 host;

    public EffectOptionClickListener(CollageEditorActivity8 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The view id must be a valid index into textureResIds, so option views need ids 0 to
        // length minus 1.
        if (CollageApp.textureResIds[v.getId()] == R.drawable.text_font_12) {
            // The picker opens at opaque red; cancelling it changes nothing.
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(host, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog picker, int c) {
                    CollageView5 view = host.collageView;
                    Bitmap maskBitmap = view.getImage();
                    Rect region = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
                    Bitmap bitmapDest =  Bitmap.createBitmap(region.width(), region.height(), Bitmap.Config.ARGB_8888);
                    // getPixels below reads width × height pixels with a stride of the region
                    // width, so the value fillWithColor returns must be at least that width or the
                    // copies throw.
                    int[] pixels = new int[CollageUtils.fillWithColor(bitmapDest, c, region) * region.height()];
                    int[] pixels2 = new int[pixels.length];
                    maskBitmap.getPixels(pixels, 0, region.width(), 0, 0, region.width(), region.height());
                    bitmapDest.getPixels(pixels2, 0, region.width(), 0, 0, region.width(), region.height());
                    // keep the shape of the current image: its transparent pixels stay transparent
                    for (int i = 0; i < pixels.length; i++) {
                        // Only pixels exactly equal to 0 count as transparent; a pixel such as
                        // 0x00FFFFFF, with zero alpha but non-zero color bits, takes the new
                        // color.
                        if (pixels[i] == Color.TRANSPARENT) {
                            pixels2[i] = Color.TRANSPARENT;
                        }
                    }
                    bitmapDest.setPixels(pixels2, 0, region.width(), 0, 0, region.width(), region.height());
                    // The shadow is added after recoloring, so it follows the kept shape rather
                    // than the old colors.
                    view.setImages(host.addShadow(bitmapDest));
                }

                @Override
                public void onCancel(AmbilWarnaDialog picker) {

                }
            });
            dialog.show();
        } else {
            // The chosen resource is kept on the host before the mask is built from it, so later
            // code can read the current texture.
            host.textureRes = CollageApp.textureResIds[v.getId()];
            host.collageView.setImages(host.addShadow(host.createTextureMask(host.textureRes)));
        }
    }
}
