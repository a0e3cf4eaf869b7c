package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.filter.color.AdsInitializer;
import b.d.b.a.a.c_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.e;
import b.d.b.a.a.k;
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
	public static String imagePath;


	// admob native ads
	public k interstitialAd;
	public j nativeAd;

	/**
	 * Builds a native ad loader for the video ad unit, registers the listener and options, then
	 * sends one request; the loaded ad replaces whatever sits in the placeholder.
	 */
	public final void loadNativeAd() {
		String adUnitId = getResources().getString(R.string.NativeAdvance_Video);
		b.d.b.a.b.j.j.f(this, "context cannot be null");
		gl2 clientApi = rl2.j.b_4;
		fb adapterCreator = new fb();
		d_2 adLoader = null;
		cm2 loaderBuilder = (cm2) new ml2(clientApi, this, adUnitId, adapterCreator).b(this, false);
		j.a_2 nativeAdListener = new j.a_2() {
					@SuppressLint("InflateParams")
					@Override
					public void a(j unifiedNativeAd) {

						// Only one native ad is held at a time; the previous one gets the same
						// call onDestroy makes before the new one replaces it.
						if (nativeAd != null) {
							nativeAd.a();
						}
						nativeAd = unifiedNativeAd;
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
						UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
								.inflate(R.layout.ad_unified_275, null);
						populateUnifiedNativeAdView(unifiedNativeAd, adView);
						// Clearing the placeholder first keeps a second load from stacking ad
						// views.
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				};
		try {
			loaderBuilder.A1(new g5(nativeAdListener));
		} catch (RemoteException e) {
			AdsInitializer.logWarning("Failed to add google native ad listener", e);
		}

		s.a_2 videoOptionsBuilder = new s.a_2();
		videoOptionsBuilder.a = true;
		s videoOptions = videoOptionsBuilder.a();

		b.d.b.a.a.u.c_2.a_2 adOptionsBuilder = new b.d.b.a.a.u.c_2.a_2();
		adOptionsBuilder.e = videoOptions;
		b.d.b.a.a.u.c_2 adOptions = adOptionsBuilder.a();

		try {
			loaderBuilder.X2(new l2(adOptions));
		} catch (RemoteException e) {
			AdsInitializer.logWarning("Failed to specify native ad options", e);
		}

		// Load errors are ignored, so a failed request leaves the placeholder as it was.
		c_2 adListener = new c_2() {
			@Override
			public void c(int errorCode) {
			}
		};
		try {
			loaderBuilder.f2(new mk2(adListener));
		} catch (RemoteException e) {
			AdsInitializer.logWarning("Failed to set AdListener.", e);
		}
		try {
			adLoader = new d_2(this, loaderBuilder.K3());
		} catch (RemoteException e) {
			AdsInitializer.logError("Failed to build AdLoader.", e);
		}

		adLoader.a(new e.a_2().a());

	}


	/**
	 * Every asset view must be assigned before setNativeAd is called further down. Missing text
	 * assets turn INVISIBLE and keep their space, while a missing icon turns GONE and collapses.
	 */
	private void populateUnifiedNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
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

		((TextView) adView.getHeadlineView()).setText(nativeAd.e());

		// The remaining assets may be missing, so each one is checked before it is shown.
		if (nativeAd.c() == null) {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.c());
		}

		if (nativeAd.d() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.d());
		}

		//noinspection ConstantConditions
		if (((w4) nativeAd).c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(((w4) nativeAd).c.b_4);
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.f() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.f());
		}

		if (nativeAd.h() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.h());
		}

		if (nativeAd.g() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.g().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAd);

		// Get the video controller for the ad.
		r vc = nativeAd.i();

		// Register video lifecycle callbacks only when the ad has video content.
		if (vc.a()) {
			vc.b(new ActivityCloseCallback(this));

		}
	}

	public final void loadInterstitialAd() {
		if (!interstitialAd.a()) {
			e.a_2 requestBuilder = new e.a_2();
			requestBuilder.a.o = 1;
			e adRequest1 = requestBuilder.a();
			interstitialAd.b(adRequest1);
		}
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through the yes or no listeners; the
	 * transparent background lets the custom layout draw its own shape.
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
	 * Runs from the interstitial listener set in onCreate, so a new request follows each time the
	 * ad is closed.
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

		// Any failure while setting up ads is swallowed so the screen still opens.
		try {
			// admob native ads
			RelativeLayout relAds = (RelativeLayout) findViewById(R.id.relAds);
			if (CollageApp.hasInternet(getApplicationContext())) {
				AdsInitializer.initialize(this, getResources().getString(R.string.APPID));
				loadNativeAd();
			} else {
				// With no connection the ad area is collapsed to zero height instead of leaving a
				// blank gap.
				relAds.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		// The interstitial is set up whether or not there is a connection; only the native ad
		// checks it.
		interstitialAd = new k(this);
		interstitialAd.d(getString(R.string.ad_intertitial_id));
		interstitialAd.c(new c_2() {
			@Override
			public void b() {
				PhotoShareActivity.onInterstitialClosed(PhotoShareActivity.this);
        	}
		});
		loadInterstitialAd();

		shareImageView = (ImageView) findViewById(R.id.imgShare);
		deleteImageView=(ImageView)findViewById(R.id.imgDeleteButton);
		shareButtonView=(ImageView)findViewById(R.id.imgShareButton);
		// imagePath is static, so it outlives this activity, and each onCreate overwrites it with
		// the current intent's value.
		imagePath=getIntent().getStringExtra("imgPath");

		// decodeFile returns null when the path is null or unreadable, and the image view then
		// shows nothing.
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
					StickerConfig.launchSource = 1;
					// The share screen starts first; the interstitial is shown over it if ready,
					// otherwise another load is requested for the next tap.
					startActivity(new Intent(PhotoShareActivity.this, ShareImageActivity.class));
					if (interstitialAd != null && interstitialAd.a()) {
						interstitialAd.f();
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
		// A recycled bitmap must never be drawn again; nulling the field makes a repeated call
		// skip the recycle.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		try{
			if(nativeAd != null){
				nativeAd.a();
			}
		}catch (Exception e){

		}
		super.onDestroy();
	}

}
