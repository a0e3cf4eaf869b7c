/*
 * Runs the collage editing screen: a square canvas shows a blurred background photo, color or
 * texture under a layer of movable stickers and text, with a save flow on top. On creation it
 * opens PhotoSelectionActivity. The chosen path comes back through onActivityResult, which loads
 * it into the shared FilterCatalog.thumbnailOne and blurs it into blurredBitmap for imgvwOne.
 * onClick toggles the texture, sticker and style panels, builds full-screen dialogs for stickers
 * and text, or starts other screens. The StickerListener callbacks, which this activity hands to
 * adapters and loaders, change the background, add stickers or restyle the text editor. Saving
 * draws stickerView into a bitmap, crops it in SaveImageTask off the main thread and opens
 * ShareImageActivity on success, while banner and interstitial ads follow the activity lifecycle.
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.filter.color.AdsInitializer;
import app.collage.ui.listeners.ImageEffects;
import app.collage.ui.listeners.DrawableSticker;
import app.collage.ui.listeners.Panel1ModeAListener;
import app.collage.ui.listeners.FilterCatalog;
import app.collage.ui.listeners.FontFamilyClickListener;
import app.collage.ui.listeners.FontOutlineClickListener;
import app.collage.ui.listeners.FontStyleClickListener2;
import app.collage.ui.listeners.FontWeightNormalClickListener;
import app.collage.ui.listeners.HostColorSeekListener;
import app.collage.ui.listeners.HostTextConfirmClickListener;
import app.collage.ui.listeners.ModeClickListener1;
import app.collage.ui.listeners.ModeEightClickListener;
import app.collage.ui.listeners.ModeFClickListener;
import app.collage.ui.listeners.ModeOneClickListener;
import app.collage.ui.listeners.ModeSixClickListener;
import app.collage.ui.listeners.ModeThreeClickListener;
import app.collage.ui.listeners.Panel1ShowFontListListener;
import app.collage.ui.listeners.Panel1ShowKeyboardListener;
import app.collage.ui.listeners.Panel1ShowListListener;
import app.collage.ui.listeners.Sticker;
import app.collage.widgets.TextAlignmentClickListener;
import app.collage.ui.listeners.TextDefaults;
import app.collage.ui.listeners.TextFocusChangeListener;
import app.collage.widgets.TextTextureClickListener;
import app.collage.ui.listeners.TextureAndColorLoader;
import app.util.CollageUtils;

import app.text.editor.StickerConfig;
import app.text.editor.CollageApp;
import app.text.editor.FilterMode;
import app.text.editor.FontListAdapter;
import app.text.editor.StickerAdapter;
import app.text.editor.StickerListener;
import app.text.editor.StickerRowAdapter;
import app.text.editor.StickerRowAdapterWithDefaults;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import yuku.ambilwarna.AmbilWarnaDialog;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.BackAwareEditText;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;
import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.ShareImageActivity;
import androidx.core.content.ContextCompat;

/**
 * Implements View.OnClickListener for the tool buttons, and StickerListener so that adapters and
 * loaders built with this activity can report picks back to it.
 */
public class CollageEditActivity extends Activity implements View.OnClickListener, StickerListener {
    public static final String TAG = CollageEditActivity.class.getSimpleName();
    /**
     * Holds the path of the most recently returned image, from request 300 or 101. Because it is
     * static, it outlives this instance.
     */
    public static String value;
    /**
     * Background actually shown in imgvwOne. At slider position 0 it is the unblurred thumbnailOne
     * itself, not a copy.
     */
    public Bitmap blurredBitmap;
    public ImageView alignIcon;
    public ImageView keyboardIcon;

    /**
     * Background layer under stickerView. Both are sized to the same square in onCreate so the two
     * layers line up.
     */
    public ImageView imgvwOne;
    /**
     * Interstitial that is reloaded after each close through the listener set in onCreate, and
     * shown after a successful save.
     */
    public InterstitialAd mInterstitialAd;
    public int mode = 1;
    public SeekBar blurredSeekbar;
    /**
     * Created by the Yes button of the save dialog and dismissed by SaveImageTask.onPostExecute,
     * which checks it for null.
     */
    public ProgressDialog progressDialog;
    /**
     * Full display size. It is the target size for loaded photos and the size of solid-color
     * backgrounds built in onSizeChanged.
     */
    public Point screenSize;
    /**
     * Created only when the sticker button opens the picker. onStickerSelected dismisses it, so a
     * sticker pick must come from that dialog or the call fails on a null field.
     */
    public Dialog sticker_dialog;
    public StickerAdapter stickerAdapter;

