package app.filter.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.AppUtils;
import app.text.editor.StickerConfig;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsInitializerTest {

	private final String tag = StickerConfig.collageTag;
	private final int mode = StickerConfig.mode;

	@After
	public void restore() {
		StickerConfig.collageTag = tag;
		StickerConfig.mode = mode;
	}

	@Test
	public void savedPngIsTheFileTheShareScreenOpens() {
		Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		assertTrue(AdsInitializer.saveBitmap(RuntimeEnvironment.getApplication(), bitmap, "App_"));
		assertTrue(AppUtils.imageName, AppUtils.imageName.startsWith("App_"));

		StickerConfig.mode = 2;
		File opened = Robolectric.buildActivity(ShareImageActivity.class).setup().get().imageFile;
		assertEquals(new File(Environment.getExternalStorageDirectory(), "dcim/" + StickerConfig.collageTag), opened.getParentFile());
		Bitmap decoded = BitmapFactory.decodeFile(opened.getPath());
		assertNotNull(decoded);
		assertEquals(30, decoded.getWidth());
		assertEquals(20, decoded.getHeight());
		assertEquals(0xff3366cc, decoded.getPixel(5, 5));
	}

	@Test
	public void unwritableFolderGivesFalseAndKeepsTheLastName() throws Exception {
		AppUtils.imageName = "last";
		File blocker = new File(Environment.getExternalStorageDirectory(), "dcim/blocker");
		blocker.getParentFile().mkdirs();
		blocker.createNewFile();
		StickerConfig.collageTag = "blocker";
		assertFalse(AdsInitializer.saveBitmap(RuntimeEnvironment.getApplication(),
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "App_"));
		assertEquals("last", AppUtils.imageName);
	}
}
