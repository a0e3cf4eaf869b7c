/*
 * An Android activity that builds a photo collage on a frame template drawn by CollageView3. The
 * user fills numbered slots with photos, adds stickers, text and freehand strokes, picks a
 * background texture, then saves a capture of the view. Photos come back from other activities
 * through onActivityResult, and the AsyncTasks here place each bitmap into a slot clipped by a
 * path made from TextureValues points scaled into the view's imageRect. The steps share mutable
 * fields such as selectedIndex, lastDecalInteracted, progressDialog, savedPath, place, scaleX and
 * scaleY, so scaleRectToImage must run before any path points are scaled. Tool panels exclude one
 * another, and back closes the first visible panel before leaving.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.util.CollageUtils;
import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TextDefaults;
import yuku.ambilwarna.AmbilWarnaDialog;

import app.text.editor.TextureValues;
import app.text.editor.TextureLoader;
import app.text.editor.StorageUtils;
import app.text.editor.TextItem;
import app.text.editor.EditTextFocusListener;
import app.text.editor.ColorAlphaSeekListener;
import app.text.editor.TextDoneListener4;
import app.text.editor.FontListAdapter;
import app.text.editor.ImageItem;
import app.text.editor.ShowTextureTabListener;
import app.text.editor.TextAlignCycleListener;
import app.text.editor.StylePanelShowAltListener;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.ShowStickerTabListener;
import app.text.editor.StickerListener;
import app.text.editor.TouchGestureHandler;
import app.text.editor.KeyboardClickListener;
import app.text.editor.StickerItem;
import app.text.editor.FontListSelectListener4;
import app.text.editor.FontListSelectListener9;
import app.text.editor.SelectStyleCPrimary;
import app.text.editor.SelectStyleDSecondary;
import app.text.editor.AlphaFourOptionListener;
import app.text.editor.BetaFourOptionListener;
import app.text.editor.GammaFourOptionListener;
import app.text.editor.FilterMode;
import app.text.editor.DeltaFourOptionListener;
import app.text.editor.CollageApp;
import app.text.editor.FilterIClickListener;
import app.text.editor.FilterJClickListenerAlt;
import app.text.editor.FilterKClickListenerB;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.FocusLostListener3;
import app.text.editor.FrameSelectListener;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import app.text.editor.TouchGestureHandler.TouchState;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Besides its own buttons, the activity receives callbacks from CollageView3 (taps and item
 * buttons) and from the sticker grid. Many helper listener classes are also handed this activity
 * and work on its public fields directly, which is why most state here is public.
 */
public class CollageActivity extends Activity implements OnClickListener, CollageView3.OnTapListener, CollageView3.OnButtonClickListener, StickerListener 
{
	/**
	 * Static, so it is shared by every instance; onCreate points it at
	 * StorageUtils.effectsDirectory and creates the folder when it is missing.
	 */
	public static File effectsDir;
	public ImageView emoticon, food, flower, hand, comic, vector, flag, festival;
	public ProgressDialog progressDialog;
	/**
	 * Full decode of the photo being flipped, made by FlipClickListener; SaveFlippedPhotoTask
	 * recycles it and sets it back to null once the mirrored copy is written.
	 */
	public Bitmap flippedBitmap;
	/**
	 * Written on the background thread by SaveFlippedPhotoTask and read in its onPostExecute;
	 * AsyncTask makes the background writes visible to onPostExecute.
	 */
	public boolean saved;
	/**
	 * Absolute path of the last flipped PNG; it is set before the write, so check saved too before
	 * using it.
	 */
	public String savedPath;
	/**
	 * Decoded frame template, set only when a nonzero frameResId arrived in the intent.
	 */
	public Bitmap frameBitmap;
	/**
	 * One-based slot number: LoadCollageTask and placeSticker read tempVal[selectedIndex - 1] and
	 * copyVal[selectedIndex - 1], so it must be at least 1 and no larger than the frame's slot
	 * count when they run.
	 */
	public int selectedIndex;
	public TextureValues positionProvider;
	public LinearLayout linearLayout;
	public EditText editText;
	/**
	 * Most recent text item created by the imageViewDone button.
	 */
	public TextItem stickerITem;
	/**
	 * Chooses the color target for showColorPicker: true reads and writes the preference color_2,
	 * used for new text; false uses color_1, the drawing stroke color.
	 */
	public boolean pickingSecondColor;
	public View includePanel, includePanel3;
	/**
	 * Copy of the stroke width seek bar value after clamping to at least 10.
	 */
	public int strokeWidth;
	public View includePanelEmoji;
	/**
	 * Photo item that the reload tasks (105, 101 and flip) replace; its clipPath becomes the
	 * outline of the new item, so it must be non-null when those tasks finish.
	 */
	public ImageItem lastDecalInteracted;
	public LinearLayout textPanel;
	public LinearLayout colortType;
	public InterstitialAd interstitialAd;
	public View includePanel2;
	public ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, doneButton;
	/**
	 * Factors from the last scaleRectToImage call; the path builders read them right after calling
	 * it, so a call for another frame in between would change their values.
	 */
	public float scaleX, scaleY;
	/**
	 * Display size in pixels from onCreate; used as the decode bound for photos and as the view
	 * origin for markers.
	 */
	public Point point;
	/**
	 * Drawable resource id of the current frame and also the key into TextureValues; 0 means no
	 * frame was passed in.
	 */
	public int frameResId;
	/**
	 * Background texture chosen at random in onCreate and reused by onTabChanged so the texture
	 * stays the same across frame changes.
	 */
	public int backId;
	public BackAwareEditText customEditText;
	/**
	 * Screen density; new text is sized at density times 35 pixels.
	 */
	public float densityValue;
	public Dialog dialog3;
	public SeekBar seekBar;
	public GridView fontGrid;
	/**
	 * Last touch position; placeSticker replaces an item only if this point lies inside the slot
	 * outline.
	 */
	public TouchState touchPoint;
	public TouchGestureHandler gestureHandler;
	/**
	 * Read from the intent extra "type", but only when the "frame" extra is also present.
	 */
	public int collageType;
	public StickerRowAdapter overlayState;
	public FontListAdapter layoutConfig;
	public Bitmap addphotoBitmap;
	public GridView colorGrid;
	public StickerRowAdapterWithDefaults defaultsAdapter;
	public CollageView3 collageView;
	public GridView freeColorGrid;
	public LinearLayout textColorPanel;
	public AdView adView;
	public SeekBar textOption;
	public int textColor;
	public GridView gridViewSticker;
	public StickerAdapter stickerAdapter;
	public Dialog stickerDialog;
	public ImageView emoji, snap, love;
	public int mode = 1;
	/**
	 * When true, onStickerSelected only refreshes the view and adds no sticker.
	 */
	public boolean pendingCapture = false;
	public ArrayList<String> recentItems = new ArrayList<>();
	/**
	 * Asset paths of the bundled fonts; onItemSelected expects a value of this kind. The instance
	 * initializer at the end assigns the same list again.
	 */
	public String[] fontPaths = {"fonts/hellofont1.ttf","fonts/hellofont2.otf","fonts/hellofont3.TTF","fonts/hellofont4.otf","fonts/hellofont5.ttf","fonts/hellofont6.otf",
			"fonts/hellofont7.TTF","fonts/hellofont8.ttf","fonts/hellofont9.ttf","fonts/hellofont10.ttf","fonts/hellofont11.otf","fonts/hellofont12.ttf","fonts/hellofont13.ttf",
			"fonts/hellofont14.otf","fonts/hellofont15.ttf","fonts/hellofont16.ttf","fonts/hellofont17.ttf","fonts/hellofont18.otf","fonts/hellofont19.ttf","fonts/hellofont20.ttf",
			"fonts/hellofont21.ttf","fonts/hellofont22.ttf","fonts/hellofont23.ttf","fonts/hellofont24.ttf","fonts/hellofont25.otf","fonts/hellofont26.ttf","fonts/hellofont27.ttf",
			"fonts/hellofont28.ttf","fonts/hellofont29.otf","fonts/hellofont30.otf","fonts/hellofont31.ttf","fonts/hellofont32.ttf","fonts/hellofont33.otf","fonts/hellofont34.otf",
			"fonts/hellofont35.ttf","fonts/hellofont36.ttf",
			"fonts/hellofont37.ttf","fonts/hellofont38.ttf"};
	/**
	 * One-based count of filled slots: LoadCollageTask hands it to collageView.count and then
	 * increments it. Saving needs place greater than the marker count; for example, with 4
	 * markers, four loads bring place to 5 and saving is allowed.
	 */
	public int place = 1;

