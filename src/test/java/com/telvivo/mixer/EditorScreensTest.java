/*
 * Runs five editor screens the way their home tiles start them. open seeds thumbnailOne with the
 * blur drawable and answers the screen's first picker request (code 300) with a one-colour PHOTO
 * image. Each test then uses the screen's own tool, and stickerTextAndSave adds a sticker and a
 * text, saves, and checks the PNG. The photos are solid PNGs named after their colour, so counting
 * PHOTO or OTHER pixels shows which photo reached the canvas or the saved file. setUp runs
 * AsyncTasks inline and resets StickerConfig.mode to 1, which a save must change to 2.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.Fixtures.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.TextDefaults;
import app.text.editor.StickerConfig;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.Fixtures;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;

/**
 * Jobs 5 to 9: text collage, photo editor, insta square, photo mixer and cascading, each started
 * as its home tile starts it, driven through the picker, its own tool, a sticker, a text and save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorScreensTest {

	/**
	 * Two distinct opaque colours: PHOTO fills the photo each screen opens with, and OTHER fills
	 * anything a tool brings in later, so pixel counts tell the two apart.
	 */
	private static final int PHOTO = 0xff0ac81e, OTHER = 0xff1e28c8;

	@Before
	public void setUp() {
		directTasks();
		StickerConfig.mode = 1;
	}

	@Test
	public void textCollageBlurSliderAndPhotoText() throws Exception {
		CollageEditActivity a = open(CollageEditActivity.class);
		// Blur is set to 0 and the drag is ended. blurredBitmap must then be the very thumbnailOne
		// object, meaning no blurred copy is made at zero.
		slide(a, R.id.seekBar_blur, 0);
		assertSame(FilterCatalog.thumbnailOne, a.blurredBitmap);
		a.findViewById(R.id.imgeffectclick).performClick();
		// A 40x20 OTHER bitmap is left in TextDefaults.bitmap as the text screen would leave it.
		// Request 500 must have started CollageActivity.
		TextDefaults.bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		TextDefaults.bitmap.eraseColor(OTHER);
		assertEquals(CollageActivity.class.getName(), answer(a, 500, new Intent()).getComponent().getClassName());
		// More than 1000 OTHER pixels is more than the 800 in the 40x20 bitmap, so the returned
		// text picture is drawn scaled up on the canvas.
		assertTrue(count(shot(a.findViewById(R.id.sticker_view)), OTHER) > 1000);
		stickerTextAndSave(a, PHOTO);
	}

	@Test
	public void photoEditorTakesTheEffectResult() throws Exception {
		CollageEditActivity2 a = open(CollageEditActivity2.class);
		a.findViewById(R.id.imgeffectclick).performClick();
		// The effect request (101) must have sent the PHOTO file as inputpath and gets the OTHER
		// file back as savepath. The saved picture is then expected to be mostly OTHER.
		assertEquals(photo(PHOTO), answer(a, 101, new Intent().putExtra("savepath", photo(OTHER))).getStringExtra("inputpath"));
		stickerTextAndSave(a, OTHER);
	}

	@Test
	public void instaSquareShapeOutlineAndBlurSlider() throws Exception {
		CollageEditorActivity a = open(CollageEditorActivity.class);
		shapeAndOutline(a);
		slide(a, R.id.seekBar_blur, 0);
		assertSame(FilterCatalog.thumbnailOne, a.blurredBitmap);
		stickerTextAndSave(a, PHOTO);
	}

	@Test
	public void mixerAddsTheSecondPhoto() throws Exception {
		CollageMixerActivity a = open(CollageMixerActivity.class);
		a.findViewById(R.id.imgeffectclick).performClick();
		// The mixer's second photo comes back on request 600 in the "path" extra; the saved PNG
		// must show more than 1000 of its pixels beside the main photo.
		answer(a, 600, new Intent().putExtra("path", photo(OTHER)));
		assertTrue(count(stickerTextAndSave(a, PHOTO), OTHER) > 1000);
	}

	@Test
	public void cascadingShapeAndRings() throws Exception {
		CascadingScreen a = open(CascadingScreen.class);
		shapeAndOutline(a);
		// Setting the ring count to 1 must hide imageView3.
		slide(a, R.id.seekBar_number, 1);
		assertEquals(View.GONE, a.findViewById(R.id.imageView3).getVisibility());
		stickerTextAndSave(a, PHOTO);
	}

	@Test
	public void cancellingTheFirstPickClosesEachScreen() {
		// Each screen opens with a startActivityForResult; answering it with RESULT_CANCELED and
		// no data must finish the screen.
		for (Class<? extends Activity> c : new Class[] {CollageEditActivity.class, CollageEditActivity2.class,
				CollageEditorActivity.class, CollageMixerActivity.class, CascadingScreen.class}) {
			Activity a = start(c);
			shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
			assertTrue(c.getSimpleName(), a.isFinishing());
		}
	}

	/** What the home tile does, then the screen's first picker answered with the test's photo. */
	private <T extends Activity> T open(Class<T> c) throws Exception {
		T a = start(c);
		pick(a, 300, photo(PHOTO));
		return a;
	}

	private <T extends Activity> T start(Class<T> c) {
		// Reset before every start, because earlier screens and tests may have replaced the shared
		// thumbnail.
		FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.blur);
		return Robolectric.buildActivity(c).setup().get();
	}

	private static String photo(int colour) throws Exception {
		// The file name comes from the colour value, so the same colour always gives the same
		// path; this lets photo(PHOTO) be compared with the inputpath the screen sent.
		return Fixtures.photo(colour + ".png", 200, 150, colour);
	}

	private static void slide(Activity a, int id, int progress) {
		SeekBar bar = a.findViewById(id);
		bar.setProgress(progress);
		// setProgress does not end a drag, so onStopTrackingTouch is called by hand to reach
		// whatever the screen does when the user lets go.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/** A shape from the shape strip, then an outline colour from the colour strip: each redraws the mask. */
	private static void shapeAndOutline(Activity a) {
		View mask = a.findViewById(R.id.img_mask);
		Bitmap plain = shot(mask);
		a.findViewById(R.id.imgclickShape).performClick();
		((ViewGroup) a.findViewById(R.id.linear_frame)).getChildAt(2).performClick();
		Bitmap shaped = shot(mask);
		assertFalse(plain.sameAs(shaped));
		((ViewGroup) a.findViewById(R.id.linear_frame123)).getChildAt(3).performClick();
		assertFalse(shaped.sameAs(shot(mask)));
	}

	/** Adds a sticker and a text, saves, and returns the PNG written after checking it. */
	private Bitmap stickerTextAndSave(Activity a, int colour) {
		View canvas = a.findViewById(R.id.sticker_view);
		Bitmap before = shot(canvas);
		a.findViewById(R.id.imgstickerclick).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.imgstickerfood).performClick();
		// Picking a sticker from the food set must close the dialog and change the canvas picture.
		item(d, R.id.gridviewstickers);
		idle();
		assertFalse(d.isShowing());
		Bitmap withSticker = shot(canvas);
		assertFalse(before.sameAs(withSticker));

		a.findViewById(R.id.imgtextclick).performClick();
		d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.imgfont).performClick();
		item(d, R.id.gridviewfont);
		d.findViewById(R.id.imgcolor).performClick();
		item(d, R.id.gridviewcolor);
		d.findViewById(R.id.imgtexture).performClick();
		item(d, R.id.girdviewfreecolor);
		((SeekBar) d.findViewById(R.id.seektextopocity)).setProgress(200);
		d.findViewById(R.id.imgalighment).performClick();
		d.findViewById(R.id.imgkeyboard).performClick();
		d.findViewById(R.id.imgtextdones).performClick();
		// Done with the text field still empty must leave the dialog open.
		assertTrue("empty text is refused", d.isShowing());
		((EditText) d.findViewById(R.id.customedittext)).setText("Hello");
		d.findViewById(R.id.imgtextdones).performClick();
		idle();
		assertFalse(d.isShowing());
		assertFalse(withSticker.sameAs(shot(canvas)));

		// Clears the started-activity queue so the next intent read is the share screen started by
		// this save.
		shadowOf(a).clearNextStartedActivities();
		Bitmap editable = shot(canvas);
		a.findViewById(R.id.imgsaveclick).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
		// Answering No must leave the canvas exactly as drawn before save was tapped.
		assertTrue("No leaves the stickers editable", editable.sameAs(shot(canvas)));
		a.findViewById(R.id.imgsaveclick).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		idle();
		assertEquals(ShareImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, StickerConfig.mode);
		Bitmap png = BitmapFactory.decodeFile(lastSaved().getPath());
		// The crop to the opaque content keeps the last column and row.
		assertEquals(canvas.getWidth(), png.getWidth());
		assertEquals(canvas.getHeight(), png.getHeight());
		// The given colour must fill more than a quarter of the saved picture, so the expected
		// photo dominates it.
		assertTrue(count(png, colour) > png.getWidth() * png.getHeight() / 4);
		return png;
	}

	private static void item(Dialog d, int grid) {
		GridView g = d.findViewById(grid);
		((ViewGroup) g.getAdapter().getView(3, null, g)).getChildAt(0).performClick();
	}
}
