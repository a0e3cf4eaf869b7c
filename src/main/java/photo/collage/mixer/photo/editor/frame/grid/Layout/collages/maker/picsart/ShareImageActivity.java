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
import android.os.RemoteException;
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

import app.filter.color.b_2;
import b.d.b.a.a.e;
import b.d.b.a.a.r;
import b.d.b.a.a.s;
import b.d.b.a.a.u.j;
import b.d.b.a.e.a.cm2;
import b.d.b.a.e.a.fb;
import b.d.b.a.e.a.g5;
import b.d.b.a.e.a.gl2;
import b.d.b.a.e.a.l2;
import b.d.b.a.e.a.mk2;
import b.d.b.a.e.a.ml2;
import b.d.b.a.e.a.rl2;
import b.d.b.a.e.a.w4;
import b.f.a.b.c_2;
import b.f.a.b.d_2;

import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.AppConfig;
import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.AppUtils;
import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.ScreenUtils;
import app.lib.core.common.shared.base.support.tools.misc.helpers.utils.VideoCallback;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

/**
 * Shows the saved image as a preview, with buttons that send it to other apps, and a native ad
 * when ads are enabled.
 */
public class ShareImageActivity extends Activity {
    public File imageFile;
    public ImageView imageViewShareItem;
    public ImageView imageViewInstagram;
    public ImageView imageViewFacebook;
    public ImageView imageViewWhatsapp;
    public ImageView imageViewShareAll;
    public d_2 imageLoader;
    public c_2 displayOptions;
    public j nativeAd;
    /**
     * Builds a loader for the video native ad unit. When an ad arrives, it fills the ad layout and
     * places it in fl_adplaceholder.
     */
    public final void loadNativeAd() {

        String video_id = this.getResources().getString(R.string.NativeAdvance_Video);
        b.d.b.a.b.j.j.f(this, "context cannot be null");
        gl2 clientFactory = rl2.j.b_4;
        fb adapterCreator = new fb();
        cm2 iAdLoader = (cm2) new ml2(clientFactory, this, video_id, adapterCreator).b(this, false);
        j.a_2 listener = new j.a_2() {
            @Override
            public void a(j unifiedNativeAd) {
                // Show the ad.

                if (nativeAd != null) {
                    // Any ad already held has a() called on it before the field is replaced, so
                    // the field only ever keeps the newest ad.
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

                // Inflate a layout and add it to the parent ViewGroup.
                @SuppressLint({"InflateParams", "LocalSuppress"}) UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified_275, null);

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

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());

                // Assets that are missing are hidden.
                if (unifiedNativeAd.c() == null) {
                    // Missing text assets become INVISIBLE and keep their space, so the layout
                    // does not shift. The icon below uses GONE and gives up its space.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
                }

                if (unifiedNativeAd.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
                }

                w4 icon = (w4) unifiedNativeAd;

                if (icon.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.c.b_4);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.f() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.f());
                }

                if (unifiedNativeAd.h() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
                }

