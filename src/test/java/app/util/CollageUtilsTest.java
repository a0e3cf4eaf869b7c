package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.text.editor.StickerConfig;

@RunWith(RobolectricTestRunner.class)
public class CollageUtilsTest {

	@Test
	public void buildsTheTempFolderAndAUniqueTempName() {
		// the temp folder, as the save tasks build it
		StringBuilder dir = new StringBuilder();
		CollageUtils.appendPath(dir, "/dcim/");
		assertEquals(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp",
				CollageUtils.buildPath(dir, StickerConfig.collageTag, "/temp"));

		// the temp name: the prefix, then the current time in milliseconds
		long before = System.currentTimeMillis();
		String name = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
		long after = System.currentTimeMillis();
		assertTrue(name, name.startsWith("temp_"));
		long time = Long.parseLong(name.substring("temp_".length()));
		assertTrue(before <= time && time <= after);

		// the saved creation's prefix
		assertEquals("Collage_", CollageUtils.appendSuffix(new StringBuilder("Collage"), "_"));
	}
}
