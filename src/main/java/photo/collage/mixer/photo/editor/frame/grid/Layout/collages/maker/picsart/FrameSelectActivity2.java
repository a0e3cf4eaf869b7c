/*
 * Shows a grid of frame thumbnails under a banner ad and opens the collage editor for the tapped
 * frame. onCreate loads the ad, fills the grid from ResourceIdArrays.layoutIdsF through
 * TemplateAdapter, and attaches FrameClickListener, which maps the tapped position to
 * GridPoints.frames and starts CollageEditorActivity5 with type 20. RateUS and ShareApp launch
 * store and share intents, and the lifecycle overrides pass pause, resume and destroy on to the ad
 * view.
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
import app.collage.ui.listeners.TemplateAdapter;
import app.text.editor.GridPoints;
import app.text.editor.ResourceIdArrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FrameSelectActivity2 extends Activity {
    public AdView adView;
    public GridView frameGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.c9514);
        // The completion callback is empty, and the ad request below is issued straight away
        // without waiting for initialization to finish.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest);
        frameGrid = this.findViewById(R.id.loadFrameGrid);
        ArrayList<Integer> frameList = new ArrayList<>();
        // Grid items come from layoutIdsF, while clicks index GridPoints.frames by the same
        // position. Both arrays must stay in the same order, and frames must be at least as long.
        for (int id : ResourceIdArrays.layoutIdsF) {
            frameList.add(id);
        }
        frameGrid.setAdapter(new TemplateAdapter(this, R.layout.gridlayoutitem, frameList));
        frameGrid.setOnItemClickListener(new FrameClickListener());
    }

    public class FrameClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            int[] frames = GridPoints.frames;
            Intent intent = new Intent();
            int subPicNum = GridPoints.subPicNum;
            intent.putExtra("type", 20);
            // arg2 is the clicked grid position and is used directly as the index into frames.
            intent.putExtra("frame", frames[arg2]);
            intent.setClass(FrameSelectActivity2.this, CollageEditorActivity5.class);
            FrameSelectActivity2.this.startActivity(intent);
        }
    }

    /**
     * Opens the store details page for this package; if no activity handles the market scheme, the
     * exception is swallowed and nothing visible happens.
     */
    public void RateUS(View view) {

        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }

    public void ShareApp(View v) {
        try {
            Intent i = new Intent("android.intent.action.SEND");
            i.setFlags(268435456);
            i.setType("text/plain");
            String phead = getResources().getString(R.string.app_name);
            String pbody = new StringBuilder(":-\nCreate your cool photo collage with this awesome app. Please download via below link. \n").append("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
            // The shared text is the app name joined directly to the body, which ends with a store
            // link built from getPackageName.
            i.putExtra("android.intent.extra.TEXT", phead + pbody);
            startActivity(i);
        } catch (Exception e) {
            // Any failure to build or start the share intent ends in a short toast instead of a
            // crash.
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
            // The ad is destroyed before the superclass call, so its resources are released
            // together with the activity.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the activity pauses, and resumed only after super.onResume
            // below, mirroring the lifecycle order.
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
