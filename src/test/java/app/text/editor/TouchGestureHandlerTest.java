/*
 * Drives StickerView with hand-built MotionEvents and checks the items' resulting centre, scale,
 * rotation and list order. Items are added straight into view.images through item(). Each test
 * sends a full down, move and up sequence, and every event shares one downTime so they form one
 * gesture.
 */
package app.text.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lib.views.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The gesture handler as StickerView (the picture-in-picture editor's view) drives it. */
@RunWith(RobolectricTestRunner.class)
public class TouchGestureHandlerTest {

	private StickerView view;
	private long downTime;

	@Before
	public void setUp() {
		view = new StickerView(RuntimeEnvironment.getApplication(), null);
		downTime = 1000;
	}

	/**
	 * Sets a size x size box at (left, top), so the centre is at left + size / 2 and top + size /
	 * 2.
	 */
	private ImageItem item(float left, float top, float size) {
		ImageItem item = new ImageItem(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
				RuntimeEnvironment.getApplication().getResources());
		item.setBounds(RuntimeEnvironment.getApplication().getResources(), new RectF(left, top, left + size, top + size));
		view.images.add(item);
		return item;
	}

	/** Sends one event; each pair in xy is a pointer's x and y. */
	private void touch(int action, long time, float... xy) {
		// Two floats per pointer, so ids 0 and 1 match their positions in the array.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// time is an offset from the shared downTime. Every event is recycled after dispatch
		// because it is only used for this one call.
		MotionEvent event = MotionEvent.obtain(downTime, downTime + time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void oneFingerDragsTheItemUnderItAndBringsItToFront() {
		// Its box is 180..280 by 300..400, centred at (230, 350), which is exactly where the
		// finger comes down.
		ImageItem under = item(180, 300, 100);
		ImageItem other = item(20, 20, 100);

		touch(MotionEvent.ACTION_DOWN, 0, 230, 350);
		touch(MotionEvent.ACTION_MOVE, 50, 250, 330);
		touch(MotionEvent.ACTION_MOVE, 100, 200, 320);
		touch(MotionEvent.ACTION_UP, 150, 200, 320);

		// The finger ends 30 left and 30 up from where it came down, and the centre moves by the
		// same amount, to (200, 320).
		assertEquals(200, under.centerX, 0.01f);
		assertEquals(320, under.centerY, 0.01f);
		assertEquals(70, other.centerX, 0.01f);
		assertEquals(70, other.centerY, 0.01f);
		// The dragged item moved to the end of the list, which is the front. The other item keeps
		// its centre at (70, 70).
		assertEquals(Arrays.asList(other, under), view.images);
	}

	@Test
	public void twoFingersScaleByTheirSpanAndRotateByTheirAngle() {
		ImageItem item = item(110, 185, 100);
		// Puts pointer index 1 into the action's index bits, so this is the second finger coming
		// down.
		int pointer2Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

		touch(MotionEvent.ACTION_DOWN, 0, 140, 235);
		touch(pointer2Down, 10, 140, 235, 180, 235);
		// The fingers go from 40 apart to 80 apart around the midpoint 160, which is the item's
		// centre. So the scale is 2 and the centre stays put.
		touch(MotionEvent.ACTION_MOVE, 50, 120, 235, 200, 235);
		assertEquals(2, item.scaleX, 0.001f);
		assertEquals(0, item.rotation, 0.001f);
		assertEquals(160, item.centerX, 0.01f);
		assertEquals(235, item.centerY, 0.01f);

		// Still 80 apart, but now vertical, so the angle turns by a quarter turn. The rotation is
		// in radians, so the expected value is pi / 2.
		touch(MotionEvent.ACTION_MOVE, 100, 160, 195, 160, 275);
		assertEquals(2, item.scaleY, 0.001f);
		assertEquals(Math.PI / 2, item.rotation, 0.001f);
		assertEquals(160, item.centerX, 0.01f);
		assertEquals(235, item.centerY, 0.01f);
	}

	@Test
	public void aTapReportsTheTopmostItemThere() {
		ImageItem below = item(50, 100, 150);
		// The boxes are 50..200 by 100..250 and 120..270 by 170..320. Both contain (150, 200), and
		// top was added last.
		ImageItem top = item(120, 170, 150);
		final Object[] tapped = new Object[1];
		view.setOnTapListener(new StickerView.OnTapListener() {
			@Override
			public void showDeleteDialog(Object item) {
				tapped[0] = item;
			}
		});

		touch(MotionEvent.ACTION_DOWN, 0, 150, 200);
		// The up event comes at the same point 60 ms later with no move in between, so the gesture
		// is a tap.
		touch(MotionEvent.ACTION_UP, 60, 150, 200);

		assertSame(top, tapped[0]);
		assertEquals(Arrays.asList(below, top), view.images);
	}
}
