/*
 * Click handler for the texture strip of the collage editor. One texture id opens a color picker
 * and the other ids apply a texture. For the picker, the chosen color is painted over a bitmap
 * sized like the current collage image. It is then cut to that image's shape by clearing pixels
 * where the image is transparent. Otherwise the texture id is stored in backId and masked by the
 * editor. Both paths add a drop shadow before the result replaces the collage view's image.
 */
package app.text.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import app.util.CollageUtils;
import yuku.ambilwarna.AmbilWarnaDialog;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageActivity;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.CollageView3;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class FrameSelectListener implements View.OnClickListener
{
	public final CollageActivity editor;

	public FrameSelectListener(CollageActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View view)
	{
		// The view id is used as an index into CollageApp.textureResIds, so texture views must be
		// numbered from 0.
		if (CollageApp.textureResIds[view.getId()] == R.drawable.text_font_12)
		{
			new AmbilWarnaDialog(editor, Color.RED,true, new AmbilWarnaDialog.OnAmbilWarnaListener()
			{
				@Override
				public void onCancel(AmbilWarnaDialog dialog)
				{

				}

				@Override
				public void onOk(AmbilWarnaDialog dialog, int color)
				{
					CollageView3 imageView = editor.collageView;

					// The current collage image acts as the mask, and the output takes its width
					// and height.
					Bitmap mask = imageView.getImage();
					int width = mask.getWidth();

					// get destination rectangle
					Rect destRect = new Rect(0, 0, width, mask.getHeight());
					// create output bitmap
					Bitmap output = Bitmap.createBitmap(destRect.width(),
														destRect.height(), Bitmap.Config.ARGB_8888);

					// The returned value is used as the row length when sizing both pixel buffers
					// below.
					int rowWidth = CollageUtils.fillWithColor(output, color, destRect);

					int[] pixels = new int[destRect.height() * rowWidth];
					int[] imgPixels = new int[destRect.height() * rowWidth];
					mask.getPixels(pixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
					output.getPixels(imgPixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());

					// keep pixels transparent where the current image is transparent
					for (int i = 0; i < pixels.length; i++)
					{
						int index = i;
						// Only a pixel equal to 0, with every channel zero, counts as transparent.
						// Partly transparent or opaque-black-free pixels of other values keep the
						// chosen color.
						if (pixels[index] == 0)
						{
							imgPixels[index] = 0;
						}
					}

					// The masked pixels are written back into the output before shadowing, so the
					// shadow follows the cut shape.
					output.setPixels(imgPixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
					imageView.setImages(editor.addDropShadow(output));
				}
			}).show();
		}
		else
		{
			// Recording backId before rendering lets later code know which texture is applied.
			editor.backId = CollageApp.textureResIds[view.getId()];

			editor.collageView.setImages(editor.addDropShadow(editor.maskTextureBitmap(editor.backId)));
		}
	}
}