    public AdView mAdView;
    /**
     * Text field of the text dialog. It and the other text-dialog views below are reassigned each
     * time the text button opens a new dialog, and onItemSelected, onColorChanged and
     * onAlignChanged need it to be set.
     */
    public BackAwareEditText textEditor;
    public ImageView fontIcon;
    public ImageView colorIcon;
    public ImageView textureIcon;
    public ImageView doneIcon;
    public GridView colorGrid;
    public LinearLayout textColorLayout;
    public SeekBar seektextopocity;
    /**
     * Background color last applied to the text editor by onColorChanged. It is 0 after the
     * transparent swatch.
     */
    public int textColor;
    public GridView fontGrid;
    public GridView freeColorGrid;
    /**
     * Holds 38 font asset paths relative to the assets folder. The mixed .ttf, .otf and .TTF
     * extensions must stay as written because asset lookup matches file names exactly.
     */
    public String[] fontPaths = {"fonts/hellofont1.ttf",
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
            "fonts/hellofont38.ttf"};

    public FontListAdapter fontAdapter;
    public StickerRowAdapter stickerRowAdapter;
    public StickerRowAdapterWithDefaults stickerRowDefaultsAdapter;
    /**
     * Blur radius chosen on the slider. It starts equal to BLURRED_RADIUS_DEFAULT and is reset to
     * 0 when the background is replaced by a resource or a color.
     */
    public int blurredcount = 25;
    /**
     * Side of the square canvas. The 400 default is overwritten with the display width in onCreate
     * before it is used.
     */
    public int canvasWidth = 400;

