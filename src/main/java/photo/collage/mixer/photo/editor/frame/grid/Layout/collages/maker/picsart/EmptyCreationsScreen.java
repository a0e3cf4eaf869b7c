package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown instead of My creations while no picture is saved; back returns home.
 */
public class EmptyCreationsScreen extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c957);
	}
}
