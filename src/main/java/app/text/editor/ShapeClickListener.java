/*
 * Handles a tap on a shape thumbnail, whose view id selects an entry in CollageApp.textureResIds.
 * One specific entry opens an AmbilWarna color picker. Choosing a color fills a bitmap the size of
 * the collage view's current image, masks it by that image's transparency, runs it through the
 * editor's addShadow and sets the result with setImages. Any other entry is saved as the editor's
 * textureResId, built into a mask by buildTextureMask, and set through addShadow in the same way.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import app.util.CollageUtils;
import yuku.ambilwarna.AmbilWarnaDialog;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageEditorActivity7;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoCollageView3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

/**
 * The clicked view's id is an index into CollageApp.textureResIds and must lie inside that array.
 */
public class ShapeClickListener implements View.OnClickListener {
  @Override 
  public void onClick(View view) {
    if (CollageApp.textureResIds[view.getId()] == R.drawable.text_font_12) {
      // The picker opens at Color.RED, and the true argument enables its alpha slider.
      AmbilWarnaDialog p = new AmbilWarnaDialog(this.editor, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
		@Override 
		public void onOk(AmbilWarnaDialog dialog, int color) {
			PhotoCollageView3 _photoCollageView = editor.collageView;
			Bitmap src=_photoCollageView.getImage();
						
			Rect srcRect=new Rect(0,0,src.getWidth(),src.getHeight());
			Bitmap cBitmap = Bitmap.createBitmap(srcRect.width(), srcRect.height(), Bitmap.Config.ARGB_8888);
			int w = CollageUtils.fillWithColor(cBitmap,color,srcRect);
			int pixels[] = new int[ w * srcRect.height() ];
			int cPixels[] = new int[w * srcRect.height() ];
			   
			src.getPixels(pixels, 0, srcRect.width(),  0, 0, srcRect.width(), srcRect.height());
			cBitmap.getPixels(cPixels, 0, srcRect.width(),  0, 0, srcRect.width(), srcRect.height());
			// Keep the colored fill only where the source image is not transparent
			for (int i=0; i < pixels.length; i++) {
				// Only an exact match to Color.TRANSPARENT (0) clears the fill. A pixel such as
				// 0x00FFFFFF has zero alpha but nonzero colour bits, so it keeps the chosen
				// colour.
				if (pixels[i] == Color.TRANSPARENT) {
					cPixels[i] = Color.TRANSPARENT;
				}
			}
			cBitmap.setPixels(cPixels, 0, srcRect.width(),0, 0, srcRect.width(),srcRect.height());
			// The masked fill goes through addShadow and replaces the canvas image.
			Bitmap processedImage=editor.addShadow(cBitmap);
			_photoCollageView.setImages(processedImage);
		}
		// Cancelling leaves the collage image as it was.
		@Override 
		public void onCancel(AmbilWarnaDialog dialog) {
			
		}
		});
      p.show();
    }
    else {
      // The chosen resource id is saved on the editor before the mask is built, so later code can
      // read the current texture.
      this.editor.textureResId = CollageApp.textureResIds[view.getId()];
      Bitmap shape=this.editor.buildTextureMask(this.editor.textureResId);
      this.editor.collageView.setImages(this.editor.addShadow(shape));
    }
  }
  
  public final CollageEditorActivity7 editor;
  
  public ShapeClickListener(CollageEditorActivity7 editor) {
    this.editor = editor;
  }
}
