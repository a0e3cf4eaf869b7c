/*
 * Shows a grid of frame templates under a banner ad, and opens the collage editor for the template
 * that is tapped. onCreate loads the banner and fills the grid from ResourceIdArrays.layoutIdsI.
 * FrameItemClickListener maps the tapped grid position to the entry at the same index in
 * FrameConstants2.frameIds. The banner is paused, resumed and destroyed along with the activity.
 * RateUS and ShareApp take a View, so they can serve as click handlers that hand off to external
 * apps.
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
import app.text.editor.FrameConstants2;
import app.text.editor.ResourceIdArrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class FrameGridActivity3 extends Activity {
    public AdView bannerAd;
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9514);
        // The completion callback is empty, so the banner request below is sent without waiting
        // for ads initialization to finish.
        AdsInitializer.initialize(FrameGridActivity3.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        bannerAd=(AdView) findViewById(R.id.adView);
        AdRequest adRequest3 = CollageUtils.buildAdRequest();
        bannerAd.loadAd(adRequest3);
        this.gridView = (GridView) findViewById(R.id.loadFrameGrid);
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Grid cells are the boxed layout ids in array order, so cell position i matches index i
        // in FrameConstants2.frameIds when a cell is tapped.
        for (int valueOf : ResourceIdArrays.layoutIdsI) {
            arrayList.add(Integer.valueOf(valueOf));
        }
        this.gridView.setAdapter(new TemplateAdapter(this, R.layout.gridlayoutitem, arrayList));
        this.gridView.setOnItemClickListener(new FrameItemClickListener());
    }
    public void RateUS(View view) {
        try {
            // Any failure, such as no app handling the market scheme, is swallowed and nothing
            // visible happens.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }
    public void ShareApp(View view) {
        try {
            String string = getResources().getString(R.string.app_name);
            // The share text is the app name, a fixed message and a store link built from this
            // package name.
            string = string + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            Intent intent = new Intent("android.intent.action.SEND");
            // FLAG_ACTIVITY_NEW_TASK is set, so the share target starts in its own task.
            intent.setFlags(268435456);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", string);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure while building or starting the share intent ends in a short toast
            // instead of a crash.
            Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class FrameItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // frameIds needs at least as many entries as layoutIdsI, or tapping a later cell
            // indexes past its end.
            int[] iArr = FrameConstants2.frameIds;
            int t = FrameConstants2.frameCount;
            Intent intent = new Intent();
            // Type 20 and the frame id go to CollageEditorActivity8 as extras.
            intent.putExtra("type", 20);
            intent.putExtra("frame", iArr[i]);
            intent.setClass(FrameGridActivity3.this, CollageEditorActivity8.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // These checks guard against the lifecycle running before onCreate assigns bannerAd.
        BaseAdView adView = this.bannerAd;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        BaseAdView adView = this.bannerAd;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAdView adView = this.bannerAd;
        if (adView != null) {
            adView.resume();
        }
    }
}
