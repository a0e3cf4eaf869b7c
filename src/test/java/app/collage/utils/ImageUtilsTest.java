package app.collage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.collage.ui.listeners.ScaleMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

	@Test
	public void fitKeepsTheAspectRatioCropFillsAndCentresNoSizeKeepsTheSource() {
		// 40 x 20: left quarter red, middle green, right quarter blue
		Bitmap src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		src.eraseColor(0xff00ff00);
		for (int y = 0; y < 20; y++) {
			for (int x = 0; x < 10; x++) {
				src.setPixel(x, y, 0xffff0000);
				src.setPixel(39 - x, y, 0xff0000ff);
			}
		}

		Bitmap wide = ImageUtils.fitBitmap(src, 100, 100, ScaleMode.FIT);
		assertEquals(100, wide.getWidth());
		assertEquals(50, wide.getHeight());
		Bitmap tall = ImageUtils.fitBitmap(src, 100, 10, ScaleMode.FIT);
		assertEquals(20, tall.getWidth());
		assertEquals(10, tall.getHeight());

		// CROP covers 10 x 10 (scaled to 20 x 10) and keeps its centre: green only
		Bitmap crop = ImageUtils.fitBitmap(src, 10, 10, ScaleMode.CROP);
		assertEquals(10, crop.getWidth());
		assertEquals(10, crop.getHeight());
		assertEquals(0xff00ff00, crop.getPixel(5, 5));
		assertEquals(0xff00ff00, crop.getPixel(1, 5));
		assertEquals(0xff00ff00, crop.getPixel(8, 5));

		// a view not laid out yet (size 0) gets the source back
		assertSame(src, ImageUtils.fitBitmap(src, 0, 100, ScaleMode.FIT));
	}
}
