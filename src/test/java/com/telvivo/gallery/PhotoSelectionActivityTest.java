/*
 * Checks the photo picker against an in-memory image index. Three images are indexed with rising
 * date_added, and the newest one's file is deleted. The picker's grid must then list only the two
 * images whose files exist, newest first. Tapping a cell must finish the picker with RESULT_OK and
 * that cell's path in the "path" extra, and Back must finish it with RESULT_CANCELED.
 */
package com.telvivo.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.Fixtures;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionActivityTest {

	/** Indexes an image in MediaStore; its picture file is removed if missing is asked for. */
	private static String index(String name, long dateAdded, boolean missing) throws Exception {
		// Fixtures.photo writes a real 8x8 PNG, so the row points at an existing file; deleting it
		// afterwards leaves a row whose file is gone.
		String path = Fixtures.photo(name, 8, 8, 0);
		if (missing) new File(path).delete();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, path);
		values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		return path;
	}

	@Test
	public void listsIndexedImagesNewestFirstAndReturnsTheTappedPathOrCancel() throws Exception {
		// The provider is registered before any insert, so the rows written below and the picker's
		// own query go to the same table.
		TestMediaStore.install();
		String older = index("older.png", 100, false);
		String newer = index("newer.png", 200, false);
		// gone.png has the latest date (300), so if missing files were listed it would come first;
		// the count of 2 and the newer item at position 0 show that it is left out.
		index("gone.png", 300, true);

		Activity picker = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		GridView grid = (GridView) ((LinearLayout) picker.findViewById(R.id.linear_gallery)).getChildAt(0);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(newer, grid.getAdapter().getItem(0));

		// With newest first and gone.png dropped, position 1 is older.png.
		grid.performItemClick(null, 1, 1);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(older, shadowOf(picker).getResultIntent().getStringExtra("path"));

		Activity cancelled = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		cancelled.onBackPressed();
		assertTrue(cancelled.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
	}
}
