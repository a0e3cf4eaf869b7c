/*
 * Shows a saved collage image full-width, loads a native video ad into a placeholder when ads are
 * enabled, and offers four buttons that send the image to other apps. onCreate resolves the image
 * file, starts the ad load and wires each button to one of the static share methods. Those methods
 * rebuild the same file path from shared static state (StickerConfig.mode,
 * PhotoShareActivity.imagePath, StickerConfig.collageTag, AppUtils.imageName). They turn that path
 * into a MediaStore content URI through getImageContentUri and launch an ACTION_SEND intent. The
 * loaded ad is held in nativeAd so that a newer ad or onDestroy can release it.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.filter.color.AdsInitializer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.text.editor.StickerConfig;
import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.AppUtils;
import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.ScreenUtils;
import app.text.editor.ClearTask;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

/**
 * Activity for the share screen; its fields are filled in onCreate and read by the click handlers
 * and the ad callback.
 */
public class ShareImageActivity extends Activity {
    /**
     * File of the image on show, set in onCreate from the same path the share methods rebuild; the
     * share methods do not read this field.
     */
    public File imageFile;
    public ImageView imageViewShareItem;
    public ImageView imageViewInstagram;
    public ImageView imageViewFacebook;
    public ImageView imageViewWhatsapp;
    public ImageView imageViewShareAll;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    /**
     * Most recent native ad, written by the load callback and destroyed either when a newer ad
     * arrives or in onDestroy.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Builds an AdLoader for the unit id in R.string.NativeAdvance_Video, attaches the render
     * callback, muted-video options and an ad listener, then starts one request. Results arrive
     * later on the callback, so the placeholder keeps its laid-out contents until an ad loads; a
     * failed load changes nothing because onAdFailedToLoad is empty.
     */
    public final void loadNativeAd() {

        String video_id = this.getResources().getString(R.string.NativeAdvance_Video);
        AdLoader.Builder iAdLoader = new AdLoader.Builder(this, video_id);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.

                if (nativeAd != null) {
                    // Any ad already held is destroyed before the field is replaced, so
                    // the field only ever keeps the newest ad.
                    nativeAd.destroy();
                }
                // The field is written here from the ad callback and read by onDestroy, which
                // destroys whatever ad is held at that moment.
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

                // Inflate a layout and add it to the parent ViewGroup.
                @SuppressLint({"InflateParams", "LocalSuppress"}) UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified_275, null);