                if (unifiedNativeAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Bind the populated view to the native ad.
                adView.setNativeAd(unifiedNativeAd);

                // Get the video controller for the ad.
                r vc = unifiedNativeAd.i();

                // The video callback is registered only when vc.a() reports true.
                if (vc.a()) {
                    vc.b(new VideoCallback(ShareImageActivity.this));
                }

                // Clear the view group of previous native ad views and add this native ad view.
                frameLayout.removeAllViews();
                // Earlier ad views are removed first, so the placeholder holds a single ad at a
                // time.
                frameLayout.addView(adView);
            }
        };

        // Each loader call below catches its own RemoteException and logs it, so one failed step
        // does not stop the later ones.
        try {
            iAdLoader.A1(new g5(listener));
        } catch (RemoteException e) {
            b_2.K2("Failed to add google native ad listener", e);
        }

        // Build the native ad options.
        s.a_2 configurationBuilder = new s.a_2();
        configurationBuilder.a = true;
        s requestConfiguration = configurationBuilder.a();
        b.d.b.a.a.u.c_2.a_2 adOptionsBuilder = new b.d.b.a.a.u.c_2.a_2();
        adOptionsBuilder.e = requestConfiguration;
        b.d.b.a.a.u.c_2 adOptions = adOptionsBuilder.a();
        try {
            iAdLoader.X2(new l2(adOptions));
        } catch (RemoteException e) {
            b_2.K2("Failed to specify native ad options", e);
        }
        b.d.b.a.a.c_2 listener1 = new b.d.b.a.a.c_2() {
            // Load errors are ignored here, and nothing is shown or retried from this callback.
            @Override
            public void c(int error) {
            }
        };
        try {
            iAdLoader.f2(new mk2(listener1));
        } catch (RemoteException e) {
            b_2.K2("Failed to set AdListener.", e);
        }
        b.d.b.a.a.d_2 adLoader = null;
        try {
            adLoader = new b.d.b.a.a.d_2(this, iAdLoader.K3());
        } catch (RemoteException e) {
            b_2.G2("Failed to build AdLoader.", e);
        }

        // Start loading the ad.

        adLoader.a(new e.a_2().a());
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c9530);
        // Any exception during ad setup is swallowed, so the preview and share buttons below are
        // still set up.
        try {
            RelativeLayout nativeAdContainer = findViewById(R.id.relAds);


            // Ads are loaded only when shouldShowAds allows it. Otherwise the container is
            // collapsed to zero height instead of being left as an empty gap.
            if (AppUtils.shouldShowAds(getApplicationContext())) {
                b_2.Y(ShareImageActivity.this, getResources().getString(R.string.APPID));
                loadNativeAd();
            } else {
                // collapse the native ad container
                nativeAdContainer.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {
        }
        this.imageViewShareItem = (ImageView) findViewById(R.id.imageViewShareItem);
        // On screens that are not large the preview is made square at the screen width. A screen
        // 1080 pixels wide gives a 1080 by 1080 view.
        if (!ScreenUtils.isLargeScreen(getApplicationContext())) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            this.imageViewShareItem.getLayoutParams().height = width;
            this.imageViewShareItem.getLayoutParams().width = width;
        }
        this.imageLoader = d_2.e();
        c_2.b_2 builder = new c_2.b_2();
        builder.a = R.drawable.ic_empty;
        builder.c = android.R.drawable.ic_menu_gallery;
        builder.b_4 = android.R.drawable.ic_menu_gallery;
        this.displayOptions = builder.a();
        this.imageViewInstagram = (ImageView) findViewById(R.id.imageViewInstagram);
        this.imageViewFacebook = (ImageView) findViewById(R.id.imageViewFacebook);
        this.imageViewWhatsapp = (ImageView) findViewById(R.id.imageViewWhatsapp);
        this.imageViewShareAll = (ImageView) findViewById(R.id.imageViewShareAll);
        String str = "";
        // saveMode 1 uses the path set by PhotoShareActivity. Any other value rebuilds it from
        // external storage: folderName "Collage" and imageName "img1" give
        // ".../dcim/Collage/img1.PNG". The four share methods each rebuild this same path, so a
        // change to the layout must be made in all five places.
        if (AppConfig.saveMode == 1) {
            str = PhotoShareActivity.imagePath;
            this.imageFile = new File(str);
            this.imageLoader.c("file://" + this.imageFile, this.imageViewShareItem, this.displayOptions);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Environment.getExternalStorageDirectory());
            stringBuilder.append("/dcim/");
            stringBuilder.append(AppConfig.folderName);
            stringBuilder.append("/");
            stringBuilder.append(AppUtils.imageName);
            stringBuilder.append(".PNG");
            str = stringBuilder.toString();
            this.imageFile = new File(str);
            d_2 loader = this.imageLoader;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("file://");
            stringBuilder2.append(this.imageFile);
            loader.c(stringBuilder2.toString(), this.imageViewShareItem, this.displayOptions);
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(Environment.getExternalStorageDirectory());
            stringBuilder3.append("/dcim/");
            stringBuilder3.append(AppConfig.folderName);
            stringBuilder3.append("/");
            stringBuilder3.append(AppUtils.imageName);
            stringBuilder3.append(".PNG");
            str = stringBuilder3.toString();
        }
        BitmapFactory.decodeFile(str);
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
     * Returns a MediaStore content Uri for the file so other apps can read it. A row whose _data
     * equals the absolute path is reused: for row id 42 the result is EXTERNAL_CONTENT_URI with
     * "/42" appended. With no such row, an existing file gets a new row inserted with that path,
     * and a missing file yields null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        // If the path is indexed more than once, only the first row is used. The cursor is closed
        // on both the match and no-match paths.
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
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // This call is wrapped so that an exception from it cannot skip super.onDestroy().
        try {
            if (nativeAd != null) {
                nativeAd.a();

            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Sends the saved image with a caption naming the app and its store page. setPackage limits
     * the send to one app. If that package is not installed, startActivity throws; the exception
     * is caught and logged, and nothing opens.
     */
    public static void shareToInstagram(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File  f = null;
            if (AppConfig.saveMode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/" + AppUtils.imageName + ".PNG");
            }

            share.setAction(Intent.ACTION_SEND);
            Uri screenshotUri = getImageContentUri(activity.getApplicationContext(), f);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, " Created By : "+ activity.getResources().getString(R.string.app_name) +"\n"+"https://play.google.com/store/apps/details?id=" +activity.getPackageName());
            // If getImageContentUri returned null because the file is missing, this extra is null
            // and the intent carries no image.
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            share.setPackage("com.instagram.android");
            final Intent intent = new Intent(share);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");

            activity.startActivity(intent);

        } catch (Exception e) {
            Log.i("Exception", e.getMessage().toString());
        }
    }


    /**
     * Same steps as shareToInstagram, with only the target package changed.
     */
    public static void shareToWhatsapp(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File f = null;
            if (AppConfig.saveMode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/" + AppUtils.imageName + ".PNG");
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
     * Same steps as shareToInstagram, with only the target package changed.
     */
    public static void shareToFacebook(ShareImageActivity activity) {

        try {
            Intent share = new Intent();

            File f = null;
            if (AppConfig.saveMode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/" + AppUtils.imageName + ".PNG");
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
            if (AppConfig.saveMode == 1) {

                f = new File(PhotoShareActivity.imagePath);
            } else {
                f = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/" + AppUtils.imageName + ".PNG");
            }

            share.setAction(Intent.ACTION_SEND);
            Uri screenshotUri = getImageContentUri(activity.getApplicationContext(), f);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, " Created By : "+ activity.getResources().getString(R.string.app_name) +"\n"+"https://play.google.com/store/apps/details?id=" +activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            final Intent intent = new Intent(share);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");

            activity.startActivity(intent);

        } catch (Exception e) {
            Log.i("Exception", e.getMessage().toString());
        }
    }


}
