/*
 * Resolves the launcher activity through the package manager, starts it with setup(), and idles
 * the main looper before reading the decor view's size. The window is drawn into a bitmap of that
 * size, and writeTexts walks the view tree depth-first in child order. Hidden branches are skipped
 * whole, so the text file lists only what is on screen, in layout order.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as its host does it: `mvn -B test -Dtest=AppStart` launches the manifest's LAUNCHER activity under
 * the manifest's Application and saves what the window shows to target/start.png and its visible texts to
 * target/start.txt. Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first LAUNCHER match for this package; with none, get(0) throws and the run
		// fails.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// The class name is set on the intent so the activity receives the intent a launcher would
		// send it.
		Activity activity = Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName, cls.getName()))
				.setup().get();
		View root = activity.getWindow().getDecorView();
		// Idling runs posted layout and drawing work, so the decor view has its final size before
		// the bitmap is made.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, so target is the folder the build runs
		// from.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try (PrintWriter texts = new PrintWriter("target/start.txt")) {
			texts.println(RuntimeEnvironment.getApplication().getClass().getName() + " / " + cls.getName());
			writeTexts(root, texts);
		}
	}

	private static void writeTexts(View view, PrintWriter texts) {
		// A view that is not VISIBLE ends the walk for its whole subtree, including any children
		// that are themselves visible.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) writeTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
