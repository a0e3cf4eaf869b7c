/*
 * Shows a grid of layout thumbnails with a banner ad and starts the collage editor for the tapped
 * layout. The grid data comes from ResourceIdArrays.layoutIdsA. Each tap passes the frame at the
 * same position in FrameConstants.frames. The ad view is paused, resumed and destroyed along with
 * the activity. The rate and share methods take a View argument, the usual click-handler form.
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
import app.text.editor.FrameConstants;
import app.text.editor.ResourceIdArrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FrameSelectionActivity extends Activity
{
	public AdView adView;
	public GridView frameGrid;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.c9514);
		// The completion callback ignores the status; the ad request below is sent without waiting
		// for it.
		AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
			@Override public void onInitializationComplete(InitializationStatus status) {
			}

		});
		this.adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = CollageUtils.buildAdRequest();
		this.adView.loadAd(adRequest);
		this.frameGrid = (GridView)this.findViewById(R.id.loadFrameGrid);
		ArrayList<Integer> layoutsList = new ArrayList();

		// Grid position equals the index into layoutIdsA, and the click listener relies on that.
		for (int layoutId : ResourceIdArrays.layoutIdsA) {
			layoutsList.add(layoutId);
		}

		this.frameGrid.setAdapter(new TemplateAdapter(this, R.layout.gridlayoutitem, layoutsList));
		this.frameGrid.setOnItemClickListener(new FrameItemClickListener());
	}

	/**
	 * The ad is destroyed before the activity is torn down.
	 */
	@Override public void onDestroy() {
		if(this.adView != null) {
			this.adView.destroy();
		}

		super.onDestroy();
	}

	@Override public void onPause() {
		if(this.adView != null) {
			this.adView.pause();
		}

		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		if(this.adView != null) {
			this.adView.resume();
		}
	}

	/**
	 * Opens the store page for this package; any exception, such as ActivityNotFoundException when
	 * no app handles market URIs, is ignored.
	 */
	public void RateUS(View view) {
		try {
			this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.getPackageName())));
		}
		catch(Exception ex) {
		}
	}

	public void ShareApp(View view) {
		try {
			String text = this.getResources().getString(R.string.app_name) + (":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+getPackageName());
			Intent intent = new Intent("android.intent.action.SEND");
			// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(268435456);
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.TEXT", text);
			this.startActivity(intent);
		}
		catch(Exception ex) {
			// Any failure to build or start the share intent shows a short toast.
			Toast.makeText(this.getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
		}
	}

	public class FrameItemClickListener implements AdapterView.OnItemClickListener {
		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// frames is indexed by grid position. It must be at least as long as layoutIdsA and in
			// the same order, or the tap throws ArrayIndexOutOfBoundsException. The "type" extra
			// is always 20.
			int[] frames = FrameConstants.frames;
			Intent intent = new Intent();
			int frameType = FrameConstants.frameType;
			intent.putExtra("type", 20);
			intent.putExtra("frame", frames[position]);
			intent.setClass(FrameSelectionActivity.this, CollageEditorActivity.class);
			FrameSelectionActivity.this.startActivity(intent);
		}
	}

}
