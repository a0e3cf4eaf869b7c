/*
 * Shows a finished image, read from the file named by the "imgPath" extra, with share and delete
 * actions and ads around them. When CollageApp reports a connection, the ads SDK is initialized
 * and a native ad is loaded into a placeholder; otherwise the ad area is collapsed to zero height.
 * An interstitial is requested at startup and requested again whenever it closes. It is shown when
 * the user taps share, right after ShareImageActivity starts. The decoded bitmap and the current
 * native ad are released in onDestroy.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.text.editor.ActivityCloseCallback;
import app.text.editor.CancelDialogAltListener;
import app.text.editor.CollageApp;
import app.text.editor.DeleteCreationListener;
import app.text.editor.StickerConfig;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class PhotoShareActivity extends Activity {

	public Bitmap bitmap;
	public ImageView shareImageView,  shareButtonView;
	public ImageView deleteImageView;
	/**
	 * Public and static, so it outlives this activity and is overwritten by each launch.
	 */
	public static String imagePath;


	// admob native ads
	public InterstitialAd interstitialAd;
	/**
	 * The native ad on screen. A replaced ad is destroyed before the new one is stored, and the
	 * last one is destroyed in onDestroy.
	 */
	public UnifiedNativeAd nativeAd;

	/**
	 * Builds an AdLoader for the unit id in R.string.NativeAdvance_Video and requests video that
	 * starts muted. Each loaded ad is inflated into a fresh view and swapped into
	 * fl_adplaceholder. Load failures are ignored, leaving the placeholder as it was.
	 */
	public final void loadNativeAd() {
		String adUnitId = getResources().getString(R.string.NativeAdvance_Video);
		AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);
		UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@SuppressLint("InflateParams")
					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

						if (nativeAd != null) {
							nativeAd.destroy();
						}
						nativeAd = unifiedNativeAd;
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
						UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
								.inflate(R.layout.ad_unified_275, null);
						populateUnifiedNativeAdView(unifiedNativeAd, adView);
						// Clearing first keeps a single ad view in the placeholder across repeated
						// loads.
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				};
		loaderBuilder.forUnifiedNativeAd(nativeAdListener);

		VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
		videoOptionsBuilder.setStartMuted(true);
		VideoOptions videoOptions = videoOptionsBuilder.build();

		NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
		adOptionsBuilder.setVideoOptions(videoOptions);
		NativeAdOptions adOptions = adOptionsBuilder.build();

		loaderBuilder.withNativeAdOptions(adOptions);

		AdListener adListener = new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		};
		loaderBuilder.withAdListener(adListener);
		AdLoader adLoader = loaderBuilder.build();

		adLoader.loadAd(new AdRequest.Builder().build());

	}


	/**
	 * Registers each asset view with the ad view, fills in the assets the ad supplies, and only
	 * then attaches the ad with setNativeAd.
	 */
	private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		// Set the media view.
		MediaView mediaView = adView.findViewById(R.id.ad_media);
		adView.setMediaView(mediaView);

		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		// The remaining assets may be missing, so each one is checked before it is shown.
		if (nativeAd.getBody() == null) {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		}

		if (nativeAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}

		//noinspection ConstantConditions
		if (nativeAd.getIcon() == null) {
			// Unlike the other assets, which become INVISIBLE and keep their space, a missing icon
			// uses GONE and takes no space.
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAd);

		// Get the video controller for the ad.
		VideoController vc = nativeAd.getVideoController();

		// Register video lifecycle callbacks only when the ad has video content.
		if (vc.hasVideoContent()) {
			vc.setVideoLifecycleCallbacks(new ActivityCloseCallback(this));

		}
	}

	/**
	 * Requests a new interstitial only when none is loaded, so a loaded ad is not replaced.
	 * interstitialAd must already exist, as set up in onCreate.
	 */
	public final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest.Builder requestBuilder = new AdRequest.Builder();
			AdRequest adRequest1 = requestBuilder.build();
			interstitialAd.loadAd(adRequest1);
		}
	}

	/**
	 * Shows a non-cancelable confirmation dialog with no title and a transparent window
	 * background. The yes and no buttons each get a listener that receives both the activity and
	 * the dialog.
	 */
	public static void showDeleteDialog(final PhotoShareActivity shareActivity) {
		Dialog dialog = new Dialog(shareActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.c958);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		Button yes = (Button) dialog.findViewById(R.id.imageviewYes);
		Button no = (Button) dialog.findViewById(R.id.imageviewNo);
		TextView tView = (TextView) dialog.findViewById(R.id.textview_dialog);
		tView.setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");
		yes.setOnClickListener(new DeleteCreationListener(shareActivity, dialog));
		no.setOnClickListener(new CancelDialogAltListener(shareActivity, dialog));
		dialog.show();
    }

	/**
	 * Runs from the interstitial's close listener, so the next ad is requested as soon as one is
	 * dismissed.
	 */
	public static void onInterstitialClosed(PhotoShareActivity sharActivity) {
		sharActivity.loadInterstitialAd();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.c954);

		try {
			// admob native ads
			RelativeLayout relAds = (RelativeLayout) findViewById(R.id.relAds);
			if (CollageApp.hasInternet(getApplicationContext())) {
				AdsInitializer.initialize(this, getResources().getString(R.string.APPID));
				loadNativeAd();
			} else {
				// Without a connection, the ad area is collapsed to zero height. Any exception in
				// this block is ignored, so the rest of onCreate still runs.
				relAds.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		// Unlike the native ad, the interstitial is created and requested regardless of
		// connectivity.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				PhotoShareActivity.onInterstitialClosed(PhotoShareActivity.this);
        	}
		});
		loadInterstitialAd();

		shareImageView = (ImageView) findViewById(R.id.imgShare);
		deleteImageView=(ImageView)findViewById(R.id.imgDeleteButton);
		shareButtonView=(ImageView)findViewById(R.id.imgShareButton);
		imagePath=getIntent().getStringExtra("imgPath");

		// decodeFile returns null when the file is missing or is not an image. The view is then
		// left empty, and onDestroy skips recycling.
		bitmap = BitmapFactory.decodeFile(imagePath);
		shareImageView.setImageBitmap(bitmap);
		shareImageView.invalidate();
		deleteImageView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				showDeleteDialog(PhotoShareActivity.this);
			}

		});
		shareButtonView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				try {
					StickerConfig.mode = 1;
					// ShareImageActivity starts first; a loaded interstitial is then shown, and if
					// none is loaded, one is requested for the next tap. Any exception here is
					// ignored.
					startActivity(new Intent(PhotoShareActivity.this, ShareImageActivity.class));
					if (interstitialAd != null && interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						loadInterstitialAd();
					}
				} catch (Exception e) {
				}
			}

		});
	}

	@Override
	public void onDestroy() {
		// The bitmap is recycled and cleared before the ad is destroyed. Errors from destroying
		// the ad are swallowed, so super.onDestroy still runs.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		try{
			if(nativeAd != null){
				nativeAd.destroy();
			}
		}catch (Exception e){

		}
		super.onDestroy();
	}

}