    /**
     * Crops the captured canvas to its non-transparent content on a worker thread and saves it.
     * Back on the main thread it either opens the share screen or unlocks the stickers. It reads
     * and writes fields of the enclosing activity, so it has to be created from this activity.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public boolean saved;
        public Bitmap bitmap;
        public Context context;
        public int height;
        public int width;

        /**
         * The size is read once here. A width or height of 0 makes doInBackground skip the save,
         * which leaves saved false.
         */
        public SaveImageTask(Context context, Bitmap src) {
            this.context = context;
            this.width = src.getWidth();
            this.height = src.getHeight();
            this.bitmap = src;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // With either side 0 there is nothing to scan. saved stays false and onPostExecute
            // reports a failed save.
            if (this.width == 0 || this.height == 0) {
                return null;
            }
            // Crop to the bounding box of the non-transparent pixels
            Bitmap bitmap = this.bitmap;
            // The box starts inverted, with left at the width, top at the height and right and
            // bottom at 0, so the first content pixel narrows it from every side.
            int bottom = 0;
            int left = bitmap.getWidth();
            int right = 0;
            int top = bitmap.getHeight();
            int i = 0;
            // Visits every pixel column by column. Any pixel whose ARGB value is not 0 counts as
            // content and can widen the box. The per-column copies are written back after each
            // column.
            while (i < bitmap.getWidth()) {
                int bottom2 = bottom;
                int right2 = right;
                int left2 = left;
                int top2 = top;
                for (int j = 0; j < bitmap.getHeight(); j++) {
                    if (bitmap.getPixel(i, j) != 0) {
                        if (top2 > j) {
                            top2 = j;
                        }
                        if (bottom2 < j) {
                            bottom2 = j;
                        }
                        if (left2 > i) {
                            left2 = i;
                        }
                        if (right2 < i) {
                            right2 = i;
                        }
                    }
                }
                right = right2;
                left = left2;
                top = top2;
                bottom = bottom2;
                i++;
            }
            // The span counts the columns and rows between the extreme opaque ones, inclusive. A
            // fully transparent bitmap leaves left at the width and right at 0, so the span is not
            // positive and the bitmap is saved uncropped.
            int width = right - left + 1;
            right = bottom - top + 1;
            // Here right is reused to hold the vertical span (bottom - top + 1). Cropping happens only
            // when both spans are positive.
            if (width > 0 && right > 0) {
                // Example: a 400 x 400 capture whose content spans columns 10 to 19 and rows 5 to
                // 24 gives a width of 10 and a vertical span of 20, so createBitmap copies the 10
                // x 20 region whose corner is at (10, 5).
                bitmap = Bitmap.createBitmap(bitmap, left, top, width, right);
            }
            this.bitmap = bitmap;
            // The saved file's name prefix is the app name plus an underscore. It is stored in the
            // shared CollageApp.basePath before saving.
            CollageApp.basePath = this.context.getString(R.string.app_name) + "_";
            // Runs on the worker thread. saved carries the outcome over to onPostExecute.
            this.saved = AdsInitializer.saveBitmap(CollageEditActivity.this.getApplicationContext(), this.bitmap, CollageApp.basePath);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The Yes button shows this dialog before calling execute, so it is normally set by
            // the time this runs.
            if (CollageEditActivity.this.progressDialog != null) {
                CollageEditActivity.this.progressDialog.dismiss();
            }
            if (this.saved) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // StickerConfig.mode is set before ShareImageActivity starts so that the new screen sees
                // the value.
                StickerConfig.mode = 2;
                Intent action1 = new Intent(this.context, ShareImageActivity.class);
                this.context.startActivity(action1);
                // The share screen starts first and the interstitial shows over it when one is
                // ready. Otherwise a new load is requested, ready for the next save.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestInterstitialAd();
                }
            } else {
                // On failure, the stickers locked in onClick are unlocked so editing can go on.
                CollageEditActivity.this.stickerView.setLocked(false);
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(aVoid);
        }
    }

    /**
     * Renders stickerView, with its background and every sticker, into a new ARGB_8888 bitmap of
     * the view's current size. If the view has not been laid out and is 0 wide or high,
     * Bitmap.createBitmap throws, and the catch in onClick absorbs it.
     */
    public final Bitmap getStickerBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        this.stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Drawing surface for stickers and text. The save flow locks it while a save is pending and
     * unlocks it when the save is declined or fails.
     */
    public StickerView123 stickerView;
    /**
     * The three option panels. onClick never leaves more than one of them visible, and
     * closePanelOrFinish hides them one per back press.
     */
    public View textureLayout;
    public View stickerLayout;
    public View styleLayout;
    public Dialog textDialog;
    public GridView grdsticker;
    /**
     * Category buttons of the sticker dialog. They are looked up again each time a new dialog is
     * built.
     */
    public ImageView shsticker;
    public ImageView shwwww;
    public ImageView shlove;
    public ImageView shedate;
    public ImageView shfood;
    public ImageView shflower;
    public ImageView shhande;
    public ImageView shcomic;
    public ImageView shvector;
    public ImageView shflag;
    public ImageView shfestvl;

    /**
     * Sets up ads, asks for the first photo, then builds the canvas. The picker starts before the
     * views are set up, but its result is delivered only after onCreate returns, through
     * onActivityResult, so imgvwOne and the slider exist by then.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_13);

        // Starts the ads SDK with an empty completion callback. The banner and interstitial
        // requests below do not wait for it.
        AdsInitializer.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = CollageUtils.buildAdRequest();
        mAdView.loadAd(adRequest);
        // The flag marks the pending photo pick as the first one. onActivityResult finishes the
        // editor if that pick is cancelled.
        FilterCatalog.loadedFlag = Boolean.valueOf(true);
        // Request code 300 routes the chosen path to the photo case of onActivityResult.
        startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 300);

        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.ad_intertitial_id));
        // Each time the interstitial is closed, the static onAdClosed starts loading the next one.
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                CollageEditActivity.onAdClosed(CollageEditActivity.this);
            }
        });
        requestInterstitialAd();

        this.screenSize = new Point();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Display.getSize is tried first. Where it does not exist, the NoSuchMethodError branch
        // falls back to the older width and height getters.
        try {
            display.getSize(this.screenSize);
        } catch (NoSuchMethodError e) {
            this.screenSize.x = display.getWidth();
            this.screenSize.y = display.getHeight();
        }
        this.stickerView = findViewById(R.id.sticker_view);

        this.stickerView.setBackgroundColor(Color.WHITE);
        // The sticker view starts unlocked and constrained. Only the save flow and onRestart
        // change the lock afterwards.
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);

        textureLayout = findViewById(R.id.includetexture);
        stickerLayout = findViewById(R.id.includesticker);
        styleLayout = findViewById(R.id.includestyle);
        // All panels start hidden. onClick shows them one at a time.
        textureLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);

        imgvwOne = findViewById(R.id.imageView1);
        // thumbnailOne is a shared static, so this first blur uses whatever bitmap it holds when
        // the editor opens. The picked photo replaces it later.
        blurredBitmap = ImageEffects.blurBitmap(CollageEditActivity.this,
                FilterCatalog.thumbnailOne, BLURRED_RADIUS_DEFAULT);
        imgvwOne.setImageBitmap(blurredBitmap);

        Display display1 = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display1.getSize(size);
        // The canvas is a square as wide as the display. For example, a 1080 px wide screen gives
        // 1080 x 1080 for both imgvwOne and stickerView, which keeps the background and the
        // sticker layer aligned.
        canvasWidth = size.x;
        imgvwOne.getLayoutParams().width = this.canvasWidth;
        imgvwOne.getLayoutParams().height = this.canvasWidth;
        stickerView.getLayoutParams().width = this.canvasWidth;
        stickerView.getLayoutParams().height = this.canvasWidth;

        blurredSeekbar = findViewById(R.id.seekBar_blur);
        // The slider starts at the same radius used for the first blur, so its position matches
        // the image shown.
        blurredSeekbar.setProgress(BLURRED_RADIUS_DEFAULT);
        blurredSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only records the value. The costly blur runs once, when the finger lifts.
                blurredcount = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: releasing at 40 blurs thumbnailOne with radius 40. Releasing at 0 shows
                // thumbnailOne unchanged and stores 1 in blurredcount instead of 0.
                if (blurredcount == 0) {
                    blurredcount = 1;
                    blurredBitmap = FilterCatalog.thumbnailOne;
                } else {
                    blurredBitmap = ImageEffects.blurBitmap(CollageEditActivity.this,
                            FilterCatalog.thumbnailOne, blurredcount);
                }
                imgvwOne.setImageBitmap(blurredBitmap);
            }
        });
        // The operation listener only logs each event. Selecting, deleting, flipping and moving
        // are handled inside StickerView123 itself.
        this.stickerView.setOnStickerOperationListener(new StickerView123.OnStickerOperationListener() {
            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }
        });

        // Fills the texture and color strips, passing this activity as both the context and the
        // callback target.
        TextureAndColorLoader.addTextureViews(this,
                (LinearLayout) findViewById(R.id.linear_frame), this);
        LinearLayout layout = findViewById(R.id.linear_frame123);
        TextureAndColorLoader.addColorViews(this, layout, this);

    }


    /**
     * Default blur radius for a newly loaded photo. The slider and blurredcount start at the same
     * value.
     */
    private static final int BLURRED_RADIUS_DEFAULT = 25;


    /**
     * Skips the request while an ad is already loaded, so repeated calls after a save or an ad
     * close do not replace an ad that is ready.
     */
    public final void requestInterstitialAd() {
        if (!this.mInterstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            this.mInterstitialAd.loadAd(builder.build());
        }
    }

    /**
     * Uses the given view's window token to pick the window whose soft keyboard is hidden.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Replaces the background with the drawable whose resource id is given, unblurred. Setting the
     * slider to 0 from code fires onProgressChanged but not onStopTrackingTouch, so no blur is
     * applied until the user drags the slider again.
     */
    @Override
    public void onTabChanged(int resName) {
        FilterCatalog.thumbnailOne = BitmapFactory.decodeResource(getResources(), resName);
        imgvwOne.setImageBitmap(FilterCatalog.thumbnailOne);
        blurredcount = 0;
        blurredSeekbar.setProgress(0);
    }

    /**
     * count is used as the drawable resource id of the new sticker. sticker_dialog must already
     * exist, which is true only after the sticker button has opened it.
     */
    @Override
    public void onStickerSelected(int count) {
        this.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(getApplicationContext(), count)));
        if (this.sticker_dialog.isShowing()) {
            this.sticker_dialog.dismiss();
        }
    }

    /**
     * Loads the given asset path as a typeface for the text editor. createFromAsset fails on a
     * path that is not in the assets. The text dialog must have been opened so that textEditor is
     * set.
     */
    @Override
    public void onItemSelected(Object string) {
        Typeface tfNew = Typeface.createFromAsset(getAssets(),
                string.toString());
        textEditor.setTypeface(tfNew);
    }

    /**
     * Builds a screen-sized bitmap filled with the single given color and uses it as the new
     * background. The blur is reset the same way as in onTabChanged.
     */
    @Override
    public void onSizeChanged(int color) {
        FilterCatalog.thumbnailOne = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        FilterCatalog.thumbnailOne.eraseColor(color);
        imgvwOne.setImageBitmap(FilterCatalog.thumbnailOne);
        blurredcount = 0;
        blurredSeekbar.setProgress(0);
    }

    /**
     * Handles three request codes: 300 loads a new background photo, 500 adds CollageActivity's
     * image as a sticker, and 101 loads a saved path into thumbnailFive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result finishes the editor only while loadedFlag is set, which means the
        // pick started in onCreate was abandoned. Picks started from onClick clear the flag first,
        // so cancelling them returns to the editor, and clearing it here keeps a second cancel
        // from finishing again.
        if (resultCode == 0) {
            if (FilterCatalog.loadedFlag) {
                FilterCatalog.loadedFlag = Boolean.valueOf(false);
                finish();
            }
        }
        // Every OK branch returns, so setResult(RESULT_CANCELED) below runs only for other
        // result codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    try {
                        // A null intent or missing extras throws here, and the catch turns that
                        // into a no-op.
                        String str = data.getExtras().getString("savepath");
                        if (str != null) {
                            value = str;
                            FilterCatalog.thumbnailFive = AdsInitializer.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, str);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 300:
                    if (resultCode == RESULT_OK) {
                        // A missing intent or path leaves the current background as it is.
                        if (!(data == null || data.getStringExtra("path") == null)) {
                            value = data.getStringExtra("path");
                            // The photo is decoded with screenSize as its target size and then
                            // blurred at the default radius.
                            FilterCatalog.thumbnailOne = AdsInitializer.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, data.getStringExtra("path"));
                            this.blurredBitmap = ImageEffects.blurBitmap(CollageEditActivity.this,
                                    FilterCatalog.thumbnailOne, BLURRED_RADIUS_DEFAULT);
                            imgvwOne.setImageBitmap(blurredBitmap);
                        }
                        return;
                    }
                    return;
                case 500:
                    try {
                        // The image is read from the shared TextDefaults.bitmap, not from the
                        // returned intent. Any failure while wrapping or adding it is caught and
                        // ignored.
                        this.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), TextDefaults.bitmap)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
        setResult(RESULT_CANCELED);
    }

    /**
     * Dispatches on the tapped view's id. The panel buttons toggle their panel. The sticker and
     * text buttons build fresh full-screen dialogs on each tap. The effect and photo buttons clear
     * loadedFlag before starting another screen, so that backing out of that screen keeps the
     * editor open.
     */
    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View view) {
        if (view.getId() == R.id.imgtextureclick) {
            // This works as a toggle. When the texture panel's visibility is not 0, the panel
            // slides in and the other two are hidden; otherwise the panel is hidden.
            if (textureLayout.getVisibility() != 0) {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                return;
            }
            textureLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgstickerclick) {
            // stickerLayout is never made visible in this class, so this branch normally builds a
            // new sticker dialog on every tap instead of showing the panel.
            if (stickerLayout.getVisibility() != 0) {
                textureLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                sticker_dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                sticker_dialog.setContentView(R.layout.c9523);
                sticker_dialog.setCancelable(true);
                sticker_dialog.setCanceledOnTouchOutside(true);

                this.grdsticker = sticker_dialog.findViewById(R.id.gridviewstickers);
                // The grid starts with FilterMode.stickerItems and gets this activity as its
                // listener. onStickerSelected adds the picked drawable and closes the dialog.
                this.stickerAdapter = new StickerAdapter(this, R.layout.c9529, FilterMode.stickerItems, this);
                grdsticker.setAdapter(stickerAdapter);

                this.shsticker = sticker_dialog.findViewById(R.id.imgstickeremoji);
                this.shwwww = sticker_dialog.findViewById(R.id.imgstickersnap);
                this.shlove = sticker_dialog.findViewById(R.id.imgstickerlove);
                this.shedate = sticker_dialog.findViewById(R.id.imgstickeremoticon);
                this.shfood = sticker_dialog.findViewById(R.id.imgstickerfood);
                this.shflower = sticker_dialog.findViewById(R.id.imgstickerflower);
                this.shhande = sticker_dialog.findViewById(R.id.imgstickerhand);
                this.shcomic = sticker_dialog.findViewById(R.id.imgstickercomic);
                this.shvector = sticker_dialog.findViewById(R.id.imgstickervector);
                this.shflag = sticker_dialog.findViewById(R.id.imgstickerflag);
                this.shfestvl = sticker_dialog.findViewById(R.id.imgstickerfestival);


                this.shsticker.setOnClickListener(new Panel1ModeAListener(this));
                shwwww.setOnClickListener(new FontFamilyClickListener(this));
                shlove.setOnClickListener(new FontStyleClickListener2(this));
                shedate.setOnClickListener(new FontOutlineClickListener(this));
                shfood.setOnClickListener(new FontWeightNormalClickListener(this));
                shflower.setOnClickListener(new ModeFClickListener(this));
                shhande.setOnClickListener(new ModeOneClickListener(this));
                shcomic.setOnClickListener(new ModeThreeClickListener(this));
                shvector.setOnClickListener(new ModeSixClickListener(this));
                shflag.setOnClickListener(new ModeEightClickListener(this));
                shfestvl.setOnClickListener(new ModeClickListener1(this));

                sticker_dialog.show();
                return;

            }
            stickerLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgtextclick) {
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            // A new text dialog and new view references are made on every tap. From then on these
            // fields point only at the newest dialog's views.
            this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.textDialog.setContentView(R.layout.c9532);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            this.textDialog.show();
            ((RelativeLayout) this.textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = CollageApp.screenHeight / 2;
            this.keyboardIcon = (ImageView) this.textDialog.findViewById(R.id.imgkeyboard);
            this.fontIcon = (ImageView) this.textDialog.findViewById(R.id.imgfont);
            this.colorIcon = (ImageView) this.textDialog.findViewById(R.id.imgcolor);
            this.textureIcon = (ImageView) this.textDialog.findViewById(R.id.imgtexture);
            this.alignIcon= (ImageView) this.textDialog.findViewById(R.id.imgalighment);
            this.doneIcon = (ImageView) this.textDialog.findViewById(R.id.imgtextdones);
            this.textEditor = (BackAwareEditText) this.textDialog.findViewById(R.id.customedittext);
            this.fontGrid = (GridView) this.textDialog.findViewById(R.id.gridviewfont);
            this.colorGrid = (GridView) this.textDialog.findViewById(R.id.gridviewcolor);
            this.freeColorGrid = (GridView) this.textDialog.findViewById(R.id.girdviewfreecolor);
            this.textColorLayout = (LinearLayout) this.textDialog.findViewById(R.id.lintextcolor);
            this.seektextopocity = (SeekBar) this.textDialog.findViewById(R.id.seektextopocity);
            this.textEditor.setGravity(17);
            this.textEditor.setOnFocusChangeListener(new TextFocusChangeListener(this));
            // Focus is requested and the keyboard is forced open below, so typing can start at
            // once.
            textEditor.requestFocus();
            this.seektextopocity.setOnSeekBarChangeListener(new HostColorSeekListener(this));

            this.doneIcon.setOnClickListener(new HostTextConfirmClickListener(this));

            this.textureIcon.setOnClickListener(new TextTextureClickListener(this));

            this.alignIcon.setOnClickListener(new TextAlignmentClickListener(this));

            this.colorIcon.setOnClickListener(new Panel1ShowListListener(this));
            this.fontIcon.setOnClickListener(new Panel1ShowFontListListener(this));
            this.keyboardIcon.setOnClickListener(new Panel1ShowKeyboardListener(this));
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return;
        } else if (view.getId() == R.id.imgsaveclick) {
            try {


                // Stickers stay locked while the image is captured and saved. onRestart unlocks
                // them when the user comes back from the share screen; No or a failed save at once.
                this.stickerView.setLocked(true);
                // This first capture only decides whether the dialog opens. The Yes button
                // captures again, so the saved image reflects the canvas at the moment Yes is
                // tapped.
                if (getStickerBitmap() != null) {
                    final Dialog cdd = new Dialog(this);
                    cdd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    cdd.setContentView(R.layout.savingalert);
                    // Uses a transparent window background so only the layout's own shape shows.
                    // Taps outside the dialog do not dismiss it.
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    cdd.setCanceledOnTouchOutside(false);
                    Button yes = (Button) cdd.findViewById(R.id.imageviewYes);
                    Button no = (Button) cdd.findViewById(R.id.imageviewNo);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            progressDialog =new ProgressDialog(CollageEditActivity.this, R.style.AppCompatAlertDialogStyle);
                            progressDialog.setTitle("Please Wait");
                            progressDialog.setMessage("Saving Photo In Phone...");
                            progressDialog.setIndeterminate(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // progressDialog has to be assigned before execute, because
                            // onPostExecute dismisses it.
                            new SaveImageTask(CollageEditActivity.this, getStickerBitmap()).execute(new Void[0]);

                            cdd.dismiss();


                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Declining the save releases the lock taken before the dialog opened.
                            CollageEditActivity.this.stickerView.setLocked(false);
                            cdd.dismiss();
                        }
                    });

                    cdd.show();
                    return;
                }
                Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
            }
            return;
        } else if (view.getId() == R.id.imgeffectclick) {

            // Clearing the flag first keeps a cancelled CollageActivity from closing this editor.
            // Its result comes back as request 500.
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, CollageActivity.class), 500);
            return;
        } else if (view.getId() == R.id.imgclickShape) {
            // Same toggle as the texture panel, except the panel is made visible before its
            // animation starts.
            if (styleLayout.getVisibility() != 0) {
                this.textureLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            }
            styleLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgclgclick) {
            // Picking another photo uses request 300 like the first pick. With the flag cleared, a
            // cancel leaves the current background in place.
            FilterCatalog.loadedFlag = Boolean.valueOf(false);
            this.textureLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 300);
            return;
        }
    }

    /**
     * Sets the text editor's background color and records it in textColor. The opacity slider is
     * moved to 255 after every call, including the one that only opens the picker, before the user
     * has chosen a color.
     */
    @Override
    public void onColorChanged(int currentColor) {
        // This swatch color opens the full color picker
        if (Color.parseColor("#f2f1f0") == currentColor) {

            (new AmbilWarnaDialog(CollageEditActivity.this, -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int data) {
                    CollageEditActivity.this.textColor = data;
                    CollageEditActivity.this.textEditor.setBackgroundColor(data);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            })).show();
        } else {

            // This swatch color stands for a transparent background
            if (Color.parseColor("#123123") == currentColor) {
                currentColor = 0;

            }
            CollageEditActivity.this.textColor = currentColor;
            CollageEditActivity.this.textEditor.setBackgroundColor(currentColor);


        }
        this.seektextopocity.setProgress(255);
    }

    /**
     * Applies the given color to the text of textEditor rather than to its background, as
     * onColorChanged does. It changes neither textColor nor the opacity slider.
     */
    @Override
    public void onAlignChanged(int currentColor) {
        // This swatch color opens the full color picker
        if (Color.parseColor("#123123") == currentColor) {

            (new AmbilWarnaDialog(CollageEditActivity.this, -65536, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int data) {
                    CollageEditActivity.this.textEditor.setTextColor(data);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            })).show();
        } else {

            CollageEditActivity.this.textEditor.setTextColor(currentColor);
        }
    }


    /**
     * Static bridge used by the interstitial's close callback. Reloading here keeps an ad ready
     * for the next save.
     */
    public static void onAdClosed(CollageEditActivity objDuringCleanImageActivity) {
        objDuringCleanImageActivity.requestInterstitialAd();
    }

    /**
     * Hides the first visible panel in the order texture, sticker, style, one panel per press.
     * Only when none is shown does it fall through to the default back action, which finishes the
     * activity. isShown is also false when an ancestor view is hidden.
     */
    public final void closePanelOrFinish() {
        if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (styleLayout.isShown()) {
            styleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        closePanelOrFinish();

    }

    /**
     * Behaves exactly like the back key, for any view whose click is routed here.
     */
    public void onClickBack(View v) {
        closePanelOrFinish();
    }

    @Override
    public void onDestroy() {
        if (this.mAdView != null) {
            this.mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * onPause, onResume and onDestroy pass the lifecycle on to the banner, so it pauses while the
     * screen is hidden and is released with the activity.
     */
    @Override
    public void onPause() {
        if (this.mAdView != null) {
            this.mAdView.pause();
        }
        super.onPause();

    }

    /**
     * Runs whenever the activity returns from being stopped. Any return, whether from the share
     * screen, the photo picker or CollageActivity, leaves the stickers editable. The null check
     * covers a restart before stickerView is set.
     */
    @Override
    public void onRestart() {
        if (this.stickerView != null) {
            this.stickerView.setLocked(false);
        }
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mAdView != null) {
            this.mAdView.resume();
        }
    }
}