	/**
	 * Width and height in pixels from the activity's resource display metrics; FlipClickListener
	 * uses them as the decode bound.
	 */
	public static Point getDisplaySize(final CollageActivity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * Every branch runs only for RESULT_OK; any other result code sets RESULT_CANCELED on this
	 * activity instead. Codes: 105 replaces a photo chosen in PhotoSelectionActivity, 100 fills
	 * the current slot, 101 takes an edited photo from PhotoEffectActivity, 200 reads a flag, and
	 * 500 adds a sticker.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (reqCode) {

			case 105:
				if (resultCode == RESULT_OK) {
					if (null != data) {
						// The picked file path; LoadSelectedPhotoTask uses the path given to its
						// constructor, and the execute argument has no effect.
						String txt = data.getStringExtra("path");
						if (null != txt) {
							new LoadSelectedPhotoTask(txt).execute(txt);
						}
					}
				}
				break;
			case 100:
				if (resultCode == RESULT_OK && data != null) {
					if(data.getStringExtra("path")!=null){
						// Decodes the file in the background and places it into slot
						// selectedIndex, advancing place.
						new LoadCollageTask().execute(data.getStringExtra("path"));
					}
				}
				break;
			case 101:
				
				// The catch also covers a null intent or null extras: the NullPointerException is
				// printed and nothing is placed.
				try {
					String img = data.getExtras().getString("savepath");
					if (null != img) {
						new LoadSavedCollageTask(img).execute(img);
					}
				} catch (Exception e) {					
					e.printStackTrace();					
				}
				
				
				break;
			case 200:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						extras.getBoolean("bitmapchanged");
					}
				}
				break;

			// From com.telvivo.mixer.CollageActivity. The picked bitmap comes from the static
			// TextDefaults.bitmap, not from the intent. It is added as a sticker, so onTabChanged
			// leaves it in place.
			case 500:				
				try 
				{
				
					if(null!=TextDefaults.bitmap)
					{						
			
					// Stickers are added with isSticker true, so onTabChanged keeps them when it
					// rebuilds the slots.
					ImageItem photo = new ImageItem(TextDefaults.bitmap,
								getResources());
						
						collageView.photos.add(photo);
						photo.locked = false;
						photo.isSticker = true;
						int frameWidth = collageView.getImage().getWidth(), frameHeight = collageView.getImage()
								.getHeight();
						collageView.refreshItem(this,true);						
						collageView.invalidate();
					}	
				} 
				catch (Exception e) 
				{	 
					e.printStackTrace();					
				}
				
