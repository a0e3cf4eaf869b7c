/*
 * Shows frame thumbnails in a grid and, on a tap, starts CollageEditActivity with the tapped
 * frame's resource id. onCreate loads a banner ad, copies ResourceIdArrays.layoutIdsJ into a list
 * for TemplateAdapter, and attaches ItemClickListener. The pause, resume and destroy overrides
 * pass each lifecycle step on to the banner.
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

import app.filter.color.AdsInitializer;
import app.util.CollageUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.collage.ui.listeners.TemplateAdapter;
import app.text.editor.FrameApplication;
import app.text.editor.ResourceIdArrays;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Grid of frame thumbnails. Tapping one opens CollageEditActivity with the matching frame
 * resource.
 */
public class FrameGridActivity extends Activity
{

	public GridView gridView;
	/**
	 * Set in onCreate from the layout. Each lifecycle override null-checks it before calling it.
	 */
	public AdView mAdView;

	public class ItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// position indexes frameResIds while the grid is filled from layoutIdsJ, so both
			// arrays must share order and length. A shorter frameResIds throws
			// ArrayIndexOutOfBoundsException.
			int mFrames[] = FrameApplication.frameResIds;
			Intent intent = new Intent();
			int paddingMin = FrameApplication.defaultSize;

			// Every tap sends the same fixed "type" value of 20; only "frame" depends on the cell.
			intent.putExtra("type", 20);
			// Example: a tap on the third cell (position 2) sends frameResIds[2] as "frame".
			intent.putExtra("frame", mFrames[position]);
			intent.setClass(FrameGridActivity.this, CollageEditActivity.class);
			startActivity(intent);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.c9514);

		// The completion callback is empty, and the banner request below starts right after this
		// call returns without waiting for it.
		AdsInitializer.initialize(FrameGridActivity.this, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = CollageUtils.buildAdRequest();
		mAdView.loadAd(adRequest);
		gridView = (GridView) findViewById(R.id.loadFrameGrid);

		// TemplateAdapter takes a list, so the int array is boxed one element at a time in array
		// order. This keeps each grid position equal to the array index the click listener reads.
		ArrayList<Integer> list = new ArrayList<Integer>();

		int[] frameIds = ResourceIdArrays.layoutIdsJ;

		for (int i : frameIds)
		{
			list.add(i);
		}

		TemplateAdapter adapter = new TemplateAdapter(this, R.layout.gridlayoutitem, list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ItemClickListener());
	}

	/**
	 * Takes a View, so a layout onClick attribute can bind it. It opens the store details page for
	 * this package, and any exception from startActivity is caught and dropped silently.
	 */
	public void RateUS(View v)
	{
		try
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName()));
			startActivity(browserIntent);
		} catch (Exception e)
		{

		}
	}

	/**
	 * Builds a plain-text message from the app name plus a store link for this package and sends
	 * it with ACTION_SEND. If startActivity throws, a short "Sorry" toast is shown instead.
	 */
	public void ShareApp(View v)
	{
		try
		{
			String SharMessage = getResources().getString(R.string.app_name)
					+ ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
					+ getPackageName();
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_TEXT, SharMessage);
			startActivity(i);
		} catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onDestroy()
	{
		// The banner is destroyed before super.onDestroy() runs.
		BaseAdView adLifecycle = mAdView;
		if (adLifecycle != null)
		{
			adLifecycle.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// The banner is paused before super.onPause(), and resumed only after super.onResume() in
		// onResume below, so the two steps mirror each other.
		BaseAdView adLifecycle = mAdView;
		if (adLifecycle != null)
		{
			adLifecycle.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		BaseAdView adLifecycle = mAdView;
		if (adLifecycle != null)
		{
			adLifecycle.resume();
		}
	}
}
