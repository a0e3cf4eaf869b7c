/*
 * Home screen that sizes nine tile images to a quarter of the display width and wires each tile to
 * a target screen. Every tile first runs the storage-permission check, and a tap opens its screen
 * only when both storage permissions are already held. onCreate also saves the display size and
 * density into static CollageApp fields and sets up an interstitial ad, which reloads after each
 * close and is shown only from the frame tile. A promo web view is shown when the network is up,
 * and a back press leads either to an exit-ad screen or to an exit confirmation.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.collage.ui.listeners.FilterCatalog;
import app.util.CollageUtils;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.text.editor.CollageApp;
import app.text.editor.DialogDismissListener4;
import app.text.editor.PermissionSettingsListener2;
import app.text.editor.StickerConfig;
import app.text.editor.StorageUtils;

import com.telvivo.gallery.GlobalAppData;
import com.telvivo.mixer.CascadingScreen;
import com.telvivo.mixer.CollageEditActivity;
import com.telvivo.mixer.CollageEditorActivity;
import com.telvivo.mixer.CollageMixerActivity;
import com.telvivo.mixer.CollageEditActivity2;
import com.telvivo.mixer.PhotoPickScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity
{
	public ImageView collageButton, creationButton, instaSquareButton, frameButton, photoMixerButton, cascadingButton, dslrButton,
			textCollageButton, photoEditorButton;
	public WebView webView;
	/**
	 * Holds 480 until onCreate replaces it with the measured display width. It is static, so it
	 * keeps the last measured value across instances.
	 */
	public static int screenWidth = 480;
	public InterstitialAd interstitialAd;
	public final BroadcastReceiver updateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{

		}
	};

	@Override
	public void onPause()
	{
		// unregister updateReceiver from the local broadcast manager
		LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(this);
		BroadcastReceiver receiver = updateReceiver;
		mgr.unregisterReceiver(receiver);
		super.onPause();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// register updateReceiver for ACTION_UPDATE_DATA with the local broadcast manager
		LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(this);
		BroadcastReceiver receiver = updateReceiver;
		IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
		// Each resume adds a registration, so a resume without the matching pause would register
		// it twice.
		mgr.registerReceiver(receiver, filter);
	}

	@Override
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c952start);
		// The creations tile uses this tag as the folder name under /dcim/. It must therefore be
		// set before any tile can be tapped.
		StickerConfig.collageTag = getResources().getString(R.string.app_name);
		final Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getSize fills the Point with the display width and height in pixels. Density is stored
		// alongside as CollageApp.scale.
		display.getSize(size);
		screenWidth = size.x;
		int screenHeight = size.y;
		CollageApp.screenWidth = screenWidth;
		CollageApp.screenHeight = screenHeight;
		CollageApp.scale = getResources().getDisplayMetrics().density;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
		// Each time the listener's onAdClosed callback fires, a new ad request is made through
		// reloadInterstitialAd.
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				reloadInterstitialAd(HomeActivity.this);
			}
		});

		// The first request is made at creation. Later requests come from the close listener above
		// and from frame-tile taps that find no ad ready.
		loadInterstitialAd();

		collageButton = (ImageView) findViewById(R.id.collage);
		creationButton = (ImageView) findViewById(R.id.Creation);
		instaSquareButton = (ImageView) findViewById(R.id.InstaSqure);
		textCollageButton = (ImageView) findViewById(R.id.TextCollage);
		frameButton = (ImageView) findViewById(R.id.Frame);
		cascadingButton = (ImageView) findViewById(R.id.Cascding);
		dslrButton = (ImageView) findViewById(R.id.DSLR);
		photoMixerButton = (ImageView) findViewById(R.id.PhotoMixer);
		photoEditorButton = (ImageView) findViewById(R.id.PhotoEditor);

		// Every tile is made square at integer width / 4. Example: a 1080 px width gives 270 px
		// tiles, and 1082 px also gives 270 because the remainder is dropped.
		collageButton.getLayoutParams().height = screenWidth / 4;
		collageButton.getLayoutParams().width = screenWidth / 4;
		creationButton.getLayoutParams().height = screenWidth / 4;
		creationButton.getLayoutParams().width = screenWidth / 4;
		instaSquareButton.getLayoutParams().height = screenWidth / 4;
		instaSquareButton.getLayoutParams().width = screenWidth / 4;
		textCollageButton.getLayoutParams().height = screenWidth / 4;
		textCollageButton.getLayoutParams().width = screenWidth / 4;
		frameButton.getLayoutParams().height = screenWidth / 4;
		frameButton.getLayoutParams().width = screenWidth / 4;
		cascadingButton.getLayoutParams().height = screenWidth / 4;
		cascadingButton.getLayoutParams().width = screenWidth / 4;
		dslrButton.getLayoutParams().height = screenWidth / 4;
		dslrButton.getLayoutParams().width = screenWidth / 4;
		photoMixerButton.getLayoutParams().height = screenWidth / 4;
		photoMixerButton.getLayoutParams().width = screenWidth / 4;
		photoEditorButton.getLayoutParams().height = screenWidth / 4;
		photoEditorButton.getLayoutParams().width = screenWidth / 4;

		// This returns true only when nothing is missing, and then GlobalAppData is told at once.
		// When it returns false, the system permission request is pending and its answer arrives
		// in onRequestPermissionsResult.
		if (requestStoragePermissions(this))
		{
			GlobalAppData.instance.onStoragePermissionGranted();
		}
		collageButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// If a permission is missing, this raises the request and the tap does nothing
				// else. The user has to tap again after granting.
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					Intent startCollageActivity = new Intent(HomeActivity.this, CollageMakerActivity.class);
					HomeActivity.this.startActivity(startCollageActivity);
				}
			}

		});
		photoEditorButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					// Decoded again on each tap into the static FilterCatalog.thumbnailOne before
					// the editor starts, replacing any earlier bitmap.
					FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.drawable.blur);
					Intent startshBannerMakerActivity = new Intent(HomeActivity.this, CollageEditActivity2.class);
					HomeActivity.this.startActivity(startshBannerMakerActivity);
				}
			}

		});
		photoMixerButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.drawable.blur);
					Intent startshBannerMakerActivity = new Intent(HomeActivity.this, CollageMixerActivity.class);
					HomeActivity.this.startActivity(startshBannerMakerActivity);
				}
			}

		});
		dslrButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.drawable.blur);
					Intent startshBannerMakerActivity = new Intent(HomeActivity.this, PhotoPickScreen.class);
					HomeActivity.this.startActivity(startshBannerMakerActivity);
				}
			}

		});
		creationButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					StringBuilder pathBuilder = new StringBuilder();
					// The folder path is built as the CollageUtils.appendPath result plus "/dcim/"
					// plus the app-name tag set in onCreate.
					CollageUtils.appendPath(pathBuilder, "/dcim/");
					String folderPath = pathBuilder.append(StickerConfig.collageTag).toString();
					File folder = new File(folderPath);
					Intent startCreationsActivity;
					// listFiles returns null when the path is not a readable directory. That case,
					// a missing folder and an empty folder (length 0) all lead to
					// EmptyCreationsScreen; one or more entries lead to SavedCreationsScreen.
					File[] entries = folder.listFiles();
					if (folder.exists() && entries != null && entries.length > 0)
					{
						startCreationsActivity = new Intent(HomeActivity.this, SavedCreationsScreen.class);
					} else
					{
						startCreationsActivity = new Intent(HomeActivity.this, EmptyCreationsScreen.class);
					}
					HomeActivity.this.startActivity(startCreationsActivity);
				}
			}

		});

		instaSquareButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.drawable.blur);
					Intent startMyCreationsActivity = new Intent(HomeActivity.this, CollageEditorActivity.class);
					HomeActivity.this.startActivity(startMyCreationsActivity);
				}
			}
		});
		textCollageButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.drawable.blur);
					Intent startTextCollageActivity = new Intent(HomeActivity.this, CollageEditActivity.class);
					HomeActivity.this.startActivity(startTextCollageActivity);
				}
			}
		});

		frameButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					Intent startFramesActivity = new Intent(HomeActivity.this, FrameGridActivity.class);
					HomeActivity.this.startActivity(startFramesActivity);
					// The frames screen starts first. The interstitial shows only when isLoaded() reports
					// true; otherwise a load starts so the next tap may have one.
					InterstitialAd interstitialAd2 = interstitialAd;
					if (interstitialAd2 != null && interstitialAd2.isLoaded())
					{
						interstitialAd2.show();
					} else
					{
						loadInterstitialAd();
					}
				}
			}
		});
		cascadingButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ensureStoragePermissions(HomeActivity.this))
				{
					GlobalAppData.instance.onStoragePermissionGranted();
					FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.drawable.blur);
					Intent startFramesActivity = new Intent(HomeActivity.this, CascadingScreen.class);
					HomeActivity.this.startActivity(startFramesActivity);
				}
			}
		});

		// Any exception while setting up the web view is caught and ignored, which leaves the view
		// as the layout declares it.
		try
		{
			webView = (WebView) findViewById(R.id.webView);
			// When online, the view gets JavaScript enabled, wide-viewport overview mode, no
			// caching and a transparent background, and is made visible.
			if (StorageUtils.isNetworkAvailable(getApplicationContext()))
			{
				WebSettings webSettings = webView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				String startupUrl = CollageApp.startupUrl;
				webView.loadUrl("https://promo.example/webad/startup/" + getPackageName() + ".html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else
			{
				// When offline, the view's height is set to 0 so it takes no space in the layout.
				webView.getLayoutParams().height = 0;
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Shared by onCreate, the ad close callback and the frame tile.
	 */
	public final void loadInterstitialAd()
	{
		// When isLoaded() is already true no request is made, so repeated calls do not replace a loaded
		// ad.
		if (!interstitialAd.isLoaded())
		{
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Delegates to requestStoragePermissions, so calling it may show the system permission dialog
	 * as a side effect.
	 */
	public static boolean ensureStoragePermissions(HomeActivity context)
	{
		return requestStoragePermissions(context);
	}

	/**
	 * Static entry used by the interstitial's onAdClosed listener to queue the next ad on the
	 * given activity.
	 */
	public static void reloadInterstitialAd(HomeActivity context)
	{
		context.loadInterstitialAd();
	}

	@SuppressLint("InlinedApi")
	public static boolean requestStoragePermissions(Activity activity)
	{
		// Below API 23, storage permissions are granted at install, so the method returns true
		// without checking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			int hasReadPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
			int hasWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// Only missing permissions are requested. Example: with read granted and write not,
			// only WRITE_EXTERNAL_STORAGE is requested and the method returns false.
			List<String> permissions = new ArrayList<String>();
			if (hasReadPermission != PackageManager.PERMISSION_GRANTED)
			{
				permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			if (hasWritePermission != PackageManager.PERMISSION_GRANTED)
			{
				permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (!permissions.isEmpty())
			{
				// Request code 123 is passed here, but onRequestPermissionsResult does not check
				// the request code.
				ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 123);
				return false;
			}
		}
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result decides whether the dialog appears. An empty result array, as when
		// the request is cancelled, shows nothing.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			// Opens a fullscreen, untitled dialog from layout c9524 with two buttons. Each
			// button's listener is built with this activity and the dialog.
			final Dialog alertDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.c9524);

			// CollageUtils.setupDialogView returns a view, and here it is cast to Button.
			Button btnLater = (Button) CollageUtils.setupDialogView(0, alertDialog.getWindow(), alertDialog, false, R.id.permitionbtnLater);
			Button btnsetting = (Button) alertDialog.findViewById(R.id.permitionbtnletsdo);

			btnLater.setOnClickListener(new DialogDismissListener4(HomeActivity.this, alertDialog));

			btnsetting.setOnClickListener(new PermissionSettingsListener2(HomeActivity.this, alertDialog));
			alertDialog.show();
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed()
	{
		try
		{
			if (CollageApp.hasInternet(getApplicationContext()))
			{
				Intent startExitAdActivity = new Intent(HomeActivity.this, ExitAdActivity.class);
				// setFlags replaces the earlier flags rather than adding to them, so only
				// FLAG_ACTIVITY_CLEAR_TOP remains on this intent.
				startExitAdActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startExitAdActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				HomeActivity.this.startActivity(startExitAdActivity);
				// After the exit-ad screen is started, this activity finishes.
				finish();
			} else
			{
				// When offline, a cancelable confirmation appears. "Yes" finishes this activity,
				// "No" cancels the dialog, and a back press also dismisses it.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure want to Exit ?");

				builder.setCancelable(true);

				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					@SuppressLint("InlinedApi")
					public void onClick(DialogInterface dialog, int id)
					{
						try
						{
							finish();
						} catch (Exception e)
						{
						}
					}
				});

				builder.setNegativeButton("No", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

				AlertDialog alert11 = builder.create();
				alert11.show();
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Same behaviour as FrameGridActivity.RateUS: it opens this package's store page and ignores
	 * any failure.
	 */
	public void onRateUS(View v)
	{
		try
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName()));
			startActivity(browserIntent);
		} catch (Exception e)
		{

		}
	}
}
