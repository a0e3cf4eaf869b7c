/*
 * Opens the effect screen on a 60×40 red photo and taps the Invert effect, then Done. The screen
 * must finish with RESULT_OK and hand back under "savepath" a file whose centre pixel is the
 * inverted colour.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.collage.ui.listeners.FilterCatalog.FilterKind;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEffectActivityTest {

	@Test
	public void tappedEffectIsSavedAndItsPathReturned() throws Exception {
		Fixtures.directTasks();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoEffectActivity.class)
				.putExtra("inputpath", Fixtures.photo("in.png", 60, 40, Color.RED));
		PhotoEffectActivity effects = Robolectric.buildActivity(PhotoEffectActivity.class, start).setup().get();
		Fixtures.idle();
		// The strip's buttons carry the effect index as id.
		effects.findViewById(FilterKind.Invert.ordinal()).performClick();
		Fixtures.idle();
		// Done is the layout's first view, bound through android:onClick.
		((ViewGroup) effects.findViewById(R.id.effectView).getParent()).getChildAt(0).performClick();
		Fixtures.idle();

		assertTrue(effects.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
		Bitmap saved = BitmapFactory.decodeFile(shadowOf(effects).getResultIntent().getStringExtra("savepath"));
		// Inverting red (255,0,0) gives (0,255,255), which is Color.CYAN.
		assertEquals(Color.CYAN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
	}
}
