/*
 * Shows a grid of frame thumbnails under a banner ad and opens the collage editor for the frame
 * the user taps. The grid is filled from ResourceIdArrays.layoutIdsE. The tapped position picks an
 * id from PointProvider.frameIds, which is sent with a type extra of 20. The ad view follows the
 * activity lifecycle: paused in onPause, resumed in onResume and destroyed in onDestroy.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import app.util.CollageUtils;
import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TemplateAdapter;
import app.text.editor.PointProvider;
import app.text.editor.ResourceIdArrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class FrameSelectActivity extends Activity {
	public AdView adView;
	public GridView frameGrid;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c9514);


		// The completion callback does nothing, so the ad request below is sent without waiting
		// for initialization.
		AdsInitializer.initialize(this,new OnInitializationCompleteListener() {
			/**
			 * Called when ad initialization has completed.
			 */
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// do nothing
			}
		});
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest2 = CollageUtils.buildAdRequest();
		adView.loadAd(adRequest2);

		frameGrid = (GridView) findViewById(R.id.loadFrameGrid);
		ArrayList<Integer> fotos = new ArrayList<Integer>();
		for (int f : ResourceIdArrays.layoutIdsE) fotos.add(f);
		frameGrid.setAdapter(new TemplateAdapter(this, R.layout.gridlayoutitem, fotos));
		frameGrid.setOnItemClickListener(new FrameClickListener());
	}
	public class FrameClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// position indexes frameIds while the grid was built from layoutIdsE, so both arrays
			// must keep the same order and length.
			int result[] = PointProvider.frameIds;
			// Each tap builds and starts its own intent for the editor.
			Intent intent = new Intent();
			intent.putExtra("type", 20);
			intent.putExtra("frame", result[position]);
			intent.setClass(FrameSelectActivity.this, CollageEditorActivity4.class);
			startActivity(intent);
		}
	}
	/**
	 * Opens this package's store listing; any failure, such as no app handling the link, is
	 * ignored.
	 */
	public void RateUS(View view) {
		try {
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
		} catch (Exception e) {
		}
	}

	public void ShareApp(View view) {
		try {
			String title = getResources().getString(R.string.app_name);
			// Shares a text message with the app name and a store link for this package; if
			// starting the share fails, a short Sorry toast is shown.
			startActivity(new Intent("android.intent.action.SEND").setFlags(268435456).setType("text/plain").putExtra("android.intent.extra.TEXT", new StringBuilder(String.valueOf(title)).append(":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=").append(getPackageName()).toString()));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
