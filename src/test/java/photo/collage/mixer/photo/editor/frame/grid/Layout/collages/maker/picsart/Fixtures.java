package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.common.util.concurrent.MoreExecutors;
import com.telvivo.gallery.PhotoSelectionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.AppUtils;
import app.text.editor.StickerConfig;

/** Steps the screen tests share: photo files, the main looper, answers to a screen's requests, pictures of views. */
public final class Fixtures {

	/** Writes the bitmap to the file as a PNG; gives the file's path. */
	public static String png(File file, Bitmap b) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** A w x h photo of one colour, written under the name to the app's files folder; gives its path. */
	public static String photo(String name, int w, int h, int colour) throws IOException {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		return png(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name), b);
	}

	/** Runs AsyncTasks at once, on the calling thread. */
	public static void directTasks() {
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the screen's pending request (of this code) with RESULT_OK and the data; gives the intent it had started. */
	public static Intent answer(Activity a, int request, Intent data) {
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(request, started.requestCode);
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
		idle();
		return started.intent;
	}

	/** Answers the screen's pending request to the photo picker with the path. */
	public static void pick(Activity a, int request, String path) {
		assertEquals(PhotoSelectionActivity.class.getName(),
				answer(a, request, new Intent().putExtra("path", path)).getComponent().getClassName());
	}

	public static Bitmap shot(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/** The number of pixels of the colour. */
	public static int count(Bitmap b, int colour) {
		int n = 0;
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				n += b.getPixel(x, y) == colour ? 1 : 0;
			}
		}
		return n;
	}

	/** The file the last save wrote. */
	public static File lastSaved() {
		return new File(Environment.getExternalStorageDirectory(),
				"dcim/" + StickerConfig.collageTag + "/" + AppUtils.imageName + ".PNG");
	}
}
