/*
 * Application subclass that runs start-up set-up and holds static values shared across screens:
 * default screen size, server path strings, and two 26-entry drawable tables. Each table is
 * indexed by a clicked view's id. onCreate configures the image-loader singleton and gives the
 * gallery's global data this context. hasInternet is a static check that any screen can call with
 * a Context.
 */
package app.text.editor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.telvivo.gallery.GlobalAppData;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class CollageApp extends Application
{

    /**
     * Not assigned in this class, so it stays 0f until other code sets it.
     */
    public static float scale;
    /**
     * Pixel defaults, in effect until other code overwrites these public statics.
     */
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;
    public static String startupUrl = "http://adserver.example/webad/startup/";
    public static  String listUrl = "http://adserver.example/webad/list/";
    public static  String singleBannerUrl = "http://adserver.example/webad/SingleBanner/";
    /**
     * TexturePickListener indexes this with view.getId(), so picker view ids must be 0 to 25. The
     * text_font_12 entry opens a colour picker instead of loading a texture.
     */
    public static int[] textureResIds = {
            R.drawable.text_font_12, R.drawable.texture_final_1, R.drawable.texture_final_2, R.drawable.texture_final_3, R.drawable.texture_final_4,
            R.drawable.texture_final_5, R.drawable.texture_final_6, R.drawable.texture_final_7, R.drawable.texture_final_8,
            R.drawable.texture_final_9, R.drawable.texture_final_10,
            R.drawable.texture_final_11, R.drawable.texture_final_12, R.drawable.texture_final_13,
            R.drawable.texture_final_14, R.drawable.texture_final_15, R.drawable.texture_final_16, R.drawable.texture_final_17, R.drawable.texture_final_18,
            R.drawable.texture_final_19, R.drawable.texture_final_20, R.drawable.texture_final_21,
            R.drawable.texture_final_22, R.drawable.texture_final_23,
            R.drawable.texture_final_24, R.drawable.texture_final_25,
    };
    /**
     * Same length and index scheme as textureResIds, read by TransparencyPickListener; every entry
     * is trans1.
     */
    public static int[] transparencyResIds = {
            R.drawable.trans1, R.drawable.trans1, R.drawable.trans1, R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1, R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1, R.drawable.trans1, R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1,
            R.drawable.trans1, R.drawable.trans1,
    };
    public static String basePath = "";

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Application.onCreate runs before any activity, so the loader is configured before any
        // screen asks for images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The gallery's background reload (GlobalAppData.onStoragePermissionGranted) queries with it.
        GlobalAppData.instance.context = this;
    }

    public static boolean hasInternet(final Context context)
    {

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE);

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        // True only if the system has confirmed that the active network reaches the internet. A
        // link that is up but not validated, or no capabilities at all, gives false.
        return capabilities!=null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    } 
}
