/*
 * Exercises StickerView123's touch handling and drawing on a 400x400 view that is measured and
 * laid out by hand. A listener records each callback as a word plus the sticker's width, so events
 * show both the kind of callback and the sticker it concerns. A tap is a down and an up at one
 * point. Results are read from those events, from a sticker's matrix, and from pixels of a drawn
 * snapshot.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.Fixtures.shot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.collage.ui.listeners.DrawableSticker;
import app.collage.ui.listeners.Sticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerView123Test {

	private StickerView123 view;
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		// There is no window to size the view, so measure and layout set its 400x400 bounds;
		// without them it would be 0x0 and snapshots would be empty.
		view = new StickerView123(RuntimeEnvironment.getApplication(), null);
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 400);
		view.setOnStickerOperationListener(new StickerView123.OnStickerOperationListener() {
			// The two stickers are 100 and 200 wide, so the width in each event says which one it
			// concerns.
			public void onStickerClicked(Sticker s) { events.add("clicked " + s.getWidth()); }
			public void onStickerDeleted(Sticker s) { events.add("deleted " + s.getWidth()); }
			public void onStickerDragFinished(Sticker s) { events.add("dragged " + s.getWidth()); }
			public void onStickerZoomFinished(Sticker s) { events.add("zoomed " + s.getWidth()); }
			public void onStickerFlipped(Sticker s) { events.add("flipped " + s.getWidth()); }
			public void onStickerDoubleTapped(Sticker s) { events.add("double " + s.getWidth()); }
		});
	}

	private Sticker add(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		Sticker sticker = new DrawableSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
		view.addSticker(sticker);
		return sticker;
	}

	private void tap(float x, float y) {
		// Down and up are 50 ms apart at the same point, so no movement registers, as in a plain
		// tap.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
	}

	@Test
	public void tapSelectsTheStickerThereWhoseControlsThenFlipAndDeleteIt() {
		// a 100x100 sticker is placed at (100,100)-(300,300), a 200x50 one at (100,175)-(300,225)
		Sticker square = add(100, 100, Color.RED);
		Sticker bar = add(200, 50, Color.BLUE);

		// (200,120) is inside the square (rows 100–300) but above the bar (rows 175–225), so only
		// the square can be hit and selected.
		tap(200, 120);
		tap(300, 100); // top-right control of the selected square: flip
		assertTrue(square.flipped);
		assertFalse(bar.flipped);
		float[] topLeft = {0, 0};
		square.matrix.mapPoints(topLeft);
		// After a horizontal flip, the square's local origin maps to its right edge: (0,0) lands
		// at (300,100) instead of (100,100).
		assertArrayEquals(new float[] {300, 100}, topLeft, 0.01f);

		tap(300, 100); // the flipped square's top-left corner, where its delete control now is
		assertEquals(List.of("clicked 100", "flipped 100", "deleted 100"), events);
		Bitmap shot = shot(view);
		// Once the square is deleted, its former pixel is transparent (0), while the bar
		// underneath still draws blue at (200,200).
		assertEquals(0, shot.getPixel(200, 120));
		assertEquals(Color.BLUE, shot.getPixel(200, 200));
	}

	@Test
	public void lockedViewDrawsTheStickerWithoutItsControls() {
		add(100, 100, Color.RED);
		// the delete control is centred on the selected sticker's top-left corner (100,100)
		assertEquals(Color.DKGRAY, shot(view).getPixel(90, 100));

		view.setLocked(true);
		Bitmap shot = shot(view);
		// Locked, the same spot 10 px left of the corner is transparent, so the control is gone
		// while the sticker still draws red.
		assertEquals(0, shot.getPixel(90, 100));
		assertEquals(Color.RED, shot.getPixel(200, 200));
	}
}
