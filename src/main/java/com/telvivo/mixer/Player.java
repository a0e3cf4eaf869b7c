/*
 * Runs a photo-editing screen around a StickerView that draws a top photo over a bottom bitmap,
 * with stickers, text images and frames layered on top. onCreate reads intent extras to pick frame
 * resources from ResourceIdTables, wires the toolbar listeners, builds the filter popup, and
 * leaves frame placement to a one-shot global-layout listener, because that step needs the view's
 * measured size. FilterTask and BlurTask work off the main thread from the shared static
 * FilterCatalog.thumbnailOne: filters replace the top bitmap and blur replaces the bottom one.
 * SaveTask crops the final bitmap to its non-transparent bounds, saves it, opens the share screen,
 * and then shows or reloads the interstitial ad. Much state is shared through public fields, such
 * as progressDialog, the dialogs and the static filterType and bottomBitmap, so the order in which
 * dialogs and tasks are created matters.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.collage.ui.listeners.ActionPopupWindow;
import app.collage.ui.listeners.AlignRightClickListener;
import app.collage.ui.listeners.BoldItalicClickListener;
import app.collage.ui.listeners.ColorStyleClickListener;
import app.collage.ui.listeners.DialogDismissListener;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.FilterItem;
import app.collage.ui.listeners.ImageEffects;
import app.collage.ui.listeners.ItalicStyleClickListener;
import app.collage.ui.listeners.PlayerAddPhotoTextListener;
import app.collage.ui.listeners.PlayerAddStickerListener;
import app.collage.ui.listeners.PlayerAddTextListener;
import app.collage.ui.listeners.PlayerBlurListener;
import app.collage.editor.PlayerColorClickListener;
import app.collage.ui.listeners.PlayerColorSeekListener;
import app.collage.editor.PlayerEffectClickListener;
import app.collage.ui.listeners.PlayerFocusListener;
import app.collage.editor.PlayerFontClickListener;
import app.collage.ui.listeners.PlayerModeHClickListener;
import app.collage.ui.listeners.PlayerModeIClickListener;
import app.collage.ui.listeners.PlayerModeOneClickListener;
import app.collage.ui.listeners.PlayerModeTwoClickListener;
import app.collage.ui.listeners.PlayerSaveClickListener;
import app.collage.ui.listeners.PlayerShowKeyboardListener;
import app.collage.ui.listeners.PlayerTextAlignPanelClickListener;
import app.collage.ui.listeners.PlayerTextConfirmClickListener;
import app.collage.ui.listeners.PlayerTextGravityClickListener;
import app.collage.ui.listeners.ResourceIdTables;
import app.collage.ui.listeners.ScaleMode;
import app.collage.ui.listeners.ShadowColorClickListener;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.StickerDeleteClickListener;
import app.collage.ui.listeners.StrikeClickListener;
import app.collage.ui.listeners.TextAlignClickListener;
import app.collage.utils.ImageUtils;
import app.filter.color.AdsInitializer;
import app.effects.filters.ColorEffects;
import app.filters.ImageFilters;
import app.effects.filters.ShadowParams;
import app.effects.filters.ToneParams;
import editor.sticker.core.StickerItem;
import app.text.editor.ImageItem;
import app.util.CollageUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.text.editor.AppConstants;
import app.text.editor.CollageApp;
import app.text.editor.FontListAdapter;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import app.text.editor.StickerListener;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.lib.views.StickerView;

import java.util.ArrayList;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.BackAwareEditText;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;
import yuku.ambilwarna.AmbilWarnaDialog;

public class Player extends Activity
        implements
        StickerView.OnTapListener,
        StickerListener {

	/**
	 * Read by FilterTask.doInBackground when the task runs, not when it is created. The starting
	 * value 5 matches no case in applyFilter, so until it is changed the default branch returns
	 * the thumbnail unchanged.
	 */
	public static int filterType = 5;
	/**
	 * Both dialogs are built again on every call to onClickAddText or onClickAddSticker, so these
	 * fields always point at the most recently built instance.
	 */
	public Dialog textDialog, stickerDialog;

	/**
	 * These icons are looked up in the text or sticker dialog each time that dialog is built, so
	 * they are null until the matching dialog has been opened once.
	 */
	public ImageView keyboardIcon, fontIcon, colorIcon, textureIcon, alignIcon, doneIcon,
			emojiIcon, snapIcon, loveIcon, emoticonIcon, foodIcon, flowerIcon, handIcon, comicIcon, vectorIcon,
			flagIcon, festivalIcon;
	/**
	 * Created and given its ad unit and close listener in onCreate, before the first
	 * loadInterstitialAd call. Any method that uses it assumes onCreate has already run.
	 */
	public InterstitialAd interstitialAd;
	public StickerAdapter stickerAdapter;
	public FontListAdapter colorGridAdapter;
	public StickerRowAdapter textColorAdapter;
	public StickerRowAdapterWithDefaults freeColorAdapter;
	public LinearLayout saveLayout, textColorLayout, pipLinearSticker, pipLinearphotoText;
	public SeekBar textOpacitySeek, blurSeekBar;
	public ProgressDialog progressDialog;
	public BackAwareEditText textEditor;
	/**
	 * textColor holds the background colour last applied to the text editor by onColorChanged, and
	 * it becomes Color.TRANSPARENT for the clear sentinel. scaleMode starts at 1 and is not read
	 * by the code shown here.
	 */
	public int textColor, scaleMode = 1;
	public GridView fontGrid, textColorGrid, freeColorGrid, stickerGrid;
	/**
	 * Comes from the intent extra "pipView" and defaults to 0. A value of 1 with isPipStyle false
	 * selects the fontIds/patternIds frame tables and the untinted frame path in
	 * PipLayoutListener.
	 */
	public int pipView;
	/**
	 * Font files as paths relative to the assets folder, with each entry's index after it.
	 * onItemSelected passes strings of this form to Typeface.createFromAsset, so every entry has
	 * to exist under assets with exactly this case-sensitive name and extension.
	 */
	public String[] fontPaths = {
			"fonts/hellofont1.ttf",//0
			"fonts/hellofont2.otf",//1
			"fonts/hellofont3.TTF",//2
			"fonts/hellofont4.otf",//3
			"fonts/hellofont5.ttf",//4
			"fonts/hellofont6.otf",//5
			"fonts/hellofont7.TTF",//6
			"fonts/hellofont8.ttf",//7
			"fonts/hellofont9.ttf",//8
			"fonts/hellofont10.ttf",//9

			"fonts/hellofont11.otf",//10
			"fonts/hellofont12.ttf",//11
			"fonts/hellofont13.ttf",//12
			"fonts/hellofont14.otf",//13
			"fonts/hellofont15.ttf",//14
			"fonts/hellofont16.ttf",//15
			"fonts/hellofont17.ttf",//16
			"fonts/hellofont18.otf",//17
			"fonts/hellofont19.ttf",//18
			"fonts/hellofont20.ttf",//19
			"fonts/hellofont21.ttf",//20
			"fonts/hellofont22.ttf",//21
			"fonts/hellofont23.ttf",//22
			"fonts/hellofont24.ttf",//23
			"fonts/hellofont25.otf",//24
			"fonts/hellofont26.ttf",//25
			"fonts/hellofont27.ttf",//26
			"fonts/hellofont28.ttf",//27
			"fonts/hellofont29.otf",//28
			"fonts/hellofont30.otf",//29
			"fonts/hellofont31.ttf",//30
			"fonts/hellofont32.ttf",//31
			"fonts/hellofont33.otf",//32
			"fonts/hellofont34.otf",//33
			"fonts/hellofont35.ttf",//34
			"fonts/hellofont36.ttf",//35
			"fonts/hellofont37.ttf",//36
			"fonts/hellofont38.ttf",//37
	};
	/**
	 * The editing canvas. Stickers are appended to its images list and positioned with
	 * placeLastItem, and it holds the top and bottom bitmaps that the filter and blur tasks
	 * replace.
	 */
	public StickerView stickerView;
	/**
	 * Overwritten from the "isPIPStyle" intent extra in onCreate. When true it hides the blur
	 * button, selects the border/background tables, and makes PipLayoutListener start the view's
	 * LoadTask with editBottom set.
	 */
	public boolean isPipStyle = false;
	/**
	 * Gates onBlurScale. While it is false the blur seek bar cannot be toggled from that button.
	 */
	public boolean blurEnabled = true;
	/**
	 * Static, so it is shared across instances and outlives the activity. PipLayoutListener passes
	 * it to setBottomBitmap at first layout, so it has to be assigned before this screen is laid
	 * out.
	 */
	public static Bitmap bottomBitmap;

	@Override
	public void onTabChanged(int index) {
	}

	/**
	 * Loads the chosen font and applies it to the text editor. textEditor exists only after
	 * onClickAddText has built the text dialog.
	 */
	@Override
	public void onItemSelected(Object o) {
		// o.toString() is used directly as an asset path, so the selected object has to render as
		// a path like the entries in fontPaths.
		Typeface typeFace = Typeface.createFromAsset(getAssets(), o.toString());
		textEditor.setTypeface(typeFace);
	}

	@Override
	public void onSizeChanged(int size) {
	}

	/**
	 * A new load is requested only when interstitialAd.isLoaded() is false. This method is called from
	 * onCreate, from onAdClosed, and after a save.
	 */
	public final void loadInterstitialAd() {
		// When an ad is already loaded it is kept as it is, so repeated calls do not replace a
		// ready ad with a new request.
		if (!interstitialAd.isLoaded()) {
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Decodes an image file and adds it as a centred sticker. onActivityResult calls it with the
	 * "textimgurl" path for request 1100. A file that fails to decode yields null, and then
	 * nothing is added and nothing is redrawn.
	 */
	public final void addStickerFromFile(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap != null) {
			stickerView.images.add(new ImageItem(bitmap, getResources()));
			// Centres the bitmap in the view. For example, a 1080x1080 view and a 200x100 bitmap
			// give the point (540-100, 540-50) = (440, 490). A bitmap larger than the view gives
			// negative coordinates.
			int[] points = {stickerView.getWidth() / 2 - bitmap.getWidth() / 2,
					stickerView.getHeight() / 2 - bitmap.getHeight() / 2};
			// placeLastItem works on the item just appended, so it has to run after images.add and
			// before any other item is added.
			stickerView.placeLastItem(this, true, points);
			stickerView.invalidate();
		}
	}

	/**
	 * Adds the tapped sticker resource as a centred ImageItem and closes the sticker dialog. The
	 * view is invalidated even when decoding fails and nothing was added.
	 */
	@Override
	public void onStickerSelected(int drawableId) {

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
		if (bitmap != null) {
			stickerView.images.add(new ImageItem(bitmap, getResources()));
			int[] points = {stickerView.getWidth() / 2 - bitmap.getWidth() / 2,
					stickerView.getHeight() / 2 - bitmap.getHeight() / 2};
			stickerView.placeLastItem(this, true, points);

			// stickerDialog is assigned in onClickAddSticker. This dereference assumes that dialog
			// was built before a sticker could be selected.
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		stickerView.invalidate();
	}

	/**
	 * While the blur seek bar is visible, the first back press only hides it and a second press
	 * leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Sets the text editor's background colour from a swatch. One sentinel swatch opens a free
	 * colour picker, a second sentinel means no background, and any other value is used as it is.
	 */
	@Override
	public void onColorChanged(int color) {
		// Color.parseColor on a six-digit string returns an opaque colour, so only an exact, fully
		// opaque match of the swatch value opens the picker.
		if (Color.parseColor("#f2f1f0") == color) {
			// The picker starts at opaque red. Its onOk callback runs later, when the user
			// confirms, and only then updates textColor and the background.
			new AmbilWarnaDialog(Player.this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					textColor = color;
					textEditor.setBackgroundColor(textColor);
				}

				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
				}
			}).show();
		} else {
			// This sentinel maps to Color.TRANSPARENT, which removes the background instead of
			// painting it with the swatch colour itself.
			if (Color.parseColor("#123123") == color) {
				textColor = Color.TRANSPARENT;
			} else {
				textColor = color;
			}
			textEditor.setBackgroundColor(textColor);
		}
		// The opacity bar goes back to full in every branch. In the picker branch this happens at
		// once, before the user has picked a colour.
		textOpacitySeek.setProgress(255);
	}

	/**
	 * Despite its name and parameter, this callback sets the text colour. The value that means "no
	 * background" in onColorChanged opens the colour picker here instead.
	 */
	@Override
	public void onAlignChanged(int color) {
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(Player.this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					textEditor.setTextColor(color);
				}

				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
				}
			}).show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	/**
	 * Toggles the blur seek bar between VISIBLE and GONE. It does nothing while blurEnabled is
	 * false.
	 */
	public void onBlurScale(View view) {
		if (blurEnabled) {
			if (blurSeekBar.getVisibility() == View.VISIBLE) {
				blurSeekBar.setVisibility(View.GONE);
			} else {
				blurSeekBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Static hook called from the AdListener in onCreate, so closing an ad immediately requests
	 * the next one.
	 */
	public static void onAdClosed(Player player) {
		player.loadInterstitialAd();
	}

	/**
	 * The other toolbar actions also hide the blur seek bar first, so it never stays open over
	 * another tool.
	 */
	public void onClickAddPhotoText(View view) {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
		}
		// Request code 500 is handled in onActivityResult, which adds TextDefaults.bitmap as
		// a centred sticker.
		startActivityForResult(new Intent(this, CollageActivity.class), 500);
	}

	/**
	 * -1 means "no frame". PipLayoutListener skips frame placement when topFrameRes is -1, but
	 * onCreate assigns both fields from the tables in every branch.
	 */
	public int topFrameRes = -1, bottomFrameRes = -1;
	public LinearLayout blurLayout, textLayout, effectLayout;

	/**
	 * Sets up ads, reads the intent extras, wires the toolbar, chooses the frame resources and
	 * registers the layout listener that places the frame later. The filter popup is then filled.
	 * The layout listener runs only after this method returns and layout happens.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_blur);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				Player.onAdClosed(Player.this);
			}
		});
		// The ad object is fully set up, including its close listener, before this first load, so
		// the reload after closing is in place from the start.
		loadInterstitialAd();
		isPipStyle = getIntent().getBooleanExtra("isPIPStyle", isPipStyle);
		pipView = getIntent().getIntExtra("pipView", 0);

		// selectedFrame indexes whichever ResourceIdTables arrays are chosen below, so it must be
		// lower than their length. getExtras() is dereferenced directly, so this screen expects an
		// intent that carries extras.
		int selectedFrame = getIntent().getExtras().getInt("SelectedFrame", 0);
		stickerView = (StickerView) findViewById(R.id.pipblurSticker);
		stickerView.setOnTapListener(this);

		effectLayout = (LinearLayout) findViewById(R.id.pipblurLinearEffect);
		blurLayout = (LinearLayout) findViewById(R.id.pipblurLinearBlur);
		textLayout = (LinearLayout) findViewById(R.id.pipblurLinearText);
		pipLinearphotoText = (LinearLayout) findViewById(R.id.pipblurLinearphotoText);
		pipLinearSticker = (LinearLayout) findViewById(R.id.pipblurLinearSticker);
		saveLayout = (LinearLayout) findViewById(R.id.pipblurLinearSave);

		// Every toolbar listener gets this activity, so those listeners work through its public
		// fields and methods.
		effectLayout.setOnClickListener(new PlayerEffectClickListener(Player.this));
		blurLayout.setOnClickListener(new PlayerBlurListener(Player.this));
		textLayout.setOnClickListener(new PlayerAddTextListener(Player.this));
		pipLinearphotoText.setOnClickListener(new PlayerAddPhotoTextListener(Player.this));
		pipLinearSticker.setOnClickListener(new PlayerAddStickerListener(Player.this));
		saveLayout.setOnClickListener(new PlayerSaveClickListener(Player.this));

		// In PIP style the blur button is hidden. onBlurScale is still reachable through other
		// paths and is gated only by blurEnabled.
		blurLayout.setVisibility(isPipStyle ? View.GONE : View.VISIBLE);

		blurSeekBar = (SeekBar) findViewById(R.id.pipblurSeekBar);
		// The starting progress is set before the change listener is attached, so it does not
		// launch a BlurTask during onCreate.
		blurSeekBar.setProgress(25);
		blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());

		// The first and last branches pick the same tables. Only pipView 1 without PIP style
		// switches to fontIds and patternIds. For example, isPipStyle false, pipView 1 and
		// selectedFrame 3 give topFrameRes = fontIds[3] and bottomFrameRes = patternIds[3].
		if (isPipStyle) {
			topFrameRes = ResourceIdTables.borderIds[selectedFrame];
			bottomFrameRes = ResourceIdTables.backgroundIds[selectedFrame];
		} else if (pipView == 1 && !isPipStyle) {
			topFrameRes = ResourceIdTables.fontIds[selectedFrame];
			bottomFrameRes = ResourceIdTables.patternIds[selectedFrame];
		} else {
			topFrameRes = ResourceIdTables.borderIds[selectedFrame];
			bottomFrameRes = ResourceIdTables.backgroundIds[selectedFrame];
		}

		// The view's width and height are 0 until layout, and frame placement centres using them,
		// so it waits for the first global layout.
		stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new PipLayoutListener());


		// The first FilterItem argument is the id matched by the switch in FilterTask.applyFilter,
		// and the string is the label. For example, "Pencil Sketch" carries id 6, which runs
		// processingEdgeDetectionImage. Ids do not follow the preview drawable order.
		FilterItem grayLevelFilter = new FilterItem(0, "Gray", getResources().getDrawable(R.drawable.filter2));
		FilterItem oldPhotoFilter = new FilterItem(1, "Old Photo", getResources().getDrawable(R.drawable.filter3));
		FilterItem pencilSketchFilter = new FilterItem(6, "Pencil Sketch", getResources().getDrawable(R.drawable.filter4));
		FilterItem original = new FilterItem(2, "Original", getResources().getDrawable(R.drawable.filter1));
		FilterItem sepiaPadding = new FilterItem(7, "Sepia", getResources().getDrawable(R.drawable.filter5));
		FilterItem saturateEffect = new FilterItem(8, "Saturate", getResources().getDrawable(R.drawable.filter6));
		FilterItem contrastPadding = new FilterItem(9, "Contrast", getResources().getDrawable(R.drawable.filter7));
		FilterItem sharpen2Effect = new FilterItem(10, "Sharpen", getResources().getDrawable(R.drawable.filter8));
		FilterItem blurPadding = new FilterItem(11, "Blur", getResources().getDrawable(R.drawable.filter9));
		FilterItem gammaPadding = new FilterItem(12, "Gama", getResources().getDrawable(R.drawable.filter10));
		FilterItem posterizePadding = new FilterItem(13, "Posterize", getResources().getDrawable(R.drawable.filter11));
		FilterItem invertPadding = new FilterItem(14, "Invert", getResources().getDrawable(R.drawable.filter12));
		FilterItem alphaPadding = new FilterItem(15, "Alpha", getResources().getDrawable(R.drawable.filter13));
		FilterItem brightenPadding = new FilterItem(16, "Brighten", getResources().getDrawable(R.drawable.filter14));
		FilterItem boostRedPadding = new FilterItem(17, "BoostRed", getResources().getDrawable(R.drawable.filter15));
		FilterItem combinedEffect = new FilterItem(18, "Adjust", getResources().getDrawable(R.drawable.filter16));
		FilterItem slumberFilter = new FilterItem(19, "Slumber", getResources().getDrawable(R.drawable.filter17));
		FilterItem perpetaFilter = new FilterItem(20, "Perpeta", getResources().getDrawable(R.drawable.filter18));
		FilterItem archetypeFilter = new FilterItem(21, "Greenish", getResources().getDrawable(R.drawable.filter19));
		FilterItem exposureFilter = new FilterItem(22, "Expose", getResources().getDrawable(R.drawable.filter20));
		FilterItem lomoFilter = new FilterItem(23, "Lomo", getResources().getDrawable(R.drawable.filter21));
		FilterItem earlyBirdFilter = new FilterItem(24, "EarlyBird", getResources().getDrawable(R.drawable.filter22));
		FilterItem earlyBirdFil = new FilterItem(25, "EarlyBird2", getResources().getDrawable(R.drawable.filter23));
		FilterItem anna1Filter = new FilterItem(26, "Anna1", getResources().getDrawable(R.drawable.filter24));
		FilterItem anna2Filter = new FilterItem(27, "Anna2", getResources().getDrawable(R.drawable.filter25));
		FilterItem sepiaPad = new FilterItem(28, "Sepia2", getResources().getDrawable(R.drawable.filter26));
		FilterItem bluegreen = new FilterItem(29, "Bluegreen", getResources().getDrawable(R.drawable.filter27));
		FilterItem pop1Filter = new FilterItem(30, "Pop1", getResources().getDrawable(R.drawable.filter28));
		FilterItem pop2Filter = new FilterItem(31, "Pop2", getResources().getDrawable(R.drawable.filter29));
		FilterItem redScaleFilter = new FilterItem(32, "RedScale", getResources().getDrawable(R.drawable.filter30));
		FilterItem grayScaleFilter = new FilterItem(33, "Gray", getResources().getDrawable(R.drawable.filter31));
		FilterItem toasterFilter = new FilterItem(34, "Toster", getResources().getDrawable(R.drawable.filter32));
		FilterItem df1Filter = new FilterItem(35, "FDeffect1", getResources().getDrawable(R.drawable.filter33));
		FilterItem df2Filter = new FilterItem(36, "FDeffect2", getResources().getDrawable(R.drawable.filter34));
		FilterItem df3Filter = new FilterItem(37, "FDeffect3", getResources().getDrawable(R.drawable.filter35));
		FilterItem df4Filter = new FilterItem(38, "FDeffect4", getResources().getDrawable(R.drawable.filter36));
		FilterItem df5Filter = new FilterItem(39, "FDeffect5", getResources().getDrawable(R.drawable.filter37));
		FilterItem df6Filter = new FilterItem(40, "FDeffect6", getResources().getDrawable(R.drawable.filter38));
		FilterItem df7Filter = new FilterItem(41, "FDeffect7", getResources().getDrawable(R.drawable.filter39));
		FilterItem df8Filter = new FilterItem(42, "FDeffect8", getResources().getDrawable(R.drawable.filter40));
		FilterItem df9Filter = new FilterItem(43, "FDeffect9", getResources().getDrawable(R.drawable.filter41));
		FilterItem df10Filter = new FilterItem(44, "FDeffect10", getResources().getDrawable(R.drawable.filter42));
		FilterItem df11Filter = new FilterItem(45, "FDeffect11", getResources().getDrawable(R.drawable.filter43));
		FilterItem df12Filter = new FilterItem(46, "FDeffect12", getResources().getDrawable(R.drawable.filter44));
		FilterItem df13Filter = new FilterItem(47, "FDeffect13", getResources().getDrawable(R.drawable.filter45));
		FilterItem df14Filter = new FilterItem(48, "FDeffect14", getResources().getDrawable(R.drawable.filter46));
		FilterItem df15Filter = new FilterItem(49, "FDeffect15", getResources().getDrawable(R.drawable.filter47));
		FilterItem df16Filter = new FilterItem(50, "FDeffect16", getResources().getDrawable(R.drawable.filter48));
		FilterItem df17Filter = new FilterItem(51, "FDeffect17", getResources().getDrawable(R.drawable.filter49));
		FilterItem df18Filter = new FilterItem(52, "FDeffect18", getResources().getDrawable(R.drawable.filter50));
		FilterItem df19Filter = new FilterItem(53, "FDeffect19", getResources().getDrawable(R.drawable.filter51));
		FilterItem df20Filter = new FilterItem(54, "FDeffect20", getResources().getDrawable(R.drawable.filter52));
		FilterItem df21Filter = new FilterItem(55, "FDeffect21", getResources().getDrawable(R.drawable.filter53));
		FilterItem df22Filter = new FilterItem(56, "FDeffect22", getResources().getDrawable(R.drawable.filter54));
		FilterItem df23Filter = new FilterItem(57, "FDeffect23", getResources().getDrawable(R.drawable.filter55));
		FilterItem df24Filter = new FilterItem(58, "FDeffect24", getResources().getDrawable(R.drawable.filter56));
		FilterItem df25Filter = new FilterItem(59, "FDeffect25", getResources().getDrawable(R.drawable.filter57));
		FilterItem df26Filter = new FilterItem(60, "FDeffect26", getResources().getDrawable(R.drawable.filter58));
		FilterItem df27Filter = new FilterItem(61, "FDeffect27", getResources().getDrawable(R.drawable.filter59));
		FilterItem df28Filter = new FilterItem(62, "FDeffect28", getResources().getDrawable(R.drawable.filter60));
		FilterItem df29Filter = new FilterItem(63, "FDeffect29", getResources().getDrawable(R.drawable.filter61));
		FilterItem df30Filter = new FilterItem(64, "FDeffect30", getResources().getDrawable(R.drawable.filter62));
		FilterItem df31Filter = new FilterItem(65, "FDeffect31", getResources().getDrawable(R.drawable.filter63));
		FilterItem df32Filter = new FilterItem(66, "FDeffect32", getResources().getDrawable(R.drawable.filter64));
		FilterItem df33Filter = new FilterItem(67, "FDeffect33", getResources().getDrawable(R.drawable.filter65));
		FilterItem df34Filter = new FilterItem(68, "FDeffect34", getResources().getDrawable(R.drawable.filter66));
		FilterItem df35Filter = new FilterItem(69, "FDeffect35", getResources().getDrawable(R.drawable.filter67));
		FilterItem df36Filter = new FilterItem(70, "FDeffect36", getResources().getDrawable(R.drawable.filter68));
		FilterItem df37Filter = new FilterItem(71, "FDeffect37", getResources().getDrawable(R.drawable.filter69));
		FilterItem df38Filter = new FilterItem(72, "FDeffect38", getResources().getDrawable(R.drawable.filter70));
		FilterItem df39Filter = new FilterItem(73, "FDeffect39", getResources().getDrawable(R.drawable.filter71));
		FilterItem df40Filter = new FilterItem(74, "FDeffect40", getResources().getDrawable(R.drawable.filter72));

		// Actions are added in display order, so "Original" (id 2) comes first even though it is
		// not the lowest id.
		filterAdapter = new ActionPopupWindow(Player.this, 1);
		filterAdapter.addAction(original);
		filterAdapter.addAction(grayLevelFilter);
		filterAdapter.addAction(oldPhotoFilter);
		filterAdapter.addAction(pencilSketchFilter);
		filterAdapter.addAction(sepiaPadding);
		filterAdapter.addAction(saturateEffect);
		filterAdapter.addAction(contrastPadding);
		filterAdapter.addAction(sharpen2Effect);
		filterAdapter.addAction(blurPadding);
		filterAdapter.addAction(gammaPadding);
		filterAdapter.addAction(posterizePadding);
		filterAdapter.addAction(invertPadding);
		filterAdapter.addAction(alphaPadding);
		filterAdapter.addAction(brightenPadding);
		filterAdapter.addAction(boostRedPadding);
		filterAdapter.addAction(combinedEffect);
		filterAdapter.addAction(slumberFilter);
		filterAdapter.addAction(perpetaFilter);
		filterAdapter.addAction(archetypeFilter);
		filterAdapter.addAction(exposureFilter);
		filterAdapter.addAction(lomoFilter);
		filterAdapter.addAction(earlyBirdFilter);
		filterAdapter.addAction(earlyBirdFil);
		filterAdapter.addAction(anna1Filter);
		filterAdapter.addAction(anna2Filter);
		filterAdapter.addAction(sepiaPad);
		filterAdapter.addAction(bluegreen);
		filterAdapter.addAction(pop1Filter);
		filterAdapter.addAction(pop2Filter);
		filterAdapter.addAction(redScaleFilter);
		filterAdapter.addAction(grayScaleFilter);
		filterAdapter.addAction(toasterFilter);
		filterAdapter.addAction(df1Filter);
		filterAdapter.addAction(df2Filter);
		filterAdapter.addAction(df3Filter);
		filterAdapter.addAction(df4Filter);
		filterAdapter.addAction(df5Filter);
		filterAdapter.addAction(df6Filter);
		filterAdapter.addAction(df7Filter);
		filterAdapter.addAction(df8Filter);
		filterAdapter.addAction(df9Filter);
		filterAdapter.addAction(df10Filter);
		filterAdapter.addAction(df11Filter);
		filterAdapter.addAction(df12Filter);
		filterAdapter.addAction(df13Filter);
		filterAdapter.addAction(df14Filter);
		filterAdapter.addAction(df15Filter);
		filterAdapter.addAction(df16Filter);
		filterAdapter.addAction(df17Filter);
		filterAdapter.addAction(df18Filter);
		filterAdapter.addAction(df19Filter);
		filterAdapter.addAction(df20Filter);
		filterAdapter.addAction(df21Filter);
		filterAdapter.addAction(df22Filter);
		filterAdapter.addAction(df23Filter);
		filterAdapter.addAction(df24Filter);
		filterAdapter.addAction(df25Filter);
		filterAdapter.addAction(df26Filter);
		filterAdapter.addAction(df27Filter);
		filterAdapter.addAction(df28Filter);
		filterAdapter.addAction(df29Filter);
		filterAdapter.addAction(df30Filter);
		filterAdapter.addAction(df31Filter);
		filterAdapter.addAction(df32Filter);
		filterAdapter.addAction(df33Filter);
		filterAdapter.addAction(df34Filter);
		filterAdapter.addAction(df35Filter);
		filterAdapter.addAction(df36Filter);
		filterAdapter.addAction(df37Filter);
		filterAdapter.addAction(df38Filter);
		filterAdapter.addAction(df39Filter);
		filterAdapter.addAction(df40Filter);
		// Selections in the popup go to StyleSelectedListener. It is attached after all actions
		// have been added.
		filterAdapter.actionListener = new StyleSelectedListener();
	}

	/**
	 * Configures the filter popup and shows it next to the tapped view, above or below, whichever
	 * side has more room. The arrow is lined up with the anchor's centre and the list is shortened
	 * when it does not fit.
	 */
	public void onStyle(View view) {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
		}
		ActionPopupWindow popup = filterAdapter;
		// The popup cannot be shown without content, so a missing content view fails here before
		// any window work is done.
		if (popup.contentView == null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}
		Drawable background = popup.background;
		if (background == null) {
			// When no background was supplied, an empty BitmapDrawable is set so the popup still
			// has a background drawable.
			popup.popup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popup.popup.setBackgroundDrawable(background);
		}
		popup.popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.popup.setTouchable(true);
		popup.popup.setFocusable(true);
		popup.popup.setOutsideTouchable(true);
		popup.popup.setContentView(popup.contentView);
		// Reset on each show, so a selection from an earlier showing does not carry over.
		popup.actionSelected = false;

		int[] location = new int[2];
		view.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0] + view.getWidth(),
				location[1] + view.getHeight());

		// Measuring with UNSPECIFIED specs gives the content's natural size, which the placement
		// below compares against the screen.
		popup.contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int rootHeight = popup.contentView.getMeasuredHeight();
		// The width is measured once and cached. Later shows reuse the first measured width even
		// if the content changes.
		if (popup.rootWidth == 0) {
			popup.rootWidth = popup.contentView.getMeasuredWidth();
		}
		int screenWidth = popup.windowManager.getDefaultDisplay().getWidth();
		int screenHeight = popup.windowManager.getDefaultDisplay().getHeight();

		int xPos;
		// When the popup would run past the right edge, its right side is lined up with the
		// anchor's right side. For example, on a 1080 px screen with anchor left 900, anchor width
		// 100 and popup width 400: 900+400 > 1080, so xPos = 900-(400-100) = 600, clamped to 0 if
		// that were negative.
		if (anchorRect.left + popup.rootWidth > screenWidth) {
			xPos = anchorRect.left - (popup.rootWidth - view.getWidth());
			if (xPos < 0) {
				xPos = 0;
			}
		} else {
			// Otherwise the popup is centred on an anchor wider than itself, or starts at the
			// anchor's left edge. arrowPos is the anchor centre relative to the popup. In the
			// example above that is 950-600 = 350.
			xPos = view.getWidth() > popup.rootWidth ? anchorRect.centerX() - popup.rootWidth / 2 : anchorRect.left;
		}
		int arrowPos = anchorRect.centerX() - xPos;

		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;
		// show above the anchor when there is more room there
		boolean onTop = dyTop > dyBottom;

		int yPos;
		// Below the anchor: the popup starts at the anchor's bottom edge, and its scroll view is
		// shortened to the remaining height when the content is taller than that.
		if (!onTop) {
			yPos = anchorRect.bottom;
			if (rootHeight > dyBottom) {
				popup.scrollView.getLayoutParams().height = dyBottom;
			}
		} else if (rootHeight > dyTop) {
			yPos = 15;
			popup.scrollView.getLayoutParams().height = dyTop - view.getHeight();
		} else {
			// Above the anchor with enough room: the popup's bottom touches the anchor's top.
			yPos = anchorRect.top - rootHeight;
		}

		// The downward arrow is used when the popup sits above the anchor, and the upward one when
		// it sits below.
		int arrowId = onTop ? R.id.popimgdown : R.id.popimg;
		View shownArrow = arrowId == R.id.popimg ? popup.arrowUp : popup.arrowDown;
		View hiddenArrow = arrowId == R.id.popimg ? popup.arrowDown : popup.arrowUp;
		// The arrow is offset by half its width so that its centre, not its left edge, sits at
		// arrowPos. For example, arrowPos 350 and an arrow width of 40 give a left margin of 330.
		// The up arrow's measured width is used for both arrows.
		int arrowWidth = popup.arrowUp.getMeasuredWidth();
		shownArrow.setVisibility(View.VISIBLE);
		((ViewGroup.MarginLayoutParams) shownArrow.getLayoutParams()).leftMargin = arrowPos - arrowWidth / 2;
		hiddenArrow.setVisibility(View.INVISIBLE);

		// The coordinates are absolute screen positions, so no gravity is applied.
		popup.popup.showAtLocation(view, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * Runs once after the first layout. It sets the top and bottom bitmaps and, when there is a
	 * frame, adds the frame as a centred StickerItem sized to the top bitmap.
	 */
	public class PipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
			// Removed first so later layouts do not add another frame item each time. This
			// deprecated name is the one that works on older platform versions.
			stickerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

			Bitmap topPhoto2 = FilterCatalog.thumbnailOne;

			// Without a thumbnail, nothing is set and no frame is added.
			if (topPhoto2 != null) {
				stickerView.setTopBitmap(topPhoto2);
				stickerView.setBottomBitmap(Player.bottomBitmap);
				if (topFrameRes != -1) {
					// The bottomFrameRes image is scaled to the top bitmap's size with
					// ScaleMode.FIT, so it and the frame share one size in the StickerItem.
					Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), bottomFrameRes);
					Bitmap resizedBitmap = ImageUtils.fitBitmap(decodeResource,
							stickerView.getTopBitmap().getWidth(), stickerView.getTopBitmap().getHeight(), ScaleMode.FIT);
					// In the pipView 1, non-PIP case the top frame resource is used untinted.
					// Every other case tints it first.
					if (pipView == 1 && !isPipStyle) {

						Bitmap bitmapFit = ImageUtils.fitBitmap(BitmapFactory.decodeResource(getResources(), topFrameRes),
								stickerView.getTopBitmap().getWidth(),
								stickerView.getTopBitmap().getHeight(),
								ScaleMode.FIT);
						stickerView.images.add(new StickerItem(resizedBitmap, bitmapFit, getResources()));
					} else {

						Bitmap frame = BitmapFactory.decodeResource(getResources(), topFrameRes);
						int tint = FrameSelector.tintColor;
						// The frame is redrawn into a new mutable ARGB_8888 bitmap so it keeps its
						// transparency while the filter is applied.
						Bitmap tintFrame = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
								Bitmap.Config.ARGB_8888);
						Paint tintPaint = new Paint();
						// LightingColorFilter multiplies each RGB channel by the matching channel
						// of tint divided by 255 and then adds the second argument. A white pixel
						// therefore takes on the tint colour, while transparent areas stay
						// transparent.
						tintPaint.setColorFilter(new LightingColorFilter(tint, 1));
						new Canvas(tintFrame).drawBitmap(frame, 0.0f, 0.0f, tintPaint);

						Bitmap bitmapFit = ImageUtils.fitBitmap(tintFrame, stickerView.getTopBitmap().getWidth(),
								stickerView.getTopBitmap().getHeight(),
								ScaleMode.FIT);
						stickerView.images.add(new StickerItem(resizedBitmap, bitmapFit, getResources()));
					}
					// Centres using the size of the fitted bottom-frame bitmap, for example
					// (540-w/2, 540-h/2) in a 1080x1080 view.
					int[] points =
							{
									stickerView.getWidth() / 2 - resizedBitmap.getWidth() / 2,
									stickerView.getHeight() / 2 - resizedBitmap.getHeight() / 2
							};

					stickerView.placeLastItem(Player.this, true, points);
					// Only in PIP style is the bottom made editable and the view's own LoadTask
					// started. The assignment always stores true here.
					if (isPipStyle) {
						stickerView.editBottom = isPipStyle;
						stickerView.loadTask = stickerView.new LoadTask();
						stickerView.loadTask.execute();
					}
					stickerView.invalidate();
				}

			}


		}
	}

	public class StyleSelectedListener implements ActionPopupWindow.ActionListener {
		public Player player = Player.this;
	}

	/**
	 * Applies filter number filterType to the shared thumbnail off the main thread. onPreExecute
	 * shows a blocking progress dialog and onPostExecute puts the result on top and dismisses it.
	 */
	public class FilterTask extends AsyncTask<String, Void, Bitmap> {
		@Override
		public Bitmap doInBackground(String... params) {
			// Both filterType and the thumbnail are read only when the background work starts, so
			// values changed after execute() but before the task runs are the ones used.
			return applyFilter(filterType, FilterCatalog.thumbnailOne);
		}

		/**
		 * Makes filter filterType's new bitmap from thumbnailOne, which stays unchanged. Static, so
		 * that the effect screen's EffectRenderer runs the same filters.
		 */
		public static Bitmap applyFilter(int filterType, Bitmap thumbnailOne) {

			// Cases that need no change, and ids with no matching case, return this same thumbnail
			// object. Setting it as the top bitmap then restores the unfiltered photo.
			Bitmap result = thumbnailOne;
			switch (filterType) {

				case 0:
					result = toGrayscale(thumbnailOne);
					break;

				// Sepia using fixed weights per output channel. For example, (200,150,100) gives
				// tr = 78.6+115.35+18.9 = 212, tg = 189 and tb = 147 after truncation. Inputs are
				// never negative, so only the upper bound needs clamping.
				case 1:
					Bitmap bmOld = thumbnailOne;
					int oldWidth = bmOld.getWidth();
					int oldHeight = bmOld.getHeight();
					int oldPixels[] = new int[oldWidth * oldHeight];
					int newPixels[] = new int[oldWidth * oldHeight];
					// The output is RGB_565, so any transparency is lost and channels are stored
					// with reduced precision. Every output pixel is written fully opaque.
					Bitmap bmSepia = Bitmap.createBitmap(oldWidth, oldHeight, Bitmap.Config.RGB_565);
					bmOld.getPixels(oldPixels, 0, oldWidth, 0, 0, oldWidth, oldHeight);
					for (int y = 0; y < oldHeight; y++) {
						for (int x = 0; x < oldWidth; x++) {
							int index = y * oldWidth + x;
							int r = Color.red(oldPixels[index]);
							int g = Color.green(oldPixels[index]);
							int b = Color.blue(oldPixels[index]);

							int tr = (int) (0.393 * r + 0.769 * g + 0.189 * b);
							int tg = (int) (0.349 * r + 0.686 * g + 0.168 * b);
							int tb = (int) (0.272 * r + 0.534 * g + 0.131 * b);
							if (tr > 255) {
								r = 255;
							} else {
								r = tr;
							}
							if (tg > 255) {
								g = 255;
							} else {
								g = tg;
							}
							if (tb > 255) {
								b = 255;
							} else {
								b = tb;
							}
							newPixels[index] = Color.argb(255, r, g, b);
						}
					}
					bmSepia.setPixels(newPixels, 0, oldWidth, 0, 0, oldWidth, oldHeight);
					result = bmSepia;
					break;
				case 2:
					result = thumbnailOne;
					break;
				case 6:
					result = processingEdgeDetectionImage(thumbnailOne);
					break;
				case 7:
					result = ImageFilters.applySepia(thumbnailOne);
					break;
				case 8:
					result = ImageFilters.adjustSaturation(thumbnailOne, -70);
					break;
				case 9:
					result = ImageFilters.adjustContrast(thumbnailOne, 70);
					break;
				case 10:
					result = ColorEffects.applyEffectC(thumbnailOne);
					break;
				case 11:
					result = ImageFilters.applyStackBlur(thumbnailOne, 5);
					break;
				case 12:
					result = ImageFilters.applyGamma(thumbnailOne, 15);
					break;
				// Posterize: each channel is rounded down to a multiple of step, and alpha is
				// kept. With a step of 32, a value of 200 becomes floor(200/32)*32 = 192.
				case 13:
					double step = Math.floor(255 / ImageUtils.normalize(8, 1, 255));
					int width = thumbnailOne.getWidth();
					int height = thumbnailOne.getHeight();
					int[] pixels = new int[width * height];
					thumbnailOne.getPixels(pixels, 0, width, 0, 0, width, height);
					int[] outPixels = new int[width * height];
					for (int y = 0; y < height; y++) {
						for (int x = 0; x < width; x++) {
							int index = y * width + x;
							int r = Color.red(pixels[index]);
							int g = Color.green(pixels[index]);
							int b = Color.blue(pixels[index]);

							int newGreen = (int) (Math.floor(g / step) * step);
							int newBlue = (int) (Math.floor(b / step) * step);
							outPixels[index] = Color.argb(Color.alpha(pixels[index]),
									ImageUtils.clamp((int) (Math.floor(r / step) * step)),
									ImageUtils.clamp(newGreen),
									ImageUtils.clamp(newBlue));
						}
					}
					result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					result.setPixels(outPixels, 0, width, 0, 0, width, height);
					break;
				// Invert: each channel becomes 255 minus its value and alpha is kept. For example,
				// 200 becomes 55. The results stay in range, so the clamps leave them unchanged.
				case 14:
					int width1 = thumbnailOne.getWidth();
					int height1 = thumbnailOne.getHeight();
					int[] pixels1 = new int[width1 * height1];
					thumbnailOne.getPixels(pixels1, 0, width1, 0, 0, width1, height1);
					int[] outPixels1 = new int[width1 * height1];
					for (int y = 0; y < height1; y++) {
						for (int x = 0; x < width1; x++) {
							int index = y * width1 + x;

							int a = Color.alpha(pixels1[index]);
							int r = Color.red(pixels1[index]);
							int g = Color.green(pixels1[index]);
							int b = Color.blue(pixels1[index]);

							outPixels1[index] = Color.argb(a,
									ImageUtils.clamp(255 - r),
									ImageUtils.clamp(255 - g),
									ImageUtils.clamp(255 - b));
						}
					}
					result = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
					result.setPixels(outPixels1, 0, width1, 0, 0, width1, height1);
					break;
				// Every pixel gets the same alpha, taken from the one constant v after
				// ImageUtils.clamp. The source alpha a is read but not used, and RGB is copied
				// unchanged.
				case 15:
					double v = ImageUtils.mapRange(10, 0, 255, -100, 100);
					int width3 = thumbnailOne.getWidth();
					int height3 = thumbnailOne.getHeight();
					int[] pixels3 = new int[width3 * height3];
					thumbnailOne.getPixels(pixels3, 0, width3, 0, 0, width3, height3);
					int[] outPixels3 = new int[width3 * height3];
					for (int y = 0; y < height3; y++) {
						for (int x = 0; x < width3; x++) {
							int index = y * width3 + x;
							int r = Color.red(pixels3[index]);
							int g = Color.green(pixels3[index]);
							int b = Color.blue(pixels3[index]);
							int a = Color.alpha(pixels3[index]);

							outPixels3[index] = Color.argb(ImageUtils.clamp((int) v),
									ImageUtils.clamp(r),
									ImageUtils.clamp(g),
									ImageUtils.clamp(b));
						}
					}
					result = Bitmap.createBitmap(width3, height3, Bitmap.Config.ARGB_8888);
					result.setPixels(outPixels3, 0, width3, 0, 0, width3, height3);
					break;
				case 16:
					result = ImageFilters.adjustBrightness(thumbnailOne, 30);
					break;
				// Raises red by a normalized amount and lowers green by 30 and blue by 50. For
				// example, green 100 becomes 70, and blue 40 would be -10 before ImageUtils.clamp.
				case 17:
					Bitmap boostRedEffect = thumbnailOne;
					double normalize = ImageUtils.normalize(50, 0, 100);

					int width5 = boostRedEffect.getWidth();
					int height5 = boostRedEffect.getHeight();
					int[] pixels5 = new int[width5 * height5];
					boostRedEffect.getPixels(pixels5, 0, width5, 0, 0, width5, height5);
					int[] outPixels5 = new int[width5 * height5];

					for (int y = 0; y < height5; y++) {
						for (int x = 0; x < width5; x++) {
							int index = y * width5 + x;


							int r = Color.red(pixels5[index]);
							int g = Color.green(pixels5[index]);
							int b = Color.blue(pixels5[index]);

							int a = Color.alpha(pixels5[index]);


							outPixels5[index] = Color.argb(a,
									ImageUtils.clamp((int) (r + normalize)),
									ImageUtils.clamp(g - 30),
									ImageUtils.clamp(b - 50));
						}
					}
					Bitmap boostRed = Bitmap.createBitmap(width5, height5, Bitmap.Config.ARGB_8888);
					boostRed.setPixels(outPixels5, 0, width5, 0, 0, width5, height5);
					result = boostRed;
					break;

				case 18:
					Bitmap bitmap = thumbnailOne;
					result = ColorEffects.applyEffectA(bitmap);
					break;
				// Cases 19 to 21 only shift the three channels by fixed amounts through
				// offsetChannels, with one set of deltas per case.
				case 19:
					Bitmap bitmapw = thumbnailOne;
					int deltaRed = 0, deltaGreen = 0, deltaBlue = -30;
					bitmapw = ImageFilters.offsetChannels(bitmapw, deltaRed, deltaGreen, deltaBlue);
					result = bitmapw;
					break;

				case 20:
					Bitmap bitmapw11 = thumbnailOne;
					int deltaRed11 = 28, deltaGreen11 = 22, deltaBlue11 = -16;
					bitmapw11 = ImageFilters.offsetChannels(bitmapw11, deltaRed11, deltaGreen11, deltaBlue11);
					result = bitmapw11;
					break;
				case 21:
					Bitmap bitmapw2 = thumbnailOne;
					int deltaRed2 = -14, deltaGreen2 = 24, deltaBlue2 = -15;
					bitmapw2 = ImageFilters.offsetChannels(bitmapw2, deltaRed2, deltaGreen2, deltaBlue2);
					result = bitmapw2;
					break;
				case 22:
					Bitmap bitmapw3 = thumbnailOne;
					bitmapw3 = ImageFilters.applyCurve(bitmapw3, 10);
					result = bitmapw3;
					break;
				// A multi-stage look: multiply by a constant colour, then shadow adjustment, tone
				// adjustment, levels, sepia and a radial glow. Each stage takes the previous
				// stage's output.
				case 25:

					Bitmap src = thumbnailOne;
					int width11 = src.getWidth();
					int height11 = src.getHeight();
					Bitmap dst = Bitmap.createBitmap(width11, height11, Bitmap.Config.ARGB_8888);
					// dst is filled with one constant opaque colour and used as a shader, so the
					// MULTIPLY rectangle below darkens every pixel of the copy by that colour.
					dst.eraseColor(0xFFFCF3D6);

					// A mutable copy is needed because a Canvas can only draw into a mutable
					// bitmap, and thumbnailOne itself must not be drawn over.
					Bitmap bitmap3 = src.copy(Bitmap.Config.ARGB_8888, true);
					Paint bmPaint = new Paint();
					PorterDuffXfermode porterDuffMultiple = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
					bmPaint.setXfermode(porterDuffMultiple);
					BitmapShader dstB = new BitmapShader(dst, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
					bmPaint.setShader(dstB);
					Canvas pipblurCanvas2 = new Canvas();
					pipblurCanvas2.setBitmap(bitmap3);
					Paint paint = null;
					pipblurCanvas2.drawBitmap(src, 0, 0, paint);
					pipblurCanvas2.drawRect(0, 0, src.getWidth(), src.getHeight(), bmPaint);

					int[] switchColors2 = ImageUtils.getPixels(bitmap3);
					// ShadowParams and ToneParams work on raw pixel arrays. Each result is wrapped
					// back into a new ARGB_8888 bitmap of the same size before the next stage
					// reads it.
					ShadowParams shadow = new ShadowParams();

					shadow.offset = -0.03f;
					shadow.amount = 0.01f;
					switchColors2 = shadow.apply(switchColors2, bitmap3.getWidth(), bitmap3.getHeight());
					Bitmap bitmap4 = Bitmap.createBitmap(switchColors2, 0, bitmap3.getWidth(), bitmap3.getWidth(), bitmap3.getHeight(), Bitmap.Config.ARGB_8888);


					switchColors2 = ImageUtils.getPixels(bitmap4);
					// The tone stage's strength and gamma are set and enabled is false when apply
					// runs. What apply does with those values depends on ToneParams.
					ToneParams tone = new ToneParams();

					tone.strength = 1.2f;
					tone.enabled = false;
					tone.gamma = 1.1f;
					tone.enabled = false;
					switchColors2 = tone.apply(switchColors2, bitmap4.getWidth(), bitmap4.getHeight());
					Bitmap bitmap5 = Bitmap.createBitmap(switchColors2, 0, bitmap4.getWidth(), bitmap4.getWidth(), bitmap4.getHeight(), Bitmap.Config.ARGB_8888);

					bitmap5 = ImageFilters.adjustLevels(bitmap5, 92.0f, 0.086f);
					bitmap5 = ImageFilters.applySepia(bitmap5);
					bitmap5 = ImageFilters.applyRadialGlow(bitmap5, Color.GRAY, Color.BLACK, 100);
					result = bitmap5;
					break;
				// From here on most cases chain ImageFilters calls. Each call takes the previous
				// result, so reordering steps changes the look.
				case 26:
					result = thumbnailOne;
					result = ImageFilters.adjustContrast(result, -10);
					result = ImageFilters.scaleChannels(result, 0, 0.5f, 0);
					break;
				case 27:
					result = thumbnailOne;
					result = ImageFilters.applyCurve(result, -10);
					result = ImageFilters.scaleChannels(result, 0, 0.5f, 0);
					break;
				case 28:
					result = thumbnailOne;
					result = ImageFilters.adjustContrast(result, 40);
					result = ImageFilters.adjustSaturation(result, -40);
					result = ImageFilters.applySepia(result);
					result = ImageFilters.scaleChannels(result, 0.4f, 0, 0);
					break;
				case 29:
					result = thumbnailOne;
					// Integer.parseInt with radix 16 turns each six-digit string into a 24-bit RGB
					// value with no alpha byte. Cases 29 to 32 pass three such colours to
					// applyLumaCurve.
					int start = Integer.parseInt("002066", 16);
					int middle = Integer.parseInt("3A6A82", 16);
					int end = Integer.parseInt("FFFFFF", 16);
					result = ImageFilters.applyLumaCurve(result, start, middle, end);
					break;
				case 30:
					result = thumbnailOne;
					start = Integer.parseInt("ff00cc", 16);
					middle = Integer.parseInt("ffff33", 16);
					end = Integer.parseInt("ffff00", 16);
					result = ImageFilters.applyLumaCurve(result, start, middle, end);
					break;
				case 31:
					result = thumbnailOne;
					start = Integer.parseInt("0000ff", 16);
					middle = Integer.parseInt("ff0033", 16);
					end = Integer.parseInt("ff6600", 16);
					result = ImageFilters.applyLumaCurve(result, start, middle, end);
					break;
				case 32:
					result = thumbnailOne;
					start = Integer.parseInt("000000", 16);
					middle = Integer.parseInt("ea190a", 16);
					end = Integer.parseInt("ffff00", 16);
					result = ImageFilters.applyLumaCurve(result, start, middle, end);
					break;
				case 33:
					result = thumbnailOne;
					result = ImageFilters.toGrayscale(result);
					break;
				case 35:
					result = thumbnailOne;
					result = ImageFilters.adjustContrast(result, 40);
					result = ImageFilters.adjustSaturation(result, -70);
					result = ImageFilters.applyStackBlur(result, 2);
					break;
				case 36:
					result = thumbnailOne;
					result = ImageFilters.applySepia(result);
					result = ImageFilters.applyStackBlur(result, 2);
					result = ImageFilters.adjustContrast(result, 40);
					break;
				case 37:
					result = thumbnailOne;
					result = ImageFilters.applyCurve(result, 40);
					result = ImageFilters.adjustSaturation(result, -40);
					break;
				case 38:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, -50, -50, -80);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.applyCurve(result, -30);
					result = ImageFilters.applyVignette(result, 125);
					break;
				case 39:
					result = thumbnailOne;
					result = ImageFilters.adjustBrightness(result, 20);
					result = ImageFilters.adjustContrast(result, 50);
					result = ImageFilters.offsetChannels(result, -100, -40, 0);
					result = ImageFilters.applyRadialGlow(result, 0, -8912641, 76);
					break;
				case 40:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, -50, -50, 30);
					result = ImageFilters.applyRadialGlow(result, 0, Color.BLACK, 76);
					result = ImageFilters.offsetChannels(result, 0, 0, 30);
					result = ImageFilters.adjustContrast(result, 30);
					break;
				case 41:
					result = thumbnailOne;
					result = ImageFilters.applyCurve(result, 2);
					result = ImageFilters.offsetChannels(result, -20, -20, 5);
					result = ColorEffects.applyEffectC(result);
					result = ImageFilters.applyStackBlur(result, 1);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 42:
					result = thumbnailOne;
					result = ImageFilters.adjustHsv(result, 30.0f, +0.016667f, 0.000000f);
					result = ImageFilters.offsetChannels(result, 15, -11, -10);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 43:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, 20, 17, -15);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 44:
					result = thumbnailOne;
					result = ImageFilters.applyRadialGlow(result, -35136, 0, 26);
					result = ImageFilters.offsetChannels(result, -9, -11, 15);
					result = ImageFilters.adjustContrast(result, 75);
					result = ImageFilters.applyGamma(result, 10);
					result = ImageFilters.applySepia(result);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 45:
					result = thumbnailOne;
					result = ImageFilters.adjustContrast(result, 40);
					result = ImageFilters.adjustHsv(result, -29.0f, 0.000000f, 0.000000f);
					result = ImageFilters.applyGamma(result, 5);
					break;
				case 46:
					result = thumbnailOne;
					result = ImageFilters.toGrayscale(result);
					result = ImageFilters.offsetChannels(result, -6, 15, 21);
					result = ImageFilters.adjustContrast(result, 50);
					result = ImageFilters.adjustHsv(result, 25.0f, 0.000000f, 0.000000f);
					result = ImageFilters.applyGamma(result, 6);
					break;
				case 47:
					result = thumbnailOne;
					result = ImageFilters.applyCurve(result, 7);
					result = ImageFilters.applyGamma(result, 2);
					result = ImageFilters.offsetChannels(result, -4, 30, 10);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.applyStackBlur(result, 1);
					result = ImageFilters.applyVignette(result, 191);
					break;

				// Makes two differently filtered versions and adds them channel by channel. For
				// example, red 150 plus red 130 gives 280 before ImageUtils.clamp. The output is
				// written into filtered_a and is fully opaque, because Color.rgb sets alpha to
				// 255.
				case 48: {
					int ww = 0, hh = 0;
					result = thumbnailOne;
					Bitmap filtered_a = ImageFilters.adjustContrast(result, 60);
					filtered_a = ImageFilters.adjustSaturation(filtered_a, -20);

					Bitmap filtered_b = ImageFilters.applyCurve(result, -50);

					int[] pixels_a = ImageUtils.getPixels(filtered_a);
					int[] pixels_b = ImageUtils.getPixels(filtered_b);
					int r_a, g_a, b_a, r_b, g_b, b_b;
					int[] pixels_output = new int[pixels_a.length];
					// The loops cover only the area the two images share, and that width is used
					// as the row stride when the pixels are written back.
					int maxHeight = Math.min(filtered_a.getHeight(), filtered_b.getHeight());
					int maxWidth = Math.min(filtered_a.getWidth(), filtered_b.getWidth());
					int pixelIndex;
					for (hh = 0; hh < maxHeight; hh++) {
						for (ww = 0; ww < maxWidth; ww++) {
							pixelIndex = (hh * maxWidth) + ww;
							r_b = Color.red(pixels_b[pixelIndex]);
							g_b = Color.green(pixels_b[pixelIndex]);
							b_b = Color.blue(pixels_b[pixelIndex]);

							r_a = Color.red(pixels_a[pixelIndex]);
							g_a = Color.green(pixels_a[pixelIndex]);
							b_a = Color.blue(pixels_a[pixelIndex]);
							pixels_output[pixelIndex] = Color.rgb(
									ImageUtils.clamp(r_b + r_a),
									ImageUtils.clamp(g_b + g_a),
									ImageUtils.clamp(b_b + b_a));
						}
					}
					result = filtered_a;
					// setPixels needs filtered_a to be a mutable bitmap of at least maxWidth x
					// maxHeight.
					result.setPixels(pixels_output, 0, maxWidth, 0, 0, maxWidth, maxHeight);
				}
				break;

				case 49:
					result = thumbnailOne;
					result = ImageFilters.toGrayscale(result);
					result = ImageFilters.adjustContrast(result, 13);
					result = ImageFilters.offsetChannels(result, 4, -21, +8);
					result = ImageFilters.adjustBrightness(result, 10);
					result = ImageFilters.adjustContrast(result, 8);
					result = ImageFilters.offsetChannels(result, -4, -21, -30);
					result = ImageFilters.adjustHsv(result, 44.0f, +0.056111f, 0.000000f);
					result = ImageFilters.adjustContrast(result, 26);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 50:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, 0, 0, -52);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 51:
					result = thumbnailOne;
					result = ImageFilters.adjustHsv(result, 8.0f, +0.023000f, 0.000000f);
					result = ImageFilters.offsetChannels(result, +27, -26, +5);
					result = ImageFilters.applyVignette(result, 191);
					break;

				case 52:
					result = thumbnailOne;
					result = ImageFilters.adjustHsv(result, 9.0f, +0.019000f, 0.000000f);
					result = ImageFilters.adjustBrightness(result, -8);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.applyVignette(result, 191);
					break;
				// Ids 53 and 54 produce the same result through applyEffectB.
				case 53:
				case 54:
					result = thumbnailOne;
					result = ColorEffects.applyEffectB(result);
					break;
				case 55:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, 56, 0, -27);
					result = ImageFilters.adjustHsv(result, 7.0f, +0.011000f, 0.000000f);
					break;
				case 56:
					result = thumbnailOne;
					result = ImageFilters.adjustHsv(result, 14.0f, 0.024000f, 0.000000f);
					result = ImageFilters.applyStackBlur(result, 1);
					result = ImageFilters.applyVignette(result, 191);
					break;
				// Blends a ColorEffects.applyEffectA copy with a curved, desaturated copy channel
				// by channel using soft light. The result is written into the effect copy and then
				// vignetted at strength 102.
				case 57: {
					int ww = 0, hh = 0;
					Bitmap filtered_a = thumbnailOne;
					Bitmap filtered_ao = ColorEffects.applyEffectA(filtered_a);
					Bitmap filtered_b = ImageFilters.applyCurve(filtered_a, -10);
					filtered_b = ImageFilters.adjustSaturation(filtered_b, -30);

					int[] pixels_a = ImageUtils.getPixels(filtered_ao);
					int[] pixels_b = ImageUtils.getPixels(filtered_b);
					int r_a, g_a, b_a, r_b, g_b, b_b;
					int[] pixels_output = new int[pixels_a.length];
					int maxHeight = Math.min(filtered_ao.getHeight(), filtered_b.getHeight());
					int maxWidth = Math.min(filtered_ao.getWidth(), filtered_b.getWidth());
					int pixelIndex;
					for (hh = 0; hh < maxHeight; hh++) {
						for (ww = 0; ww < maxWidth; ww++) {
							pixelIndex = (hh * maxWidth) + ww;
							r_b = Color.red(pixels_b[pixelIndex]);
							g_b = Color.green(pixels_b[pixelIndex]);
							b_b = Color.blue(pixels_b[pixelIndex]);

							r_a = Color.red(pixels_a[pixelIndex]);
							g_a = Color.green(pixels_a[pixelIndex]);
							b_a = Color.blue(pixels_a[pixelIndex]);
							int green = (int) ImageFilters.blendSoftLight(g_b, g_a);
							int blue = (int) ImageFilters.blendSoftLight(b_b, b_a);
							pixels_output[pixelIndex] = Color.rgb(
									ImageUtils.clamp((int) ImageFilters.blendSoftLight(r_b, r_a)),
									ImageUtils.clamp(green),
									ImageUtils.clamp(blue));
						}
					}

					// The blended pixels replace filtered_ao's content, so filtered_ao must be
					// mutable.
					result = filtered_ao;
					result.setPixels(pixels_output, 0, maxWidth, 0, 0, maxWidth, maxHeight);
					result = ImageFilters.applyVignette(result, 102);
				}

				break;

				case 58:
					result = thumbnailOne;
					result = ImageFilters.adjustLevels(result, 92.0f, 1.13f);
					result = ImageFilters.offsetChannels(result, -6, 14, 7);
					result = ImageFilters.adjustHsv(result, 7.0f, 0.000000f, 0.000000f);
					break;
				case 59:
					result = thumbnailOne;
					result = ImageFilters.applyRadialGlow(result, -15728, 0, 25);
					result = ImageFilters.adjustLevels(result, 92.0f, 0.090000f);
					result = ImageFilters.offsetChannels(result, 0, 15, 0);
					break;
				case 60:
					result = thumbnailOne;
					result = ImageFilters.adjustBrightness(result, 15);
					result = ImageFilters.adjustContrast(result, 50);
					result = ImageFilters.adjustLevels(result, 92.0f, 0.065000f);
					result = ImageFilters.adjustHsv(result, 30.0f, +0.000000f, 0.000000f);
					break;
				case 61:
					result = thumbnailOne;
					result = ImageFilters.adjustLevels(result, 92.0f, 0.065000f);
					result = ImageFilters.offsetChannels(result, 0, 0, 14);
					result = ImageFilters.adjustHsv(result, 8.0f, +0.000000f, 0.000000f);
					result = ImageFilters.adjustContrast(result, 11);
					result = ImageFilters.applyStackBlur(result, 1);
					result = ImageFilters.applyGamma(result, 2);
					break;
				case 62:
					result = thumbnailOne;
					result = ImageFilters.adjustContrast(result, 80);
					result = ImageFilters.adjustLevels(result, 92.0f, +0.004500f);
					result = ImageFilters.offsetChannels(result, -60, -32, 44);
					result = ImageFilters.adjustLevels(result, 92.0f, +0.011240f);
					break;

				case 63:

					result = thumbnailOne;
					result = ImageFilters.adjustBrightness(result, 10);
					result = ImageFilters.adjustContrast(result, 12);
					result = ImageFilters.applyRadialGlow(result, -2045081, -2045081, 30);
					result = ImageFilters.offsetChannels(result, 0, 0, +30);
					result = ImageFilters.adjustContrast(result, -11);
					result = ImageFilters.offsetChannels(result, 13, 18, -7);
					result = ImageFilters.adjustHsv(result, -10.0f, +0.010000f, 0.000000f);
					result = ImageFilters.offsetChannels(result, 0, 20, 0);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 64:
					result = thumbnailOne;

					result = ImageFilters.applyRadialGlow(result, -8126209, -8126209, 51);
					result = ImageFilters.applyRadialGlow(result, -598611, -598611, 26);
					result = ImageFilters.adjustBrightness(result, 10);
					result = ImageFilters.adjustContrast(result, -11);
					result = ImageFilters.offsetChannels(result, -7, 9, 21);
					result = ImageFilters.adjustHsv(result, 8.0f, +0.000000f, 0.000000f);
					break;
				case 65:
					result = thumbnailOne;
					result = ImageFilters.applyCurve(result, -30);
					result = ImageFilters.adjustLevels(result, 92.0f, +0.001200f);
					result = ImageFilters.offsetChannels(result, 30, 15, 21);
					result = ImageFilters.adjustContrast(result, 25);
					result = ImageFilters.offsetChannels(result, 0, 0, 8);
					result = ImageFilters.applyVignette(result, 191);
					break;
				case 66:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, 20, 5, 8);
					result = ImageFilters.adjustLevels(result, 92.0f, +0.001600f);
					result = ImageFilters.adjustBrightness(result, 5);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.adjustHsv(result, 2.0f, +0.090000f, 0.000000f);
					break;
				case 67:
					result = thumbnailOne;
					result = ImageFilters.adjustBrightness(result, 10);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.adjustLevels(result, 92.0f, +0.008400f);
					result = ImageFilters.applyRadialGlow(result, -1188450, -1188450, 26);
					result = ImageFilters.applyCurve(result, -26);
					result = ImageFilters.offsetChannels(result, 0, -22, 0);
					result = ImageFilters.applyVignette(result, 102);
					break;
				case 68:
					result = thumbnailOne;
					result = ImageFilters.offsetChannels(result, 0, 0, 25);
					result = ImageFilters.adjustBrightness(result, 11);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.offsetChannels(result, 0, 15, +6);
					result = ImageFilters.applyVignette(result, 102);
					break;
				case 69:
					result = thumbnailOne;
					result = ImageFilters.applyCurve(result, -50);
					result = ImageFilters.adjustLevels(result, 92.0f, +0.006000f);
					result = ImageFilters.offsetChannels(result, 20, 20, 30);
					result = ImageFilters.applyRadialGlow(result, -15389859, -15389859, 26);
					result = ImageFilters.applyRadialGlow(result, -14087591, -33792, 26);
					result = ImageFilters.adjustBrightness(result, 24);
					result = ImageFilters.adjustContrast(result, 36);
					result = ImageFilters.applyVignette(result, 0);
					break;
				case 70:
					result = thumbnailOne;
					result = ImageFilters.applyRadialGlow(result, -36352, -36352, 77);
					result = ImageFilters.adjustContrast(result, 30);
					result = ImageFilters.applyVignette(result, 153);
					break;
				case 71:
					result = thumbnailOne;
					result = ImageFilters.applyRadialGlow(result, -16121678, -65536, 77);
					result = ImageFilters.adjustContrast(result, 25);
					result = ImageFilters.applyVignette(result, 153);
					break;

				case 72:
					result = thumbnailOne;

					result = ImageFilters.applyRadialGlow(result, -2031591, -16752613, 77);
					result = ImageFilters.adjustBrightness(result, 10);
					result = ImageFilters.adjustContrast(result, 10);
					result = ImageFilters.applyVignette(result, 153);
					break;
				case 73:
					result = thumbnailOne;

					result = ImageFilters.applyRadialGlow(result, -11031134, -11031134, 38);
					result = ImageFilters.applyRadialGlow(result, -16769745, -11029119, 26);
					result = ImageFilters.applyVignette(result, 153);
					break;

				case 74:
					result = thumbnailOne;
					result = ImageFilters.applyRadialGlow(result, -7074810, -7074810, 63);
					result = ImageFilters.adjustBrightness(result, 21);
					result = ImageFilters.applyVignette(result, 153);
					result = ImageFilters.adjustContrast(result, 29);
					break;
				// Ids with no case, such as 3 to 5 and the 23, 24 and 34 offered in onCreate's
				// popup, come here and return the thumbnail unchanged.
				default:
					result = thumbnailOne;
					break;

			}

			return result;
		}

		/**
		 * A null result leaves the current top bitmap in place. The progress dialog is dismissed
		 * either way, which needs the one created in onPreExecute.
		 */
		@Override
		public void onPostExecute(Bitmap result) {

			if (result != null) {
				stickerView.setTopBitmap(result);
				stickerView.invalidate();
			}

			progressDialog.dismiss();
			super.onPostExecute(result);
		}

		@Override
		public void onPreExecute() {
			// Not cancelable, so the user cannot leave the dialog until onPostExecute dismisses
			// it. It replaces the shared progressDialog field, which onSave also assigns.
			progressDialog = new ProgressDialog(Player.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Applying  Filter Effect...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

	}

	/**
	 * Static helper. The view only supplies the window token, so any view attached to the target
	 * window will do.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Asks before removing a sticker. The Yes button gets the item and the dialog, so its listener
	 * can remove the item and close the dialog. No just dismisses.
	 */
	@SuppressLint("InflateParams")
	public final void showDeleteDialog(Object item) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.c958);
		// CollageUtils.setupDialogView returns the Yes button, which is cast to Button. The No
		// button is looked up directly.
		Button yesButton = (Button) CollageUtils.setupDialogView(0, dialog.getWindow(), dialog, false,
				R.id.imageviewYes);
		Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
		yesButton.setOnClickListener(new StickerDeleteClickListener(this, item, dialog));
		noButton.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * Builds a new full-screen text dialog, rebinds every text-editing field to views inside it,
	 * attaches the listeners and forces the soft keyboard open.
	 */
	public void onClickAddText(View view) {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
		}

		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.c9532);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
		// The tool panel is sized to half of the CollageApp.screenHeight value, leaving the rest
		// for the editor. It is set after show() so the dialog's views exist.
		relativeLayout.getLayoutParams().height = CollageApp.screenHeight / 2;

		keyboardIcon = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
		fontIcon = (ImageView) textDialog.findViewById(R.id.imgfont);
		colorIcon = (ImageView) textDialog.findViewById(R.id.imgcolor);
		textureIcon = (ImageView) textDialog.findViewById(R.id.imgtexture);
		alignIcon = (ImageView) textDialog.findViewById(R.id.imgalighment);
		doneIcon = (ImageView) textDialog.findViewById(R.id.imgtextdones);
		textEditor = (BackAwareEditText) textDialog.findViewById(R.id.customedittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
		textColorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
		freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
		textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
		textOpacitySeek = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

		// The listeners below are all given this activity, and they act on the fields just bound,
		// such as textEditor, the grids and textOpacitySeek.
		textEditor.setGravity(Gravity.CENTER);
		textEditor.setOnFocusChangeListener(new PlayerFocusListener(Player.this));
		// Focus is requested before the keyboard toggle so the forced keyboard goes to the text
		// editor.
		textEditor.requestFocus();
		textOpacitySeek.setOnSeekBarChangeListener(new PlayerColorSeekListener(Player.this));

		doneIcon.setOnClickListener(new PlayerTextConfirmClickListener(Player.this));
		textureIcon.setOnClickListener(new PlayerTextAlignPanelClickListener(Player.this));
		alignIcon.setOnClickListener(new PlayerTextGravityClickListener(Player.this));
		colorIcon.setOnClickListener(new PlayerColorClickListener(Player.this));
		fontIcon.setOnClickListener(new PlayerFontClickListener(Player.this));
		keyboardIcon.setOnClickListener(new PlayerShowKeyboardListener(Player.this));

		((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Each progress change starts a new BlurTask. On the platform versions where AsyncTask.execute
	 * uses its serial executor, a drag queues one blur per step and the results arrive in order.
	 */
	public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {

		public class BlurTask extends AsyncTask<String, Void, Bitmap> {
			@Override
			public Bitmap doInBackground(String... strings) {
				// The current seek bar progress is read when the task runs, not the value from the
				// event that started it, so tasks queued during a drag all use the latest
				// progress.
				Bitmap result = ImageEffects.blurBitmap(Player.this, FilterCatalog.thumbnailOne, blurSeekBar.getProgress());
				return result;
			}

			@Override
			public void onPostExecute(Bitmap bitmap) {

				// Only the bottom bitmap changes. A null blur result leaves the previous bottom
				// image.
				if (bitmap != null) {
					stickerView.setBottomBitmap(bitmap);
					stickerView.invalidate();
				}
			}

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			new BlurTask().execute();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}

	/**
	 * Saves the composed bitmap in the background. It crops away the empty border, writes the
	 * image through AdsInitializer.saveBitmap, and then reports, opens the share screen and
	 * handles the ad.
	 */
	public class SaveTask extends AsyncTask<Void, Void, Void> {
		public boolean isSaved;
		public Context context;
		public int imageWidth, imageHeight;
		public Bitmap bbbf;

		/**
		 * The size is captured at once from src, so src must not be null. The bitmap can be
		 * replaced later by the cropped copy.
		 */
		public SaveTask(Context context, Bitmap src) {
			this.context = context;
			imageWidth = src.getWidth();
			imageHeight = src.getHeight();
			bbbf = src;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... params) {
			// A zero-size bitmap skips cropping and saving. isSaved then stays false and the user
			// sees "Saving Failed".
			if (imageWidth != 0 && imageHeight != 0) {

				Bitmap wallpaper = bbbf;
				int firstX = wallpaper.getWidth();
				int lastX = 0;
				int firstY = wallpaper.getHeight();
				int lastY = 0;
				// bounds of the non-transparent area
				for (int x = 0; x < wallpaper.getWidth(); x++) {
					for (int y = 0; y < wallpaper.getHeight(); y++) {
						if (wallpaper.getPixel(x, y) != 0) {
							if (firstY > y)
								firstY = y;
							if (lastY < y)
								lastY = y;
							if (firstX > x)
								firstX = x;
							if (lastX < x)
								lastX = x;
						}
					}
				}
				int cropWidth = lastX - firstX + 1;
				int cropHeight = lastY - firstY + 1;
				// If no pixel counted, firstX stays at the width and lastX at 0, which makes
				// cropWidth not positive. The image is then saved uncropped.
				if (cropWidth > 0 && cropHeight > 0) {
					bbbf = Bitmap.createBitmap(wallpaper, firstX, firstY, cropWidth, cropHeight);
				} else {
					bbbf = wallpaper;
				}

				// The name base is the app name string with an underscore appended. It is stored
				// in the static CollageApp.basePath and passed to saveBitmap.
				CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(String.valueOf(context.getString(R.string.app_name))), "_");
				// Runs on the background thread. Its boolean result is the only thing
				// onPostExecute uses to decide between success and failure.
				isSaved = AdsInitializer.saveBitmap(getApplicationContext(), bbbf, CollageApp.basePath);
			}
			return null;
		}

		@Override
		public void onPostExecute(Void aVoid) {
			// progressDialog is the one shown by onSave's Yes button. The check stops a missing
			// dialog from breaking completion.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// A successful save opens ShareImageActivity with StickerConfig.mode set to 2. It then
			// takes the same isLoaded() check used in loadInterstitialAd: show() is called when it is true,
			// otherwise a new load is requested.
			if (isSaved) {
				Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();


				StickerConfig.mode = 2;
				Intent intent = new Intent(context, ShareImageActivity.class);
				context.startActivity(intent);


				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {

					loadInterstitialAd();
				}
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(aVoid);
		}
	}

	/**
	 * Draws src through a colour matrix with saturation 0 into a new ARGB_8888 bitmap of the same
	 * size, so src itself is left untouched.
	 */
	public static Bitmap toGrayscale(Bitmap src) {
		Bitmap bmpGrayscale = Bitmap.createBitmap(src.getWidth(),
				src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(src, 0, 0, paint);
		return bmpGrayscale;
	}

	/**
	 * Sobel edge detection: computes a luminance grid, takes the summed absolute horizontal and
	 * vertical gradients, and writes 255 minus that value as grey. Flat areas come out white and
	 * strong edges black.
	 */
	public static Bitmap processingEdgeDetectionImage(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The result starts empty. The loops below never write the one-pixel border, so the border
		// keeps its initial content.
		Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
		int[] pixels = new int[width * height];
		// The grid is indexed [x][y], the opposite of the row-major pixel array.
		int[][] rgb = new int[width][height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		// Rewrites each pixel with alpha forced to 0xFF and the red, green and blue values kept as
		// they were.
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				int k = (j * width) + i;
				int gray = (pixels[k] & 0xFF);
				pixels[k] = 0xFF000000 | ((pixels[k] >> 16 & 0xFF) << 16) | ((pixels[k] >> 8 & 0xFF) << 8) | gray;
			}
		}
		for (int i = 0; i < 4; i++) {
			int pixel = pixels[i];
		}
		// Holds one paint for each grey level 0 to 255, so an edge strength maps to its colour by
		// index.
		Paint[] paints = new Paint[256];
		for (int i = 0; i <= 255; i++) {

			Paint p = new Paint();
			p.setColor(Color.rgb(i, i, i));
			paints[i] = p;
		}
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int r = (pixels[y * width + x] & 0x00FF0000) >>> 16;
				int g = (pixels[y * width + x] & 0x0000FF00) >>> 8;
				int b = (pixels[y * width + x] & 0x000000FF);
				// Luminance weights per channel. For example, (100,100,100) gives 29.9+58+11 =
				// 98.9, truncated to 98.
				double sum = (0.299 * r) + (0.58 * g) + (0.11 * b);
				rgb[x][y] = (int) sum;
				if (y == 0 && x < 4) {
					int rowColumn = rgb[x][y];
				}
			}
		}
		// Sobel operator on the luminance values
		for (int y = 1; y < (height - 1); y++) {
			for (int x = 1; x < (width - 1); x++) {
				// Horizontal and vertical gradients from the 3x3 neighbourhood. For example, a
				// vertical step from 100 on the left to 200 on the right gives gx =
				// |100-200+200-400+100-200| = 400, which is clamped to 255 and maps to paints[0],
				// black. A flat area gives 0, which maps to paints[255], white.
				int gx = (int) (Math.abs(rgb[x - 1][y - 1] - rgb[x + 1][y - 1] + 2 * rgb[x - 1][y] - 2 * rgb[x + 1][y] + rgb[x - 1][y + 1] - rgb[x + 1][y + 1]));
				int gy = (int) (Math.abs(rgb[x - 1][y - 1] + 2 * rgb[x][y - 1] + rgb[x + 1][y - 1] - rgb[x - 1][y + 1] - 2 * rgb[x][y + 1] - rgb[x + 1][y + 1]));
				int sum = gx + gy;
				sum = sum < 0 ? 0 : sum > 255 ? 255 : sum;
				Paint paint = paints[255 - sum];
				pixels[(y * bitmap.getWidth()) + x] = paint.getColor();
				result.setPixel(x, y, paint.getColor());
			}
		}
		bitmap = result;
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < 4; i++) {
			int pixel = pixels[i];
		}
		return bitmap;
	}

	/**
	 * The filter popup, built and filled in onCreate and shown by onStyle.
	 */
	public ActionPopupWindow filterAdapter;

	/**
	 * Asks for confirmation before saving the final composition. It shows a toast instead when the
	 * sticker view has no final bitmap. Any exception thrown while building the dialog is caught
	 * and ignored, so nothing is shown in that case.
	 */
	public void onSave(View view) {
		try {
			if (stickerView.getFinalBitmap() != null) {
				final Dialog dialog = new Dialog(Player.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.savingalert);
				dialog.getWindow()
						.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);

				Button yesButton = (Button) dialog
						.findViewById(R.id.imageviewYes);
				Button noButton = (Button) dialog
						.findViewById(R.id.imageviewNo);
				yesButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The progress dialog is created before the task starts so that
						// SaveTask.onPostExecute can dismiss it.
						progressDialog = new ProgressDialog(Player.this
								, R.style.AppCompatAlertDialogStyle);
						progressDialog.setTitle("Please Wait");
						progressDialog.setMessage("Saving Photo In Phone...");
						progressDialog.setIndeterminate(false);
						progressDialog.setCancelable(false);
						progressDialog.show();
						// getFinalBitmap is called again here, so the saved image reflects the
						// canvas at the moment Yes is pressed, not when the dialog opened.
						new Player.SaveTask(Player.this, stickerView.getFinalBitmap()).execute();
						dialog.dismiss();
					}
				});

				noButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

			} else {
				Toast.makeText(Player.this, "Please Add photo and create collage !!!",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Handles results from three child screens: 500 adds the TextDefaults.bitmap sticker, 1001
	 * adds a list of sticker resources, and 1100 adds an image from a file path. Any result other
	 * than OK sets this activity's own result to cancelled.
	 */
	@Override
	public void onActivityResult(int requestcode, int resultcode, Intent intent) {
		if (resultcode == Activity.RESULT_OK) {

			if (requestcode == 500) {
				try {
					if (TextDefaults.bitmap != null) {
						// TextDefaults.bitmap is static and set by another screen. It is added as
						// it is and centred like any other sticker.
						stickerView.images.add(new ImageItem(TextDefaults.bitmap, getResources()));
						int[] points = {stickerView.getWidth() / 2 - TextDefaults.bitmap.getWidth() / 2,
								stickerView.getHeight() / 2 - TextDefaults.bitmap.getHeight() / 2};
						stickerView.placeLastItem(this, true, points);
						stickerView.invalidate();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestcode == 1001) {
				// Each entry is a drawable resource id. Every one that decodes is appended and
				// centred, and the view is redrawn once after the loop.
				ArrayList<Integer> stickePathList = intent
						.getIntegerArrayListExtra("StickerpathList");
				if (stickePathList != null) {
					for (int i = 0; i < stickePathList.size(); i++) {
						Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickePathList.get(i));
						if (bitmap != null) {
							stickerView.images.add(new ImageItem(bitmap, getResources()));
							int[] points = {stickerView.getWidth() / 2 - bitmap.getWidth() / 2,
									stickerView.getHeight() / 2 - bitmap.getHeight() / 2};
							stickerView.placeLastItem(Player.this, true, points);
						}
					}
					stickerView.invalidate();
				}
			} else if (requestcode == 1100) {
				// Exceptions while reading the path or decoding are printed and do not end the
				// activity.
				if (resultcode == Activity.RESULT_OK && intent != null) {
					try {
						String textimgurl = intent.getStringExtra("textimgurl");
						if (textimgurl != null) {
							addStickerFromFile(textimgurl);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	public void onClickAddSticker(View view) {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
		}

		// Each call builds a new sticker dialog. The grid adapter gets this activity as its
		// listener, so a tap reaches onStickerSelected, which adds the sticker and dismisses the
		// dialog.
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.c9523);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
		// The adapter starts on the AppConstants.stickers set, and each category icon below gets a
		// listener built with this activity.
		stickerAdapter = new StickerAdapter(this, R.layout.c9529, AppConstants.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
		snapIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
		loveIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
		emoticonIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
		foodIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
		flowerIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
		handIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
		comicIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
		vectorIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
		flagIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
		festivalIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

		emojiIcon.setOnClickListener(new ColorStyleClickListener(Player.this));
		snapIcon.setOnClickListener(new ShadowColorClickListener(Player.this));
		loveIcon.setOnClickListener(new ItalicStyleClickListener(Player.this));
		emoticonIcon.setOnClickListener(new BoldItalicClickListener(Player.this));
		foodIcon.setOnClickListener(new StrikeClickListener(Player.this));
		flowerIcon.setOnClickListener(new AlignRightClickListener(Player.this));
		handIcon.setOnClickListener(new TextAlignClickListener(Player.this));
		comicIcon.setOnClickListener(new PlayerModeHClickListener(Player.this));
		vectorIcon.setOnClickListener(new PlayerModeIClickListener(Player.this));
		flagIcon.setOnClickListener(new PlayerModeOneClickListener(Player.this));
		festivalIcon.setOnClickListener(new PlayerModeTwoClickListener(Player.this));

		stickerDialog.show();
	}
}