                // The media view is registered before setNativeAd so the SDK can place the main
                // image or video into it.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                // Register the view used for each individual asset.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                // Assets that are missing are hidden.
                if (unifiedNativeAd.getBody() == null) {
                    // INVISIBLE keeps the empty asset's space in the layout, so the card keeps its
                    // shape when the body, button, price, store, stars or advertiser are missing.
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

                NativeAd.Image icon = unifiedNativeAd.getIcon();

                if (icon == null) {
                    // Only the icon uses GONE, so a missing icon frees its space instead of
                    // leaving a blank area.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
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

                // Bind the populated view to the native ad.
                adView.setNativeAd(unifiedNativeAd);

                // Get the video controller for the ad.
                VideoController vc = unifiedNativeAd.getVideoController();

                // The video callback is registered only when vc.hasVideoContent() reports true.
                if (vc.hasVideoContent()) {
                    // ClearTask is given this activity and receives the lifecycle events of this
                    // ad's video.
                    vc.setVideoLifecycleCallbacks(new ClearTask(ShareImageActivity.this));
                }

                // Clear the view group of previous native ad views and add this native ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };

        // The render listener, the options and the ad listener are all attached to the builder
        // before build, since the built loader is what sends the request.
        iAdLoader.forUnifiedNativeAd(listener);

        // Build the native ad options.
        VideoOptions.Builder configurationBuilder = new VideoOptions.Builder();
        // Video ads start without sound; these options reach the loader by way of NativeAdOptions.
        configurationBuilder.setStartMuted(true);
        VideoOptions requestConfiguration = configurationBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(requestConfiguration);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        iAdLoader.withNativeAdOptions(adOptions);
        // On a load error nothing is retried and no view changes.
        AdListener listener1 = new AdListener() {
            @Override
            public void onAdFailedToLoad(int error) {
            }
        };
        iAdLoader.withAdListener(listener1);
        AdLoader adLoader = iAdLoader.build();

        // Start loading the ad.

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sets the layout, decides on ads, sizes the preview, resolves the image and binds the share
     * buttons. The ad setup sits in a try block whose exceptions are dropped, so a failure there
     * leaves the screen without an ad while the rest of onCreate still runs.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9530);
        try {
            RelativeLayout nativeAdContainer = findViewById(R.id.relAds);


            // When shouldShowAds is false the ad container gets height 0 so it takes no space;
            // when true the SDK is initialized with the app id before loadNativeAd sends its
            // request.
            if (AppUtils.shouldShowAds(getApplicationContext())) {
                AdsInitializer.initialize(ShareImageActivity.this, getResources().getString(R.string.APPID));
                loadNativeAd();
            } else {
                // collapse the native ad container
                nativeAdContainer.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {
        }
        this.imageViewShareItem = (ImageView) findViewById(R.id.imageViewShareItem);
        // On screens not reported as large the preview becomes a square as wide as the display,
        // e.g. a 1080 px wide display gives a 1080 x 1080 view; large screens keep the size from
        // the layout.
        if (!ScreenUtils.isLargeScreen(getApplicationContext())) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            this.imageViewShareItem.getLayoutParams().height = width;
            this.imageViewShareItem.getLayoutParams().width = width;
        }
        // The ImageLoader singleton shows ic_empty while the file loads, and the system gallery
        // icon when loading fails or the URI is empty.
        this.imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.ic_empty);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        this.displayOptions = builder.build();
        this.imageViewInstagram = (ImageView) findViewById(R.id.imageViewInstagram);
        this.imageViewFacebook = (ImageView) findViewById(R.id.imageViewFacebook);
        this.imageViewWhatsapp = (ImageView) findViewById(R.id.imageViewWhatsapp);
        this.imageViewShareAll = (ImageView) findViewById(R.id.imageViewShareAll);
        String str = "";
        // mode 1 uses the path set by PhotoShareActivity. Any other value rebuilds it from
        // external storage: collageTag "Collage" and imageName "img1" give
        // ".../dcim/Collage/img1.PNG". The four share methods each rebuild this same path, so a
        // change to the layout must be made in all five places.
        if (StickerConfig.mode == 1) {
            str = PhotoShareActivity.imagePath;
            this.imageFile = new File(str);
            this.imageLoader.displayImage("file://" + this.imageFile, this.imageViewShareItem, this.displayOptions);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Environment.getExternalStorageDirectory());
            stringBuilder.append("/dcim/");
            stringBuilder.append(StickerConfig.collageTag);
            stringBuilder.append("/");
            stringBuilder.append(AppUtils.imageName);
            stringBuilder.append(".PNG");
            str = stringBuilder.toString();
            this.imageFile = new File(str);
            ImageLoader loader = this.imageLoader;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("file://");
            stringBuilder2.append(this.imageFile);
            loader.displayImage(stringBuilder2.toString(), this.imageViewShareItem, this.displayOptions);
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(Environment.getExternalStorageDirectory());
            stringBuilder3.append("/dcim/");
            stringBuilder3.append(StickerConfig.collageTag);
            stringBuilder3.append("/");
            stringBuilder3.append(AppUtils.imageName);
            stringBuilder3.append(".PNG");
            str = stringBuilder3.toString();
        }
        BitmapFactory.decodeFile(str);
        // Each button passes this activity to a static share method; the four differ only in which
        // app they target.
        this.imageViewInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareToInstagram(ShareImageActivity.this);

            }
        });
        this.imageViewFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToFacebook(ShareImageActivity.this);
            }
        });
        this.imageViewWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWhatsapp(ShareImageActivity.this);

            }
        });
        this.imageViewShareAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToOtherApps(ShareImageActivity.this);
            }
        });
    }

    /**
     * Returns a content URI for an image file, looked up in MediaStore by its absolute path in the
     * _data column. If a row matches, its _id is appended to the images URI, so id 42 gives that
     * URI followed by "/42". Otherwise, if the file exists, a new row holding only _data is
     * inserted and its URI returned; if the file is missing the result is null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        // The cursor is closed on both paths, after a match and when no row is found, before
        // anything is returned.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put("_data", filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // A null result flows unchanged into the share intent's EXTRA_STREAM.
            return null;
        }
    }

    /**
     * Releases the held ad before super.onDestroy; exceptions from destroy are ignored so teardown
     * still completes.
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
     * Sends the image to the one app whose package is set on the intent. The file path follows the
     * same mode rule as onCreate, and getImageContentUri supplies the stream URI.
     */
    public static void shareToInstagram(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File  f = null;
            // Mode 1 takes the path stored in PhotoShareActivity.imagePath; any other mode
            // rebuilds the dcim path from collageTag and imageName.
            if (StickerConfig.mode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/" + AppUtils.imageName + ".PNG");
            }

            share.setAction(Intent.ACTION_SEND);
            // The application context provides the ContentResolver used for the query or insert.
            Uri screenshotUri = getImageContentUri(activity.getApplicationContext(), f);
            share.setType("image/*");
            // The text extra holds the app name and a store listing address built from this app's
            // package name.
            share.putExtra(Intent.EXTRA_TEXT, " Created By : "+ activity.getResources().getString(R.string.app_name) +"\n"+"https://play.google.com/store/apps/details?id=" +activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            // With a package set, only that app can take the intent; if it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch below logs, so
            // nothing visible happens.
            share.setPackage("com.instagram.android");
            // The copy is the intent that gets started; the extra below is added to it and not to
            // share.
            final Intent intent = new Intent(share);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");

            activity.startActivity(intent);

        } catch (Exception e) {
            // Any failure while building or starting the intent is logged under the tag
            // "Exception" and does not reach the user.
            Log.i("Exception", e.getMessage().toString());
        }
    }


    /**
     * Same steps as shareToInstagram; only the target package set below differs.
     */
    public static void shareToWhatsapp(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File f = null;
            if (StickerConfig.mode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/" + AppUtils.imageName + ".PNG");
            }

            share.setAction(Intent.ACTION_SEND);
            Uri screenshotUri = getImageContentUri(activity.getApplicationContext(), f);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, " Created By : "+ activity.getResources().getString(R.string.app_name) +"\n"+"https://play.google.com/store/apps/details?id=" +activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            share.setPackage("com.whatsapp");
            final Intent intent = new Intent(share);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");

            activity.startActivity(intent);

        } catch (Exception e) {
            Log.i("Exception", e.getMessage().toString());
        }
    }




    /**
     * Same steps as the other targeted share methods, with the package set a few lines below.
     */
    public static void shareToFacebook(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File f = null;
            if (StickerConfig.mode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/" + AppUtils.imageName + ".PNG");
            }

            share.setAction(Intent.ACTION_SEND);
            Uri screenshotUri = getImageContentUri(activity.getApplicationContext(), f);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, " Created By : "+ activity.getResources().getString(R.string.app_name) +"\n"+"https://play.google.com/store/apps/details?id=" +activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            share.setPackage("com.facebook.orca");
            final Intent intent = new Intent(share);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");

            activity.startActivity(intent);

        } catch (Exception e) {
            Log.i("Exception", e.getMessage().toString());
        }
    }


    public static void shareToOtherApps(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File f = null;
            if (StickerConfig.mode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/" + AppUtils.imageName + ".PNG");
            }

            share.setAction(Intent.ACTION_SEND);
            Uri screenshotUri = getImageContentUri(activity.getApplicationContext(), f);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, " Created By : "+ activity.getResources().getString(R.string.app_name) +"\n"+"https://play.google.com/store/apps/details?id=" +activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            final Intent intent = Intent.createChooser(share, "Share image using");

            activity.startActivity(intent);

        } catch (Exception e) {
            Log.i("Exception", e.getMessage().toString());
        }
    }


}