				break;	
			
			}
		}else{
			setResult(RESULT_CANCELED);	
		}
	}
	/**
	 * Replaces item, a photo or a TextItem sitting in a slot, with a new ImageItem decoded from
	 * path. It keeps the slot outline and the old item's position, scale and angle. The slot
	 * anchor comes from the frame points at selectedIndex - 1, and the replacement happens only if
	 * touchPoint falls inside the outline. The decode runs on the calling thread, which is the UI
	 * thread for the three tasks that call this.
	 */
	public static void placeSticker(final CollageActivity activity, final String path, final Path outline, final Object item) {
		float tempVal[][] = activity.positionProvider.getFramePoints(activity.frameResId);
		float xx = tempVal[activity.selectedIndex - 1][0];
		float yy = tempVal[activity.selectedIndex - 1][1];
		// A zero-size rectangle at the slot anchor; an anchor of (120, 80) gives RectF(120, 80,
		// 120, 80), and scaleRectToImage then moves it into view coordinates.
		RectF bound = new RectF(xx - 0, yy - 0, xx + 0, yy + 0);
		final Point displaySize = activity.point;
		// The decode is bounded by the display size held in activity.point.
		final Bitmap b = AdsInitializer.loadBitmap(activity, displaySize.x, displaySize.y, true, null,
				path);
		RectF realRect = activity.scaleRectToImage(activity.point, bound);
		Region region = new Region();
		RectF rekt = CollageUtils.computeBounds(outline, true);
		// Region.setPath needs a clip region, so the outline's bounds, cut to ints, serve as the
		// clip.
		region.setPath(outline, new Region((int) rekt.left, (int) rekt.top, (int) rekt.right, (int) rekt.bottom));
		// The containment test does not depend on n, so either the first pass replaces the item
		// and breaks, or no pass does and the item stays.
		for (int n = 0; n < tempVal.length; n++) {
			if (region.contains((int) activity.touchPoint.x, (int) activity.touchPoint.y)) {
				ImageItem overlay = new ImageItem(b, activity.getResources());
				ImageItem current = (ImageItem) item;
				ImageItem.TransformCallback tx = current.transform;
				// An existing transform on the old item is carried over as it is; otherwise one is
				// built from its current geometry.
				if (tx == null) {
					// Take over the position, scale and angle of the replaced item
					CollageView3 view = activity.collageView;
					tx = new ImageItem.TransformCallback();
					float centerX, centerY, scale, scaleX, scaleY, angle;
					boolean updateScale, updateScaleXY, updateAngle;
					if (item instanceof TextItem) {
						TextItem textItem = (TextItem) item;
						centerX = textItem.centerX;
						centerY = textItem.centerY;
						// Bit 2 of touchMode selects per-axis scaling; without it the mean of the
						// two scales is used. Bit 1 turns on the angle. For example, touchMode 3
						// gives updateScale false, updateScaleXY true and updateAngle true, and
						// scales 1.2 and 0.8 average to 1.0.
						updateScale = (view.touchMode & 2) == 0;
						scale = (textItem.scaleX + textItem.scaleY) / 2.0F;
						updateScaleXY = (view.touchMode & 2) != 0;
						scaleX = textItem.scaleX;
						scaleY = textItem.scaleY;
						updateAngle = (view.touchMode & 1) != 0;
						angle = textItem.rotation;
					} else {
						// The view's selection is moved to the old item before its scale and
						// rotation are read through view.selectedItem.
						view.selectedItem = current;
						centerX = current.centerX;
						centerY = current.centerY;
						updateScale = (view.touchMode & 2) == 0;
						scale = (view.selectedItem.scaleX + view.selectedItem.scaleY) / 2.0F;
						updateScaleXY = (view.touchMode & 2) != 0;
						scaleX = view.selectedItem.scaleX;
						scaleY = view.selectedItem.scaleY;
						updateAngle = (view.touchMode & 1) != 0;
						angle = view.selectedItem.rotation;
					}
					tx.set(centerX, centerY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, angle);
				}
				// The old item is removed before the new one is added, so the slot never holds
				// both.
				activity.collageView.getPhoto().remove(item);
				overlay.imagePath = path;
				overlay.isSticker = false;
				overlay.needsInit = false;
				activity.collageView.photos.add(overlay);
				activity.collageView.renderItem(activity.getBaseContext(), realRect, outline);
				// applyTransform runs after renderItem, so the values taken from the replaced item
				// are applied last.
				overlay.applyTransform(tx);
				break;
			}
		}
	}

	/**
	 * Uses editText's window token, so editText must already be bound, which onCreate does.
	 */
	public static void hideTextKeyboard(CollageActivity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
	}

	@Override
	public void onDestroy() {
		try {
			// Removes the temp folder that SaveFlippedPhotoTask fills with flipped PNGs; any
			// failure is ignored so destruction goes on.
			AdsInitializer.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + StickerConfig.collageTag + "/temp");
		} catch (Exception e) {

		}

		if (adView != null) 
		{
			adView.destroy();
		}
		if (adView != null) 
		{
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) 
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) 
		{
			adView.resume();
		}
	}

	/**
	 * First step of a flip. It writes the mirrored bitmap as a PNG under the temp folder and
	 * records savedPath. onPostExecute then starts FlipPhotoTask, which places that file into
	 * lastDecalInteracted. The progress dialog shown here is dismissed by FlipPhotoTask, or by
	 * this task if the write fails.
	 */
	public class SaveFlippedPhotoTask extends AsyncTask<String, Void, Bitmap> {

		/**
		 * The mirrored bitmap to write; this task does not recycle it.
		 */
		public final Bitmap bitmap;

		public SaveFlippedPhotoTask(final Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			FileOutputStream outputStream;
			final StringBuilder dirBuilder = new StringBuilder();
			CollageUtils.appendPath(dirBuilder, "/dcim/");
			final String path, dirPath = CollageUtils.buildPath(dirBuilder,StickerConfig.collageTag,
					"/temp");
			final File dir = new File(dirPath);
			// A new unique temp_ name for each flip, so earlier flipped files are not overwritten.
			final String name = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));
			// mkdirs creates any missing parent folders too; its result is not checked, and a
			// failure shows up as an exception from FileOutputStream.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			path = CollageUtils.buildPath(new StringBuilder(String.valueOf(name)), ".", ".png");
			final File file = new File(dir, path);
			try {
				// savedPath is set before the write, so after a failed write it still names the
				// file; onPostExecute therefore also requires saved.
				savedPath = file.getAbsolutePath();
				outputStream = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
					outputStream.flush();
				} finally {
					outputStream.close();
				}
				saved = true;
			} catch (Exception e) {
				e.printStackTrace();
				saved = false;
			}
			// The source decode is no longer needed once the mirrored copy exists, so it is
			// recycled here on the background thread.
			if (flippedBitmap != null) {
				flippedBitmap.recycle();
				flippedBitmap = null;
			}
			// The Bitmap result is unused; onPostExecute works only from saved and savedPath.
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			try {
				if (saved && savedPath != null) {
					new FlipPhotoTask(savedPath).execute(savedPath);
				} else {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();				
			}
		}

		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageActivity.this,R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Fliping Photo...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
	/**
	 * Closes only the first visible panel, in the order text, draw, texture, sticker, text type,
	 * style. For example, if texture and sticker panels are both shown, one back press hides
	 * texture only. Only when none is shown does the activity handle back normally. drawMode is
	 * cleared on every call.
	 */
	public final void hideOpenPanels() {
		collageView.drawMode = false;
		if (textPanel.isShown()) {
			textPanel.setVisibility(View.GONE);
		} else
			if (includePanel3.isShown()) {
				includePanel3.setVisibility(View.GONE);
			} else
				if (includePanel.isShown()) {
					includePanel.setVisibility(View.GONE);
				} else
					if (includePanel2.isShown()) {
						includePanel2.setVisibility(View.GONE);
					} else
						if (colortType.isShown()) {
							colortType.setVisibility(View.GONE);
						}
						else
						if (includePanelEmoji.isShown()) 
						{
							includePanelEmoji.setVisibility(View.GONE);
						}else {
							// Calls super.onBackPressed rather than onBackPressed, which would
							// come straight back here.
							super.onBackPressed();
						}
	}
	@Override
	public void onBackPressed() {
		hideOpenPanels();
	}

	public void onClickBack(View v) {
		hideOpenPanels();
	}

	/**
	 * Loads only when no ad is loaded; it runs at startup and again after each ad is closed, so
	 * the next one is ready when saving finishes.
	 */
	public final void requestInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			AdRequest adRequest = adRequestBuilder.build();
			interstitialAd.loadAd(adRequest);
		}
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// Order matters below: collageView must hold the frame image before maskTextureBitmap
		// reads its size and transparent pixels, and point must be measured before it is handed to
		// the view as its origin.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c8524);


		AdsInitializer.initialize(CollageActivity.this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = CollageUtils.buildAdRequest();
		adView.loadAd(adRequest);

		textColor = 0;

		StorageUtils.useCache = true;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestInterstitialAd();
			}
		});
		requestInterstitialAd();
		positionProvider = new TextureValues();
		effectsDir = new File(StorageUtils.effectsDirectory);
		if (!effectsDir.exists()) {
			effectsDir.mkdirs();
		}

		File temp = new File(StorageUtils.cacheDirectory);
		if (!temp.exists()) {
			temp.mkdirs();
		}

		includePanelEmoji = findViewById(R.id.includestyle);
		frameResId=0;
		// "type" is read only when the "frame" key is present; otherwise frameResId stays 0 and no
		// frame image is set here.
		Bundle extr = getIntent().getExtras();
		if(extr!=null){
			if(extr.containsKey("frame")){
				collageType = extr.getInt("type");
				frameResId = extr.getInt("frame");
			}
		}
		collageView = (CollageView3) findViewById(R.id.clgmagicview);

		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored stroke color, or the built-in default when none has been picked yet.
		int color = prefs.getInt("color_1", -845543);
		collageView.color = color;
		collageView.strokePaint.setColor(color);
		collageView.invalidate();

		seekBar = (SeekBar) findViewById(R.id.dummy2);	

		seekBar.setMax(50);
		seekBar.setProgress(10);

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
				// Clamps the value to a range of 10 to 50 (the bar's max); for example, progress 3
				// gives a stroke width of 10.
				if (progress < 10) {
					progress = 10;
				}
				strokeWidth = progress;
				collageView.strokeWidth = progress;
				collageView.strokePaint.setStrokeWidth(progress);
				collageView.invalidate();
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {

			}
		});

		includePanel = findViewById(R.id.includetexture);

		includePanel2 = findViewById(R.id.includesticker);

		colortType = (LinearLayout)findViewById(R.id.includestickertexttypes);

		linearLayout = (LinearLayout) findViewById(R.id.lintextures);

		if (linearLayout != null) {
			linearLayout.removeAllViews();
		}
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// One tile per texture resource; each tile's view id is its index in
		// CollageApp.textureResIds.
		for (int i = 0; i < CollageApp.textureResIds.length; i++) 
		{
			final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
			layout.setId(i);

			layout.setOnClickListener(new FrameSelectListener(this));

			ImageView imageView9 = (ImageView) layout.findViewById(R.id.imageView9);
			imageView9.setImageResource(CollageApp.textureResIds[i]);
			linearLayout.addView(layout);
		}
		includePanel.setVisibility(View.GONE);

		includePanel3 = findViewById(R.id.meaningless3);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point point = new Point();
		// Display.getSize may be missing on old platforms; the fallback reads the older width and
		// height getters.
		try {
			display.getSize(point);
		} catch (NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		this.point = point;

		// inScaled false keeps the bitmap at its stored pixel size, with no density scaling.
		addphotoBitmap = loadBitmapResource(R.drawable.addphoto, false);

		if (frameResId != 0) {
			frameBitmap = loadBitmapResource(frameResId, false);
			collageView.image = frameBitmap;
			collageView.invalidate();
			collageView.invalidate();
		}

		editText = (EditText) findViewById(R.id.textEdit);
		editText.addTextChangedListener(new SpaceLimitTextWatcher(this, editText));
		editText.setOnFocusChangeListener(new FocusLostListener3(this));

		recentItems.clear();

		textPanel = (LinearLayout) findViewById(R.id.incudetext);
		// INVISIBLE keeps the panel's layout space; isShown is still false, so hideOpenPanels
		// skips it.
		textPanel.setVisibility(View.INVISIBLE);

		// The marker list starts empty; onTabChanged builds markers when a frame is chosen.
		collageView.templateIndex = frameResId;
		collageView.markerBitmap = addphotoBitmap;
		collageView.origin = point;
		collageView.markers.clear();


		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		densityValue = displaymetrics.density;

		final Random random = new Random();
		// A random texture from the list, with one exception: if text_font_12 is picked,
		// texture_final_1 is used instead.
		backId = CollageApp.textureResIds[random
		                                  .nextInt(CollageApp.textureResIds.length)];
		if (backId == R.drawable.text_font_12)
			backId = R.drawable.texture_final_1;
		// The background is the texture cut to the frame's fully transparent pixels and then given
		// a blurred shadow.
		collageView.setImages(addDropShadow(maskTextureBitmap(backId)));
		collageView.invalidate();
		final LinearLayout scroll = (LinearLayout) findViewById(R.id.linear_frame);


		TextureLoader.populateTextureViews(this, scroll, this);
	}

	/**
	 * Dithered decode with RGB_565 as the preferred config; that config is only a request, and the
	 * decoder may pick another.
	 */
	public final Bitmap loadBitmapResource(final int bitmapResId, final boolean doInScaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (doInScaled) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), bitmapResId, options);
		return bitmap;
	}


	/**
	 * Maps frame coordinates to view coordinates. Each scale comes from CollageUtils.computeScale,
	 * using the display extent minus twice the imageRect margin and the frame image extent. Both
	 * scales are also saved in the scaleX and scaleY fields, which the callers use right away to
	 * scale path points. Left and top are offset by imageRect.left and imageRect.top; right and
	 * bottom are offset by imageRect.right and imageRect.bottom.
	 */
	public RectF scaleRectToImage(Point point, RectF rekt) {
		RectF retValue = new RectF();

		Bitmap dstBit = collageView.getImage();
		float scaleY;
		float scaleX;
		int imageHeight = dstBit.getHeight() / 1;
		int imageWidth = dstBit.getWidth() / 1;

		float top = collageView.imageRect.top;
		float left = collageView.imageRect.left;
		scaleY = CollageUtils.computeScale((int) (point.y - 2 * top), 1, imageHeight, 1);
		scaleX = CollageUtils.computeScale((int) (point.x - 2 * left), 1, imageWidth, 1);

		this.scaleX = scaleX;
		this.scaleY = scaleY;

		retValue.set(rekt.left * scaleX + left, rekt.top * scaleY + top, rekt.right * scaleX + collageView.imageRect.right,
				rekt.bottom * scaleY + collageView.imageRect.bottom);
		return retValue;
	}

	/**
	 * Draws the texture stretched to the frame's size, then clears every pixel where the frame
	 * pixel is exactly Color.TRANSPARENT (0). Partly transparent frame pixels keep the texture. A
	 * 1000x1000 frame needs two int arrays of one million entries each, about 4 MB apiece.
	 */
	public Bitmap maskTextureBitmap(int texture) {

		Bitmap maskBitmap = collageView.getImage();
		Rect b = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
		
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(texture);
		Bitmap bmp = Bitmap.createBitmap(b.width(), b.height(),
				Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bmp);
		bd.setBounds(b);
		bd.draw(canvas);

		int[] pixels = new int[b.width() * b.height()];
		int[] drawablePixels = new int[b.width() * b.height()];

		maskBitmap.getPixels(pixels, 0, b.width(), 0, 0, b.width(),
				b.height());
		bmp.getPixels(drawablePixels, 0, b.width(), 0, 0, b.width(),
				b.height());

		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == Color.TRANSPARENT) {
				drawablePixels[i] = Color.TRANSPARENT;
			}
		}
		bmp.setPixels(drawablePixels, 0, b.width(), 0, 0, b.width(),
				b.height());

		return bmp;
	}
	/**
	 * Builds a shadow under the bitmap: extractAlpha with a 15-pixel SOLID blur returns an alpha
	 * mask, and xy receives its offset from the source, which the blur can push outward. The mask
	 * is drawn in black, and the original is drawn on top at 0,0. The output has the source's
	 * size, so shadow beyond its edges is cut off.
	 */
	public Bitmap addDropShadow(Bitmap bitmap) {
		Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmOverlay);
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint paint = new Paint();
		paint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.SOLID));
		int[] xy = new int[2];
		Bitmap shadowBitmap = bitmap.extractAlpha(paint, xy);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		c.drawBitmap(shadowBitmap, xy[0], xy[1], shadowPaint);
		shadowBitmap.recycle();
		c.drawBitmap(bitmap, 0, 0, null);		
		return bmOverlay;
	}

	/**
	 * Fills slot selectedIndex with a newly picked photo. The decode runs in the background;
	 * onPostExecute builds the slot outline, adds the item, marks that slot's marker, and hands
	 * the current place to the view before incrementing it.
	 */
	public class LoadCollageTask extends AsyncTask<String, Void, Bitmap> {

 
		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageActivity.this,R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Bitmap doInBackground(final String... params) {
			// Set on the worker thread and read in onPostExecute; AsyncTask makes this write
			// visible there.
			picturePath = params[0];
			final Point displaySize = point;
			return AdsInitializer.loadBitmap(CollageActivity.this, displaySize.x, displaySize.y, true, null,
					picturePath);
		}

		private String picturePath;

		@Override
		protected void onPostExecute(final Bitmap bmp) {
			final float tempVal[][] = positionProvider.getFramePoints(frameResId);
			final float copyVal[][][] = TextureValues.getFramePaths(frameResId);

			Path path = new Path();
			// Slot anchor for the one-based selectedIndex; an index of 0 or past the frame's slot
			// count throws here.
			final float xx = tempVal[selectedIndex - 1][0];
			final float yy = tempVal[selectedIndex - 1][1];
			final RectF bound = new RectF(xx - 0, yy - 0, xx + 0, yy + 0);
			// Must come before the loop: it sets scaleX and scaleY, which the loop uses.
			RectF realRect = scaleRectToImage(point, bound);
			float[][] br = copyVal[selectedIndex - 1];

			boolean isInit = true;
			// The first point starts the path with moveTo, and each later point adds a line. For
			// example, a point (10, 20) with scaleX 1.5 and imageRect.left 30 maps to x = 45.
			for (int i = 0; i < br.length; i++) {
				if (isInit) {
					isInit = false;
					float x = (br[i][0] * scaleX) + collageView.imageRect.left;
					float y = (br[i][1] * scaleY) + collageView.imageRect.top;
					path.moveTo(x, y);
				} else {
					float x = (br[i][0] * scaleX) + collageView.imageRect.left;
					float y = (br[i][1] * scaleY) + collageView.imageRect.top;
					path.lineTo(x, y);
				}
			}

        	ImageItem item = new ImageItem(bmp,getResources());
        	item.isSticker = false;
        	item.imagePath = picturePath;
        	item.needsInit = false;
        	collageView.photos.add(item);
        	collageView.renderItem(getBaseContext(), realRect, path);
			// Flags the marker of the filled slot; markers is indexed from 0, so slot n uses index
			// n - 1.
			collageView.markers.get(selectedIndex-1).flipped=true;

			collageView.count = place;
			place = place+1;

			progressDialog.dismiss();
			collageView.invalidate();

		}
	}


	/**
	 * Replaces lastDecalInteracted with the photo chosen for request 105. doInBackground does
	 * nothing, so placeSticker, including its decode, runs on the UI thread in onPostExecute.
	 */
	public class LoadSelectedPhotoTask extends AsyncTask<String, Void, Bitmap> {

		public final String path;


		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageActivity.this,R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		public LoadSelectedPhotoTask(final String path) {
			this.path = path;
		}

		@Override
		protected Bitmap doInBackground(final String... params) {


			return null;
		}

		@Override
		protected void onPostExecute(final Bitmap result) {
			placeSticker(CollageActivity.this, path, lastDecalInteracted.clipPath, lastDecalInteracted);
			progressDialog.dismiss();
			collageView.invalidate();
		}
	}


	/**
	 * Same flow as LoadSelectedPhotoTask, for the edited photo returned with request 101.
	 */
	public class LoadSavedCollageTask extends AsyncTask<String, Void, Bitmap> {


		public final String path;

		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageActivity.this,R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		public LoadSavedCollageTask(final String path) {
			this.path = path;
		}

		@Override
		protected Bitmap doInBackground(final String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(final Bitmap result) {
			placeSticker(CollageActivity.this, path, lastDecalInteracted.clipPath, lastDecalInteracted);
			progressDialog.dismiss();				
			collageView.invalidate();
		}
	}

	/**
	 * Last step of a flip: it places the saved PNG into lastDecalInteracted and dismisses the
	 * dialog opened by SaveFlippedPhotoTask. Its onPreExecute shows nothing, since that dialog is
	 * still up.
	 */
	public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {		

		public final String path;


		public FlipPhotoTask(final String path) {
			this.path = path;
		}

		@Override
		protected Bitmap doInBackground(final String... params) {
			return null;

		}
		@Override
		protected void onPostExecute(final Bitmap result) {
			placeSticker(CollageActivity.this, path, lastDecalInteracted.clipPath, lastDecalInteracted);
			progressDialog.dismiss();		
			Toast.makeText(CollageActivity.this, "Flip Photo Successfully",Toast.LENGTH_SHORT).show();
			collageView.invalidate();
		}

		@Override
		protected void onPreExecute() {
		}
	}
	/**
	 * Crops the capture to its non-empty pixels and saves it, then opens the share screen on
	 * success. progressDialog must be shown by the caller; onPostExecute dismisses it.
	 */
	public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
		public boolean saved;
		public Context context;
		
		public Bitmap bitmap;
		public int width;
		public int height;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();		
		}		
		@Override
		protected Void doInBackground(final Void... params) {
			// A zero-sized capture is skipped, saved stays false, and the user sees "Saving
			// Failed".
			if (width != 0 && height != 0) {
				Bitmap src = bitmap;
				int maxW = src.getWidth();
				int maxH = src.getHeight();
				int minW = 0;
				int minH = 0;
				// Find the bounds of the non-transparent area
				for (int w = 0; w < src.getWidth(); w++) {
					for (int h = 0; h < src.getHeight(); h++) {
						if (src.getPixel(w, h) == 0) {
						} else {
							if (maxH > h) {
								maxH = h;
							}
							if (minH < h) {
								minH = h;
							}
							if (maxW > w) {
								maxW = w;
							}
							if (minW < w) {
								minW = w;
							}
						}
					}
				}
				// Example: non-zero pixels only in columns 10 to 209 and rows 5 to 104 give
				// createBitmap(src, 10, 5, 200, 100). An all-empty capture keeps src uncropped.
				if (minW - maxW + 1 > 0 && minH - maxH + 1 > 0) {
					bitmap = Bitmap.createBitmap(src, maxW, maxH, minW - maxW + 1, minH - maxH + 1);
				} else {
					bitmap = src;
				}
				// The file name prefix comes from app_name and "_" through
				// CollageUtils.appendSuffix, and it is stored in the shared CollageApp.basePath.
				CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(String.valueOf(context.getString(R.string.app_name))), "_");
				saved = AdsInitializer.saveBitmap(getApplicationContext(), bitmap, CollageApp.basePath);

			}
			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (saved) {
				
				Toast.makeText(context,"Saving photo in your Creations",Toast.LENGTH_SHORT).show();				
				
				// StickerConfig.mode is set to 2 before ShareImageActivity starts; it is a static
				// shared with other code.
				StickerConfig.mode = 2;
				Intent intent = new Intent(context, ShareImageActivity.class);		
				context.startActivity(intent);
					// Shows the interstitial if one is loaded; otherwise it asks for one so a
					// later save can show it.
					if (interstitialAd != null && interstitialAd.isLoaded()) {
						interstitialAd.show();
					} 
				else {
					requestInterstitialAd();
				}

			} else {
				Toast.makeText(context,"Saving Failed",Toast.LENGTH_SHORT).show();		
				}
			super.onPostExecute(result);
		}
		/**
		 * Width and height are read from the bitmap here, so a null bitmap throws at construction.
		 */
		public SaveCollageTask(final Context context, final Bitmap bitmap) {
			this.context = context;
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
			this.bitmap = bitmap;
		}
	}
	/**
	 * Handles clicks by view id. Each tool button toggles its panel: if the panel is visible it is
	 * hidden and the method returns, and otherwise the other panels are hidden first. drawMode is
	 * set true only by the drawing tools (undo, redo, width and color) and the draw panel.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {
	
		if (v.getId() == R.id.imgdrawclick) 
		{
			collageView.drawMode = false;
			if (includePanel3.isShown()) 
			{
				includePanel3.setVisibility(View.GONE);
			} else 
			{
				collageView.drawMode = true;
				textPanel.setVisibility(View.GONE);
				includePanel.setVisibility(View.GONE);
				includePanel2.setVisibility(View.GONE);
				colortType.setVisibility(View.GONE);
				includePanelEmoji.setVisibility(View.GONE);
				includePanel3.setVisibility(View.VISIBLE);
				includePanel3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.end_top));
			}
		} 
		else if (v.getId() == R.id.imgstickerclick) {						
			collageView.drawMode = false;

			if(includePanel2.getVisibility()==View.VISIBLE){

				includePanel2.setVisibility(View.GONE);
				return;
			}else{
				textPanel.setVisibility(View.GONE);
				colortType.setVisibility(View.GONE);
				includePanel.setVisibility(View.GONE);
				includePanel3.setVisibility(View.GONE);
				includePanelEmoji.setVisibility(View.GONE);
			}
			// A new full-screen sticker dialog is built on every open, and the category views and
			// their listeners are bound to it again.
			stickerDialog = new Dialog(CollageActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);	
			stickerDialog.setContentView(R.layout.c9523);
			stickerDialog.setCancelable(true);

			stickerDialog.setCanceledOnTouchOutside(true);

			gridViewSticker=(GridView)stickerDialog.findViewById(R.id.gridviewstickers);
			
			
			// The adapter receives this activity as its StickerListener, so a tap lands in
			// onStickerSelected, which dismisses this dialog. It starts on the emoji set.
			stickerAdapter=new StickerAdapter(CollageActivity.this, R.layout.c9529,FilterMode.emojiStickers,this);
			gridViewSticker.setAdapter(stickerAdapter);

			emoji = (ImageView)stickerDialog.findViewById(R.id.imgstickeremoji);
			snap = (ImageView)stickerDialog.findViewById(R.id.imgstickersnap);
			love = (ImageView)stickerDialog.findViewById(R.id.imgstickerlove);
			emoticon = (ImageView)stickerDialog.findViewById(R.id.imgstickeremoticon);
			food = (ImageView)stickerDialog.findViewById(R.id.imgstickerfood);
			flower = (ImageView)stickerDialog.findViewById(R.id.imgstickerflower);
			hand = (ImageView)stickerDialog.findViewById(R.id.imgstickerhand);
			comic = (ImageView)stickerDialog.findViewById(R.id.imgstickercomic);
			vector = (ImageView)stickerDialog.findViewById(R.id.imgstickervector);
			flag = (ImageView)stickerDialog.findViewById(R.id.imgstickerflag);
			festival = (ImageView)stickerDialog.findViewById(R.id.imgstickerfestival);

			emoji.setOnClickListener(new FontListSelectListener4(this));		
			snap.setOnClickListener(new FontListSelectListener9(this));
			love.setOnClickListener(new SelectStyleCPrimary(this));
			emoticon.setOnClickListener(new SelectStyleDSecondary(this));
			food.setOnClickListener(new AlphaFourOptionListener(this));
			flower.setOnClickListener(new BetaFourOptionListener(this));
			hand.setOnClickListener(new GammaFourOptionListener(this));
			comic.setOnClickListener(new DeltaFourOptionListener(this));
			vector.setOnClickListener(new FilterIClickListener(this));
			flag.setOnClickListener(new FilterJClickListenerAlt(this));
			festival.setOnClickListener(new FilterKClickListenerB(this));	


			stickerDialog.show();	
		} 
		else if (v.getId() == R.id.imageViewDoneEmoji) 
		{
			includePanel2.setVisibility(View.GONE);

		}
		else if (v.getId() == R.id.imgclgclick) {						
			collageView.drawMode = false;

			if(includePanelEmoji.getVisibility()==View.VISIBLE){

				includePanelEmoji.setVisibility(View.GONE);
				return;
			}else{
				textPanel.setVisibility(View.GONE);
				colortType.setVisibility(View.GONE);
				includePanel.setVisibility(View.GONE);
				includePanel3.setVisibility(View.GONE);
				includePanel2.setVisibility(View.GONE);
				includePanelEmoji.setVisibility(View.VISIBLE);
					includePanelEmoji.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
							R.anim.end_top));
			}
					
		}
		else if (v.getId() == R.id.imgtextureclick) 
		{
			collageView.drawMode = false;
			if (includePanel.getVisibility() == View.VISIBLE) 
			{
				includePanel.setVisibility(View.GONE);
				return;
			}
			else 
			{
				includePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.end_top));

				textPanel.setVisibility(View.GONE);
				includePanel2.setVisibility(View.GONE);
				colortType.setVisibility(View.GONE);		
				includePanelEmoji.setVisibility(View.GONE);
				includePanel.setVisibility(View.VISIBLE);			
				includePanel3.setVisibility(View.GONE);

			}
		}
		else if (v.getId() == R.id.ingtexuredone) 
		{
			includePanel.setVisibility(View.GONE);
		}
		else if (v.getId() == R.id.imgtextclick) 
		{

			collageView.drawMode = false;
			if (textPanel.getVisibility() == View.VISIBLE) 
			{

				textPanel.setVisibility(View.GONE);
			}
			else 
			{

				colortType.setVisibility(View.GONE);
				includePanel.setVisibility(View.GONE);
				includePanel2.setVisibility(View.GONE);
				includePanelEmoji.setVisibility(View.GONE);
				includePanel3.setVisibility(View.GONE);
						
				// The text dialog is rebuilt on every open; its grid area is set to half of
				// CollageApp.screenHeight.
				dialog3 = new Dialog(CollageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

				dialog3.setContentView(R.layout.c9532);

				dialog3.setCancelable(true);
				dialog3.setCanceledOnTouchOutside(true);
				dialog3.show();
				RelativeLayout layout = (RelativeLayout)dialog3.findViewById(R.id.reltextgrid);
				layout.getLayoutParams().height= CollageApp.screenHeight / 2;

				keyboardButton = (ImageView)dialog3.findViewById(R.id.imgkeyboard);
				fontButton = (ImageView)dialog3.findViewById(R.id.imgfont);
				colorButton = (ImageView)dialog3.findViewById(R.id.imgcolor);
				textureButton = (ImageView)dialog3.findViewById(R.id.imgtexture);
				alignButton = (ImageView)dialog3.findViewById(R.id.imgalighment);
				doneButton=(ImageView)dialog3.findViewById(R.id.imgtextdones);
				customEditText =(BackAwareEditText) dialog3.findViewById(R.id.customedittext);
				fontGrid=(GridView)dialog3.findViewById(R.id.gridviewfont);
				colorGrid=(GridView)dialog3.findViewById(R.id.gridviewcolor);
				freeColorGrid=(GridView)dialog3.findViewById(R.id.girdviewfreecolor);

				textColorPanel = (LinearLayout)dialog3.findViewById(R.id.lintextcolor);

				textOption = (SeekBar)dialog3.findViewById(R.id.seektextopocity);

				customEditText.setGravity(Gravity.CENTER);

				customEditText.setOnFocusChangeListener(new EditTextFocusListener(this));
				customEditText.requestFocus();
				textOption.setOnSeekBarChangeListener(new ColorAlphaSeekListener(this));		

				doneButton.setOnClickListener(new TextDoneListener4(this));		
				textureButton.setOnClickListener(new ShowTextureTabListener(this));
				alignButton.setOnClickListener(new TextAlignCycleListener(this));
				colorButton.setOnClickListener(new StylePanelShowAltListener(this));
				fontButton.setOnClickListener(new ShowStickerTabListener(this));
				keyboardButton.setOnClickListener(new KeyboardClickListener(this));		

				InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// A keyboard shown with SHOW_FORCED stays up until it is hidden explicitly.
				lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		}
		else if (v.getId() == R.id.imgphototextclick) 
		{
			collageView.drawMode = false;
			includePanelEmoji.setVisibility(View.GONE);
			includePanel.setVisibility(View.GONE);
			includePanel2.setVisibility(View.GONE);
			colortType.setVisibility(View.GONE);
			includePanel3.setVisibility(View.GONE);


			// Opens the sticker picker in the other package; the picked bitmap returns through
			// TextDefaults.bitmap under request 500.
			Intent intent = new Intent(CollageActivity.this, com.telvivo.mixer.CollageActivity.class);
		
			startActivityForResult(intent, 500);			
			
		}
		else if (v.getId() == R.id.dummy8) 
		{
			collageView.drawMode = true;
			// Undo moves the newest stroke to redoPaths, and redo below moves it back; each does
			// nothing when its source list is empty.
			if (collageView.paths.size() > 0) 
			{
				collageView.redoPaths.add(CollageUtils.removeFromEnd(collageView.paths, -1));
				collageView.invalidate();
			}			
		} 
		else if (v.getId() == R.id.dummy10) 
		{
			
			collageView.drawMode = true;
			if (collageView.redoPaths.size() > 0) 
			{
				collageView.paths.add(CollageUtils.removeFromEnd(collageView.redoPaths, -1));
				collageView.invalidate();
			}
		}
		else if (v.getId() == R.id.dummy12) 
		{
			
				collageView.drawMode = false;
				if (includePanel3.isShown()) {
					includePanel3.setVisibility(View.GONE);
				}
				
			} 
		else if (v.getId() == R.id.dummy4) 
		{
			collageView.drawMode = true;
			// Toggles the stroke width bar between visible and INVISIBLE.
			if (seekBar.isShown()) {
				seekBar.setVisibility(View.INVISIBLE);
			} else {
				seekBar.setVisibility(View.VISIBLE);
			}
		} 
		else if (v.getId() == R.id.dummy6) 
		{
			collageView.drawMode = true;
			pickingSecondColor = false;
			showColorPicker();
		}
		else if (v.getId() == R.id.imageViewDone) 
		{
			final String text;
			collageView.drawMode = false;
			text = editText.getText().toString();
			if (TextUtils.isEmpty(text)) 
			{
				Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			} else
			{
				// New text is placed near the screen center. For example, a 1080x1920 display at
				// density 3 gives textSize 105, a = 540 and b = 960, so the rectangle is (330,
				// 910, 640, 960).
				Point point = this.point;
				int a = point.x / 2;
				int b = point.y / 2;

				Resources resources = getResources();
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
				int textColor = preferences.getInt("color_2", -845543);
				int textSize = (int) (densityValue * 35.0F);
				// %06X pads to at least six hex digits, and an int with alpha prints all eight;
				// for example, 0xFF112233 gives "#FF112233".
				String textColorSelected = String.format("#%06X", (0xFFFFFFFF & textColor));

				stickerITem = new TextItem(text, null, textSize, textColor, textColorSelected, resources, getBaseContext());
				collageView.photos.add(stickerITem);
				collageView.renderItem(this, new RectF(a - textSize * 2, b - 50, a + 100, b), null);
				collageView.invalidate();
			}			
			// The text panel closes and the text type panel opens whether or not text was added.
			textPanel.setVisibility(View.INVISIBLE);
			textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.top_end));
			colortType.setVisibility(View.VISIBLE);
		} 
		else if (v.getId() == R.id.colorText) 
		{
			collageView.drawMode = false;
			pickingSecondColor = true;
			showColorPicker();
		} 
		else if (v.getId() == R.id.imgtextdoning) {

			colortType.setVisibility(View.GONE);
		}
		else if (v.getId() == R.id.imgsaveclick) {
			
			try {
				String msg = "Something Wrong Please Try Again !!!";
				// Saving needs every slot filled. For example, with 3 markers and 2 photos loaded,
				// place is 3, which is not above 3, so the user is told to add all photos.
				if(place<=collageView.markers.size()){
					msg = "Please Add All photo and than Save Collage !!!";
				}else
				{	
					
					// This capture only checks that a bitmap can be made; the Yes button captures
					// again, so the saved image shows the view at the moment Yes is tapped.
					Bitmap bmp = captureCollage();
					if (bmp != null) 
					{
						
						final Dialog dialog = new Dialog(CollageActivity.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.savingalert);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setCanceledOnTouchOutside(false); 

						Button yesAlertButton = (Button) dialog.findViewById(R.id.imageviewYes);
						Button noAlertButton = (Button) dialog.findViewById(R.id.imageviewNo);

						yesAlertButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								progressDialog = new ProgressDialog(CollageActivity.this,R.style.AppCompatAlertDialogStyle);
								progressDialog.setTitle("Please Wait");
								progressDialog.setMessage("Saving Photo In Phone...");
								progressDialog.setIndeterminate(false);
								progressDialog.setCancelable(false);
								progressDialog.show();
								CollageActivity.this.new SaveCollageTask(CollageActivity.this, captureCollage()).execute();
								dialog.dismiss();
							}
						});
						noAlertButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								dialog.dismiss();
							}
						});
						dialog.show();

						return;
					}
				}
			
				Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

			} catch (Exception e) {

			}


		}
	}
	/**
	 * Draws the whole view into a new ARGB_8888 bitmap of its size; Bitmap.createBitmap throws if
	 * the view has zero width or height, as it does before layout.
	 */
	public final Bitmap captureCollage() {
		Bitmap temp = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		collageView.draw(new Canvas(temp));
		return temp;
	}
	/**
	 * Switches to the frame with resource id templateIndex; picking the current frame only
	 * redraws. The new frame's markers are rebuilt, the texture background is remade for its
	 * shape, and the slot photos are placed again in their old order. Stickers and text items stay
	 * where they are.
	 */
	@Override
	public void onTabChanged(int templateIndex) {
		if (frameResId != templateIndex) {
			frameResId = templateIndex;
			Bitmap b = loadBitmapResource(templateIndex, false);
			// Rebuild the photo markers for the new frame
			collageView.templateIndex = frameResId;
			float[][] framePoints = collageView.pointProvider.getFramePoints(collageView.templateIndex);
			ArrayList<StickerItem> newMarkers = new ArrayList<StickerItem>();
			for (int i = 0; i < framePoints.length; i++) {
				PointF markerPoint = collageView.mapPoint(collageView.origin, framePoints[i][0], framePoints[i][1]);
				StickerItem marker = new StickerItem(collageView.markerBitmap, markerPoint.x, markerPoint.y);
				// Marker states are one-based slot numbers, while their list index is zero-based.
				marker.state = i + 1;
				newMarkers.add(marker);
			}
			collageView.markers.clear();
			collageView.markers.addAll(newMarkers);
			collageView.markersLoaded = true;
			// The old frame image is recycled and dropped before the new one is set.
			if (collageView.image != null && !collageView.image.isRecycled()) {
				collageView.image.recycle();
				collageView.image = null;
				System.gc();
			}
           	collageView.image = b;
         	collageView.invalidate();       
			// Must follow the image swap, because maskTextureBitmap reads the new frame's size and
			// transparent pixels.
			collageView.setImages(addDropShadow(maskTextureBitmap(backId)));
          
			ImageItem current;
			final float tempVal[][] = positionProvider.getFramePoints(frameResId);
			final float copyVal[][][] = TextureValues.getFramePaths(frameResId);
			// A local zero-based slot counter; it hides the one-based selectedIndex field.
			int selectedIndex = 0;
			// A snapshot taken before removal keeps the old order of the photos for the loop
			// below.
			ArrayList<Object> redoBuffer = new ArrayList<Object>(collageView.getPhoto());
			for (int i = 0; i < collageView.photos.size(); i++) {
				if (collageView.photos.get(i) instanceof ImageItem) {
					if (!((ImageItem) collageView.photos.get(i)).isSticker) {
						// i-- re-checks the element that slid into position i; without it, of two
						// slot photos in a row, the second would be skipped.
						collageView.photos.remove(i);
						i--;
					}
				}
			}   
		
			for (Object object : redoBuffer) {
				if (object instanceof ImageItem) {
					if (!(current = (ImageItem) object).isSticker) {
						// Photos beyond the new frame's slot count are not added back. For
						// example, 4 slot photos moved to a 3-slot frame fill slots 1 to 3, and
						// the fourth is dropped from the view.
						if (selectedIndex < copyVal.length) {
							Path path = new Path();
							final float xx = tempVal[selectedIndex][0];
							final float yy = tempVal[selectedIndex][1];
							final RectF bound = new RectF(xx - 0, yy - 0, xx + 0,
									yy + 0);
							RectF realRect = scaleRectToImage(point, bound);
							float[][] br = copyVal[selectedIndex];
							boolean isInit = true;
							for (int i = 0; i < br.length; i++) {

								if (isInit) {
									isInit = false;
									float x = (br[i][0] * scaleX) + collageView.imageRect.left;
									float y = (br[i][1] * scaleY) + collageView.imageRect.top;
									path.moveTo(x, y);
								} else {
									float x = (br[i][0] * scaleX) + collageView.imageRect.left;
									float y = (br[i][1] * scaleY) + collageView.imageRect.top;
									path.lineTo(x, y);
								}
							}
							current.needsInit = false;
							collageView.photos.add(current);
							collageView.renderItem(getBaseContext(), realRect, path);
							collageView.markers.get(selectedIndex).flipped = true;
							collageView.invalidate();
							selectedIndex++;
						}
					}
				}
			}
		}
		collageView.invalidate();
	}

	/**
	 * The parameter hides the textColor field, so the field is reached through this or
	 * CollageActivity.this. Two colors act as signals: #f2f1f0 opens a free color picker, and
	 * #123123 gives a transparent background. The opacity bar goes back to 255 in both cases, even
	 * before the picker returns.
	 */
	@Override
	public void onColorChanged(final int textColor) {
		if (Color.parseColor("#f2f1f0") == textColor) {
			new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(final AmbilWarnaDialog clrdlg, int clr) {
					CollageActivity.this.textColor = clr;
					customEditText.setBackgroundColor(CollageActivity.this.textColor);
				}

				@Override
				public void onCancel(final AmbilWarnaDialog clrdlg) {
				}
			}).show();
		} else {
			this.textColor = Color.parseColor("#123123") == textColor ? Color.TRANSPARENT : textColor;
			customEditText.setBackgroundColor(this.textColor);

		}
		textOption.setProgress(255);
	}

	/**
	 * The stored color for the current target is the picker's starting value. On OK only the
	 * stroke color updates the view right away; the text color is read from preferences when text
	 * is added.
	 */
	public void showColorPicker() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int color = prefs.getInt(pickingSecondColor ? "color_2" : "color_1",
				-845543);
		new AmbilWarnaDialog(this, color, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(final AmbilWarnaDialog clrdlg, int clr) {
				if (pickingSecondColor) {
					CollageUtils.putInt(prefs, "color_2", clr);

				} else {
					CollageUtils.putInt(prefs, "color_1", clr);
					collageView.color = clr;
					collageView.strokePaint.setColor(clr);
					collageView.invalidate();
				}
			}

			@Override
			public void onCancel(final AmbilWarnaDialog clrdlg) {

			}
		}).show();
	}
	/**
	 * A sticker is decoded at full size from its resource and added unlocked. stickerDialog must
	 * already exist, which opening the sticker panel makes sure of.
	 */
	@Override
	public void onStickerSelected(int resId) {
		if (pendingCapture) {
			collageView.refresh();
		} else {
			ImageItem stickerItem = new ImageItem(BitmapFactory.decodeResource(this.getResources(), resId), getResources());
			collageView.photos.add(stickerItem);	
			stickerItem.locked = false;
			stickerItem.isSticker = true;
			int w = collageView.getImage().getWidth(), h = collageView.getImage()
					.getHeight();
			collageView.refreshItem(this,true);				
			if(stickerDialog.isShowing()){			
				stickerDialog.dismiss();
			}
		}
		collageView.invalidate();
	}
	/**
	 * The value is used as a text color: #123123 opens a picker that starts at red, and any other
	 * value colors customEditText directly.
	 */
	@Override
	public void onAlignChanged(int gravity) {
		if (Color.parseColor("#123123") == gravity) {
			new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(final AmbilWarnaDialog clrdlg, int clr) {
					CollageActivity.this.customEditText.setTextColor(clr);
				}

				@Override
				public void onCancel(final AmbilWarnaDialog clrdlg) {
				}
			}).show();
		} else {
			this.customEditText.setTextColor(gravity);
		}
	}

	/**
	 * Hides the soft keyboard for the window that holds view.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void onItemSelected(Object itemData) {
		// itemData must name a file under assets, such as an entry of fontPaths. createFromAsset
		// throws when the file is missing.
		Typeface face = Typeface.createFromAsset(getAssets(), itemData.toString());
		customEditText.setTypeface(face);

	}

	@Override
	public void onSizeChanged(int size) {}

	/**
	 * Closes the given dialog on click.
	 */
	public class DismissListener implements View.OnClickListener {
		public final Dialog dialog;

		public DismissListener(Dialog dialog) {
			this.dialog = dialog;
		}
		@Override
		public void onClick(final View v) {
			dialog.dismiss();
		}
	}

	/**
	 * Flips the photo item horizontally. The first step runs here: decode its file within the
	 * display size, then mirror it. SaveFlippedPhotoTask then writes the result, and FlipPhotoTask
	 * puts it back in place. item must be an ImageItem with an imagePath.
	 */
	public class FlipClickListener implements View.OnClickListener {
		public final Dialog dialog;
		public final Object item;

		@Override
		public void onClick(final View v) {
			dialog.dismiss();
			new Point();
			Point displaySize = getDisplaySize(CollageActivity.this);
			flippedBitmap = AdsInitializer.loadBitmap(CollageActivity.this, displaySize.x, displaySize.y, true, null,
					((ImageItem) item).imagePath.toString());
			try {
				if (flippedBitmap != null) {
					Bitmap bitmap = flippedBitmap;
					// Mirror horizontally
					Matrix matrix = new Matrix();
					// preScale(-1, 1) maps x to -x; createBitmap with this matrix shifts the
					// result back to start at 0, giving a mirrored bitmap of the same size.
					matrix.preScale(-1.0F, 1.0F);
					Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
							true);
					// The savedPath argument is not read by the task; it makes a new file name
					// itself.
					new SaveFlippedPhotoTask(flipped).execute(savedPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public FlipClickListener(Dialog dialog, Object item) {
			this.dialog = dialog;
			this.item = item;
		}
	}

	/**
	 * Opens PhotoEffectActivity with the item's path; the edited file returns under request 101
	 * and replaces lastDecalInteracted.
	 */
	public class EditPhotoClickListener implements View.OnClickListener {
		public final Dialog dialog;
		public final Object item;

		@Override
		public void onClick(final View v) {
			dialog.dismiss();
			Intent intent = new Intent(CollageActivity.this, PhotoEffectActivity.class);
			intent.putExtra("inputpath", ((ImageItem) item).imagePath);
			startActivityForResult(intent, 101);
		}

		public EditPhotoClickListener(Dialog dialog, Object item) {
			this.dialog = dialog;
			this.item = item;
		}
	}

	/**
	 * Opens the gallery picker; the chosen path returns under request 105.
	 */
	public class ReplacePhotoClickListener implements View.OnClickListener {
		public final Dialog dialog;

		public ReplacePhotoClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(final View v) {
			dialog.dismiss();
			startActivityForResult(new Intent(CollageActivity.this, PhotoSelectionActivity.class), 105);
		}
	}

	{
		// The instance initializer runs after the field initializers above, because it comes later
		// in the class. It assigns recentItems and fontPaths again with the same contents and sets
		// pendingCapture to false.
		recentItems = new ArrayList<String>();
		fontPaths = new String[]{"fonts/hellofont1.ttf","fonts/hellofont2.otf","fonts/hellofont3.TTF","fonts/hellofont4.otf","fonts/hellofont5.ttf","fonts/hellofont6.otf",
				"fonts/hellofont7.TTF","fonts/hellofont8.ttf","fonts/hellofont9.ttf","fonts/hellofont10.ttf","fonts/hellofont11.otf","fonts/hellofont12.ttf","fonts/hellofont13.ttf",
				"fonts/hellofont14.otf","fonts/hellofont15.ttf","fonts/hellofont16.ttf","fonts/hellofont17.ttf","fonts/hellofont18.otf","fonts/hellofont19.ttf","fonts/hellofont20.ttf",
				"fonts/hellofont21.ttf","fonts/hellofont22.ttf","fonts/hellofont23.ttf","fonts/hellofont24.ttf","fonts/hellofont25.otf","fonts/hellofont26.ttf","fonts/hellofont27.ttf",
				"fonts/hellofont28.ttf","fonts/hellofont29.otf","fonts/hellofont30.otf","fonts/hellofont31.ttf","fonts/hellofont32.ttf","fonts/hellofont33.otf","fonts/hellofont34.otf",
				"fonts/hellofont35.ttf","fonts/hellofont36.ttf",
				"fonts/hellofont37.ttf","fonts/hellofont38.ttf"};	
		pendingCapture = false;
	}
}
