package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.common.util.concurrent.MoreExecutors;
import com.telvivo.gallery.PhotoSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.TextDefaults;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {

	@Test
	public void typedWordOverPickedPhotoComesBackAsBitmap() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
		Bitmap red = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(photo);
		red.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		FilterCatalog.thumbnailTwo = null;
		TextDefaults.bitmap = null;

		CollageActivity art = Robolectric.buildActivity(CollageActivity.class).setup().get();
		ShadowActivity.IntentForResult pick = shadowOf(art).getNextStartedActivityForResult();
		assertEquals(PhotoSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
		shadowOf(art).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));

		((EditText) art.dialog.findViewById(R.id.edittext)).setText("AB");
		art.dialog.findViewById(R.id.ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		art.findViewById(R.id.ll_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(art.isFinishing());
		art.findViewById(R.id.ll_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(art.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(art).getResultCode());
		Bitmap result = TextDefaults.bitmap;
		assertNotNull(result);
		int photoPixels = 0, others = 0;
		for (int x = 0; x < result.getWidth(); x++) {
			for (int y = 0; y < result.getHeight(); y++) {
				if (result.getPixel(x, y) == Color.RED) {
					photoPixels++;
				} else {
					others++;
				}
			}
		}
		assertTrue(photoPixels > 0);
		assertTrue(others > 0);
	}
}
