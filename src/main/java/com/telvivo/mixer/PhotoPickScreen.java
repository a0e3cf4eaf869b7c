/*
 * Home screen of a photo collage flow: three image buttons, each sized to a quarter of the screen
 * width, each open the photo picker for one editing mode. Each tap first passes a storage
 * permission check, then clears the shared FilterCatalog.thumbnailOne bitmap, launches
 * PhotoSelectionActivity with a request code and offers an interstitial. onActivityResult decodes
 * the chosen image into FilterCatalog.thumbnailOne and starts FrameSelector with extras that name
 * the mode. When the network is available, a native ad and a web banner are also loaded. The
 * static screenWidth and screenHeight are shared state that the decoders size against.
 */
package com.telvivo.mixer;

import androidx.core.app.ActivityCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.collage.ui.listeners.BitmapLoader;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.PhotoPickHandler;
import app.text.editor.CollageApp;
import app.text.editor.StorageUtils;

import app.filter.color.AdsInitializer;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class PhotoPickScreen extends Activity {
    /**
     * Defaults until onCreate or a button tap reads the real display size; being static, other
     * classes see the last measured values.
     */
    public static int screenHeight = 1920;
    public static int screenWidth = 1080;
    public ImageView blurView;
    public ImageView pipView;
    public ImageView colorView;
    public InterstitialAd interstitialAd;
    public WebView adWebView;
    /**
     * True only after onClickNewPIPStyle; onActivityResult reads it to decide whether
     * FrameSelector gets the isPIPStyle extra.
     */
    public boolean isPipStyle = false;
    /**
     * Kept so it can be destroyed when a newer ad arrives and in onDestroy.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int i;
        setContentView(R.layout.a_2);
        try {
            RelativeLayout ll_bottomads = (RelativeLayout) findViewById(R.id.relAds);
            // Offline, the bottom ad container is collapsed to zero height instead of being left
            // empty; any failure here is swallowed so the screen still opens.
            if (CollageApp.hasInternet(this.getApplicationContext())) {
                AdsInitializer.initialize(this, getResources().getString(R.string.APPID));
                loadNativeAd();
            } else {
                ll_bottomads.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        // Reloading on close means the next showInterstitial call finds a ready ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadInterstitial(PhotoPickScreen.this);
            }
        });
        loadInterstitial();
        // Real display size replaces the 1080x1920 defaults before the buttons are sized from it
        // below.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        try {
            adWebView = (WebView) findViewById(R.id.adsWebView);
            // The WebView banner is shown only with a network connection and hidden with GONE
            // otherwise, so it takes no space offline.
            if (StorageUtils.isNetworkAvailable(getApplicationContext())) {
                adWebView.getSettings().setJavaScriptEnabled(true);
                adWebView.getSettings().setLoadWithOverviewMode(true);
                adWebView.getSettings().setUseWideViewPort(true);
                adWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                String adBaseUrl = CollageApp.singleBannerUrl;
                adWebView.loadUrl( "https://webads.example/webad/SingleBanner" + "/" + getPackageName() + ".html");
                adWebView.setBackgroundColor(Color.TRANSPARENT);
                // i is final and assigned exactly once on each branch, then applied after the
                // if/else.
                i = View.VISIBLE;
            } else {
                i = View.GONE;
            }
            adWebView.setVisibility(i);
        } catch (Exception ignored) {
        }
        pipView = (ImageView) findViewById(R.id.PIP);
        blurView = (ImageView) findViewById(R.id.Blur);
        colorView = (ImageView) findViewById(R.id.Color);

        // Square buttons of a quarter screen width, e.g. 1080 / 4 = 270 px per side.
        pipView.getLayoutParams().height = screenWidth / 4;
        pipView.getLayoutParams().width = screenWidth / 4;

        blurView.getLayoutParams().height = screenWidth / 4;
        blurView.getLayoutParams().width = screenWidth / 4;

        colorView.getLayoutParams().height = screenWidth / 4;
        colorView.getLayoutParams().width = screenWidth / 4;

        // Blur button runs onMagicCamera, which picks with request code 1 in non-PIP mode; if
        // permission is missing the tap only triggers the permission prompt.
        blurView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (checkStoragePermission()) {
                        onMagicCamera(v);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // PIP button runs onFilter, which uses request code 100, the branch that sends pipView 1
        // to FrameSelector.
        pipView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (checkStoragePermission()) {
                        onFilter(v);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Color button runs onClickNewPIPStyle, the only path that sets isPipStyle to true.
        colorView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (checkStoragePermission()) {
                        onClickNewPIPStyle(v);
                    }
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Builds and fires one native ad request; the listener below fills the placeholder each time
     * an ad arrives.
     */
    public final void loadNativeAd() {

        String adUnitId_test = getResources().getString(R.string.NativeAdvance_Video);
        // Build the native ad loader.
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId_test);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("InflateParams")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The previous ad is destroyed before the new one replaces it, so only one is held
                // at a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                // Set other ad assets.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                // Missing assets are hidden.
                if (unifiedNativeAd.getBody() == null) {
                    // Missing text assets use INVISIBLE, keeping their layout space, while a
                    // missing icon uses GONE and collapses.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }

                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }
                NativeAd.Image adImpl = unifiedNativeAd.getIcon();
                if (adImpl == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            adImpl.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Registering the ad comes after every asset view is filled, so the ad view is
                // bound to the populated views.
                adView.setNativeAd(unifiedNativeAd);

                // Get the video controller for the ad.
                VideoController vc = unifiedNativeAd.getVideoController();

                // Video lifecycle callbacks go to PhotoPickHandler only when the ad carries video.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new PhotoPickHandler(PhotoPickScreen.this));
                }

                // Clearing the placeholder first means a later ad replaces the old view instead of
                // stacking under it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        builder.forUnifiedNativeAd(adLoadedListener);

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start without sound.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);

        // On a failed load the placeholder keeps whatever it held before.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void loadInterstitial() {
        // Skips the request when an ad is already loaded, so a ready ad is not replaced.
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest2 = requestBuilder.build();
            interstitialAd.loadAd(adRequest2);
        }
    }

    /**
     * Static entry point used by the interstitial close listener to start the next load.
     */
    public static void reloadInterstitial(PhotoPickScreen activity) {
        activity.loadInterstitial();
    }

    /**
     * Returns the fixed path image.tmp inside a drawonphoto folder on external storage, creating
     * only the folder; the same file is returned on each call.
     */
    public final File getTempImageFile() {
        File file = new File(Environment.getExternalStorageDirectory(), "drawonphoto");
        if (!file.exists()) {
            file.mkdir();
        }

        File image = new File(file, "image.tmp");
        return image;
    }

    /**
     * With no ready ad, a load is started instead, so the picker opens without an ad this time.
     */
    public final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        // From Android M on, write access must be granted at runtime; older versions grant it at
        // install, hence true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeExternalStorage = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExternalStorage == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The prompt is asynchronous, so false is returned and the tap does nothing; the
                // picker opens on a later tap once access is granted.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves thumbnailOne null, since the tap handlers cleared it
        // before launching the picker.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1 || requestCode == 0) {
            if (requestCode == 1) {
                try {
                    String basePath = data.getStringExtra("path");
                    BitmapFactory.Options metaOptions = new BitmapFactory.Options();
                    // Bounds-only decode reads the image size without allocating pixels.
                    metaOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(basePath, metaOptions);
                    int newWidth = screenWidth;
                    int newHeight = screenHeight;
                    // Large images get half the screen as the target, e.g. a 1200x800 photo on a
                    // 1080x1920 screen targets 540x960.
                    if (metaOptions.outWidth > 1000 || metaOptions.outHeight > 1000) {
                        newWidth = screenWidth / 2;
                        newHeight = screenHeight / 2;
                    }
                    // Any decode error logs and returns before FrameSelector is started.
                    FilterCatalog.thumbnailOne = BitmapLoader.decodeSampledBitmap(this, newWidth, newHeight, true, null, basePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                if (requestCode == 0) {
                    try {
                        // Request code 0 reads the fixed temp file through loadBitmap; a missing
                        // file is only logged and the flow continues to FrameSelector.
                        FilterCatalog.thumbnailOne = loadBitmap(Uri.fromFile(getTempImageFile()));
                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The isPIPStyle extra is sent only in PIP mode; both branches pass pipView 0.
            if (isPipStyle) {
                startActivity(new Intent(PhotoPickScreen.this, FrameSelector.class).putExtra("isPIPStyle", isPipStyle).putExtra("pipView", 0));
            } else {
                startActivity(new Intent(PhotoPickScreen.this, FrameSelector.class).putExtra("pipView", 0));
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String basePath = data.getStringExtra("path");
                        BitmapFactory.Options metaOptions = new BitmapFactory.Options();
                        metaOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(basePath, metaOptions);
                        int newWidth = screenWidth;
                        int newHeight = screenHeight;
                        // Same halving rule as the request code 1 branch, applied to the picked
                        // path.
                        if (metaOptions.outWidth > 1000 || metaOptions.outHeight > 1000) {
                            newWidth = screenWidth / 2;
                            newHeight = screenHeight / 2;
                        }
                        FilterCatalog.thumbnailOne = BitmapLoader.decodeSampledBitmap(this, newWidth, newHeight, true, null, basePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    String basePath = data.getStringExtra("path");

                    // This mode always sends isPIPStyle false with pipView 1.
                    startActivity(new Intent(PhotoPickScreen.this, FrameSelector.class).putExtra("isPIPStyle", false).putExtra("pipView", 1));
                }
            }
        }

    }

    /**
     * Refreshes the shared screen size, frees the previous picked bitmap, and opens the picker
     * with request code 101.
     */
    public void onBitEffectClick(View view) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // Recycling the previous bitmap frees its pixel memory before a new pick is decoded into
        // the shared field.
        if (FilterCatalog.thumbnailOne != null) {
            FilterCatalog.thumbnailOne.recycle();
            FilterCatalog.thumbnailOne = null;
        }
        isPipStyle = false;
        Intent mediaChooser = new Intent(this, PhotoSelectionActivity.class);
        mediaChooser.setType("image/*");
        // The picker is launched before the interstitial is shown.
        startActivityForResult(mediaChooser, 101);
        showInterstitial();
    }

    /**
     * Same picker launch as the other handlers, but with request code 100.
     */
    public void onFilter(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        if (FilterCatalog.thumbnailOne != null) {
            FilterCatalog.thumbnailOne.recycle();
            FilterCatalog.thumbnailOne = null;
        }
        isPipStyle = false;
        Intent mediaChooser = new Intent(this, PhotoSelectionActivity.class);
        mediaChooser.setType("image/*");
        startActivityForResult(mediaChooser, 100);
        showInterstitial();
    }

    /**
     * Same picker launch, but sets PIP mode and uses request code 1.
     */
    public void onClickNewPIPStyle(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        if (FilterCatalog.thumbnailOne != null) {
            FilterCatalog.thumbnailOne.recycle();
            FilterCatalog.thumbnailOne = null;
        }

        isPipStyle = true;
        Intent mediaChooser = new Intent(this, PhotoSelectionActivity.class);
        mediaChooser.setType("image/*");
        startActivityForResult(mediaChooser, 1);
        showInterstitial();
    }

    /**
     * Uses request code 1 like the PIP handler, but leaves isPipStyle false.
     */
    public void onMagicCamera(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        if (FilterCatalog.thumbnailOne != null) {
            FilterCatalog.thumbnailOne.recycle();
            FilterCatalog.thumbnailOne = null;
        }
        isPipStyle = false;
        Intent mediaChooser = new Intent(this, PhotoSelectionActivity.class);
        mediaChooser.setType("image/*");
        startActivityForResult(mediaChooser, 1);
        showInterstitial();
    }

    /**
     * Destroys the held native ad before the activity is torn down; errors are swallowed so
     * super.onDestroy always runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Decodes the image behind uri scaled down toward the smaller screen side, then turns it
     * upright by its EXIF orientation; the stream is opened twice, once for bounds and once for
     * pixels.
     */
    public final Bitmap loadBitmap(Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream boundsStream = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            closeQuietly(boundsStream);
        }
        int rotation = 0;
        try {
            // Resolves a file path for ExifInterface: a cursor gives the media DATA column,
            // otherwise the URI's own path is used.
            Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);


            String realPath = null;
            if (cursor == null) {
                realPath = uri.getPath();
            } else {
                try {
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    realPath = cursor.getString(index);
                } finally {
                    cursor.close();
                }
            }

            // An IOException while reading EXIF is ignored, leaving rotation 0 so the image is
            // returned as decoded.
            ExifInterface exif = new ExifInterface(realPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // Only the three pure rotations are mapped; orientation 1, the default when the tag is
            // absent, and any other value mean no rotation.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException ignored) {
        }
        // e.g. on 1080x1920 the limit is 1080.
        int maxSize = (screenWidth < screenHeight) ? screenWidth : screenHeight;
        int scale = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        // Doubles the sample size while both halved sides stay at or above the limit. For a
        // 4000x3000 image and limit 1080: 2000 and 1500 pass so scale becomes 2, then 1000 < 1080
        // stops, giving 2000x1500. An image already under twice the limit keeps scale 1.
        while (true) {
            width /= 2;
            if (width < maxSize) {
                break;
            }
            height /= 2;
            if (height < maxSize) {
                break;
            }
            scale *= 2;
        }

        // Fresh options drop the bounds-only flag so this decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        InputStream decodeStream = getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
        } finally {
            closeQuietly(decodeStream);
        }
        // An upright image is returned without an extra copy.
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The rotated copy is built with filtering, then the unrotated source is recycled, so only
        // the returned bitmap remains.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    /**
     * Accepts null and swallows close errors, so the finally blocks above cannot throw over a
     * decode result.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
