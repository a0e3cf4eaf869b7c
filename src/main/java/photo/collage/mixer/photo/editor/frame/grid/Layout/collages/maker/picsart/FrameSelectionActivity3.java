/*
 * Shows a grid of collage frame thumbnails under a banner ad and opens the collage screen for the
 * chosen frame. onCreate starts the ads SDK, loads the banner, fills the grid from one resource-ID
 * array and installs the click handler. The handler looks up the clicked position in a second ID
 * array, so both arrays must stay in the same order. The pause, resume and destroy steps are
 * forwarded to the banner.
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
import app.text.editor.TextureValues;
import app.text.editor.ResourceIdArrays;

import app.util.CollageUtils;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FrameSelectionActivity3 extends Activity {

    public GridView frameGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9514);
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus arg0) {
            }
        });
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(CollageUtils.buildAdRequest());
        this.frameGrid = (GridView) findViewById(R.id.loadFrameGrid);

        ArrayList<Integer> list = new ArrayList<>();

        // Thumbnail order here decides which frameIds entry each grid position selects.
        for (int i : ResourceIdArrays.layoutIdsD) {
            list.add(i);
        }

        this.frameGrid.setAdapter(new TemplateAdapter(this, R.layout.gridlayoutitem, list));
        this.frameGrid.setOnItemClickListener(new FrameItemClickListener());
    }

    public class FrameItemClickListener implements AdapterView.OnItemClickListener {
        public FrameItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // A position past the end of frameIds would throw, so this array needs at least as
            // many entries as layoutIdsD.
            int[] index = TextureValues.frameIds;
            Intent gridIntent = new Intent();
            gridIntent.putExtra("type", 20);
            gridIntent.putExtra("frame", index[position]);
            gridIntent.setClass(FrameSelectionActivity3.this, CollageActivity.class);
            FrameSelectionActivity3.this.startActivity(gridIntent);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Opens this app's store page through the market scheme; any exception, such as no app
     * handling that scheme, is ignored.
     */
    public void RateUS(View v) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }

    /**
     * Shares the app name, a short message and a store link as plain text; if that fails, it shows
     * a short toast.
     */
    public void ShareApp(View v) {
        try {
            String extrainfo = (getResources().getString(R.string.app_name) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \n") + "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra("android.intent.extra.TEXT", extrainfo);
            startActivity(sharingIntent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Assigned in onCreate; the null checks guard the lifecycle methods if lookup failed.
     */
    public AdView adView;

    @Override
    public void onDestroy() {
        // The banner is torn down before the activity's own destroy.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            // Pausing comes before super, and resuming comes after super in onResume, so the two
            // are mirrored.
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
