/*
 * Builds the collage screen's nine square tiles, each a quarter of the screen wide. Each tile
 * starts one layout-selector activity once storage access is available. The screen's width is
 * stored in a static field that other screens can read. When a permission request returns denied,
 * a fullscreen dialog offers to try later or to open the settings.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.text.editor.DismissDialogListener;
import app.text.editor.PermissionSettingsListener;
import app.util.CollageUtils;

import com.telvivo.gallery.GlobalAppData;

/**
 * The collage tile's screen: nine tiles, tile k opens the layout selector of grid family k. Like
 * HomeActivity, each tile first checks the storage permission.
 */
public class CollageMakerActivity extends Activity
{
	/** Starts as the width HomeActivity last measured; onCreate measures it again. */
	public static int screenWidth = HomeActivity.screenWidth;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c955);
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		// Measured again here because the value copied from HomeActivity may be missing or out of
		// date.
		screenWidth = size.x;

		int[] tileIds = { R.id.grid1, R.id.grid2, R.id.grid3, R.id.grid4, R.id.grid5, R.id.grid6, R.id.grid7, R.id.grid8,
				R.id.grid9 };
		// Runs in step with tileIds: tile k opens selectors[k], so the two arrays must keep the
		// same order and length.
		final Class<?>[] selectors = { FrameSelectionActivity.class, FrameGridActivity2.class, FrameSelectionActivity2.class,
				FrameSelectionActivity3.class, FrameSelectActivity.class, FrameSelectActivity2.class, FrameSelectActivity3.class,
				CollageGridActivity.class, FrameGridActivity3.class };
		for (int k = 0; k < tileIds.length; k++)
		{
			// Copied into a final local so that the click listener keeps this tile's selector and
			// not the loop variable.
			final Class<?> selector = selectors[k];
			ImageView tile = (ImageView) findViewById(tileIds[k]);
			// Width and height are both a quarter of the screen width. For example, 1080 px gives
			// 270 x 270 tiles.
			tile.getLayoutParams().height = screenWidth / 4;
			tile.getLayoutParams().width = screenWidth / 4;
			tile.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The selector starts only when this call returns true. Otherwise the outcome
					// comes back later through onRequestPermissionsResult.
					if (HomeActivity.requestStoragePermissions(CollageMakerActivity.this))
					{
						GlobalAppData.instance.onStoragePermissionGranted();
						startActivity(new Intent(CollageMakerActivity.this, selector));
					}
				}
			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked. An empty array, which Android returns when the request
		// is interrupted, shows no dialog.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			Dialog alertDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.c9524);
			// The later button only closes the dialog, and the settings button is handled by
			// PermissionSettingsListener.
			Button btnLater = (Button) CollageUtils.setupDialogView(0, alertDialog.getWindow(), alertDialog, false, R.id.permitionbtnLater);
			Button btnsetting = (Button) alertDialog.findViewById(R.id.permitionbtnletsdo);
			btnLater.setOnClickListener(new DismissDialogListener(this, alertDialog));
			btnsetting.setOnClickListener(new PermissionSettingsListener(this, alertDialog));
			alertDialog.show();
		}
	}
}
