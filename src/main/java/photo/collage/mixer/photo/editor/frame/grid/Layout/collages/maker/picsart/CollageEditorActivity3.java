/*
 * Runs the collage editing screen around one CollageEditorView: it sets the frame bitmap, places a
 * numbered anchor in each frame cell and puts a shadowed texture behind the frame. Users then add
 * photos, stickers, text and freehand strokes, and the view is captured to a bitmap that is saved
 * in the background. onClick toggles the tool panels and hides the others whenever one opens, and
 * handleBack closes an open panel before it leaves the screen. Photos come back through
 * onActivityResult request codes and async tasks. These map frame layout points and segments into
 * view coordinates with mapToCanvas, which also stores the scaleX and scaleY that the path
 * building after it reads.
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
import android.view.ViewGroup;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import collage.editor.AlignButtonClickListener;
import app.text.editor.AlphaThreeOptionListener;
import app.text.editor.ApplyFilterClickListener;
import app.text.editor.BetaThreeOptionListener;
import app.text.editor.BrushStroke;
import app.text.editor.CollageApp;
import app.text.editor.DeltaThreeOptionListener;
import app.text.editor.FilterJClickListener;
import app.text.editor.FilterKClickListenerAlt;
import app.text.editor.FilterMode;
import app.text.editor.FocusLostDismissListener;
import app.text.editor.FontListAdapter;
import app.text.editor.FontListSelectListener3;
import app.text.editor.FontListSelectListener8;
import app.text.editor.FontPanelShowAltListener;
import app.text.editor.StickerItem;
import app.text.editor.FrameLayoutProvider;
import app.text.editor.GammaThreeOptionListener;
import app.text.editor.ImageItem;
import app.text.editor.KeyboardToggleListener2;
import app.text.editor.PatternSwatchBuilderAlt;
import app.text.editor.SelectStyleDPrimary;
import app.text.editor.SelectStyleESecondary;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerConfig;
import collage.editor.StickerEmojiClickListener;
import app.text.editor.StickerListener;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;
import app.text.editor.StorageUtils;
import app.text.editor.StylePanelShowListener;
import app.text.editor.TextDoneClickListener;
import app.text.editor.TextFocusKeyboardListener;
import app.text.editor.TextItem;
import app.text.editor.TextSizeSeekListener;
import app.collage.ui.listeners.SpaceLimitTextWatcher;
import collage.editor.TextureButtonClickListener;
import app.text.editor.TouchGestureHandler;
import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.TextDefaults;
import app.util.CollageUtils;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.mixer.CollageActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the view's tap and button listener and as the sticker listener. Its public fields are
 * shared with the helper listener classes that receive this activity in their constructors.
 */
