/*
 * Shows a grid of layout thumbnails under a banner ad and, on a tap, opens CollageEditorActivity3
 * with type 20 and the frame id at the tapped position. The grid's entries come from
 * ResourceIdArrays.layoutIdsC, while the id sent comes from FrameLayoutProvider.frameIds, so the
 * two arrays are paired by index. Rate and share handlers open the store page or a text share
 * chooser. The ad view is paused, resumed and destroyed along with the activity lifecycle.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TemplateAdapter;
import app.text.editor.FrameLayoutProvider;
import app.text.editor.ResourceIdArrays;

import app.util.CollageUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class FrameSelectionActivity2 extends Activity {
	
	public GridView frameGridView; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c9514);
		
		// The completion callback is empty; the ad request below is made without waiting for it.
		AdsInitializer.initialize(this, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(
					final InitializationStatus status)
			{

			}
		});
		adView = findViewById(R.id.adView);
		AdRequest adRequest = CollageUtils.buildAdRequest();
		adView.loadAd(adRequest);
		frameGridView = (GridView)findViewById(R.id.loadFrameGrid);

		ArrayList<Integer> frames = new ArrayList<Integer>();
		for (int frame_id : ResourceIdArrays.layoutIdsC)
			frames.add(frame_id);

		// One grid cell per layout id, inflated from R.layout.gridlayoutitem.
		TemplateAdapter background_adapter = new TemplateAdapter(FrameSelectionActivity2.this, R.layout.gridlayoutitem, frames);
		frameGridView.setAdapter(background_adapter);
		frameGridView.setOnItemClickListener(new FrameItemClickListener());
	}
	public AdView adView;

	public class FrameItemClickListener implements OnItemClickListener
	{
		@SuppressWarnings("unchecked")
		@Override
		public void onItemClick(AdapterView<?> l, View v, int position, long id)
		{
			int[] frames = FrameLayoutProvider.frameIds;
			Intent intent = new Intent();
			int frameType = FrameLayoutProvider.frameType;
			// position indexes FrameLayoutProvider.frameIds while the grid shows
			// ResourceIdArrays.layoutIdsC. Both arrays must keep the same order and at least the
			// same length, or the wrong frame opens or the lookup throws.
			int frameId = frames[position];
			// The editor receives a fixed type of 20 together with the chosen frame id.
			intent.putExtra("type", 20);
			intent.putExtra("frame", frameId);
			intent.setClass(FrameSelectionActivity2.this, CollageEditorActivity3.class);
			startActivity(intent);
			 
		}
	}   
   
	
	/**
	 * Opens the store listing for this package through a market: URI; any failure, such as no app
	 * handling the URI, is swallowed without feedback.
	 */
	public void RateUS(View v) {
	      
         String link = "market://details?id=";
         try {
               // play market available
               this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link
                           + this.getPackageName())));
               
         } catch (Exception e) {

         }
	}
	/**
	 * Shares a plain-text message with the app name and a store web link for this package; any
	 * failure shows a short toast instead.
	 */
	public void ShareApp(View v1) {
		try {
		String message = getResources().getString(R.string.app_name)+":-\nCreate your cool photo collage with this awesome app. Please download via below link. \n"+"https://play.google.com/store/apps/details?id="+
			        this.getPackageName();
			     Intent i = new Intent(android.content.Intent.ACTION_SEND);
			                     i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			                     i.setType("text/plain");
			                     i.putExtra(android.content.Intent.EXTRA_TEXT, message);
			                     this.startActivity(i);
		 }catch(Exception e)
			 {
			 Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
			 }
		}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		}
   
	
	@Override
	public void onDestroy()
	{
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		// The ad is paused before the superclass call and resumed after it, and destroyed before
		// the superclass teardown.
		if (adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}
}
