/*
 * Shows a grid of frame layout thumbnails under an ad banner, and opens CollageEditorActivity7
 * with the chosen frame's resource. The banner is loaded in onCreate and follows the activity's
 * pause, resume and destroy. RateUS and ShareApp take a View so they can serve as click handlers.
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

import app.collage.ui.listeners.TemplateAdapter;
import app.text.editor.FrameResources;
import app.text.editor.ResourceIdArrays;

import app.filter.color.AdsInitializer;
import app.util.CollageUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class CollageGridActivity extends Activity
{
    /**
     * Null-checked in each lifecycle callback before it is paused, resumed or destroyed.
     */
    public AdView adView;
    public GridView frameGrid;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9514);

        // The completion callback is empty, so the ad load below does not wait for initialization.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest2 = CollageUtils.buildAdRequest();
        adView.loadAd(adRequest2);


        this.frameGrid =  findViewById(R.id.loadFrameGrid);
        ArrayList<Integer>  frameItems = new ArrayList<Integer>();
        // Grid position N shows layoutIdsH[N], and a click on it opens frames[N].
        // FrameResources.frames therefore needs at least as many entries as layoutIdsH.
        for(int id : ResourceIdArrays.layoutIdsH) {
            frameItems.add(Integer.valueOf(id));
        }
        // Thumbnails are bound in grid order, which is the index the click listener uses.
        final TemplateAdapter frameAdapter = new TemplateAdapter(CollageGridActivity.this, R.layout.gridlayoutitem , frameItems);
        this.frameGrid.setAdapter(frameAdapter);
        this.frameGrid.setOnItemClickListener(new FrameItemClickListener());

    }

    public    void    RateUS(View v)
    {
        try
        {
            // Opens this package's store listing. Any exception, such as no app handling the URI,
            // is silently ignored.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        }
        catch (Exception e)
        {
        }
    }

    public    void ShareApp(View v)
    {
        try
        {
            // Share text made of the app name, a fixed message and this package's store link.
            String sShareBody = getResources().getString(R.string.app_name) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            Intent localIntent = new Intent("android.intent.action.SEND");
            localIntent.setFlags(268435456);
            localIntent.setType("text/plain");
            localIntent.putExtra("android.intent.extra.TEXT", sShareBody);
            startActivity(localIntent);
            return;
        }
        catch (Exception e)
        {
            // Shown only if building or starting the share intent throws.
            Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    public class FrameItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterview, View arg1, int pos, long arg3)
        {
            int[] frames = FrameResources.frames;


            Intent intent = new Intent();
            int i = FrameResources.frameType;
            // The type extra is always 20, whatever frameType holds.
            intent.putExtra("type", 20);
            intent.putExtra("frame", frames[pos]);
            intent.setClass(CollageGridActivity.this, CollageEditorActivity7.class);
            CollageGridActivity.this.startActivity(intent);

            return;
        }
    }

    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
        }

    }
}