public class CollageEditorActivity3 extends Activity implements View.OnClickListener,
		CollageEditorView.OnTapListener, CollageEditorView.OnButtonClickListener,
		StickerListener {

	/**
	 * Background color of the text input, set by onColorChanged; it is reset to the transparent
	 * value when that method gets the "#123123" color.
	 */
	public int backgroundColor;
	/**
	 * Effects working folder, created in onCreate if it does not exist.
	 */
	public static File tempDir;

	public EditText editText;
	public CollageEditorView magicView;
	public Dialog textDialog, stickerDialog;
	public LinearLayout textContainer;

	/**
	 * Holds the display size from Display.getSize rather than a touch position; it bounds
	 * mapToCanvas and the size of loaded photos.
	 */
	public Point touchPoint;
	/**
	 * Display density, used to size new text (35 dp).
	 */
	public float density;
	/**
	 * Supplies the per-frame cell points by frame id; the matching segments come from the static
	 * FrameLayoutProvider.getSegments.
	 */
	public FrameLayoutProvider frameLayouts;
	public ProgressDialog progressDialog;
	/**
	 * Absolute path of the last mirrored PNG written by FlipPhotoTask.
	 */
	public String savedPath;
	/**
	 * Outcome of the last FlipPhotoTask write, checked before FlipDoneTask is chained.
	 */
	public boolean saveSucceeded;
	/**
	 * Interstitial ad; when it closes, the next one is requested again.
	 */
	public InterstitialAd interstitialAd;
	public int frameType;
	public LinearLayout texturesLayout;
	public Bitmap frameBitmap;
	/**
	 * Marker bitmap drawn at each frame cell that still needs a photo.
	 */
	public Bitmap addPhotoBitmap;
	/**
	 * Texture drawable chosen at random in onCreate and reused by onTabChanged, so the texture
	 * stays the same when the frame changes.
	 */
	public int textureResId;
	/**
	 * Unmirrored photo loaded by ShareImageListener; FlipPhotoTask recycles it and clears it after
	 * writing.
	 */
	public Bitmap flipBitmap;
	public AdView adView;
	public TextItem currentText;
	public TouchGestureHandler.TouchState touchHandler;
	public StickerRowAdapter helper;
	public StickerRowAdapterWithDefaults defaultsAdapter;

	/**
	 * Reads the size from the resource display metrics. Unlike touchPoint it never calls
	 * Display.getSize.
	 */
	public static Point getScreenSize(CollageEditorActivity3 activity) {

		final Resources resources = activity.getResources();
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	/**
	 * Builds the screen in this order: ads, working folders, the frame from the intent, stroke
	 * settings, the texture strip, the screen size, the frame bitmap, the anchors, and the
	 * textured background. loadTextureMask reads magicView's image, so the frame must be set
	 * before the background is built.
	 */
	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.c8523);
		// The initialization callback is empty; the banner request below does not wait for it.
		AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		adView = findViewById(R.id.adView);
		AdRequest adRequest = CollageUtils.buildAdRequest();
		adView.loadAd(adRequest);

		backgroundColor = 000000;
		StorageUtils.useCache = true;
		// onAdClosed calls showInterstitialAd, which only loads the next ad, so a closed
		// interstitial is replaced for the next save.
		interstitialAd = new InterstitialAd(CollageEditorActivity3.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				showInterstitialAd(CollageEditorActivity3.this);
			}
		});

		loadInterstitialAd();
		frameLayouts = new FrameLayoutProvider();

		// Create the working folders
		tempDir = new File(StorageUtils.effectsDirectory);
		// The return value of mkdirs is ignored, here and for the cache folder.
		if (!tempDir.exists())
			tempDir.mkdirs();
		File cachedir = new File(StorageUtils.cacheDirectory);
		if (!cachedir.exists())
			cachedir.mkdirs();

		frameContainer = findViewById(R.id.includestyle);

		// A frameId of 0 means no frame was passed, and then no frame bitmap is decoded below.
		frameId = 0;

		final Bundle extras = getIntent().getExtras();
		// "type" is read only when a "frame" extra is present; otherwise both values keep their
		// defaults.
		if (extras != null && extras.containsKey("frame")) {
			frameType = extras.getInt("type");

			frameId = extras.getInt("frame");

		}

		magicView = findViewById(R.id.clgmagicview);
		magicView.setOnTapListener(this);
		magicView.setOnButtonClickListener(this);

		// The stroke color comes from key "color_1", the same key that openColorPicker writes when
		// usePrimaryColor is false.
		final int defaultColor = PreferenceManager.getDefaultSharedPreferences(
				CollageEditorActivity3.this).getInt("color_1",
				-845543);
		magicView.strokeColor = defaultColor;
		magicView.strokePaint.setColor(defaultColor);
		magicView.invalidate();

		strokeSeekBar = findViewById(R.id.dummy2);
		strokeSeekBar.setMax(50);
		strokeSeekBar.setProgress(10);
		// Progress runs from 0 to 50 with a floor of 10 on the applied width: progress 4 gives
		// width 10, and progress 25 gives 25.
		strokeSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(final SeekBar seekBar,
												  final int progress, final boolean userInitiated) {

						strokeWidth = progress > 10 ? progress : 10;
						magicView.strokeWidth = strokeWidth;
						magicView.strokePaint.setStrokeWidth(strokeWidth);
						magicView.invalidate();
					}

					@Override
					public void onStartTrackingTouch(final SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(final SeekBar seekBar) {
					}
				});

		textureContainer = findViewById(R.id.includetexture);

		stickerContainer = findViewById(R.id.includesticker);
		stickerTextTypesContainer = findViewById(R.id.includestickertexttypes);

		final LinearLayout filterElemsLayout = findViewById(R.id.lintextures);
		texturesLayout = filterElemsLayout;
		// Clearing first keeps the strip from holding duplicate rows when this runs again.
		if (texturesLayout != null)
			texturesLayout.removeAllViews();

		final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each row's view id is its index in CollageApp.textureResIds, so the click listener can
		// map the clicked view back to a texture through its id.
		for (int i = 0; i < CollageApp.textureResIds.length; i++) {
			final RelativeLayout filterElem = (RelativeLayout) layoutInflater
					.inflate(R.layout.c9516, null);
			filterElem.setId(i);
			filterElem.setOnClickListener(new ApplyFilterClickListener(this));
			final ImageView filterImage = filterElem
					.findViewById(R.id.imageView9);
			filterImage
					.setImageResource(CollageApp.textureResIds[i]);
			texturesLayout.addView(filterElem);
		}
		textureContainer.setVisibility(View.GONE);

		drawContainer = findViewById(R.id.meaningless3);

		final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		final Point screenSize = new Point();

		// Display.getSize is missing on old platform levels and throws NoSuchMethodError; the
		// deprecated getWidth and getHeight are the fallback there.
		try {
			display.getSize(screenSize);
		} catch (final NoSuchMethodError ignore) {
			screenSize.x = display.getWidth();
			screenSize.y = display.getHeight();
		}

		this.touchPoint = screenSize;

		// With inScaled false the bitmap keeps the resource's own pixel size, without density
		// scaling, like the frame decoded below.
		addPhotoBitmap = decodeResourceBitmap(R.drawable.addphoto,
				false);

		if (frameId != 0) {
			frameBitmap = decodeResourceBitmap(frameId, false);
			magicView.image = frameBitmap;
			magicView.invalidate();
			magicView.invalidate();
		}

		editText = findViewById(R.id.textEdit);
		editText.addTextChangedListener(new SpaceLimitTextWatcher(this, editText));
		editText.setOnFocusChangeListener(new FocusLostDismissListener(this));

		// Starts each session with an empty list of paths.
		CollageEditorActivity3.this.pathList.clear();

		textContainer = findViewById(R.id.incudetext);
		// INVISIBLE keeps the text panel's layout space, whereas the other panels are hidden with
		// GONE.
		textContainer.setVisibility(View.INVISIBLE);

		// onTabChanged rebuilds the anchors for a chosen frame from this same origin and dot
		// bitmap, so the list starts empty here.
		magicView.frameIndex = frameId;
		magicView.dotBitmap = addPhotoBitmap;
		magicView.origin = touchPoint;
		magicView.anchors.clear();

		density = getResources().getDisplayMetrics().density;

		// Draws one random texture; text_font_12 is swapped for texture_final_1 so it is never
		// used as the background.
		textureResId = CollageApp.textureResIds[new Random().nextInt(CollageApp.textureResIds.length)];

		if (textureResId == R.drawable.text_font_12) {
			textureResId = R.drawable.texture_final_1;
		}

		// The texture is cut to the frame's size first, and then a blurred black shadow is added
		// behind it.
		final Bitmap wt = createShadowBitmap(loadTextureMask(textureResId));
		magicView.setImages(wt);
		magicView.invalidate();

		// Fills the frame swatch row, with this activity as the listener for the choice.
		PatternSwatchBuilderAlt.populate(this, (LinearLayout) findViewById(R.id.linear_frame), this);
	}

	/**
	 * Returns a bitmap the size of the original. The blurred alpha mask from extractAlpha is
	 * painted black at the offset it reports, and the original is drawn over it at 0,0, so only
	 * the part of the blur that lies outside the opaque shape shows as a shadow. Any blur beyond
	 * the bitmap's edges is clipped off.
	 */
	public Bitmap createShadowBitmap(final Bitmap originalBitmap) {
		final Bitmap shadowBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		final Canvas canvas = new Canvas(shadowBitmap);
		canvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		final Paint shadowPaint = new Paint();
		// The 15-pixel SOLID blur keeps the shape's inside solid and blurs only outward from its
		// edges.
		final int blurRadius = 15;
		shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));

		final int[] offsetXY = new int[2];
		final Bitmap mask = originalBitmap.extractAlpha(shadowPaint, offsetXY);

		final Paint paint = new Paint();
		paint.setColor(0xFF000000);
		canvas.drawBitmap(mask, offsetXY[0], offsetXY[1], paint);
		// The mask is needed only for this one draw, so it is recycled straight away.
		mask.recycle();

		canvas.drawBitmap(originalBitmap, 0, 0, null);
		return shadowBitmap;
	}

	/**
	 * Stretches the texture drawable to the current frame image's pixel size. It then clears every
	 * texture pixel whose frame pixel is exactly 0 (transparent black), so the texture shows only
	 * where the frame has content. Any other value, even opaque black, keeps the texture pixel.
	 */
	public Bitmap loadTextureMask(final int textureId) {
		final Bitmap mask = magicView.getImage();

		final Rect bounds = new Rect(0, 0, mask.getWidth(), mask.getHeight());
		// The cast needs the resource to be a bitmap drawable; any other drawable type throws
		// ClassCastException.
		final BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(textureId);
		final Bitmap textureBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);

		// Draw the texture into the bitmap
		final Canvas canvas = new Canvas(textureBitmap);
		drawable.setBounds(bounds);
		drawable.draw(canvas);

		// Prepare arrays to store pixel data
		final int[] maskPixels = new int[bounds.width() * bounds.height()];
		final int[] texturePixels = new int[bounds.width() * bounds.height()];

		// Both arrays use the frame width as stride, so index i refers to the same pixel in each.
		mask.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		textureBitmap.getPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

		// Apply mask by comparing pixels
		for (int i = 0; i < maskPixels.length; ++i) {
			// Only an exact 0 clears the pixel; a fully transparent pixel that has color bits
			// stays textured.
			if (maskPixels[i] == 0) {
				texturePixels[i] = 0;
			}
		}

		// Writes the masked pixels back into the texture bitmap that is returned.
		textureBitmap.setPixels(texturePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return textureBitmap;
	}

	/**
	 * Switches to the frame with resource id selectedResId; picking the current frame does
	 * nothing. It rebuilds the anchors and the texture for the new frame, then re-lays the
	 * existing non-sticker photos into the new cells in order, so the first photo goes to cell 1
	 * and so on. Stickers stay where they are.
	 */
	@Override
	public void onTabChanged(final int selectedResId) {

		if (frameId != selectedResId) {
			frameId = selectedResId;

			final CollageEditorView view = magicView;
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = true;
			// The frame is decoded with inScaled false here, like the first frame in onCreate
			// (decodeResourceBitmap with scaled false), so both paths give the same pixel sizes.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inScaled = false;
			final Bitmap frame = BitmapFactory.decodeResource(getResources(), selectedResId, options);

			// Rebuild the frame cells for the new layout
			view.frameIndex = frameId;
			// Each cell point from the view's mask provider is mapped around view.origin to screen
			// space and gets one anchor carrying the add-photo dot.
			final float[][] cells = view.maskProvider.getPoints(view.frameIndex);
			final ArrayList<StickerItem> cellList = new ArrayList<StickerItem>();
			for (int i = 0; i < cells.length; i++) {
				final PointF point = view.mapToScreen(view.origin, cells[i][0], cells[i][1]);
				final StickerItem cell = new StickerItem(view.dotBitmap, point.x, point.y);
				// Cell numbers are 1-based. selectedIndex follows the same numbering, which is why
				// callers index pts, segs and anchors with selectedIndex - 1.
				cell.state = i + 1;
				cellList.add(cell);
			}
			// The anchor list is replaced as a whole, and anchorsLoaded is set so the view can
			// tell the anchors are ready.
			view.anchors.clear();
			view.anchors.addAll(cellList);
			view.anchorsLoaded = true;
			// The old frame bitmap is recycled before the new one is assigned; System.gc only asks
			// the runtime to collect.
			if (view.image != null && !view.image.isRecycled()) {
				view.image.recycle();
				view.image = null;
				System.gc();
			}
			view.image = frame;
			view.invalidate();
			// The texture is masked again against the new frame, whose size may differ from the
			// old one.
			magicView.setImages(createShadowBitmap(loadTextureMask(textureResId)));

			final int resId = frameId;
			// pts and segs are keyed by frame id; index k matches both anchors.get(k) and the k-th
			// cell.
			float pts[][] = frameLayouts.getPoints(resId);
			float segs[][][] = FrameLayoutProvider.getSegments(resId);
			// Snapshot taken before the photos are removed below, so they can be re-added in their
			// old order.
			final ArrayList<Object> old = new ArrayList<Object>(magicView.getPhoto());

			// Drop the photos that are not fixed; they are laid out again below
			for (int i = 0; i < magicView.elements.size(); i++) {
				// Removes non-sticker photos in place; i-- keeps the index on the element that
				// slid down. With [photo A, photo B, sticker], A is removed at 0, i returns to 0,
				// and B is checked next.
				if (magicView.elements.get(i) instanceof ImageItem && !((ImageItem) magicView.elements.get(i)).isSticker) {
					magicView.elements.remove(i);
					i--;
				}
			}

			// k counts placed photos. Once k reaches segs.length, the remaining photos are not
			// added back: with 5 photos and a 3-cell frame, photos 4 and 5 drop out of elements.
			for (int i = 0, k = 0; i < old.size(); i++) {

				if (old.get(i) instanceof ImageItem) {
					ImageItem img = (ImageItem) old.get(i);

					if (!img.isSticker) {
						if (k < segs.length) {

							float width = 0;
							float height = 0;

							final float x = pts[k][0];
							final float y = pts[k][1];
							// A zero-size rect at the cell point. mapToCanvas must run before the
							// loop because it sets the scaleX and scaleY the path uses.
							final RectF intent = new RectF(x - width, y - height, x + width, y + height);
							final RectF real = mapToCanvas(touchPoint, intent);
							final Path path = new Path();

							// The first point starts the outline and the rest are joined with
							// lines, each scaled and offset by imageBounds. For example, point
							// (100, 50) with scale 2 and bounds left 10, top 20 maps to (210,
							// 120).
							for (int j = 0, l = segs[k].length, lim = l; j < lim; j++) {

								if (j == 0) {
									path.moveTo(segs[k][j][0] * scaleX + magicView.imageBounds.left,
											segs[k][j][1] * scaleY + magicView.imageBounds.top);
								} else {
									path.lineTo(segs[k][j][0] * scaleX + magicView.imageBounds.left,
											segs[k][j][1] * scaleY + magicView.imageBounds.top);
								}
							}
							// needsInit false marks the item as already placed, and
							// updateElementShape then gives it the mapped rect and clip path.
							img.needsInit = false;
							magicView.elements.add(img);
							magicView.updateElementShape(getBaseContext(), real, path);
							// Flags the cell's anchor as filled, using the same zero-based k as
							// the points.
							magicView.anchors.get(k).flipped = true;
							magicView.invalidate();
							k++;
						}
					}
				}
			}

			magicView.invalidate();
		}
	}

	/**
	 * When true, a sticker choice clears the view's selection instead of adding a sticker.
	 */
	public boolean undo;

	/**
	 * The tag's string is used as an asset path for Typeface.createFromAsset. textInput is
	 * assigned only when the text dialog is built, so this must come after it.
	 */
	@Override
	public void onItemSelected(final Object tag) {

		final Typeface tf = Typeface.createFromAsset(getAssets(),
				tag.toString());
		textInput.setTypeface(tf);
	}

	/**
	 * Sets the text background color in three ways: "#f2f1f0" opens a picker starting at red,
	 * "#123123" means transparent, and any other color is applied directly. Each path resets the
	 * opacity bar to its full 255.
	 */
	@Override
	public void onColorChanged(final int color) {
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					CollageEditorActivity3.this, Color.RED, true,
					new AmbilWarnaDialog.OnAmbilWarnaListener() {

						@Override
						public void onOk(AmbilWarnaDialog dialog,
									  int color) {
							backgroundColor = color;
							textInput.setBackgroundColor(color);
						}

						@Override
						public void onCancel(AmbilWarnaDialog dialog) {
						}
					});
			dialog.show();

		} else if (Color.parseColor("#123123") == color) {
			backgroundColor = Color.TRANSPARENT;
			textInput.setBackgroundColor(backgroundColor);

		} else {
			backgroundColor = color;
			textInput.setBackgroundColor(color);
		}
		opacitySeekBar.setProgress(255);
	}

	/**
	 * Decodes the sticker resource at full size, adds it as an unlocked sticker and lets
	 * refreshLastElement place it, then closes the sticker dialog built in onClick.
	 */
	@Override
	public void onStickerSelected(final int resId) {
		if (undo) {
			magicView.clearSelection();
		} else {
			ImageItem img = new ImageItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
			magicView.elements.add(img);
			img.locked = false;
			img.isSticker = true;
			magicView.getImage().getWidth();
			magicView.getImage().getHeight();
			magicView.refreshLastElement(this, true);
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		magicView.invalidate();
	}

	/**
	 * Sets the text input's color; the "#123123" value opens a picker that starts at red, and any
	 * other value is applied directly.
	 */
	@Override
	public void onAlignChanged(final int color) {

		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					CollageEditorActivity3.this, Color.RED, true,
					new AmbilWarnaDialog.OnAmbilWarnaListener() {
						@Override
						public void onOk(AmbilWarnaDialog dialog,
									  int color) {
							textInput.setTextColor(color);
						}

						@Override
						public void onCancel(AmbilWarnaDialog dialog) {
						}
					});
			dialog.show();

		} else {
			textInput.setTextColor(color);
		}

	}

	/**
	 * Uses editText's window token, so the keyboard is hidden only for that window.
	 */
	public static void hideKeyboard(CollageEditorActivity3 editor) {
		InputMethodManager imm = (InputMethodManager) editor
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editor.editText.getWindowToken(), 0);
	}

	/**
	 * Same as hideKeyboard, for any context and view.
	 */
	public static void hideKeyboardFrom(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Size changes from the listener have no effect here.
	 */
	@Override
	public void onSizeChanged(final int progress) {
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	public void onClickBack(View view) {
		handleBack();
	}

	/**
	 * Switches off freehand drawing first, then closes the first visible panel in a fixed order:
	 * text, draw, texture, sticker, text types, then frames. Only when none is visible does the
	 * activity handle back itself.
	 */
	public final void handleBack() {
		magicView.freehandMode = false;
		magicView.freehandMode = false;

		if (textContainer.isShown()) {
			textContainer.setVisibility(View.GONE);
			return;
		}
		if (drawContainer.isShown()) {
			drawContainer.setVisibility(View.GONE);
			return;
		}
		if (textureContainer.isShown()) {
			textureContainer.setVisibility(View.GONE);
			return;
		}
		if (stickerContainer.isShown()) {
			stickerContainer.setVisibility(View.GONE);
			return;
		}
		if (stickerTextTypesContainer.isShown()) {
			stickerTextTypesContainer.setVisibility(View.GONE);
			return;
		}
		if (frameContainer.isShown()) {
			frameContainer.setVisibility(View.GONE);
			return;
		}

		super.onBackPressed();

	}

	/**
	 * Deletes the dcim temp folder under StickerConfig.collageTag; any failure is swallowed so the
	 * ad and the activity are still torn down.
	 */
	@Override
	public void onDestroy() {
		try {
			AdsInitializer.deleteDirectory(
					Environment.getExternalStorageDirectory() + "/dcim/"
							+ StickerConfig.collageTag + "/temp");
		} catch (Exception e) {
		}
		// The banner follows the activity lifecycle: pause, resume and destroy are passed on when
		// it exists.
		if (adView != null)
			adView.destroy();
		super.onDestroy();

	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

		if (adView != null)
			adView.resume();

	}

	/**
	 * Last applied brush width after the floor of 10.
	 */
	public int strokeWidth;
	public ImageView textDoneButton;
	public ImageView textureButton;
	public ImageView colorButton;
	public ImageView alignButton;
	public ImageView fontButton;
	public ImageView keyboardButton;
	/**
	 * Tool panels toggled by onClick; opening one hides the others.
	 */
	public View drawContainer;
	public View textureContainer;
	public View frameContainer;
	public View stickerContainer;
	public LinearLayout stickerTextTypesContainer;

	/**
	 * Draws the view at its current size onto a new ARGB bitmap. Bitmap.createBitmap throws for a
	 * zero width or height, so the view must already be laid out.
	 */
	public final Bitmap captureCollage() {
		Bitmap returnedBitmap = Bitmap.createBitmap(magicView.getWidth(), magicView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		magicView.draw(canvas);
		return returnedBitmap;
	}

	/**
	 * Dispatches on the clicked view id. Each tool button either closes its own panel or hides the
	 * others and opens its own, and it sets freehandMode so that only the drawing controls leave
	 * drawing on.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(final View c) {
		if (c.getId() == R.id.imgdrawclick) {

			// Opening the draw panel turns freehand drawing on; tapping the button again turns it
			// off and hides the panel.
			if (false == drawContainer.isShown()) {
				magicView.freehandMode = true;

				textContainer.setVisibility(View.GONE);
				textureContainer.setVisibility(View.GONE);
				stickerContainer.setVisibility(View.GONE);
				stickerTextTypesContainer.setVisibility(View.GONE);
				frameContainer.setVisibility(View.GONE);
				drawContainer.setVisibility(View.VISIBLE);

				drawContainer.

						startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.end_top));

			} else {
				magicView.freehandMode = false;
				drawContainer.setVisibility(View.GONE);
			}
		} else if (c.getId() == R.id.imgstickerclick) {
			magicView.freehandMode = false;

			// The sticker dialog is rebuilt on every open, with a fresh grid adapter and fresh
			// listeners on the category buttons.
			if (stickerContainer.getVisibility() == View.VISIBLE) {
				stickerContainer.setVisibility(View.GONE);
			} else {
				textContainer.setVisibility(View.GONE);
				stickerTextTypesContainer.setVisibility(View.GONE);
				textureContainer.setVisibility(View.GONE);
				drawContainer.setVisibility(View.GONE);
				frameContainer.setVisibility(View.GONE);

				stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.c9523);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				stickerGrid = stickerDialog.findViewById(R.id.gridviewstickers);
				stickerAdapter = new StickerAdapter(CollageEditorActivity3.this,R.layout.c9529, FilterMode.stickerResIds, this);
				stickerGrid.setAdapter(stickerAdapter);

				this.stickerEmoji = stickerDialog.findViewById(R.id.imgstickeremoji);
				this.stickerSnap = stickerDialog.findViewById(R.id.imgstickersnap);
				this.stickerLove = stickerDialog.findViewById(R.id.imgstickerlove);
				this.stickerEmoticon = stickerDialog.findViewById(R.id.imgstickeremoticon);
				this.stickerFood = stickerDialog.findViewById(R.id.imgstickerfood);
				this.stickerFlower = stickerDialog.findViewById(R.id.imgstickerflower);

				this.stickerHand = stickerDialog.findViewById(R.id.imgstickerhand);
				this.stickerComic = stickerDialog.findViewById(R.id.imgstickercomic);
				this.stickerVector = stickerDialog.findViewById(R.id.imgstickervector);
				this.stickerFlag = stickerDialog.findViewById(R.id.imgstickerflag);
				this.stickerFestival = stickerDialog.findViewById(R.id.imgstickerfestival);

				// Each category button gets a listener holding this activity; the grid's picks
				// come back through onStickerSelected.
				this.stickerEmoji.setOnClickListener(new StickerEmojiClickListener(this));
				this.stickerSnap.setOnClickListener(new FontListSelectListener3(this));
				this.stickerLove.setOnClickListener(new FontListSelectListener8(this));
				this.stickerEmoticon.setOnClickListener(new SelectStyleDPrimary(this));
				this.stickerFood.setOnClickListener(new SelectStyleESecondary(this));
				this.stickerFlower.setOnClickListener(new AlphaThreeOptionListener(this));

				this.stickerHand.setOnClickListener(new BetaThreeOptionListener(this));
				this.stickerComic.setOnClickListener(new GammaThreeOptionListener(this));
				this.stickerVector.setOnClickListener(new DeltaThreeOptionListener(this));
				this.stickerFlag.setOnClickListener(new FilterJClickListener(this));
				this.stickerFestival.setOnClickListener(new FilterKClickListenerAlt(this));

				stickerDialog.show();
			}
		} else if (c.getId() == R.id.imageViewDoneEmoji) {
			stickerContainer.setVisibility(View.GONE);
		} else if (c.getId() == R.id.imgclgclick) {
			magicView.freehandMode = false;
			if (frameContainer.getVisibility() == View.VISIBLE) {
				frameContainer.setVisibility(View.GONE);
			} else {
				textContainer.setVisibility(View.GONE);
				stickerTextTypesContainer.setVisibility(View.GONE);
				textureContainer.setVisibility(View.GONE);
				drawContainer.setVisibility(View.GONE);
				stickerContainer.setVisibility(View.GONE);

				frameContainer.setVisibility(View.VISIBLE);
				frameContainer.

						startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.end_top));
			}

		} else if (c.getId() == R.id.imgtextureclick) {

			// Toggles the texture strip; the animation starts before the visibility changes, and
			// the other panels are hidden.
			magicView.freehandMode = false;
			if (textureContainer.getVisibility() == View.VISIBLE) {
				textureContainer.setVisibility(View.GONE);
			} else {
				textureContainer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.end_top));

				textContainer.setVisibility(View.GONE);
				stickerContainer.setVisibility(View.GONE);
				stickerTextTypesContainer.setVisibility(View.GONE);
				frameContainer.setVisibility(View.GONE);
				textureContainer.setVisibility(View.VISIBLE);
				drawContainer.setVisibility(View.GONE);
			}

		} else if (c.getId() == R.id.ingtexuredone) {
			// The texture done button only hides the strip.
			textureContainer.setVisibility(View.GONE);
		} else if (c.getId() == R.id.imgtextclick) {
			// Opening text builds a new full-screen dialog each time and rebinds every text
			// control field, such as textInput and opacitySeekBar, to that dialog's views.
			magicView.freehandMode = false;
			if (textContainer.getVisibility() == View.VISIBLE) {
				textContainer.setVisibility(View.GONE);
			} else {
				stickerTextTypesContainer.setVisibility(View.GONE);
				textureContainer.setVisibility(View.GONE);
				stickerContainer.setVisibility(View.GONE);
				frameContainer.setVisibility(View.GONE);
				drawContainer.setVisibility(View.GONE);

				textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

				textDialog.setContentView(R.layout.c9532);
				textDialog.setCancelable(true);
				textDialog.setCanceledOnTouchOutside(true);
				textDialog.show();
				RelativeLayout rl = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
				ViewGroup.LayoutParams params = rl.getLayoutParams();
				// The text grid's layout height is set to half of CollageApp.screenHeight.
				params.height = CollageApp.screenHeight / 2;

				keyboardButton = (ImageView) textDialog
						.findViewById(R.id.imgkeyboard);
				fontButton = (ImageView) textDialog
						.findViewById(R.id.imgfont);
				colorButton = (ImageView) textDialog
						.findViewById(R.id.imgcolor);
				textureButton = (ImageView) textDialog
						.findViewById(R.id.imgtexture);
				alignButton = (ImageView) textDialog
						.findViewById(R.id.imgalighment);
				textDoneButton = (ImageView) textDialog
						.findViewById(R.id.imgtextdones);
				textInput = (BackAwareEditText) textDialog
						.findViewById(R.id.customedittext);
				fontGrid = (GridView) textDialog
						.findViewById(R.id.gridviewfont);
				colorGrid = (GridView) textDialog
						.findViewById(R.id.gridviewcolor);
				freeColorGrid = (GridView) textDialog
						.findViewById(R.id.girdviewfreecolor);
				colorLayout = (LinearLayout) textDialog
						.findViewById(R.id.lintextcolor);
				opacitySeekBar = (SeekBar) textDialog
						.findViewById(R.id.seektextopocity);
				// Centered text, with focus requested so the keyboard can be shown below.
				textInput.setGravity(Gravity.CENTER);
				textInput.setOnFocusChangeListener(new TextFocusKeyboardListener(this));
				textInput.requestFocus();
				opacitySeekBar
						.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

				textDoneButton.setOnClickListener(new TextDoneClickListener(this));
				textureButton.setOnClickListener(new TextureButtonClickListener(this));
				alignButton.setOnClickListener(new AlignButtonClickListener(this));
				colorButton.setOnClickListener(new StylePanelShowListener(this));
				fontButton.setOnClickListener(new FontPanelShowAltListener(this));
				keyboardButton
						.setOnClickListener(new KeyboardToggleListener2(this));

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Forces the soft keyboard to show for typing straight away.
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);

			}

		} else if (c.getId() == R.id.imgphototextclick) {
			// Opens CollageActivity with request code 500; its result is added as a sticker in
			// onActivityResult.
			magicView.freehandMode = false;

			stickerTextTypesContainer.setVisibility(View.GONE);
			textureContainer.setVisibility(View.GONE);
			stickerContainer.setVisibility(View.GONE);
			frameContainer.setVisibility(View.GONE);
			drawContainer.setVisibility(View.GONE);
			Intent i = new Intent(CollageEditorActivity3.this, CollageActivity.class);
			startActivityForResult(i, 500);

		} else if (c.getId() == R.id.dummy8) {
			magicView.freehandMode = true;
			if (magicView.strokes.size() > 0) {
				// Undo moves the newest stroke from strokes onto undoneStrokes, and redo below moves
				// it back. Each button does nothing when its list is empty.
				magicView.undoneStrokes.add((BrushStroke) CollageUtils.removeFromEnd(magicView.strokes, -1));
				magicView.invalidate();
			}
		} else if (c.getId() == R.id.dummy10) {
			// Redo: moves the newest undone stroke back onto strokes.
			magicView.freehandMode = true;
			if (magicView.undoneStrokes.size() > 0) {
				magicView.strokes.add((BrushStroke) CollageUtils.removeFromEnd(magicView.undoneStrokes, -1));
				magicView.invalidate();
			}
		} else if (c.getId() == R.id.dummy12) {
			// Closes the draw panel and stops freehand drawing.
			magicView.freehandMode = false;

			if (this.drawContainer.isShown()) {
				drawContainer.setVisibility(View.GONE);
			}
		} else if (c.getId() == R.id.dummy4) {
			// Toggles the brush size bar, using INVISIBLE so the panel keeps its layout.
			magicView.freehandMode = true;
			if (strokeSeekBar.isShown())
				strokeSeekBar.setVisibility(View.INVISIBLE);
			else
				strokeSeekBar.setVisibility(View.VISIBLE);
		} else if (c.getId() == R.id.dummy6) {
			// usePrimaryColor false makes openColorPicker edit "color_1", the brush color.
			magicView.freehandMode = true;
			usePrimaryColor = false;

			openColorPicker();
		} else if (c.getId() == R.id.imageViewDone) {
			// Adds the typed text at the screen center in the "color_2" color; empty text only
			// shows a toast, but the panel still closes.
			magicView.freehandMode = false;
			final String text = editText.getText().toString();
			if (TextUtils.isEmpty(text)) {
				Toast.makeText(CollageEditorActivity3.this, "Please Add Text",
						Toast.LENGTH_SHORT).show();
			} else {
				final int x = this.touchPoint.x / 2;
				final int y = this.touchPoint.y / 2;
				final Resources resources = getResources();

				final int color = PreferenceManager
						.getDefaultSharedPreferences(
								CollageEditorActivity3.this).getInt(
								"color_2", -845543);

				// 35 dp in pixels: a density of 2.0 gives 70.
				final int textSize = (int) (density * 35.0F);

				// "& ~0" leaves the int unchanged, and %06X prints a negative int in 8 hex digits,
				// so opaque red 0xFFFF0000 becomes "#FFFF0000".
				final String tc = String.format("#%06X", (color & ~0));

				currentText = new TextItem(text, null, textSize, color, tc, resources, getBaseContext());
				magicView.elements.add(currentText);
				// The text box spans from x minus twice the size to x plus 100, and 50 above y: on
				// a 1080x1920 screen at size 70 that is left 400, top 910, right 640, bottom 960.
				magicView.updateElementShape(this, new RectF((float) x - textSize * 2, y - 50, x + 100, y), null);
				magicView.invalidate();
			}

			textContainer.setVisibility(View.INVISIBLE);
			textContainer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.top_end));
			stickerTextTypesContainer.setVisibility(View.VISIBLE);
		} else if (c.getId() == R.id.colorText) {
			// usePrimaryColor true makes the picker edit "color_2", the text color.
			magicView.freehandMode = false;

			usePrimaryColor = true;
			openColorPicker();
		} else if (c.getId() == R.id.imgtextdoning) {
			stickerTextTypesContainer.setVisibility(View.GONE);
		} else if (c.getId() == R.id.imgsaveclick) {

			try {

				// photoIndex starts at 1 and ApplyPhotoTask raises it once per photo, so with 4
				// cells saving is allowed only once it is 5, after four photos.
				if (photoIndex > magicView.anchors.size()) {
					if (captureCollage() != null) {

						// A confirm dialog with a transparent background; Yes captures again and
						// saves, and No only closes it.
						final Dialog alert = new Dialog(this);
						alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alert.setContentView(R.layout.savingalert);
						final ColorDrawable dialogColor = new ColorDrawable(
								android.graphics.Color.TRANSPARENT);
						alert.getWindow().setBackgroundDrawable(dialogColor);
						alert.setCanceledOnTouchOutside(false);
						final Button imageYesButton = (Button) alert
								.findViewById(R.id.imageviewYes);
						final Button imageNoButton = (Button) alert
								.findViewById(R.id.imageviewNo);

						imageYesButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								progressDialog = new ProgressDialog(CollageEditorActivity3.this,
										R.style.AppCompatAlertDialogStyle);
								progressDialog.setTitle("Please Wait");
								progressDialog.setMessage("Saving Photo In Phone...");
								progressDialog.setIndeterminate(false);
								progressDialog.setCancelable(false);
								progressDialog.show();

								// Captures the view again when Yes is tapped, so the saved image
								// matches what is shown at that moment.
								new SavePhotoTask(CollageEditorActivity3.this, captureCollage()).execute();

								alert.dismiss();
							}
						});

						imageNoButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								alert.dismiss();
							}
						});

						alert.show();

					} else {
						Toast.makeText(CollageEditorActivity3.this,
								"Something Wrong Please Try Again !!!",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(CollageEditorActivity3.this,
							"Please Add All photo and than Save Collage !!!",
							Toast.LENGTH_LONG).show();

				}
			} catch (final Exception e) {

			}

		}
	}

	public FontListAdapter stickerPool;
	public BackAwareEditText textInput;
	public LinearLayout colorLayout;
	public ImageItem selectedItem;
	public SeekBar opacitySeekBar;
	public ImageView stickerEmoji, stickerSnap, stickerLove, stickerEmoticon, stickerFood;
	public ImageView stickerFlower, stickerHand, stickerComic, stickerVector, stickerFlag;
	public ImageView stickerFestival;
	public StickerAdapter stickerAdapter;
	public GridView stickerGrid;
	public GridView colorGrid;
	public GridView freeColorGrid;
	public GridView fontGrid;
	public int mode = 1;
	public int frameId;
	public float scaleX;
	public float scaleY;
	public SeekBar strokeSeekBar;

	/**
	 * Requests a new ad only when none is loaded, so repeated calls do not replace a ready ad.
	 */
	public final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Only loads the next interstitial; showing it is done in SavePhotoTask.onPostExecute.
	 */
	public static void showInterstitialAd(CollageEditorActivity3 activity) {
		activity.loadInterstitialAd();
	}

	/**
	 * Opens a picker seeded from "color_2" or "color_1", depending on usePrimaryColor. On OK, the
	 * text color is only stored, while the brush color is stored and applied to the view's stroke
	 * paint at once.
	 */
	public void openColorPicker() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity3.this);
		final int storedColor = prefs.getInt(usePrimaryColor ? "color_2" : "color_1", -845543);

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(
				CollageEditorActivity3.this, storedColor, true,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog,
								  int chosenColor) {
						if (usePrimaryColor) {
							CollageUtils.putInt(prefs, "color_2", chosenColor);
							return;
						}
						CollageUtils.putInt(prefs, "color_1", chosenColor);
						magicView.strokeColor = chosenColor;
						magicView.strokePaint.setColor(chosenColor);
						magicView.invalidate();
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				});
		dialog.show();
	}

	/**
	 * Chooses which stored color openColorPicker edits: true for the text color, false for the
	 * brush.
	 */
	public boolean usePrimaryColor;

	/**
	 * Crops the capture to its non-transparent box in the background, then saves it and opens
	 * ShareImageActivity. The progress dialog shown before execute is dismissed when the task
	 * finishes.
	 */
	public class SavePhotoTask extends android.os.AsyncTask<Void, Void, Void> {

		public int width, height;
		public Bitmap bitmap;
		public Context context;
		public boolean saved;

		public SavePhotoTask(final Context context, final Bitmap bitmap) {
			this.context = context;
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(final Void... unused) {
			// A zero-sized capture returns at once, so saved stays false and the failure toast is
			// shown.
			if (this.width == 0 || this.height == 0)
				return null;

			Bitmap bmp = bitmap;

			// Starting left and top at the full size and right and bottom at 0 lets the first
			// opaque pixel set all four bounds. On a 100x80 bitmap whose opaque pixels span x
			// 10..19 and y 5..9, the crop is 10x5 at (10, 5).
			int left = bitmap.getWidth(), top = bitmap.getHeight(), right = 0, bottom = 0;

			// Find the bounds of the non-transparent area
			for (int x = 0; x < bitmap.getWidth(); x++) {
				for (int y = 0; y < bitmap.getHeight(); y++) {
					// Only the exact value 0 counts as empty; any other pixel widens the box.
					if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
						if (top > y) top = y;
						if (bottom < y) bottom = y;
						if (left > x) left = x;
						if (right < x) right = x;
					}
				}
			}

			final int boxWidth = right - left + 1;
			final int boxHeight = bottom - top + 1;

			// When no pixel is opaque, right - left + 1 is not positive, so the uncropped capture
			// is saved.
			if (boxWidth > 0 && boxHeight > 0)
				bmp = Bitmap.createBitmap(bitmap, left, top, boxWidth, boxHeight);

			bitmap = bmp;

			// Stores the base name built from the app name and "_" in CollageApp.basePath before
			// the bitmap is written.
			CollageApp.basePath = CollageUtils.appendSuffix(new StringBuilder(this.context.getString(R.string.app_name)),
					"_");
			saved = AdsInitializer.saveBitmap(getApplicationContext(), bitmap,
					CollageApp.basePath);

			return null;
		}

		/**
		 * Runs on the UI thread. It closes the progress dialog and, on success, sets
		 * StickerConfig.mode to 2, opens the share screen and shows the interstitial if one is
		 * loaded, or else loads one.
		 */
		@Override
		protected void onPostExecute(final Void result) {

			if (progressDialog != null)
				progressDialog.dismiss();
			if (saved) {
				Toast.makeText(this.context, "Saving photo in your Creations",
						Toast.LENGTH_SHORT).show();
				StickerConfig.mode = 2;
				Intent intent = new Intent(this.context, ShareImageActivity.class);
				this.context.startActivity(intent);

				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					loadInterstitialAd();

				}
			} else
				Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT)
						.show();
			super.onPostExecute(result);
		}
	}

	/**
	 * One-based number of the next photo; ApplyPhotoTask copies it to the view's count and then
	 * raises it.
	 */
	public int photoIndex = 1;
	/**
	 * Font files given as asset-relative paths, the form Typeface.createFromAsset takes in
	 * onItemSelected.
	 */
	public String[] fontPaths = new String[] { "fonts/hellofont1.ttf",
			"fonts/hellofont2.otf", "fonts/hellofont3.TTF",
			"fonts/hellofont4.otf", "fonts/hellofont5.ttf",
			"fonts/hellofont6.otf", "fonts/hellofont7.TTF",
			"fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
			"fonts/hellofont10.ttf", "fonts/hellofont11.otf",
			"fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
			"fonts/hellofont14.otf", "fonts/hellofont15.ttf",
			"fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
			"fonts/hellofont18.otf", "fonts/hellofont19.ttf",
			"fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
			"fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
			"fonts/hellofont24.ttf", "fonts/hellofont25.otf",
			"fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
			"fonts/hellofont28.ttf", "fonts/hellofont29.otf",
			"fonts/hellofont30.otf", "fonts/hellofont31.ttf",
			"fonts/hellofont32.ttf", "fonts/hellofont33.otf",
			"fonts/hellofont34.otf", "fonts/hellofont35.ttf",
			"fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
			"fonts/hellofont38.ttf"

	};

	/**
	 * RGB_565 uses 2 bytes per pixel and has no alpha; inScaled chooses whether density scaling is
	 * applied.
	 */
	public final Bitmap decodeResourceBitmap(final int resId,
											 final boolean scaled) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inScaled = scaled;
		return BitmapFactory.decodeResource(getResources(), resId, options);
	}


	/**
	 * Maps a rect from frame pixel space to view space. The usable area is the screen size minus
	 * imageBounds on both sides: a 1080x1920 screen with left 40 and top 300 gives 1000x1320.
	 * CollageUtils.computeScale turns that against the frame's pixel size into factors that are
	 * stored in scaleX and scaleY for the path code. Left and top are offset by imageBounds.left
	 * and top, and right and bottom by imageBounds.right and bottom.
	 */
	public RectF mapToCanvas(final Point screenSize, final RectF intent) {

		final RectF real = new RectF();
		final Bitmap mask = magicView.getImage();
		final float scaleX = screenSize.x;
		final float scaleY = screenSize.y;
		final int imageHeight = mask.getHeight() / 1;
		final int imageWidth = mask.getWidth() / 1;
		final float offsetY = magicView.imageBounds.top;
		final float offsetX = magicView.imageBounds.left;
		final int overscaleY = (int) (scaleY - offsetY * 2.0F);
		final int overscaleX = (int) (scaleX - 2.0F * offsetX);
		final float factorY = CollageUtils.computeScale(overscaleY, 1f, imageHeight, 1f);
		final float factorX = CollageUtils.computeScale(overscaleX, 1f, imageWidth, 1f);
		this.scaleX = factorX;
		this.scaleY = factorY;
		real.set(intent.left * factorX + offsetX, intent.top * factorY + offsetY, intent.right * factorX
				+ magicView.imageBounds.right, intent.bottom * factorY + magicView.imageBounds.bottom);
		return real;
	}

	/**
	 * Loads a picked photo into cell selectedIndex, which is one-based. The bitmap is decoded in
	 * the background at screen size, and the item is built and placed on the UI thread.
	 */
	public class ApplyPhotoTask extends android.os.AsyncTask<String, Bitmap, Bitmap> {

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity3.this,
					R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			this.photoPath = params[0];
			return AdsInitializer.loadBitmap(
					CollageEditorActivity3.this, touchPoint.x, touchPoint.y,
					true, null, params[0]);
		}

		private String photoPath;

		@Override
		protected void onPostExecute(final Bitmap bmp) {
			// The cell's point gives the mapped rect, and its segments give the clip outline, both
			// at index selectedIndex - 1.
			final float pts[][] = frameLayouts.getPoints(frameId);
			final float segs[][][] = FrameLayoutProvider.getSegments(frameId);
			final Path path = new Path();

			final float x = pts[selectedIndex - 1][0];
			final float y = pts[selectedIndex - 1][1];
			final float width = 0;
			final float height = 0;
			final RectF intent = new RectF(x - width, y - height, x + width, y + height);
			// Must run before the path loop, which reads the scaleX and scaleY this call sets.
			final RectF real = mapToCanvas(touchPoint, intent);

			for (int j = 0, l = segs[selectedIndex - 1].length, lim = l; j < lim; j++) {

				if (j == 0) {
					path.moveTo(segs[selectedIndex - 1][j][0] * CollageEditorActivity3.this.scaleX
							+ CollageEditorActivity3.this.magicView.imageBounds.left, segs[selectedIndex - 1][j][1]
							* CollageEditorActivity3.this.scaleY
							+ CollageEditorActivity3.this.magicView.imageBounds.top);
				} else {
					path.lineTo(segs[selectedIndex - 1][j][0] * CollageEditorActivity3.this.scaleX
							+ CollageEditorActivity3.this.magicView.imageBounds.left, segs[selectedIndex - 1][j][1]
							* CollageEditorActivity3.this.scaleY
							+ CollageEditorActivity3.this.magicView.imageBounds.top);
				}
			}

			final ImageItem img = new ImageItem(bmp, getResources());
			img.isSticker = false;
			img.imagePath = this.photoPath;
			img.needsInit = false;
			magicView.elements.add(img);
			magicView.updateElementShape(getBaseContext(), real, path);
			// Marks the cell as filled; the post-increment gives count the old value, so
			// photoIndex 1 sets count 1 and leaves photoIndex at 2.
			CollageEditorActivity3.this.magicView.anchors.get(selectedIndex - 1).flipped = true;
			CollageEditorActivity3.this.magicView.count = photoIndex++;

			progressDialog.dismiss();
			magicView.invalidate();
		}
	}

	/**
	 * Replaces selection with the image at path, clipped to outline, but only when the handler's
	 * last touch point lies inside the outline's region; otherwise nothing changes. The new item
	 * keeps the old item's transform, or one rebuilt from its center, scale and rotation. The
	 * bitmap is decoded on the calling thread, which for the callers shown is the UI thread.
	 */
	public static void applyImageToSelection(CollageEditorActivity3 activity, String path, Path outline, Object selection) {
		final float[][] pts = activity.frameLayouts.getPoints(activity.frameId);
		final float x = pts[activity.selectedIndex - 1][0];
		final float y = pts[activity.selectedIndex - 1][1];
		RectF intent = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);
		Bitmap bmp = AdsInitializer.loadBitmap(activity, activity.touchPoint.x, activity.touchPoint.y, true, null, path);
		RectF real = activity.mapToCanvas(activity.touchPoint, intent);
		Region region = new Region();

		RectF tmp = CollageUtils.computeBounds(outline, true);
		// The region is clipped to the outline's bounds, so containment follows the outline's
		// shape and not only its box.
		region.setPath(outline, new Region((int) tmp.left, (int) tmp.top, (int) tmp.right, (int) tmp.bottom));

		// The body does not use j; the first pass whose touch test succeeds replaces the item and
		// breaks.
		for (int j = 0; j < pts.length; j++) {
			final TouchGestureHandler.TouchState touch = activity.touchHandler;
			if (region.contains((int) touch.x, (int) touch.y)) {

				ImageItem img = new ImageItem(bmp, activity.getResources());
				final ImageItem previous = (ImageItem) selection;
				ImageItem.TransformCallback transformCallback = previous.transform;

				// Carry the transform of the replaced item over to the new image
				if (transformCallback == null) {
					final CollageEditorView view = activity.magicView;
					transformCallback = new ImageItem.TransformCallback();

					if (selection instanceof TextItem) {
						final TextItem txt = (TextItem) selection;
						transformCallback.set(txt.centerX, txt.centerY, (view.selectionMode & 2) == 0,
								(txt.scaleX + txt.scaleY) / 2.0F, (view.selectionMode & 2) != 0,
								txt.scaleX, txt.scaleY, (view.selectionMode & 1) != 0, txt.rotation);
					} else {
						// Also makes the replaced item the view's selected item while its values
						// are read.
						view.selected = previous;
						transformCallback.set(previous.centerX, previous.centerY, (view.selectionMode & 2) == 0,
								(view.selected.scaleX + view.selected.scaleY) / 2.0F, (view.selectionMode & 2) != 0,
								view.selected.scaleX, view.selected.scaleY, (view.selectionMode & 1) != 0,
								view.selected.rotation);
					}
				}

				// The old item is taken out of the view's photo list before the replacement is
				// added.
				activity.magicView.getPhoto().remove(selection);

				img.imagePath = path;
				img.isSticker = false;
				img.needsInit = false;
				activity.magicView.elements.add(img);
				activity.magicView.updateElementShape(activity.getBaseContext(), real, outline);
				// Apply the transform last, after updateElementShape has positioned the item.
				img.applyTransform(transformCallback);
				break;
			}
		}
	}

	/**
	 * Replaces the selected item with the edited image from path. doInBackground does nothing, so
	 * the work runs in onPostExecute on the UI thread while the progress dialog is up;
	 * selectedItem must be set beforehand.
	 */
	public class LoadPathTask extends AsyncTask<String, Bitmap, Bitmap> {

		public final String path;

		public LoadPathTask(String path) {
			this.path = path;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity3.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			return null;
		}

		@Override
		protected void onPostExecute(final Bitmap temporary) {
			applyImageToSelection(CollageEditorActivity3.this, path, selectedItem.clipPath, selectedItem);
			progressDialog.dismiss();
			magicView.invalidate();
		}

	}

	/**
	 * Same replacement as LoadPathTask, used for a photo picked from the gallery screen (request
	 * 105).
	 */
	public class LoadFilePathTask extends AsyncTask<String, Bitmap, Bitmap> {

		public final String path;

		public LoadFilePathTask(String path) {
			this.path = path;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity3.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Bitmap doInBackground(final String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(final Bitmap temporary) {
			applyImageToSelection(CollageEditorActivity3.this, path, selectedItem.clipPath, selectedItem);
			progressDialog.dismiss();
			magicView.invalidate();
		}
	}

	/**
	 * Cleared in onCreate; stores paths as strings.
	 */
	public ArrayList<String> pathList = new ArrayList<String>();
	/**
	 * One-based cell number used to index points, segments and anchors with selectedIndex - 1.
	 */
	public int selectedIndex;

	/**
	 * Click handler that only dismisses its dialog.
	 */
	public class DismissDialogListener implements View.OnClickListener {

		public final Dialog dialog;

		public DismissDialogListener(final Dialog dialog) {

			this.dialog = dialog;
		}

		@Override
		public void onClick(final View v) {

			this.dialog.dismiss();
		}
	}

	/**
	 * Mirrors the item's photo horizontally: it loads the file at screen size, flips it with
	 * preScale(-1, 1) into a new bitmap, and hands that to FlipPhotoTask. A null load skips the
	 * flip.
	 */
	public class ShareImageListener implements View.OnClickListener {

		public final Dialog dialog;
		public final Object item;

		public ShareImageListener(final Dialog dialog, final Object item) {

			this.dialog = dialog;
			this.item = item;
		}

		@Override
		public void onClick(final View v) {

			this.dialog.dismiss();

			Point point = new Point();

			point = getScreenSize(CollageEditorActivity3.this);
			flipBitmap = AdsInitializer.loadBitmap(CollageEditorActivity3.this,
					point.x, point.y, true, null, ((ImageItem) item).imagePath.toString());

			try {
				if (flipBitmap != null) {
					Matrix matrix = new Matrix();
					matrix.preScale(-1, 1);
					Bitmap resizedBitmap = Bitmap.createBitmap(flipBitmap, 0, 0, flipBitmap.getWidth(), flipBitmap.getHeight(),
							matrix, true);
					// The savedPath argument is not read by the task, which chooses its own file
					// and then updates savedPath.
					new FlipPhotoTask(resizedBitmap).execute(savedPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Writes the mirrored bitmap as a PNG with a unique temp_ name into the dcim temp folder under
	 * StickerConfig.collageTag. On success it chains FlipDoneTask, which keeps the progress dialog
	 * open until the replacement is done.
	 */
	public class FlipPhotoTask extends AsyncTask<String, Bitmap, Bitmap> {

		public final Bitmap bitmap;

		public FlipPhotoTask(Bitmap bitmap) {

			this.bitmap = bitmap;
		}

		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(CollageEditorActivity3.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Fliping Photo...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Bitmap doInBackground(final String... params) {

			final StringBuilder stringBuilder = new StringBuilder();
			CollageUtils.appendPath(stringBuilder, "/dcim/");
			final String path = CollageUtils.buildPath(stringBuilder, StickerConfig.collageTag, "/temp");

			final File folder = new File(path);

			final String temp = CollageUtils.uniqueName(CollageUtils.newBuilder("temp_"));

			if (!folder.exists())
				folder.mkdirs();

			final String middle = String.valueOf(temp);
			final String end = CollageUtils.buildPath(new StringBuilder(middle), ".", ".png");

			final File file = new File(folder, end);

			try {
				// savedPath is assigned before the write, so it is not null after this method even
				// when compress fails. onPostExecute also tests saveSucceeded.
				savedPath = file.getAbsolutePath();
				final FileOutputStream pictureOutputStream = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, pictureOutputStream);
					pictureOutputStream.flush();
				} finally {
					pictureOutputStream.close();
				}
				saveSucceeded = true;
			} catch (final Exception exception) {
				exception.printStackTrace();
				saveSucceeded = false;
			}

			// Recycles the unmirrored source; the mirrored copy in bitmap is a separate bitmap and
			// stays intact.
			if (flipBitmap != null) {
				flipBitmap.recycle();
				flipBitmap = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(final Bitmap temporary) {
			try {
				// On failure the chain stops here, and the progress dialog is the only thing
				// closed.
				if (saveSucceeded && savedPath != null) {
					new FlipDoneTask(savedPath).execute(savedPath);
				} else {
					progressDialog.dismiss();
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Last step of the flip: swaps the selected item for the mirrored file, closes the dialog
	 * opened by FlipPhotoTask and confirms with a toast.
	 */
	public class FlipDoneTask extends AsyncTask<String, Bitmap, Bitmap> {

		public final String path;

		public FlipDoneTask(String path) {

			this.path = path;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			return null;
		}

		@Override
		protected void onPostExecute(final Bitmap temporary) {

			applyImageToSelection(CollageEditorActivity3.this, path, selectedItem.clipPath, selectedItem);
			progressDialog.dismiss();
			Toast.makeText(CollageEditorActivity3.this, "Flip Photo Successfully",
					Toast.LENGTH_SHORT).show();
			magicView.invalidate();
		}
	}

	/**
	 * Opens PhotoEffectActivity on the item's file with request 101; the "savepath" result comes
	 * back through LoadPathTask.
	 */
	public class EditImageListener implements View.OnClickListener {

		public final Dialog dialog;
		public final Object item;

		public EditImageListener(final Dialog dialog, final Object item) {

			this.dialog = dialog;
			this.item = item;
		}

		@Override
		public void onClick(final View v) {

			this.dialog.dismiss();

			final Intent intent = new Intent(CollageEditorActivity3.this, PhotoEffectActivity.class);
			intent.putExtra("inputpath", ((ImageItem) item).imagePath);
			startActivityForResult(intent, 101);

		}
	}

	/**
	 * Opens the photo picker with request 105, whose "path" result replaces the selected item.
	 */
	public class PickPhotoListener implements View.OnClickListener {

		public final Dialog dialog;

		public PickPhotoListener(final Dialog dialog) {

			this.dialog = dialog;
		}

		@Override
		public void onClick(final View v) {

			this.dialog.dismiss();

			final Intent intent = new Intent(CollageEditorActivity3.this, PhotoSelectionActivity.class);
			startActivityForResult(intent, 105);
		}
	}

	/**
	 * Sends results by request code: 100 adds a photo to the selected cell, 101 and 105 replace
	 * the selected item, and 500 adds the text bitmap as a sticker. Code 200 reads a flag without
	 * using it. Any result other than OK marks this activity's own result as cancelled.
	 */
	@Override
	public void onActivityResult(final int currentItem, final int result, final Intent data) {

		if (result == Activity.RESULT_OK) {
			switch (currentItem) {
				case 100:
					if (data != null && data.getStringExtra("path") != null) {

						new ApplyPhotoTask().execute(data.getStringExtra("path"));
					}
					break;

				case 101:
					try {
						// A null data or extras throws here; the catch below logs it, and nothing
						// is loaded.
						String path = data.getExtras().getString("savepath");
						if (path != null) {
							new LoadPathTask(path).execute(path);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 105:
					if (result == Activity.RESULT_OK && data != null) {

						String path = data.getStringExtra("path");

						if (path != null) {
							LoadFilePathTask task = new LoadFilePathTask(path);
							task.execute(path);
						}
					}
					break;
				case 200:
					if (data != null) {
						final Bundle extras = data.getExtras();
						if (extras != null) {
							extras.getBoolean("bitmapchanged");
						}
					}
					break;

				case 500:
					try {
						// The static TextDefaults.bitmap, when set, is added as an unlocked
						// sticker and placed by refreshLastElement.
						if (TextDefaults.bitmap != null) {
							ImageItem img = new ImageItem(TextDefaults.bitmap, getResources());
							magicView.elements.add(img);
							img.locked = false;
							img.isSticker = true;
							magicView.getImage().getWidth();
							magicView.getImage().getHeight();
							magicView.refreshLastElement(this, true);
							magicView.invalidate();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}

		} else {

			setResult(RESULT_CANCELED);
		}
	}

}
