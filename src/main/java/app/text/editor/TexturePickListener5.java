package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.util.CollageUtils;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity4;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoCollageView2;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Texture tiles of CollageEditorActivity4: the view id indexes CollageApp.textureResIds; the
 * text_font_12 entry opens the colour picker for a solid frame colour, any other applies that
 * texture. Either is drawn only where the frame is opaque.
 */
public class TexturePickListener5 implements View.OnClickListener {
    public final CollageEditorActivity4 host;

    public TexturePickListener5(CollageEditorActivity4 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (CollageApp.textureResIds[view.getId()] == R.drawable.text_font_12) {
            new AmbilWarnaDialog(host, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    PhotoCollageView2 collageView = host.collageView;
                    Bitmap mask = collageView.getImage();
                    Rect rect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
                    Bitmap output = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    int[] pixels = new int[CollageUtils.fillWithColor(output, color, rect) * rect.height()];
                    int[] outPixels = new int[pixels.length];
                    mask.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    output.getPixels(outPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    // The colour stays only where the frame is not fully transparent.
                    for (int i = 0; i < pixels.length; i++) {
                        if (pixels[i] == 0) {
                            outPixels[i] = 0;
                        }
                    }
                    output.setPixels(outPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    collageView.setImages(host.createShadow(output));
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            // Stored on the host first, as onTabChanged masks this texture again for a new frame.
            host.textureRes = CollageApp.textureResIds[view.getId()];
            host.collageView.setImages(host.createShadow(host.loadMaskBitmap(host.textureRes)));
        }
    }
}
