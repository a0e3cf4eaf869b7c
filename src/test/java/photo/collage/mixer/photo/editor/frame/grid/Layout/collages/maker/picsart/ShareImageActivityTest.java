/*
 * Checks which file "share to other apps" sends, depending on the static StickerConfig.mode. In
 * mode 2 it is the picture saved last; in mode 1 it is PhotoShareActivity.imagePath, even when a
 * newer picture has been saved. The file behind the shared stream is found through its MediaStore
 * row, so TestMediaStore is installed before anything is saved.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.telvivo.gallery.TestMediaStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.filter.color.AdsInitializer;
import app.text.editor.StickerConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageActivityTest {

	/**
	 * Static state outlives a test within the same JVM, so the starting mode is captured here and
	 * put back after each test.
	 */
	private final int mode = StickerConfig.mode;

	@After
	public void restore() {
		StickerConfig.mode = mode;
	}

	/** Taps "share to other apps" and returns the file behind the sent stream's MediaStore row. */
	private static String sharedFile(Context context) {
		ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class).setup().get();
		share.findViewById(R.id.imageViewShareAll).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND Intent, whose EXTRA_STREAM is a content Uri
		// rather than a path.
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/*", sent.getType());
		Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		// The _data column of the stream's row gives the file path that is compared.
		Cursor row = context.getContentResolver().query(stream, new String[] {"_data"}, null, null, null);
		assertTrue(row.moveToFirst());
		String path = row.getString(0);
		row.close();
		return path;
	}

	@Test
	public void sendsTheJustSavedPictureOrTheCreationOpenedInMode1() {
		Context context = RuntimeEnvironment.getApplication();
		TestMediaStore.install();
		Bitmap picture = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);

		// saveBitmap returns true on success; the second argument is the file name prefix.
		assertTrue(AdsInitializer.saveBitmap(context, picture, "Share_"));
		StickerConfig.mode = 2;
		assertEquals(Fixtures.lastSaved().getPath(), sharedFile(context));

		// imagePath points at the first saved file, and the second save makes another file the
		// latest. Mode 1 must therefore send imagePath, not whatever was saved last.
		PhotoShareActivity.imagePath = Fixtures.lastSaved().getPath();
		assertTrue(AdsInitializer.saveBitmap(context, picture, "Mine_"));
		StickerConfig.mode = 1;
		assertEquals(PhotoShareActivity.imagePath, sharedFile(context));
	}
}
