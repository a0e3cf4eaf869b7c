/*
 * Tests the filters on tiny hand-made bitmaps whose exact output pixels can be worked out by hand.
 * Each test checks that the result is a new mutable bitmap of the same size as the source, and
 * that the source's own pixels are unchanged afterwards.
 */
package app.filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.effects.filters.ColorEffects;
import com.telvivo.mixer.Player;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {

	private static Bitmap bitmap(int w, int h, int... argb) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// The stride is w, so argb is read row by row and must hold exactly w * h pixels.
		b.setPixels(argb, 0, w, 0, 0, w, h);
		return b;
	}

	private static int[] pixels(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return p;
	}

	/** The filter's result is a new mutable bitmap of the source's size with these pixels. */
	private static void assertResult(Bitmap src, Bitmap out, int... expected) {
		assertNotSame(src, out);
		assertTrue(out.isMutable());
		assertEquals(src.getWidth(), out.getWidth());
		assertEquals(src.getHeight(), out.getHeight());
		assertArrayEquals(expected, pixels(out));
	}

	private static int grey(int v) {
		// Puts v into red, green and blue with full alpha. For example, 128 becomes 0xff808080.
		return 0xff000000 | v << 16 | v << 8 | v;
	}

	@Test
	public void colourMappingsMapEachPixelAndKeepAlpha() {
		// Channels 10, 20, 30 and 100, 150, 210, plus white and black. The clamping shows at both
		// ends.
		int[] in = {0xff0a141e, 0xff6496d2, 0xffffffff, 0xff000000};
		Bitmap src = bitmap(4, 1, in);

		// contrast 100 % through ContrastFilter: (v - 127.5) * 2 + 127.5, clamped
		assertResult(src, ImageFilters.adjustContrast(src, 100), 0xff000000, 0xff48acff, 0xffffffff, 0xff000000);
		// brightness +20 %: +51 on each channel, clamped
		assertResult(src, ImageFilters.adjustBrightness(src, 20), 0xff3d4751, 0xff97c9ff, 0xffffffff, 0xff333333);
		// sepia colour matrix, clamped
		assertResult(src, ImageFilters.applySepia(src), 0xff191611, 0xffc2ad87, 0xffffffef, 0xff000000);
		// auto levels: red 10..255 stretched to 0..255; a flat channel stays as it is
		Bitmap flatBlue = bitmap(2, 1, 0xff0a0040, 0xffffff40);
		// Contrast example: red 100 gives (100 - 127.5) * 2 + 127.5 = 72.5, which is 0x48 and
		// shows that the result is truncated. Green 150 gives 172.5, or 0xac, and blue 210 gives
		// 292.5, clamped to 255. Red 10 in the auto-levels case drops to 0.
		assertResult(flatBlue, ColorEffects.applyEffectA(flatBlue), 0xff000040, 0xffffff40);

		// alpha passes through
		Bitmap half = bitmap(1, 1, 0x80ff0000);
		// The unsigned shift takes the top byte, which is the alpha channel.
		assertEquals(0x80, ImageFilters.applySepia(half).getPixel(0, 0) >>> 24);
		// a filter id outside 0..74 hands back the picture itself
		assertSame(src, Player.FilterTask.applyFilter(75, src));
		assertSame(src, Player.FilterTask.applyFilter(-1, src));

		// None of the filters above wrote into the source bitmap.
		assertArrayEquals(in, pixels(src));
	}

	@Test
	public void convolutionsWeighTheNeighboursWithEdgesRepeated() {
		// 5 x 5 mid-grey with one white pixel in the middle
		int[] in = new int[25];
		Arrays.fill(in, grey(128));
		in[12] = grey(255);
		Bitmap src = bitmap(5, 5, in);

		int g = grey(128);
		// The expected grid changes only the four neighbours that share an edge with the white
		// pixel. The diagonal neighbours and the uniform grey keep their values.
		assertResult(src, ColorEffects.applyEffectC(src),
				g, g, g, g, g,
				g, g, grey(1), g, g,
				g, grey(1), grey(255), grey(1), g,
				g, g, grey(1), g, g,
				g, g, g, g, g);
		// radius 1: weights 1 2 1 along each axis
		assertResult(src, ImageFilters.applyStackBlur(src, 1),
				g, g, g, g, g,
				g, grey(136), grey(144), grey(136), g,
				g, grey(144), grey(160), grey(144), g,
				g, grey(136), grey(144), grey(136), g,
				g, g, g, g, g);

		assertArrayEquals(in, pixels(src));
	}

	@Test
	public void vignetteDarkensWithTheDistanceFromTheCentre() {
		int[] in = new int[25];
		Arrays.fill(in, 0xffffffff);
		Bitmap src = bitmap(5, 5, in);

		Bitmap out = ImageFilters.applyVignette(src, 255);
		// Compares the output with its own pixels, so this only checks that it is new, mutable and
		// the right size. The asserts below check the values.
		assertResult(src, out, pixels(out));
		assertEquals(0xffffffff, out.getPixel(2, 2));
		assertEquals(0xff6f6f6f, out.getPixel(2, 0));
		// A corner is darkest, and both corners match, because they are the same distance from the
		// centre.
		assertEquals(0xff333333, out.getPixel(0, 0));
		assertEquals(0xff333333, out.getPixel(4, 4));
		// strength 0 leaves the picture
		assertArrayEquals(in, pixels(ImageFilters.applyVignette(src, 0)));

		assertArrayEquals(in, pixels(src));
	}
}
