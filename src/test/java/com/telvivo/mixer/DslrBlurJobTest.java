/*
 * Follows the DSLR blur and picture-in-picture flow through the real screens. setUp writes a sharp
 * checkerboard photo and seeds the statics. pick taps a tile on PhotoPickScreen and answers its
 * picker; openPlayer chooses a frame in FrameSelector and opens Player; saveAndShare confirms the
 * save and reads the written PNG back. Blur is judged by roughness, the mean colour step between
 * horizontal neighbours: sharp checks give a high value and a blurred copy a much lower one.
 * waitFor pumps the main looper and sleeps between checks, because some results appear only after
 * work off the main looper.
 */
package com.telvivo.mixer;

import static android.graphics.Color.blue;
import static android.graphics.Color.green;
import static android.graphics.Color.red;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.collage.ui.listeners.FilterCatalog;
import app.text.editor.StickerConfig;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.Fixtures;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;

/**
 * Job 10 (DSLR blur / picture in picture) as the home screen's DSLR tile starts it: PhotoPickScreen
 * → picker → FrameSelector → Player → save → share screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DslrBlurJobTest {

	/**
	 * Set in setUp: the checkerboard's file path, handed to every picker answer, and the bitmap
	 * itself, which is the sharp reference for assertBlurredBackground.
	 */
	private String photoPath;
	private Bitmap photo;

	@Before
	public void setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Both storage permissions are granted up front so the flow does not stop at a permission
		// request before reading the photo or writing the save.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		// A sharp picture: 6 px checks of black and white, taller than wide.
		photo = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 600; y++) {
			for (int x = 0; x < 300; x++) {
				// The parity of the 6 px cell indexes picks the colour: pixel (5,0) is in cell 0+0
				// and is black, while (6,0) is in cell 1+0 and is white, so each row flips every 6
				// pixels.
				photo.setPixel(x, y, ((x / 6) + (y / 6)) % 2 == 0 ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		photoPath = Fixtures.png(new File(Environment.getExternalStorageDirectory(), "input.png"), photo);
		// What the home screen's DSLR tile does before it starts PhotoPickScreen.
		FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(app.getResources(), R.drawable.blur);
		// Mode starts at 1 here; saveAndShare expects 2 after a save, so the save flow must change
		// it.
		StickerConfig.mode = 1;
	}

	@Test
	public void blurTileEndsInSavedPictureWithBlurredBackground() throws Exception {
		// The Blur tile's picker request is answered on code 1, and the FrameSelector intent it
		// leads to must say plain blur: pipView 0 and isPIPStyle false.
		Intent selector = pick(R.id.Blur, 1);
		assertEquals(0, selector.getIntExtra("pipView", -1));
		assertTrue(!selector.getBooleanExtra("isPIPStyle", false));
		Player player = openPlayer(selector, 3);
		assertEquals(View.VISIBLE, player.findViewById(R.id.pipblurLinearBlur).getVisibility());
		assertBlurredBackground(saveAndShare(player));
	}

	@Test
	public void pipShapeTileEndsInSavedPictureWithBlurredBackground() throws Exception {
		// The PIP tile uses request code 100, and its FrameSelector intent must carry pipView 1.
		Intent selector = pick(R.id.PIP, 100);
		assertEquals(1, selector.getIntExtra("pipView", -1));
		Player player = openPlayer(selector, 5);
		assertBlurredBackground(saveAndShare(player));
	}

	/** Job 15: the colour picker's choice tints the frame (the picker starts at white, which leaves it as it is). */
	@Test
	public void colourPickerTintsTheFrame() throws Exception {
		// FrameSelector is built straight from the pick intent; no frame is chosen, so the tint
		// applies to the frame it shows first.
		FrameSelector selector = Robolectric.buildActivity(FrameSelector.class, pick(R.id.Blur, 1)).setup().get();
		selector.colorButton.performClick();
		Fixtures.idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		// Touching the colour square at x 0 and y equal to its height, its bottom-left corner,
		// picks the colour the assertion below expects: opaque black.
		square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, square.getHeight(), 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Fixtures.idle();
		assertEquals(0xFF000000, FrameSelector.tintColor);
		Bitmap frame = ((BitmapDrawable) selector.selectedImage.getDrawable()).getBitmap();
		// Samples the top-centre pixel of the frame bitmap; a channel sum under 8 counts as black
		// while allowing small rounding from the tint.
		int ring = frame.getPixel(frame.getWidth() / 2, 0);
		assertTrue(Integer.toHexString(ring), red(ring) + green(ring) + blue(ring) < 8);
	}

	@Test
	public void filterFromPopupChangesTopPhotoAndBlurSliderWorksAtBothEnds() throws Exception {
		Player player = openPlayer(pick(R.id.Blur, 1), 0);
		// waitFor compares references, so the test waits until the view holds a new bitmap object
		// rather than a changed one.
		Bitmap before = player.stickerView.getTopBitmap();

		player.findViewById(R.id.pipblurLinearEffect).performClick();
		assertTrue(player.filterAdapter.popup.isShowing());
		// Row 4 of the popup is "Sepia" (filter 7): black and white turn brownish.
		ViewGroup rows = player.filterAdapter.container;
		rows.getChildAt(4).performClick();
		assertEquals(7, Player.filterType);
		waitFor(() -> player.stickerView.getTopBitmap() != before);
		Bitmap after = player.stickerView.getTopBitmap();
		int c = after.getPixel(after.getWidth() / 2 + 1, after.getHeight() / 2 + 1);
		// Black and white have equal red and blue, so a differing pair at the centre shows the
		// sepia tone was applied.
		assertTrue(Integer.toHexString(c), red(c) != blue(c));

		player.findViewById(R.id.pipblurLinearBlur).performClick();
		SeekBar slider = player.findViewById(R.id.pipblurSeekBar);
		assertEquals(View.VISIBLE, slider.getVisibility());
		Bitmap start = player.stickerView.getBottomBitmap();
		// Each slider move must replace the bottom bitmap; waiting on the reference ensures weak
		// and strong come from separate redraws.
		slider.setProgress(0);
		waitFor(() -> player.stickerView.getBottomBitmap() != start);
		Bitmap weak = player.stickerView.getBottomBitmap();
		slider.setProgress(slider.getMax());
		waitFor(() -> player.stickerView.getBottomBitmap() != weak);
		Bitmap strong = player.stickerView.getBottomBitmap();
		// The strongest blur must at least halve the roughness of the weakest one across the whole
		// background bitmap.
		assertTrue(roughness(strong, 0, strong.getHeight()) < roughness(weak, 0, weak.getHeight()) / 2);
	}

	/** Starts PhotoPickScreen, taps a tile, answers the picker and returns the FrameSelector intent. */
	private Intent pick(int tile, int request) {
		PhotoPickScreen screen = Robolectric.buildActivity(PhotoPickScreen.class).setup().get();
		screen.findViewById(tile).performClick();
		Fixtures.pick(screen, request, photoPath);
		// After the picker answer, thumbnailOne must be as wide as the 300 px test photo.
		assertEquals(300, FilterCatalog.thumbnailOne.getWidth());
		Intent selector = shadowOf(screen).getNextStartedActivity();
		assertEquals(FrameSelector.class.getName(), selector.getComponent().getClassName());
		// Leaves this screen's started-activity queue empty once its FrameSelector intent has been
		// taken.
		shadowOf(screen).clearNextStartedActivities();
		return selector;
	}

	/** Chooses a frame or shape in FrameSelector, taps Done and opens the Player it starts. */
	private Player openPlayer(Intent selectorIntent, int frame) throws Exception {
		FrameSelector selector = Robolectric.buildActivity(FrameSelector.class, selectorIntent).setup().get();
		// Position and id are both the frame index; the intent started by Done must carry that
		// same value as SelectedFrame.
		selector.framesGrid.performItemClick(null, frame, frame);
		selector.findViewById(R.id.doneImage).performClick();
		// A one-element array lets the lambda store the intent it found, since a lambda can only
		// capture effectively final locals.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(selector).getNextStartedActivity()) != null);
		Intent intent = started[0];
		assertEquals(Player.class.getName(), intent.getComponent().getClassName());
		assertEquals(frame, intent.getIntExtra("SelectedFrame", -1));
		Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
		// Player fills its sticker view asynchronously; the top and bottom bitmaps the tests read
		// exist only once it holds one image.
		waitFor(() -> player.stickerView.getImages().size() == 1);
		return player;
	}

	/** Save → Yes → ShareImageActivity in mode 2; returns the saved picture. */
	private Bitmap saveAndShare(Player player) throws Exception {
		player.findViewById(R.id.pipblurLinearSave).performClick();
		// The latest dialog is the save confirmation opened by the tap above.
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.imageviewYes).performClick();
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(player).getNextStartedActivity()) != null);
		assertEquals(ShareImageActivity.class.getName(), started[0].getComponent().getClassName());
		assertEquals(2, StickerConfig.mode);
		File saved = Fixtures.lastSaved();
		assertTrue(saved.getPath(), saved.exists());
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		assertNotNull(picture);
		return picture;
	}

	/** The bands above and below the square frame show the background, much smoother than the photo. */
	private void assertBlurredBackground(Bitmap picture) {
		// The frame is square and the picture is taller than wide, so each background band is
		// (height − width) / 2 rows; a 300 by 600 picture would give 150.
		int band = (picture.getHeight() - picture.getWidth()) / 2;
		assertTrue("no background band", band > 10);
		// Rows 2 to band − 2 keep clear of the picture's top edge and of the frame's border.
		double background = roughness(picture, 2, band - 2);
		// For the checkerboard, each 300-pixel row has 299 neighbour pairs, and 49 of them cross a
		// check edge worth 765 (255 per channel): 37485 / 299 ≈ 125. The background must therefore
		// score under about 31.
		double input = roughness(photo, 0, photo.getHeight());
		assertTrue(background + " vs " + input, background < input / 4);
	}

	/** Mean difference of horizontally neighbouring pixels (sum of R, G, B) in rows y0..y1. */
	private static double roughness(Bitmap b, int y0, int y1) {
		// Callers must pass a non-empty row range; with no pairs, n stays 0 and 0.0 / 0 gives NaN,
		// which fails every < comparison.
		long sum = 0;
		int n = 0;
		for (int y = y0; y < y1; y++) {
			for (int x = 1; x < b.getWidth(); x++) {
				int p = b.getPixel(x - 1, y);
				int q = b.getPixel(x, y);
				sum += Math.abs(red(p) - red(q)) + Math.abs(green(p) - green(q)) + Math.abs(blue(p) - blue(q));
				n++;
			}
		}
		return (double) sum / n;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 600 rounds of at most 50 ms each allow about 30 seconds before the test fails.
		for (int i = 0; i < 600; i++) {
			// Idling before the first check lets a condition already met by posted work pass
			// without any sleep.
			Fixtures.idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
