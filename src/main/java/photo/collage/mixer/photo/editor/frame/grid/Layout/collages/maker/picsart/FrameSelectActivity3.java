/*
 * Lists frame thumbnails from `ResourceIdArrays.layoutIdsG` in a grid and shows a banner ad. A tap
 * opens `CollageEditorActivity6` with the frame at the same position in `FrameData2.frames`. Rate
 * and share handlers open the store page or a text share, and the ad view follows the activity's
 * pause, resume and destroy.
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
import app.collage.ui.listeners.TemplateAdapter;
import app.text.editor.FrameData2;
import app.text.editor.ResourceIdArrays;

import app.util.CollageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FrameSelectActivity3 extends Activity {
    public GridView frameGrid;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9514);
        // The completion callback does nothing, and the ad request below is sent without waiting
        // for it.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest);


        frameGrid = (GridView) findViewById(R.id.loadFrameGrid);
        ArrayList<Integer> imgs = new ArrayList<Integer>();

        // The int resource ids are boxed into a list for the adapter.
        for (int i : ResourceIdArrays.layoutIdsG) {
            imgs.add(i);
        }

        // Create and setting Adapter.
        frameGrid.setAdapter(new TemplateAdapter(this,
                R.layout.gridlayoutitem, imgs));

        // OnClickListener Implementation.
        frameGrid.setOnItemClickListener(new FrameItemClickListener());
    }

    // Listener.
    public class FrameItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // frames must have the same order as layoutIdsG and at least as many entries, or
            // a tap opens the wrong frame or goes out of bounds.
            int[] frames = FrameData2.frames;
            Intent i = new Intent();
            // The editor is started with extras "type" set to 20 and "frame" set to the chosen
            // frame's id.
            i.putExtra("type", 20);
            i.putExtra("frame", frames[position]);
            i.setClass(FrameSelectActivity3.this, CollageEditorActivity6.class);
            startActivity(i);

        }
    }

    /**
     * Opens the app's store page through a market URI; any exception, such as no app handling the
     * URI, is swallowed silently.
     */
    public void RateUS(View view) {
        try {
            Intent viewIntent = new Intent(
                    "android.intent.action.VIEW", Uri.parse("market://details?id="
                    + getPackageName()));
            startActivity(viewIntent);
        } catch (Exception e) {
        }
    }

    public void ShareApp(View view) {
        try {

            // The share text combines the app name, a fixed message and a store link built from
            // the package name.
            String body = getResources().getString(R.string.app_name)
                    +":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
            startActivity(sharingIntent);
        } catch (Exception e) {
            // Any failure to start the share shows a short toast instead.
            Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down; it is paused before
        // `super.onPause` and resumed after `super.onResume`.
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
