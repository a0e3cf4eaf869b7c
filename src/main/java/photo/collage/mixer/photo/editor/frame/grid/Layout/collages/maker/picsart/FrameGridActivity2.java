/*
 * Shows a grid of collage layout thumbnails under a banner ad, and opens the collage editor for
 * the layout the user taps. onCreate loads the banner, boxes the ids in
 * ResourceIdArrays.layoutIdsB into a list for a TemplateAdapter, and attaches
 * FrameItemClickListener. That listener uses the tapped position to read ShapeProvider.frameIds
 * and starts CollageEditorActivity2. The lifecycle overrides pause, resume and destroy the same
 * AdView, while RateUS and ShareApp are view click handlers that launch external intents.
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
import collage.app.editor.core.main.module.feature.content.component.element.model.ShapeProvider;
import app.text.editor.ResourceIdArrays;

import app.util.CollageUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class FrameGridActivity2 extends Activity {
    public GridView grid;
    public AdView adView; // Single banner AdView object

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9514);
        // The initialization callback is empty, so the banner request below is issued without
        // waiting for the ads SDK to finish starting.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Initialize AdView object
        adView = findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest);


        grid = (GridView) findViewById(R.id.loadFrameGrid);

        // Each id is copied from the int array into a boxed list, which is the form the adapter
        // constructor receives.
        ArrayList<Integer> items = new ArrayList<>();
        int[] ids = ResourceIdArrays.layoutIdsB;
        for (int id : ids) {
            items.add(id);
        }

        // Each grid cell is inflated from gridlayoutitem, and the grid shows one cell per id in
        // items.
        TemplateAdapter adapter = new TemplateAdapter(this,R .layout.gridlayoutitem,items);
                grid.setAdapter(adapter);

        grid.setOnItemClickListener(new FrameItemClickListener());
    }

    /**
     * Opens the app's store listing through the market: scheme. Any exception, such as no
     * installed app handling that scheme, is swallowed, so the tap then does nothing.
     */
    public void RateUS(View view) {
        try {

            startActivity(new Intent("android.intent.action.VIEW", Uri
                    .parse("market://details?id=" + this.getPackageName())));
        } catch (Exception localException) {
            ;
        }
    }

    public void ShareApp(View view) {
        try {
            Intent intent;
            String shareBody = this.getResources().getString(R.string.app_name)
                    + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. "
                    + "\nhttps://play.google.com/store/apps/details?id="
                    + this.getPackageName();
            intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the chosen share target run in its own task rather than on top of this
            // grid.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            // Add data to the intent, the receiving app will decide
            // what to do with it.
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(intent);
        } catch (Exception localException) {
            // Any failure to start the share shows a short "Sorry" toast.
            Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // adView comes from findViewById, so each lifecycle hook guards against a layout that
        // lacks the ad view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses, and in onResume it resumes only after the
        // activity is back.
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

    public class FrameItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {


            // position indexes frameIds directly, so that array needs an entry for every grid cell
            // or the tap throws ArrayIndexOutOfBoundsException.
            int[] frameIds = ShapeProvider.frameIds;
            Intent intent = new Intent();
            int type = ShapeProvider.type;
            // The editor always receives a fixed type of 20 together with the frame id for the
            // tapped cell.
            intent.putExtra("type", 20);
            intent.putExtra("frame", frameIds[position]);

            intent.setClass(FrameGridActivity2.this, CollageEditorActivity2.class);
            FrameGridActivity2.this.startActivity(intent);
        }
    }
}
