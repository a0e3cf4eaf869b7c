package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import app.util.CollageUtils;
import yuku.ambilwarna.AmbilWarnaDialog;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity5;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * Handles a texture tap. The view id indexes CollageApp.textureResIds, and one entry opens a
 * coloring dialog instead of a texture.
 */
public class FilterSelectClickListener implements View.OnClickListener {

    public final CollageEditorActivity5 host;

    @Override
    public void onClick(View view) {
        if (CollageApp.textureResIds[view.getId()] == R.drawable.text_font_12) {
            // This opens the AmbilWarnaDialog starting from Color.RED. Its onOk callback receives the
            // chosen color, and onCancel does nothing.
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(host, Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {

                            CollageView4 magicView = host.magicView;
                            // The colored copy keeps the current image's exact width and height so
                            // pixels line up one to one.
                            Bitmap bmp1 = magicView.getImage();

                            int w = bmp1.getWidth();

                            // Get bounding box
                            Rect inputBound = new Rect(0, 0, w, bmp1.getHeight());

                            // Create color image
                            Bitmap colorBitmap = Bitmap.createBitmap(inputBound.width(), inputBound.height(), Bitmap.Config.ARGB_8888);
                            CollageUtils.fillWithColor(colorBitmap, color, inputBound);

                            // Apply colored mask
                            int[] allpixels = new int[inputBound.width() * inputBound.height()];
                            // getPixels needs at least width × height entries, so both arrays
                            // are sized from the bounding box width and height.
                            int[] allpixels2 = new int[inputBound.width() * inputBound.height()];
                            bmp1.getPixels(allpixels, 0, inputBound.width(), 0, 0, inputBound.width(), inputBound.height());
                            colorBitmap.getPixels(allpixels2, 0, inputBound.width(), 0, 0, inputBound.width(), inputBound.height());

                            // Only fully transparent pixels (exactly 0) clear the color, so the
                            // color takes the image's shape. A 100×50 image checks 5000 pixels.
                            // Partly transparent pixels keep the full color.
                            for (int it = 0; it < allpixels.length; it++) {
                                if (allpixels[it] == Color.TRANSPARENT)
                                    allpixels2[it] = Color.TRANSPARENT;
                            }

                            // Set pixels back to bitmap
                            colorBitmap.setPixels(allpixels2, 0, inputBound.width(), 0, 0, inputBound.width(), inputBound.height());

                            magicView.setImages(host.addShadow(colorBitmap));
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    });

            dialog.show();
        } else {
            // The chosen id is stored before loading, so later use of textureResId matches what is
            // shown.
            host.textureResId = (CollageApp.textureResIds[view.getId()]);

            Bitmap img = host.loadTextureMask(host.textureResId);
            img = host.addShadow(img);
            host.magicView.setImages(img);
        }
    }

    public FilterSelectClickListener(CollageEditorActivity5 host) {
        this.host = host;
    }

}
