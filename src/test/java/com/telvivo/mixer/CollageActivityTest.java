/*
 * Drives CollageActivity end to end with AsyncTasks run inline. A 400x400 red photo is picked,
 * "AB" is typed into the text dialog, and save is tapped twice. The first tap must leave the
 * screen open; the second must finish it with RESULT_OK and leave the composed picture in
 * TextDefaults.bitmap.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.Fixtures.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.TextDefaults;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {

	@Test
	public void typedWordOverPickedPhotoComesBackAsBitmap() throws Exception {
		directTasks();
		// These statics outlive a single test, so both are cleared; the bitmap checked at the end
		// can then only come from this run.
		FilterCatalog.thumbnailTwo = null;
		TextDefaults.bitmap = null;

		CollageActivity art = Robolectric.buildActivity(CollageActivity.class).setup().get();
		pick(art, 300, photo("photo.png", 400, 400, Color.RED));

		((EditText) art.dialog.findViewById(R.id.edittext)).setText("AB");
		art.dialog.findViewById(R.id.ok).performClick();
		idle();
		art.findViewById(R.id.ll_save).performClick();
		idle();
		assertFalse(art.isFinishing());
		art.findViewById(R.id.ll_save).performClick();
		idle();

		assertTrue(art.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(art).getResultCode());
		Bitmap result = TextDefaults.bitmap;
		assertNotNull(result);
		// Red must appear, so the photo was drawn, but must not cover every pixel, so the result
		// is more than the bare photo.
		int photoPixels = count(result, Color.RED);
		assertTrue(photoPixels > 0);
		assertTrue(photoPixels < result.getWidth() * result.getHeight());
	}
}
