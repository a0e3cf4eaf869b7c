/*
 * Covers the home screen and its neighbours under Robolectric. Each home tile must start its
 * screen once storage access is granted, and a refusal must show the Later/Settings dialog.
 * Rate-us goes to the market, and back behaves one way offline and another online. The collage
 * maker's nine tiles open the nine family selectors, and saved creations are listed, opened and
 * deleted until the empty screen takes over. tap drains every started Intent, so each later
 * getNextStartedActivity sees only what came after it.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.telvivo.mixer.CascadingScreen;
import com.telvivo.mixer.CollageEditActivity;
import com.telvivo.mixer.CollageEditActivity2;
import com.telvivo.mixer.CollageEditorActivity;
import com.telvivo.mixer.CollageMixerActivity;
import com.telvivo.mixer.PhotoPickScreen;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * Both storage permissions are requested together; the result arrays below follow this order.
	 */
	static final String[] STORAGE = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

	/** Taps and gives the last Intent started. */
	static Intent tap(Activity a, int id) {
		a.findViewById(id).performClick();
		Intent last = null;
		// A tap can start more than one Intent. Only the last is kept, and the queue is left
		// empty; null comes back if nothing started.
		for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null;) last = i;
		return last;
	}

	static void started(Class<?> screen, Intent i) {
		assertEquals(screen.getName(), i.getComponent().getClassName());
	}

	/** Refused: the tap asks for the permission, no screen opens and the dialog (Later / Settings) shows. */
	static void refusedShowsDialog(Activity a, int tile) {
		// Without the permission, Robolectric records the request as a started Intent, so the tap
		// opens no screen.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(a, tile).getAction());
		// Request code 123 with -1 (PackageManager.PERMISSION_DENIED) for both permissions
		// simulates the refusal.
		a.onRequestPermissionsResult(123, STORAGE, new int[] { -1, -1 });
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.permitionbtnletsdo).performClick();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
		assertFalse(d.isShowing());
		// Granting here is what lets the tiles tapped afterwards start their screens directly.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
	}

	@Test
	public void homeTilesExitAndRateUs() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		refusedShowsDialog(home, R.id.Frame);
		// tiles and screens are parallel: tile k must start screens[k]. The Creation tile opens
		// the empty screen here because nothing has been saved.
		int[] tiles = { R.id.collage, R.id.Creation, R.id.InstaSqure, R.id.TextCollage, R.id.Frame, R.id.Cascding, R.id.DSLR,
				R.id.PhotoMixer, R.id.PhotoEditor };
		Class<?>[] screens = { CollageMakerActivity.class, EmptyCreationsScreen.class, CollageEditorActivity.class,
				CollageEditActivity.class, FrameGridActivity.class, CascadingScreen.class, PhotoPickScreen.class,
				CollageMixerActivity.class, CollageEditActivity2.class };
		for (int k = 0; k < tiles.length; k++) {
			started(screens[k], tap(home, tiles[k]));
		}
		home.onRateUS(null);
		assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

		// Offline (the default here): back asks Yes/No; Yes leaves.
		home.onBackPressed();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Fixtures.idle();
		assertTrue(home.isFinishing());

		// Online: back opens the exit screen, whose Back button returns home.
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
		shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
		// A fresh home is set up only after the active network is marked validated.
		home = Robolectric.setupActivity(HomeActivity.class);
		home.onBackPressed();
		started(ExitAdActivity.class, shadowOf(home).getNextStartedActivity());
		assertTrue(home.isFinishing());
		started(HomeActivity.class, tap(Robolectric.setupActivity(ExitAdActivity.class), R.id.Reteunsapps));
	}

	@Test
	public void collageTileKOpensSelectorOfFamilyK() {
		CollageMakerActivity maker = Robolectric.setupActivity(CollageMakerActivity.class);
		refusedShowsDialog(maker, R.id.grid1);
		int[] tiles = { R.id.grid1, R.id.grid2, R.id.grid3, R.id.grid4, R.id.grid5, R.id.grid6, R.id.grid7, R.id.grid8, R.id.grid9 };
		Class<?>[] selectors = { FrameSelectionActivity.class, FrameGridActivity2.class, FrameSelectionActivity2.class,
				FrameSelectionActivity3.class, FrameSelectActivity.class, FrameSelectActivity2.class, FrameSelectActivity3.class,
				CollageGridActivity.class, FrameGridActivity3.class };
		for (int k = 0; k < 9; k++) {
			started(selectors[k], tap(maker, tiles[k]));
		}
	}

	@Test
	public void myCreationsListsOpensAndDeletes() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// A temp subfolder sits beside the two PNGs, yet the list must count only the two images.
		File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + home.getString(R.string.app_name));
		new File(dir, "temp").mkdirs();
		for (String name : new String[] { "a.PNG", "b.PNG" }) Fixtures.png(new File(dir, name), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		Intent open = tap(home, R.id.Creation);
		started(SavedCreationsScreen.class, open);
		org.robolectric.android.controller.ActivityController<SavedCreationsScreen> c =
				Robolectric.buildActivity(SavedCreationsScreen.class, open).setup();
		GridView grid = c.get().findViewById(R.id.creationsGrid);
		assertEquals(2, grid.getAdapter().getCount());

		// Each pass opens the first creation, deletes it through the confirm dialog and checks
		// that its file is gone. pause/resume must then reload the list, so 1 and then 0 items
		// remain.
		for (int left = 1; left >= 0; left--) {
			grid.performItemClick(null, 0, 0);
			Intent show = shadowOf(c.get()).getNextStartedActivity();
			started(PhotoShareActivity.class, show);
			PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, show).setup().get();
			share.findViewById(R.id.imgDeleteButton).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
			assertFalse(new File(show.getStringExtra("imgPath")).exists());
			c.pause().resume();
			assertEquals(left, grid.getAdapter().getCount());
		}
		// None left: the empty screen replaces the list.
		started(EmptyCreationsScreen.class, shadowOf(c.get()).getNextStartedActivity());
		assertTrue(c.get().isFinishing());
	}
}
