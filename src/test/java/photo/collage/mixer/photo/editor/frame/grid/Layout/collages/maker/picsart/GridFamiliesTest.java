/*
 * Drives each of the ten grid collage families through a whole session under Robolectric: the
 * selector opens the editor on layout 0, every cell is filled through the picker, layout 1 is
 * chosen, and the first cell's photo is swapped. The collage is then saved and the PNG's pixels
 * are checked against the layout provider's polygons. providerRules separately checks that each
 * family's providers give k shapes per known frame and null for any other id. The watched field
 * links runFamily to the AsyncTask executor override, which snapshots the collage view around
 * every background step once the editor is up.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.function.IntFunction;

import app.text.editor.FrameApplication;
import app.text.editor.FrameConstants;
import app.text.editor.FrameConstants2;
import app.text.editor.FrameLayoutProvider;
import app.text.editor.FrameData2;
import app.text.editor.FrameResources;
import app.text.editor.GridPoints;
import app.text.editor.PointProvider;
import app.text.editor.ResourceIdArrays;
import app.text.editor.StickerConfig;
import app.text.editor.StickerItem;
import app.text.editor.TextureValues;
import collage.app.editor.core.main.module.feature.content.component.element.model.ShapeProvider;

/** The grid collage families, each run from its layout selector as the collage hub starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridFamiliesTest {

	/** The view's cell markers: its one public list of StickerItem. */
	@SuppressWarnings("unchecked")
	private static List<StickerItem> markers(View view) throws Exception {
		// getFields also returns inherited public fields. The first one whose first type argument
		// is StickerItem is taken and cast to a List.
		for (Field f : view.getClass().getFields())
			if (f.getGenericType() instanceof ParameterizedType
					&& ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] == StickerItem.class)
				return (List<StickerItem>) f.get(view);
		// A view with no such field fails the test instead of returning null.
		throw new AssertionError("no marker list in " + view.getClass());
	}

	/** A touch on the marker's centre as it reaches a view below a 200 px status bar: its raw y is the screen's. */
	private static void tap(View view, StickerItem m, int action) {
		long t = SystemClock.uptimeMillis();
		// The event starts 200 px lower and is then shifted back, so getY is the marker's centre
		// while the raw y keeps the extra 200; for top 100 and bottom 300 the event is made at y
		// 400 and the view sees 200.
		MotionEvent touch = MotionEvent.obtain(t, t, action, (m.left + m.right) / 2, (m.top + m.bottom) / 2 + 200, 0);
		touch.offsetLocation(0, -200);
		view.dispatchTouchEvent(touch);
	}

	/** The editor's collage view once it is up. */
	private View watched;

	/** Runs AsyncTasks at once, on the calling thread; a background step, being off the main thread, must leave the collage view's picture as it was. */
	private void tasksLeaveTheView() {
		// Each task body runs synchronously inside this lambda. The view is shot before and after
		// it, so any pixel change made by the step fails here.
		ShadowPausedAsyncTask.overrideExecutor(step -> {
			// watched stays null until the editor is up, so tasks started by the selector run
			// unchecked.
			Bitmap before = watched == null ? null : Fixtures.shot(watched);
			step.run();
			if (before != null) assertTrue("a background step changed the view", before.sameAs(Fixtures.shot(watched)));
		});
	}

	/**
	 * Selector → layout 0 → editor; save refused while a cell is empty; every cell filled through the picker;
	 * change of layout shows and re-flows the photos; photo dialog opens and cancels, then changes the first cell's photo; save writes a PNG whose cells
	 * (the provider's polygons) show the photo, and the share screen starts.
	 */
	private void runFamily(Class<? extends Activity> selector, Class<? extends Activity> editorClass, int[] frames,
			IntFunction<float[][][]> cellsOf) throws Exception {
		// The override must be in place before any activity starts, or the editor's first tasks
		// would escape the check.
		tasksLeaveTheView();
		// taller than wide: a right-column cell's photo reaches past the screen's edge on the default screen
		String photo = Fixtures.photo("red.png", 300, 500, Color.RED);
		// Blue ends up only in the first cell, which gets this photo through the change-photo
		// dialog; every other cell keeps red.
		String other = Fixtures.photo("blue.png", 300, 500, Color.BLUE);
		// The expected cells come from frames[1] because the collage is switched to layout 1
		// before it is saved.
		float[][][] cells = cellsOf.apply(frames[1]);

		Activity select = Robolectric.buildActivity(selector).setup().get();
		GridView grid = select.findViewById(R.id.loadFrameGrid);
		// The selector shows one item per frame id, and tapping position 0 must start the editor
		// with that frame and type 20.
		assertEquals(frames.length, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent open = shadowOf(select).getNextStartedActivity();
		assertEquals(editorClass.getName(), open.getComponent().getClassName());
		assertEquals(frames[0], open.getIntExtra("frame", 0));
		assertEquals(20, open.getIntExtra("type", 0));

		// visible() attaches and lays out the window, so the collage view has a size for touches
		// and drawing.
		Activity editor = Robolectric.buildActivity(editorClass, open).setup().visible().get();
		Fixtures.idle();
		// From here on, background steps are compared against this view.
		View view = watched = editor.findViewById(R.id.clgmagicview);
		Fixtures.shot(view);
		List<StickerItem> marks = markers(view);
		// Layout 0 must have as many markers as layout 1 has polygons; providerRules checks that
		// every frame in a family has the same count.
		assertEquals(cells.length, marks.size());

		editor.findViewById(R.id.imgsaveclick).performClick();
		// Save is refused while any cell is empty.
		assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());

		for (int i = 0; i < cells.length; i++) {
			// A bare ACTION_DOWN on an empty cell is enough to open the picker; the test then
			// expects the marker's flipped flag to be set.
			tap(view, marks.get(i), MotionEvent.ACTION_DOWN);
			Fixtures.pick(editor, 100, photo);
			assertTrue("cell " + i, marks.get(i).flipped);
		}

		LinearLayout strip = editor.findViewById(R.id.linear_frame);
		// The bottom strip has one child per frame id, so child 1 is layout 1.
		assertEquals(frames.length, strip.getChildCount());
		Bitmap before = Fixtures.shot(view);
		strip.getChildAt(1).performClick();
		Fixtures.idle();
		assertFalse("the chosen layout shows", before.sameAs(Fixtures.shot(view)));
		// The marker list is read again after the re-layout, and the same count must come back
		// with every cell still filled.
		marks = markers(view);
		assertEquals(cells.length, marks.size());
		for (StickerItem m : marks) assertTrue(m.flipped);

		// A full down-and-up on a filled cell opens the photo dialog instead of the picker;
		// linear_flip identifies that dialog.
		tap(view, marks.get(0), MotionEvent.ACTION_DOWN);
		tap(view, marks.get(0), MotionEvent.ACTION_UP);
		Fixtures.idle();
		Dialog photoDialog = ShadowDialog.getLatestDialog();
		assertNotNull(photoDialog.findViewById(R.id.linear_flip));
		photoDialog.findViewById(R.id.layoutcancel).performClick();
		assertFalse(photoDialog.isShowing());

		// The dialog is opened a second time because the first one was cancelled.
		tap(view, marks.get(0), MotionEvent.ACTION_DOWN);
		tap(view, marks.get(0), MotionEvent.ACTION_UP);
		Fixtures.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
		ShadowActivity.IntentForResult change = shadowOf(editor).getNextStartedActivityForResult();
		// The result hands back the blue photo's path under the extra "path".
		shadowOf(editor).receiveResult(change.intent, Activity.RESULT_OK, new Intent().putExtra("path", other));
		Fixtures.idle();

		editor.findViewById(R.id.imgsaveclick).performClick();
		// Save on a full collage asks for confirmation first; imageviewYes confirms it.
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		Fixtures.idle();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
		// Mode 2 tells ShareImageActivity to send the picture just saved, as
		// ShareImageActivityTest checks.
		assertEquals(2, StickerConfig.mode);

		Bitmap png = BitmapFactory.decodeFile(Fixtures.lastSaved().getPath());
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// inScaled false keeps outWidth at the drawable's pixel width, unaffected by screen
		// density, so it matches the units of the polygons.
		size.inScaled = false;
		BitmapFactory.decodeResource(editor.getResources(), frames[1], size);
		// The polygons are in frame-drawable pixels; for a 600 px frame saved as a 1200 px PNG the
		// scale is 2.
		float scale = png.getWidth() / (float) size.outWidth;
		// the frame's border is drawn over the photos; the middle of each cell shows its photo
		assertNotEquals(Color.RED, png.getPixel(1, 1));
		// Each cell is probed at the mean of its points 1 to n, leaving point 0 out. Points [p0,
		// (0,0), (100,0), (100,200), (0,200)] give n 4 and (50,100), which becomes (100,200) at
		// scale 2.
		for (int i = 0; i < cells.length; i++) {
			float x = 0, y = 0;
			for (int k = 1; k < cells[i].length; k++) { x += cells[i][k][0]; y += cells[i][k][1]; }
			int n = cells[i].length - 1;
			assertEquals("cell " + i, i == 0 ? Color.BLUE : Color.RED, png.getPixel((int) (x / n * scale), (int) (y / n * scale)));
		}
	}

	/**
	 * Families 0 and 1 both have one cell per layout; from family 2 on, family k has k cells,
	 * matching the k in providerRules.
	 */
	@Test
	public void family0() throws Exception {
		runFamily(FrameGridActivity.class, CollageEditActivity.class, FrameApplication.frameResIds, FrameApplication::getFrameOutline);
	}

	@Test
	public void family1() throws Exception {
		runFamily(FrameSelectionActivity.class, CollageEditorActivity.class, FrameConstants.frames, FrameConstants::getRegions);
	}

	@Test
	public void family2() throws Exception {
		runFamily(FrameGridActivity2.class, CollageEditorActivity2.class, ShapeProvider.frameIds, ShapeProvider::getPaths);
	}

	@Test
	public void family3() throws Exception {
		runFamily(FrameSelectionActivity2.class, CollageEditorActivity3.class, FrameLayoutProvider.frameIds, FrameLayoutProvider::getSegments);
	}

	@Test
	public void family4() throws Exception {
		runFamily(FrameSelectionActivity3.class, CollageActivity.class, TextureValues.frameIds, TextureValues::getFramePaths);
	}

	@Test
	public void family5() throws Exception {
		runFamily(FrameSelectActivity.class, CollageEditorActivity4.class, PointProvider.frameIds, PointProvider::getPathPoints);
	}

	@Test
	public void family6() throws Exception {
		runFamily(FrameSelectActivity2.class, CollageEditorActivity5.class, GridPoints.frames, GridPoints::getAllPoints);
	}

	@Test
	public void family7() throws Exception {
		runFamily(FrameSelectActivity3.class, CollageEditorActivity6.class, FrameData2.frames, FrameData2::getShapes);
	}

	@Test
	public void family8() throws Exception {
		runFamily(CollageGridActivity.class, CollageEditorActivity7.class, FrameResources.frames, FrameResources::getFrameBounds);
	}

	@Test
	public void family9() throws Exception {
		runFamily(FrameGridActivity3.class, CollageEditorActivity8.class, FrameConstants2.frameIds, FrameConstants2::getPointGroups);
	}

	/** Family k: one frame per thumbnail; every known frame id gives k polygons and k centres (family 0: one size); an unknown id gives null. */
	private static void rules(int k, int[] thumbs, int[] frames, IntFunction<float[][][]> polygons, IntFunction<float[][]> centres) {
		// The selector's thumbnails and the frame ids are parallel arrays of equal length.
		assertEquals(thumbs.length, frames.length);
		for (int id : frames) {
			assertEquals(k, polygons.apply(id).length);
			assertEquals(k, centres.apply(id).length);
		}
		// R.drawable.addphoto is not a frame in any family, so both providers must answer null for
		// it.
		assertNull(polygons.apply(R.drawable.addphoto));
		assertNull(centres.apply(R.drawable.addphoto));
	}

	@Test
	public void providerRules() {
		// Polygons come from static methods and centres from a fresh instance; family 0's centres
		// are given by getFrameSize.
		rules(1, ResourceIdArrays.layoutIdsJ, FrameApplication.frameResIds, FrameApplication::getFrameOutline, new FrameApplication()::getFrameSize);
		rules(1, ResourceIdArrays.layoutIdsA, FrameConstants.frames, FrameConstants::getRegions, new FrameConstants()::getCenters);
		rules(2, ResourceIdArrays.layoutIdsB, ShapeProvider.frameIds, ShapeProvider::getPaths, new ShapeProvider()::getPoints);
		rules(3, ResourceIdArrays.layoutIdsC, FrameLayoutProvider.frameIds, FrameLayoutProvider::getSegments, new FrameLayoutProvider()::getPoints);
		rules(4, ResourceIdArrays.layoutIdsD, TextureValues.frameIds, TextureValues::getFramePaths, new TextureValues()::getFramePoints);
		rules(5, ResourceIdArrays.layoutIdsE, PointProvider.frameIds, PointProvider::getPathPoints, new PointProvider()::getPoints);
		rules(6, ResourceIdArrays.layoutIdsF, GridPoints.frames, GridPoints::getAllPoints, new GridPoints()::getPoints);
		rules(7, ResourceIdArrays.layoutIdsG, FrameData2.frames, FrameData2::getShapes, new FrameData2()::getPositions);
		rules(8, ResourceIdArrays.layoutIdsH, FrameResources.frames, FrameResources::getFrameBounds, new FrameResources()::getFramePoints);
		rules(9, ResourceIdArrays.layoutIdsI, FrameConstants2.frameIds, FrameConstants2::getPointGroups, new FrameConstants2()::getPoints);
	}
}
