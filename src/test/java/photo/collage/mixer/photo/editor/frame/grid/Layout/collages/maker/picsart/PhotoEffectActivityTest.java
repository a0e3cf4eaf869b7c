package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import app.collage.ui.listeners.FilterCatalog.FilterKind;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEffectActivityTest {

	@Test
	public void tappedEffectIsSavedAndItsPathReturned() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		File input = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "in.png");
		Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(input)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoEffectActivity.class)
				.putExtra("inputpath", input.getAbsolutePath());
		PhotoEffectActivity effects = Robolectric.buildActivity(PhotoEffectActivity.class, start).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The strip's buttons carry the effect index as id.
		effects.findViewById(FilterKind.Invert.ordinal()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Done is the layout's first view, bound through android:onClick.
		((ViewGroup) effects.findViewById(R.id.effectView).getParent()).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(effects.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
		Bitmap saved = BitmapFactory.decodeFile(shadowOf(effects).getResultIntent().getStringExtra("savepath"));
		assertEquals(Color.CYAN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
	}
}
